/* Stand-in for the image library's internals (not served here): a helper holding a kind and its owner. */
package support;

public final class Dispatcher {
    public final int kind;
    public final Object owner;

    public Dispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
