/*
 * Callback that receives a bitmap once it is ready.
 */
package com.zomato.library.mediakit.photos.photos.listeners;

import android.graphics.Bitmap;

/**
 * Bitmap Listeners
 *
 */
public interface BitmapListener {

    void onBitmapReady(Bitmap bmp);
}
