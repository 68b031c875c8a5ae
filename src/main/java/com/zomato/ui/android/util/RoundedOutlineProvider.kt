/*
 * Outline provider that turns a view's background bounds into a rounded rectangle. It works on a
 * copy of the bounds, scales it around its centre, insets it, shifts it vertically and then
 * applies the corner radius.
 */
package com.zomato.ui.android.util

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider : ViewOutlineProvider() {

    enum class Position {
        FIRST,
        IN_BETWEEN,
        LAST,
        FIRST_AND_LAST
    }

    /**
     * All fields are private and start at neutral values: radius 0, scale 1, no offset and no
     * insets.
     */
    private var radius: Float = 0.toFloat()
    private var scaleX: Float = 1f
    private var scaleY: Float = 1f
    private var offsetY: Int = 0
    private var insetLeft: Float = 0.toFloat()
    private var insetTop: Float = 0.toFloat()
    private var insetRight: Float = 0.toFloat()
    private var insetBottom: Float = 0.toFloat()
    private var bounds: Rect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        if (view != null) {
            val background = view.background

            // Copies into the reused `bounds`. With a null view or no background, the bounds from
            // the last call are used, and an empty Rect on the first call.
            background?.copyBounds(bounds)
        }

        // Works on a copy, so the scale and inset steps never build on earlier calls.
        val rect = Rect(bounds)
        if (scaleX != 1f || scaleY != 1f) {
            // Scales around the centre. For example, a rect from 0 to 100 at scaleX 0.8 becomes 80
            // wide, from 10 to 90.
            scale(rect, scaleX, scaleY)
        }

        if (insetLeft != 0f || insetTop != 0f || insetRight != 0f || insetBottom != 0f) {
            inset(rect, insetLeft, insetTop, insetRight, insetBottom)
        }

        // Positive offsetY moves the outline down, and with it the shadow the outline produces.
        rect.offset(0, offsetY)

        outline?.setRoundRect(rect, radius)
    }
}
