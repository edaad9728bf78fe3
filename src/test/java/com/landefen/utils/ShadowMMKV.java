/*
 * Replaces MMKV's native calls with one static map, so every MMKV handle reads and writes the same
 * keys. Each encode call stores the boxed value under its key and answers true. Each decode call
 * returns the stored value, or the caller's default when the key is absent. The handle argument is
 * never used, so instances share one key space and values are not kept apart by type.
 */
package com.landefen.utils;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory MMKV for tests: the library's native store cannot load on the test JVM, so its native
 * get/put calls are answered from a map. Robolectric does not run this @Resetter for a shadow named
 * in @Config, so tests that depend on an empty store call reset() after them.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    // MMKV is read and written from several threads (the billing client's, for one), as the real store allows.
    private static final Map<String, Object> store = Collections.synchronizedMap(new HashMap<>());

    @Resetter
    public static void reset() {
        store.clear();
    }

    /** The application starts MMKV; the native store it would open is the map here. */
    @Implementation
    protected static String initialize(android.content.Context context) {
        // Returns the root path MMKV would use; nothing is created there.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // Builds an MMKV through its constructor with handle 1. No method here reads the handle;
        // all of them go to the static map.
        return ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
    }

    private static boolean put(String key, Object value) {
        store.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T defaultValue) {
        // Uses containsKey rather than a null check, so a key stored with null returns null, not
        // the default.
        return store.containsKey(key) ? (T) store.get(key) : defaultValue;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) { return put(key, value); }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) { return get(key, defaultValue); }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) { return put(key, value); }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) { return get(key, defaultValue); }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) { return put(key, value); }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) { return get(key, defaultValue); }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) { return put(key, value); }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) { return get(key, defaultValue); }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) { return put(key, value); }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) { return get(key, defaultValue); }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) { return put(key, value); }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) { return get(key, defaultValue); }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) { return put(key, value); }

    /**
     * Absent bytes decode to null.
     */
    @Implementation
    protected byte[] decodeBytes(long handle, String key) { return get(key, null); }

    /**
     * The array is copied on the way in, and on the way out below, so a caller changing its own
     * array does not change the stored set.
     */
    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) { return put(key, value == null ? null : value.clone()); }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        String[] value = get(key, null);
        return value == null ? null : value.clone();
    }

    @Implementation
    protected boolean containsKey(long handle, String key) { return store.containsKey(key); }

    /**
     * Removing a key makes later decodes return their defaults again.
     */
    @Implementation
    protected void removeValueForKey(long handle, String key) { store.remove(key); }
}
