package com.application.zomato.red.banner

import android.content.Context

/**
 * Loads the banner image shown on top of a Gold showcase dialog. The app keeps no banner image of
 * its own, so the listener is answered at once with none, and the dialog shows without an image.
 */
object RedBannerLoader {

    @JvmStatic
    fun loadBanner(context: Context?, listener: BannerLoadListener) {
        listener.onBitmapReady(null)
    }
}
