/*
 * Implements h0_2 while holding a PlayerActivity reference set once in the constructor, and
 * declares no methods of its own.
 */
package app.player.callbacks;

import com.torratia.monkeytv.player.PlayerActivity;

import u2.h0_2;

public final class PlayerActivityHolder implements h0_2 {
    public final PlayerActivity activity;

    public PlayerActivityHolder(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }
}
