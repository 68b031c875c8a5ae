/*
 * Deletes the app's cache directory on a background thread once its total file size exceeds 50 MB,
 * and records the outcome in the clear_cache preference. clearCacheAsync starts a thread that runs
 * clearCacheIfLarge, which uses the injected MainThreadChecker to refuse to run on the main
 * thread. The size is summed recursively over regular files, and the delete walks depth-first,
 * stopping at the first child that cannot be removed.
 */
package com.application.zomato.settings2;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.File;

public class CacheCleaner {
    /**
     * Only getCacheDir is called on it, and it must be non-null by the time clearCacheIfLarge
     * runs.
     */
    public Context context;

    private MainThreadChecker threadChecker;

    public CacheCleaner(Context context, MainThreadChecker threadChecker) {
        this.context = context;
        this.threadChecker = threadChecker;
    }

    public void clearCacheAsync() {
        Runnable clearCacheRunnable = new Runnable() {
            @Override
            public void run() {
                clearCacheIfLarge();
            }
        };
        // Every call starts a new thread, and calls are not pooled or merged.
        new Thread(clearCacheRunnable).start();
    }

    @VisibleForTesting
    void clearCacheIfLarge() throws IllegalStateException {
        // Throws IllegalStateException on the main thread, because the directory walk and the
        // deletes do blocking disk I/O.
        assertNotOnMainThread();

        // Deletes the cache directory once it grows beyond 50 MB, unless already cleared
        if (!AppPreferences.getBoolean("clear_cache", false)) {
            File cacheDir = context.getCacheDir();
            // 50 * 1024 * 1024 is 52,428,800 bytes, so a cache of exactly that size is kept and
            // one byte more gets deleted.
            if (directorySize(cacheDir) > 50 * 1024 * 1024) {
                // This removes the cache directory itself as well as its contents. A true result
                // stops later runs through the clear_cache check, while false leaves the flag off
                // so the next run tries again.
                boolean b = deleteRecursively(cacheDir);
                if (b) {
                    AppPreferences.setClearCache(true);
                } else {
                    AppPreferences.setClearCache(false);
                }
            }
        }
    }

    private void assertNotOnMainThread() {
        if (threadChecker.isMainThread()) {
            throw new IllegalStateException();
        }
    }

    /**
     * Sums the lengths of regular files; a subdirectory adds only the size of its contents, and a
     * null directory gives 0.
     */
    private long directorySize(File directory) {
        long length = 0;
        if (directory != null) {
            for (File file : directory.listFiles()) {
                if (file != null && file.isDirectory())
                    length += directorySize(file);
                else if (file != null && file.isFile())
                    length += file.length();
            }
        }
        return length;
    }

    private static boolean deleteRecursively(File file) {
        try {
            if (file != null && file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursively(new File(file, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }

            // Deletes a plain file, or a directory whose children are already gone, and returns
            // whether that worked.
            return file.delete();
        } catch (Exception e) {
            // Any exception is logged to Crashlytics and reported as a failed delete.
            CrashlyticsLogger.logException(e);
            return false;
        }
    }
}
