package com.zomato.ui.android.tour.target

import android.graphics.PointF
import android.graphics.Rect
import android.view.View

/**
 * A view as a tour target: its place in the window, read when asked.
 */
class ViewTarget(override val view: View?) : TourTarget {

    override val bounds: Rect
        get() {
            val location = intArrayOf(0, 0)
            view?.getLocationInWindow(location)
            return Rect(location[0], location[1], location[0] + (view?.width ?: 0), location[1] + (view?.height ?: 0))
        }

    override val center: PointF
        get() = bounds.let { PointF(it.exactCenterX(), it.exactCenterY()) }
}
