/* Stand-in for the image library's internals (not served here): a decoded drawable. */
package decode;

import android.graphics.drawable.Drawable;

import resource.DecodedResource;

public final class DrawableResource implements DecodedResource {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
