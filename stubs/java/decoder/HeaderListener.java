/* Stand-in for the image library's internals (not served here): sets an ImageDecoder's target size from a request. */
package decoder;

import android.graphics.ImageDecoder;

import image.codec.Options;

public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public HeaderListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) decoder.setTargetSize(width, height);
    }
}
