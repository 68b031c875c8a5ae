/*
 * Callback told when a bitmap load starts and given the loaded bitmap.
 */
package com.zomato.library.mediakit.photos.photos.listeners;

import android.graphics.Bitmap;

/**
 * Bitmap Load Listener
 *
 */
public interface BitmapLoadListener {

    void onLoadStarted();

    void onBitmapLoaded(Bitmap bmp);
}
