/* Stand-in for AndroidX's GridLayoutManager: RecyclerView shows spanCount items per row. */
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
