/* Stand-in for the image library's internals (not served here): a map of registered entries. */
package collection;

import java.util.HashMap;

public final class KeyedMap extends HashMap<Object, Object> {
}
