package com.application.zomato.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.application.zomato.app.common.PointsListener

/**
 * A see-through layer over the map on which the user draws, with a finger, the area to search in.
 * The line follows the finger; when it is lifted the drawn points (and whether the shape was
 * closed: the end came back near the start) go to the [PointsListener] set with
 * [setMapDrawComplete]. [showHintAt] draws a ring where to start.
 */
class DrawOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val points = ArrayList<Point>()
    private val path = Path()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CB202D")
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
    }
    private var listener: PointsListener? = null
    private var hintX = -1f
    private var hintY = -1f

    fun setMapDrawComplete(listener: PointsListener?) {
        this.listener = listener
    }

    fun showHintAt(x: Float, y: Float) {
        hintX = x
        hintY = y
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val point = Point(event.x.toInt(), event.y.toInt())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hintX = -1f
                points.clear()
                points.add(point)
                path.reset()
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                points.add(point)
                path.lineTo(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                points.add(point)
                val start = points.first()
                val closeBy = 48 * resources.displayMetrics.density
                val closed = points.size > 2 && Math.hypot((point.x - start.x).toDouble(), (point.y - start.y).toDouble()) < closeBy
                listener?.onPointsSelected(ArrayList(points), closed, point)
                path.reset()
            }
            else -> return false
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, linePaint)
        if (hintX >= 0) {
            canvas.drawCircle(hintX, hintY, 40 * resources.displayMetrics.density, linePaint)
        }
    }
}
