/* Stand-in for the media engine's subtitle configuration builder (the engine is not served here; only what the app calls). */
package p0;

import android.net.Uri;

public final class g0_2 {
    public Uri c;
    public String d;
    public String e;
    public int a;
    public int b;
    public String g;
}
