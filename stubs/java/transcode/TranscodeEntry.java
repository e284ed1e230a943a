/* Stand-in for the image library's internals (not served here): a registered transcoding from one class to another. */
package transcode;

public final class TranscodeEntry {
    public final Class<?> fromClass;
    public final Class<?> toClass;

    public TranscodeEntry(Class<?> fromClass, Class<?> toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
