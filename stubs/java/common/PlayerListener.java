/* Stand-in for the media engine's player listener (the engine is not served here; only what the app calls). */
package common;

import player.PlaybackFailure;

public interface PlayerListener {
    void onPlayerError(PlaybackFailure error);

    void onRenderedFirstFrame();
}
