/* Stand-in for the image library's internals (not served here): a reusable holder of a value. */
package slot;

public final class Slot {
    public Object value;
    public Object extra;
}
