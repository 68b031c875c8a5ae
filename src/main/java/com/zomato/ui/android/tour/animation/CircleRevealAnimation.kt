/*
 * Draws a circular hole over the target. Before start, each draw call grows the erased circle
 * toward maxRadius and then fires the hide-end listener. After start, the circle shrinks back to
 * zero while filling with the overlay colour, and the show-end listener fires once.
 */
package com.zomato.ui.android.tour.animation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.graphics.ColorUtils
import com.zomato.ui.android.tour.target.TourTarget

class CircleRevealAnimation(
        internal val duration: Long,
        internal val target: TourTarget,
        internal val color: Int
) : RevealAnimation {

    private var radius = 0f

    private val paint = Paint().apply {
        this.color = ColorUtils.setAlphaComponent(this@CircleRevealAnimation.color, 0)
    }

    // Step per frame of about 16 ms
    var radiusStep = maxRadius / (duration / 16)

    private var alpha = 0

    private var alphaStep = 0

    var onShowEnd: () -> Unit = {}

    private var onHideEnd: () -> Unit = {}

    private var started: Boolean = false

    internal val center: Float
        get() = target.center.x

    internal val centerY: Float
        get() = target.center.y

    /**
     * Average of the half-width and half-height in integer pixels: a 200×100 target gives (100 +
     * 50) / 2 = 75.
     */
    internal val maxRadius: Float
        get() = ((Math.max(target.bounds.width() / 2, target.bounds.height() / 2) + Math.min(target.bounds.width() / 2, target.bounds.height() / 2)) / 2).toFloat()

    override fun setOnHideEnd(listener: () -> Unit) {
        onHideEnd = listener
    }

    override fun getRadius(): Float {
        return maxRadius
    }

    /**
     * Returns true while more frames remain; a zero-sized target returns false at once.
     */
    override fun draw(canvas: Canvas, erasePaint: Paint): Boolean {
        if (maxRadius == 0f) {
            return false
        }
        if (started) {
            alpha += alphaStep
            alpha = Math.min(alpha, 255)
            paint.color = ColorUtils.setAlphaComponent(paint.color, alpha)
            radius += radiusStep
            if (radius < 0f) {
                radius = 0f
            }

            canvas.drawCircle(center, centerY, radius, erasePaint)
            canvas.drawCircle(center, centerY, radius, paint)

            // The radius is clamped to zero above, so exact equality ends the shrink; the listener
            // is then replaced so it fires only once.
            if (radius == 0f) {
                onShowEnd()
                onShowEnd = {}
            }

            return radius != 0f
        }

        radius += radiusStep

        if (radius > maxRadius) {
            radius = maxRadius
        }

        canvas.drawCircle(center, centerY, radius, erasePaint)

        if (radius == maxRadius) {
            onHideEnd()
            onHideEnd = {}
        }

        return radius != maxRadius
    }

    // Shrinks the circle back to zero while fading in the overlay colour
    override fun start() {
        // Negative step from the current radius over duration / 16 frames: radius 75 and duration
        // 320 give 20 frames of -3.75.
        radiusStep = (0f - radius) / (duration / 16)
        alphaStep = (Color.alpha(color) / (duration / 16)).toInt()

        started = true
    }
}
