/* Stand-in for AndroidX's LinearLayoutManager: RecyclerView shows one item per row. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
