/* Stand-in for the media engine's session controller record (the engine is not served here; only what the app calls). */
package session;

import kotlin.jvm.functions.Function0;

public final class ControllerRecord {
    public Function0<?> callback;
}
