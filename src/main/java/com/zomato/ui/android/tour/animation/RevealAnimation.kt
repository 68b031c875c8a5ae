/*
 * A spotlight shape that paints one frame per draw call and reports whether more frames remain.
 */
package com.zomato.ui.android.tour.animation

import android.graphics.Canvas
import android.graphics.Paint

interface RevealAnimation {

    fun start()

    fun draw(canvas: Canvas, erasePaint: Paint): Boolean

    fun setOnHideEnd(listener: () -> Unit)

    fun getRadius(): Float
}
