/* Stand-in for the image library's internals (not served here): a small map kept in insertion order. */
package arraymap;

import java.util.ArrayList;
import java.util.Objects;

public class ArrayMapBase {
    public int size;
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public Object getOrDefault(Object key, Object fallback) {
        int i = keys.indexOf(key);
        return i < 0 ? fallback : values.get(i);
    }

    public void put(Object key, Object value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            values.set(i, value);
            return;
        }
        keys.add(key);
        values.add(value);
        size++;
    }

    /**
     * Equal only when the entries come in the same insertion order, whereas AndroidX's ArrayMap
     * compares entries regardless of order.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ArrayMapBase && keys.equals(((ArrayMapBase) other).keys) && values.equals(((ArrayMapBase) other).values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keys, values);
    }
}
