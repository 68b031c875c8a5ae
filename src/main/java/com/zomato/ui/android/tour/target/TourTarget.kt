package com.zomato.ui.android.tour.target

import android.graphics.PointF
import android.graphics.Rect
import android.view.View

/**
 * What a tour step points at: a view, with its bounds and centre on the tour's overlay.
 */
interface TourTarget {
    val view: View?
    val bounds: Rect
    val center: PointF
}
