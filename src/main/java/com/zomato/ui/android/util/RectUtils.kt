package com.zomato.ui.android.util

import android.graphics.Rect
import android.support.annotation.FloatRange

/**
 * Forwards to scaleRect; see there for the maths.
 */
fun scale(rect: Rect, @FloatRange(from = -1.0, to = 1.0) scaleX: Float, scaleY: Float) {
    scaleRect(rect, scaleX, scaleY)
}

fun inset(rect: Rect, left: Float, top: Float, right: Float, bottom: Float) {
    insetRect(rect, left, top, right, bottom)
}

/**
 * Scales a rectangle around its center. The width and height of the
 * scaled rectangle are determined by multiplying the width and the height
 * by `scaleX` and `scaleY` respectively.
 */
private fun scaleRect(r: Rect, @FloatRange(from = -1.0, to = 1.0) scaleX: Float, scaleY: Float) {
    val width = r.width() * scaleX
    val height = r.height() * scaleY
    val dx = (r.width() - width) / 2
    val dy = (r.height() - height) / 2
    r.set((r.left + dx).toInt(), (r.top + dy).toInt(), (r.right - dx).toInt(), (r.bottom - dy).toInt())
}

/**
 * Each edge moves inward: (0,0,100,100) inset by 10 on all sides gives (10,10,90,90). Fractions
 * are truncated.
 */
private fun insetRect(r: Rect, dl: Float, dt: Float, dr: Float, db: Float) {
    r.set((r.left + dl).toInt(), (r.top + dt).toInt(), (r.right - dr).toInt(), (r.bottom - db).toInt())
}
