/* Stand-in for the media engine's session controller (the engine is not served here; only what the app calls). */
package session;

public final class SessionController {
    public CommandSet getAvailableCommands() {
        return CommandSet.EMPTY;
    }
}
