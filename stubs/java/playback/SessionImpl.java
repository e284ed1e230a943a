/* Stand-in for the media engine's media session (the engine is not served here; only what the app calls). */
package playback;

import session.CommandSet;

public final class SessionImpl {
    public CommandSet availableCommands = CommandSet.EMPTY;

    public void checkThread() {
    }
}
