/* Stand-in for the media engine's media item (the engine is not served here; only what the app calls). */
package p0;

public final class i0_2 {
    public final String mediaId;
    public final d0_2 localConfiguration;
    public final l0_2 mediaMetadata;

    public i0_2(String mediaId, y_2 clipping, d0_2 localConfiguration, c0_2 ads, l0_2 mediaMetadata, e0_2 requestMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.mediaMetadata = mediaMetadata;
    }
}
