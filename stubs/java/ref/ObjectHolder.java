/* Stand-in for a mutable reference a lambda writes into. */
package ref;

public final class ObjectHolder {
    public Object value;
}
