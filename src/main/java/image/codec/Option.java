/*
 * Named setting with a default value, used as a key in Options. Identity is the key string alone:
 * equals and hashCode ignore value and updater, so two options sharing a key replace each other in
 * a map.
 */
package image.codec;

import android.text.TextUtils;

import shared.EmptyKeyUpdater;

public final class Option {
    public static final EmptyKeyUpdater defaultEncoder = new EmptyKeyUpdater();
    /**
     * Null until Options.updateDigest first needs it; volatile so an array written by one thread
     * is seen by others.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final KeyUpdater updater;

    public Option(String key, Object value, KeyUpdater keyUpdater) {
        // TextUtils.isEmpty rejects null as well as empty keys.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = keyUpdater;
    }

    /**
     * Takes value before key, the reverse of the constructor, and always uses the shared default
     * updater.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, defaultEncoder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Option) {
            return this.key.equals(((Option) other).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        builder.append(this.key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
