/*
 * Callback that gets intermediate bitmaps with x and y values, then the final bitmap.
 */
package com.zomato.library.mediakit.photos.photos.listeners;

import android.graphics.Bitmap;

/**
 * Bitmap Progress Listener
 *
 */
public interface BitmapProgressListener {

    void onProgress(Bitmap bmp, int x, int y);

    void onComplete(Bitmap bmp);
}
