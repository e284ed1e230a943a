/*
 * Holds Option-to-value overrides and acts as a cache key: equality, hash and digest all derive
 * from the stored map, so two Options with the same entries match. get falls back to an Option's
 * own default when it has no stored entry.
 */
package image.codec;

import arraymap.ArrayMapBase;

import cachemap.HashedArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final HashedArrayMap values = new HashedArrayMap();

    /**
     * Each entry feeds its key bytes and value through that option's own updater, in the map's
     * index order, so the digest covers every stored override.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            ArrayMapBase map = this.values;
            if (index < map.size) {
                Option option = (Option) map.keyAt(index);
                Object value = this.values.valueAt(index);
                KeyUpdater updater = option.updater;
                // the key bytes are computed once and cached on the option
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                index++;
            } else {
                return;
            }
        }
    }

    /**
     * containsKey is checked first so an explicitly stored null is returned instead of the
     * default; e.g. an option with default 5 yields 5 only when absent.
     */
    public final Object get(Option option) {
        return this.values.containsKey(option)
                ? this.values.getOrDefault(option, null)
                : option.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Options) {
            return this.values.equals(((Options) other).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
