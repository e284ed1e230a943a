/* Stand-in for the media engine's available commands (the engine is not served here; only what the app calls). */
package session;

import java.util.ArrayList;
import java.util.List;

public final class CommandSet {
    public static final CommandSet EMPTY = new CommandSet();
    public final List<Object> commands = new ArrayList<>();
}
