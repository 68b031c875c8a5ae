package com.application.zomato.mapUtils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame around the map that asks its [TouchCallback] about every touch that starts on it
 * (the motion event is handed over); when the callback takes it, the map never sees the touch.
 */
class TouchableWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var callback: TouchCallback? = null

    fun setOnTouchChangeListener(callback: TouchCallback?) {
        this.callback = callback
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && callback?.onIntercept(ev) == true) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch taken by the callback ends here.
        return true
    }
}
