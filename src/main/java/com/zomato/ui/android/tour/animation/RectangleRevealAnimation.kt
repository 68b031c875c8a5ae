/*
 * Reveals a rounded rectangle over the target by moving its left and right edges horizontally.
 * Before start, each draw erases a widening band until it meets the target bounds, then fires the
 * hide-end listener. After start, the edges move back toward the centre while the band fills with
 * the overlay colour, and the show-end listener fires.
 */
package com.zomato.ui.android.tour.animation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.graphics.ColorUtils
import com.zomato.ui.android.tour.target.TourTarget

class RectangleRevealAnimation(
        internal val duration: Long,
        internal val target: TourTarget,
        private val cornerRadius: Float,
        internal val color: Int
) : RevealAnimation {

    private val paint = Paint().apply {
        this.color = ColorUtils.setAlphaComponent(this@RectangleRevealAnimation.color, 0)
    }

    internal val centerX: Float
        get() = target.center.x

    // Step per frame of about 16 ms
    var radiusStep = (centerX - target.bounds.left) / (duration / 16)

    private var alpha = 0

    private var alphaStep = 0

    /**
     * Both edges begin at the horizontal centre, so the first phase opens outward from a
     * zero-width band.
     */
    private var left = centerX
    private var right = centerX

    private var started: Boolean = false

    var onShowEnd: () -> Unit = {}

    private var onHideEnd: () -> Unit = {}

    override fun setOnHideEnd(listener: () -> Unit) {
        onHideEnd = listener
    }

    override fun draw(canvas: Canvas, erasePaint: Paint): Boolean {

        val rect = target.bounds

        val toReturn: Boolean

        if (started) {
            alpha += alphaStep
            alpha = Math.min(alpha, 255)
            paint.color = ColorUtils.setAlphaComponent(paint.color, alpha)

            left -= radiusStep
            right += radiusStep

            // radiusStep is negative after start, so the edges move inward and are clamped at the
            // centre.
            if (left > centerX) {
                left = centerX
            }
            if (right < centerX) {
                right = centerX
            }
            // The shape extends 16 px beyond the current edges and beyond the target's top and
            // bottom.
            canvas.drawRoundRect(RectF(left - 16, (rect.top - 16).toFloat(), right + 16, (rect.bottom + 16).toFloat()), cornerRadius, cornerRadius, erasePaint)
            canvas.drawRoundRect(RectF(left - 16, (rect.top - 16).toFloat(), right + 16, (rect.bottom + 16).toFloat()), cornerRadius, cornerRadius, paint)

            // Either edge reaching the centre fires the listener, but drawing continues until both
            // have.
            if (left == centerX || right == centerX) {
                onShowEnd()
                onShowEnd = {}
            }

            toReturn = !(left == centerX && right == centerX)

        } else {
            left -= radiusStep
            right += radiusStep

            if (left < rect.left) {
                left = rect.left.toFloat()
            }
            if (right > rect.right) {
                right = rect.right.toFloat()
            }

            canvas.drawRoundRect(RectF(left - 16, (rect.top - 16).toFloat(), right + 16, (rect.bottom + 16).toFloat()), cornerRadius, cornerRadius, erasePaint)

            if (left == rect.left.toFloat() || right == rect.right.toFloat()) {
                onHideEnd()
                onHideEnd = {}
            }

            toReturn = !(left == rect.left.toFloat() && right == rect.right.toFloat())
        }

        return toReturn
    }

    // Collapses the rectangle towards its horizontal centre while fading in the overlay colour
    override fun start() {
        // With left at the target's left edge this is negative: left 100, centre 200 and duration
        // 160 give 10 frames of -10 px per side.
        radiusStep = (left - centerX) / (duration / 16)
        alphaStep = (Color.alpha(color) / (duration / 16)).toInt()

        started = true
    }

    /**
     * Half the target height, independent of the current edge positions.
     */
    override fun getRadius(): Float {
        return (target.bounds.bottom - target.bounds.top) / 2f
    }
}
