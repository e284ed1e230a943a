/* Stand-in for a string helper of the fragment library: joins three parts. */
package androidx.fragment.app;

public final class d1_2 {
    public static String b(String a, String b, String c) {
        return a + b + c;
    }
}
