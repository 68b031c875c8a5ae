/*
 * Process-wide singleton that keeps video frame bitmaps by URL in a weak-keyed map, so an entry
 * can be dropped once its key string is no longer referenced elsewhere. Removal and clearing still
 * act on that map.
 */
package com.library.zomato.ordering.video

import android.graphics.Bitmap
import java.util.WeakHashMap

class VideoFrameCache private constructor() {

    private val bitmapMap: WeakHashMap<String, Bitmap> by lazy {
        WeakHashMap<String, Bitmap>()
    }

    // Frame caching is disabled: nothing is ever returned
    fun get(key: String?): Bitmap? {
            return null
    }

    // Frame caching is disabled: nothing is stored
    fun put(url: String, bitmap: Bitmap) {
    }

    fun remove(url: String) {
        bitmapMap.remove(url)
    }

    /**
     * A null collection is ignored, and otherwise each key is removed in turn.
     */
    fun remove(keys: Iterable<String>?) {
        if (keys == null) return
        keys.forEach {
            remove(it)
        }
    }

    fun invalidate() {
        bitmapMap.clear()
    }

    private fun isBitmapEmpty(bitmap: Bitmap): Boolean {
        return Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888).sameAs(bitmap)
    }

    /**
     * The holder object delays building the instance until getInstance first reads it.
     */
    private object Holder {
        val INSTANCE = VideoFrameCache()
    }

    companion object {
        @JvmStatic
        fun getInstance(): VideoFrameCache = Holder.INSTANCE
    }
}
