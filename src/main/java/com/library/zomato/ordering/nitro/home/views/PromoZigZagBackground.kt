/*
 * Draws a filled, anti-aliased shape whose left corners are rounded and whose right edge is cut
 * into a column of triangular teeth. On each draw, drawPath traces the outline into the shared
 * Path. It starts at the bottom-right corner, runs along the bottom, around both left corners and
 * across the top, then drawTriangles zigzags back down the right edge. The edges come from the
 * constructor values, not from the drawable's bounds.
 */
package com.library.zomato.ordering.nitro.home.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.sqrt

/**
 * A class to make a ZigZag background for Promo cards.
 */
class PromoZigZagBackground @JvmOverloads constructor(private val left: Float = 0f, private val top: Float = 0f, private val right: Float, private val bottom: Float, var color: Int = Color.WHITE, private val cornerRadius: Float, private val numOfTriangles: Int = 5, private var sideMultiplier:Float = 1f) : Drawable() {

    private val square = RectF()
    private val paint = Paint()
    private val path = Path()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        // Values outside (0, 1] fall back to 1, so a tooth is never deeper than an equilateral
        // triangle's height.
        if(sideMultiplier > 1 || sideMultiplier <= 0) {
            sideMultiplier = 1f
        }
    }


    override fun draw(canvas: Canvas) {
        canvas?.save()
        drawPath()
        canvas?.drawPath(path, paint)
        canvas?.restore()
    }

    private fun drawPath() {
        val d = 2 * cornerRadius
        path.moveTo(right, bottom)

        //To add the bottom left curve
        path.lineTo(left + cornerRadius, bottom)
        // Each arc uses a square of side 2 × cornerRadius in the corner; 90° points down in
        // Android's clockwise angles, so the sweep runs from the bottom to the left side.
        square.set(left, bottom - d, left + d, bottom)
        path.arcTo(square, 90f, 90f, false)

        //For the left side
        path.lineTo(left, top + cornerRadius)

        //To add the top left curve
        square.set(left, top, left + d, top + d)
        path.arcTo(square, 180f, 90f, false)

        //For the top,
        path.lineTo(right, top)

        // The zigzag begins where the top edge ended, at (right, top).
        drawTriangles(top)
    }

    private fun drawTriangles(startY: Float) {
        val height = (bottom - startY) / (numOfTriangles)
        // sqrt(3)/2 × side is an equilateral triangle's height, so with multiplier 1 each tooth is
        // equilateral; for example, top 0, bottom 100 and 5 triangles give height 20 and depth
        // about 17.32.
        val width = (height * (sqrt(3.0) / 2)).toFloat() * sideMultiplier
        var startY = startY

        // Each pass moves half a tooth down to the inward tip, then half down back to the right
        // edge, so the last point lands exactly on (right, bottom), where the path began.
        for (i in 0 until numOfTriangles) {
            startY += height / 2
            path.lineTo(right - width, startY)
            startY += height / 2
            path.lineTo(right, startY)
        }

    }

    override fun setAlpha(alpha: Int) {
        //do Nothing
    }

    override fun getOpacity(): Int = 0

    override fun setColorFilter(colorFilter: ColorFilter?) {
        //do Nothing
    }
}
