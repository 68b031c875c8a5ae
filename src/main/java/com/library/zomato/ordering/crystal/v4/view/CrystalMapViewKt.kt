/*
 * View extensions: one runs a block once, after the view is first laid out with a non-zero size;
 * the other sets a view's layout height.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with zero width or height keep waiting. The listener is removed before
            // f runs, so f runs only once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun View.setHeight(height: Int) {
    layoutParams?.let {
        it.height = (height)
        layoutParams = it
    }

}
