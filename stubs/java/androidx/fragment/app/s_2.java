/* Stand-in: the fragment base under the name the Java screens use; it is Fragment. */
package androidx.fragment.app;

public class s_2 extends Fragment {
}
