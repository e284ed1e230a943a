/* Stand-in for the media engine's codec description (the engine is not served here; only what the app calls). */
package codec;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
