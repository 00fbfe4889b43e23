/*
 * Keeps key/value strings in one static HashMap shared by every instance, so values last only as
 * long as the process.
 */
package app.adsconfig;

import java.util.HashMap;

import base.Store;

/**
 * 内存保存，采用hash
 */
public final class MemoryStore implements Store {

    public static final HashMap<String, String> cache = new HashMap<>();

    @Override
    public boolean save(String key, String value) {
        cache.put(key, value);
        return true;
    }

    @Override
    public Object load(String key) {
        // An unknown key loads as null.
        return cache.get(key);
    }
}
