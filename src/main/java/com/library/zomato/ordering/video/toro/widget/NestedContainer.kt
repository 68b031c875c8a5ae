/*
 * Forwards the parent RecyclerView's scroll state changes to this container while enough of it is
 * on screen. A scroll listener is added to the parent when the view is attached and removed when
 * it is detached. If the parent is not a RecyclerView, nothing is registered.
 */
package com.library.zomato.ordering.video.toro.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.library.zomato.ordering.video.toro.ToroUtil

/**
 * A container that forwards scroll state changes of its parent RecyclerView
 * while it is mostly visible.
 */
class NestedContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Container(context, attrs, defStyleAttr) {

    private val parentScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, state: Int) {
            super.onScrollStateChanged(view, state)
            // A state is forwarded only when ToroUtil.visibleAreaOffset against the parent is at
            // least 0.85; otherwise the change is dropped.
            if (ToroUtil.visibleAreaOffset(this@NestedContainer, this@NestedContainer.parent) >= MINIMUM_VISIBLE_AREA_OFFSET)
                this@NestedContainer.onScrollStateChanged(state)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? RecyclerView)?.addOnScrollListener(parentScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? RecyclerView)?.removeOnScrollListener(parentScrollListener)
    }

    companion object {

        const val MINIMUM_VISIBLE_AREA_OFFSET = 0.85
    }
}
