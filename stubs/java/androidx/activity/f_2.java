/* Stand-in for a helper of the activity library: one step of a data class's hash, and a null check. */
package androidx.activity;

public final class f_2 {
    public static int g(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static void p(Object value) {
    }
}
