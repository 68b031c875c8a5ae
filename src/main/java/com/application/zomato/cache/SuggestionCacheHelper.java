/*
 * Holds one shared SuggestionStore built by init and forwards each call to it, mostly keyed by an
 * id and a type string. Until init runs, every method fails on the null store.
 */
package com.application.zomato.cache;

import android.content.Context;

import com.zomato.library.mediakit.model.MediaItem;

/**
 * @description Static facade over {@link SuggestionStore}.
 */
public class SuggestionCacheHelper {

    public static SuggestionStore store;

    public static void init(final Context context) {
        store = new SuggestionStore(context);
    }

    public static boolean contains(MediaItem mediaItem, String type) {
        return store.contains(mediaItem, type);
    }

    public static MediaItem get(int id, String type) {
        return store.get(id, type);
    }

    public static MediaItem[] getAll(String type) {
        return store.getAll(type);
    }

    /**
     * Returns the caller's own object, not one read from the store, when the store reports a
     * match; otherwise null.
     */
    public static MediaItem getIfExists(MediaItem mediaItem, String type) {
        if (store.exists(mediaItem, type)) {
            return mediaItem;
        }

        return null;
    }

    /**
     * Returns the media item if the store reports it as valid,
     * otherwise returns null.
     */
    public static MediaItem getIfValid(MediaItem mediaItem) {
        // As with getIfExists, the returned object is the argument itself.
        if (store.isValid(mediaItem)) {
            return mediaItem;
        }

        return null;
    }

    public static boolean isNewer(long timestamp, String type) {
        return store.isNewer(timestamp, type);
    }

    public static boolean deleteById(int id, String type) {
        return store.deleteById(id, type);
    }

    public static boolean removeEntry(int id) {
        return store.removeEntry(id);
    }

    public static long getTimestamp(String type) {
        return store.getTimestamp(type);
    }
}
