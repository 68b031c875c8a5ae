/*
 * Static access point to one shared DraftDatabaseHelper. init must run before any other method, or
 * instance is null and every call throws NullPointerException.
 */
package com.application.zomato.user;

import android.content.Context;

import com.zomato.library.mediakit.model.MediaItem;

public class DraftStore {
    public static DraftDatabaseHelper instance;
    public static void init(Context context) {
        instance = new DraftDatabaseHelper(context);
    }
    public static boolean saveDraft(MediaItem mi)
    {
        return instance.saveDraft(mi);
    }

    public static boolean updateDraft(MediaItem mi)
    {
        return instance.updateDraft(mi);
    }

    public static boolean deleteDraft(long id)
    {
        return instance.deleteDraft(id);
    }

}
