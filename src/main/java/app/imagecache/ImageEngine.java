/*
 * Two-field holder whose store and cache take different types depending on the constructor; each
 * method casts them to the types it needs. Built with the default constructor, it turns Keys into
 * hex digest strings, memoizing them in a SizedCache and borrowing CacheKeyDigest objects from a
 * pool. Other constructors back named lists of transcode entries, a class-triple map, a model
 * registry, or an encoder paired with a bitmap pool. A method works only on an instance built with
 * the field types it casts to.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bitmap.ArrayPool;
import bitmap.BitmapPool;

import collection.KeyedMap;

import kotlin.jvm.internal.Intrinsics;
import core.Encoder;
import core.Key;
import image.codec.Options;

import decode.BitmapResource;
import decode.BufferedStream;
import decode.DecodeCallbacks;
import decode.DrawableResource;

import decoder.HeaderListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import model.ModelRegistry;

import pools.Pools;

import resource.Resource;

import support.Dispatcher;

import sync.SyncPool;

import transcode.TranscodeEntry;

import util.ClassTripleKey;
import util.ErrorRecordingStream;
import util.Hex;
import util.SizedCache;

public final class ImageEngine implements Encoder, DecodeCallbacks {
    /**
     * Its type depends on the constructor: a SizedCache of key strings, an AtomicReference, an
     * ArrayList of names, a ModelRegistry, or whatever the two-argument constructor receives.
     */
    public final Object store;
    public final Object cache;

    /**
     * 6 pairs an AtomicReference with a KeyedMap, and 7 pairs an ArrayList of names with a HashMap
     * of lists. Any other value sets up key hashing with a SizedCache of 1000 and a pool from
     * Pools.create built with 10 and a Dispatcher bound to this engine.
     */
    public ImageEngine(int i) {
        switch (i) {
            case 6:
                this.store = new AtomicReference();
                this.cache = new KeyedMap();
                return;
            case 7:
                this.store = new ArrayList();
                this.cache = new HashMap();
                return;
            default:
                this.store = new SizedCache(1000L);
                this.cache = Pools.create(10, new Dispatcher(8, this));
                return;
        }
    }

    /**
     * Decodes through ImageDecoder with a HeaderListener built from i, i2 and options. Only an
     * AnimatedImageDrawable is accepted, wrapped as a DrawableResource of kind 2; any other
     * drawable raises IOException naming it.
     */
    public static DrawableResource decodeAnimated(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderListener(i, i2, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new DrawableResource(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    /**
     * Borrows a CacheKeyDigest, feeds the key into its MessageDigest and hex-encodes the result.
     * digest() also resets the MessageDigest, so the next borrower starts clean. The finally block
     * returns the object to the pool even when hashing throws.
     */
    public final String calculateKey(Key key) {
        Object o = ((SyncPool) this.cache).acquire();
        Intrinsics.checkNotNull(o);
        CacheKeyDigest cacheKeyDigest = (CacheKeyDigest) o;
        try {
            key.updateDigest(cacheKeyDigest.digest);
            byte[] digest = cacheKeyDigest.digest.digest();
            char[] buffer = Hex.buffer;
            String hex;
            // Hex-encode the digest into the shared buffer
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    // Each byte becomes two chars. Example: the signed byte -89 is masked to 167,
                    // then 167 >>> 4 gives index 10 and 167 & 15 gives index 7.
                    int i2 = digest[i] & 255;
                    int i3 = i * 2;
                    char[] digits = Hex.digits;
                    buffer[i3] = digits[i2 >>> 4];
                    buffer[i3 + 1] = digits[i2 & 15];
                }
                // The String copies the shared buffer while the lock is still held, so later
                // writes by other threads cannot change the returned text.
                hex = new String(buffer);
            }
            return hex;
        } finally {
            ((SyncPool) this.cache).release(cacheKeyDigest);
        }
    }

    @Override
    public final void awaitResult(Bitmap bitmap, BitmapPool bitmapPool) {
        IOException iOException = ((ErrorRecordingStream) this.cache).error;
        if (iOException != null) {
            if (bitmap != null) {
                bitmapPool.put(bitmap);
            }
            throw ImageEngine.<RuntimeException>sneakyThrow(iOException);
        }
    }

    /**
     * The lookup and the store each take the SizedCache lock separately, and calculateKey runs
     * with no lock held, so two threads can compute the same key at once.
     */
    public final String getCacheKey(Key key) {
        String str;
        synchronized (((SizedCache) this.store)) {
            str = (String) ((SizedCache) this.store).get(key);
        }
        if (str == null) {
            str = calculateKey(key);
        }
        synchronized (((SizedCache) this.store)) {
            ((SizedCache) this.store).put(key, str);
        }
        return str;
    }

    @Override
    public final int getEncodeStrategy(Options options) {
        // Both encoder methods require cache to hold an Encoder, which does the actual work.
        return ((Encoder) this.cache).getEncodeStrategy(options);
    }

    @Override
    public final void reset() {
        BufferedStream stream = (BufferedStream) this.store;
        synchronized (stream) {
            // Sets limit back to the full buffer length, making the whole buffer usable again.
            stream.limit = stream.buffer.length;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // Takes the Bitmap out of the resource's BitmapDrawable and wraps it as a BitmapResource
        // tied to the BitmapPool in store, so the Encoder in cache can write it to the file.
        return ((Encoder) this.cache).encode(new BitmapResource(((BitmapDrawable) ((Resource) obj).get()).getBitmap(), (BitmapPool) this.store), file, options);
    }

    public final synchronized ArrayList getRegisteredEncoders(Class cls) {
        return ((ModelRegistry) this.store).find(cls);
    }

    public final byte[] getTempBuffer(int i) {
        Object o = this.cache;
        // With no ArrayPool, a fresh array of exactly i bytes is allocated; otherwise the array
        // comes from the pool.
        if (((ArrayPool) o) == null) {
            return new byte[i];
        }
        return (byte[]) ((ArrayPool) o).get(i, byte[].class);
    }

    public final void register(Class cls, Class cls2, Class cls3, List list) {
        // The three classes together form the key, and the list is stored under the KeyedMap's own
        // lock.
        synchronized (((KeyedMap) this.cache)) {
            ((KeyedMap) this.cache).put(new ClassTripleKey(cls, cls2, cls3), list);
        }
    }

    public ImageEngine(androidx.activity.result.c_2 source) {
        // store receives a ModelRegistry built from the source.
        ModelRegistry modelRegistry = new ModelRegistry(source);
        this.cache = new androidx.lifecycle.w_2(3);
        this.store = modelRegistry;
    }

    public ImageEngine(Object obj, Object obj2) {
        this.store = obj;
        this.cache = obj2;
    }

    /**
     * A name is added to store only the first time it is seen, which fixes the order
     * findSupportedPairs walks. Each name gets one list, created empty on first request, and the
     * caller adds to the live list returned.
     */
    public final List getBucket(String str) {
        List list;
        synchronized (this) {
            try {
                if (!((List) this.store).contains(str)) {
                    ((List) this.store).add(str);
                }
                list = (List) ((Map) this.cache).get(str);
                if (list == null) {
                    list = new ArrayList();
                    ((Map) this.cache).put(str, list);
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return list;
    }

    /**
     * Walks the names in first-seen order and collects an entry's toClass when cls fits its
     * fromClass and that toClass fits cls2, skipping duplicates. Example: for cls Bitmap and cls2
     * Object, entries Bitmap→Drawable in two names add Drawable once. It shares the lock on this
     * with getBucket.
     */
    public final synchronized ArrayList findSupportedPairs(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = ((List) this.store).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            List list = (List) ((Map) this.cache).get(str);
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    TranscodeEntry entry = (TranscodeEntry) it2.next();
                    if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                        arrayList.add(entry.toClass);
                    }
                }
            }
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the checked exception passes through unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
