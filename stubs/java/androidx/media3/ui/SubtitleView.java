/* Stand-in for media3's SubtitleView (not served here): shows cue text at a fraction of the view's height. */
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SubtitleView extends TextView {
    public float fractionalTextSize = 0.0533f;

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFractionalTextSize(float fraction) {
        fractionalTextSize = fraction;
    }
}
