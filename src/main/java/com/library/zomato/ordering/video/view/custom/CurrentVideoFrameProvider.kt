/*
 * Exposes a nullable bitmap of the video frame currently shown.
 */
package com.library.zomato.ordering.video.view.custom

import android.graphics.Bitmap

interface CurrentVideoFrameProvider {
    val currentVideoFrame: Bitmap?
}
