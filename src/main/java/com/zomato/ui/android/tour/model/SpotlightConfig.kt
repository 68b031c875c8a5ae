package com.zomato.ui.android.tour.model

import android.graphics.Color

/**
 * How a spotlight tour looks and behaves: whether it can be skipped, the status bar's height (the
 * targets' window positions are moved up by it), the dim colour and the reveal's duration.
 */
data class SpotlightConfig(
        val canSkip: Boolean,
        val statusBarHeight: Int = 0,
        val overlayColor: Int = Color.argb(204, 0, 0, 0),
        val duration: Long = 320L
)
