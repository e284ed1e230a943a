/* Stand-in for AndroidX's LinearLayoutManager: RecyclerView shows one item per row. */
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
}
