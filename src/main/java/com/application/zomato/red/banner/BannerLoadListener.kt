package com.application.zomato.red.banner

import android.graphics.Bitmap

/**
 * Receives the Gold showcase banner once it is loaded; null when there is none.
 */
interface BannerLoadListener {
    fun onBitmapReady(bitmap: Bitmap?)
}
