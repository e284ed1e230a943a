/* Stand-in for the image library's internals (not served here): an array map whose hash follows its content. */
package cachemap;

import arraymap.ArrayMapBase;

public final class HashedArrayMap extends ArrayMapBase {
}
