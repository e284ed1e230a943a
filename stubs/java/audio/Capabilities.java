/* Stand-in for the media engine's audio capabilities, read from an HDMI audio plug intent. */
package audio;

import android.content.Context;
import android.content.Intent;

public final class Capabilities {
    public final int maxChannelCount;

    Capabilities(int maxChannelCount) {
        this.maxChannelCount = maxChannelCount;
    }

    public static Capabilities fromIntent(Context context, Intent intent, Object attributes, Object routedDevice) {
        return new Capabilities(intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 2));
    }
}
