/*
 * Keeps strings in one static map, keyed by integer, for the whole process. getString returns the
 * default for missing keys, and clearAll empties the map.
 */
package com.norrotix.android.show.util;

import java.util.HashMap;

public final class StringStore {

    private static HashMap store = new HashMap();

    public static String getString(int key, String defaultValue) {
        if (store != null && store.containsKey(key)) {
            // A key stored with a null value still counts as present, so this returns null rather
            // than the default.
            return (String) store.get(key);
        } else {
            return defaultValue;
        }
    }

    public static void putString(Integer key, String value) {
        store.put(key, value);
    }

    public static void clearAll() {
        store.clear();
    }

}
