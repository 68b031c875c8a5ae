package com.application.zomato.tabbed.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.annotation.LayoutRes
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A tooltip: a small popup with a layout's content, shown under (or over) an anchor view. It has
 * no arrow, overlay, highlight or animation: the prompt that uses it turns those off.
 */
class Tooltip private constructor(builder: Builder) {

    private val anchor: View? = builder.anchor
    private val gravity = builder.gravity
    private val offset = builder.offset
    private val content: View = LayoutInflater.from(builder.context).inflate(builder.layout, null)
    private val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable).apply {
        setBackgroundDrawable(ColorDrawable(builder.backgroundColor))
        isOutsideTouchable = builder.dismissOnOutsideTouch
    }

    fun <T : View> findViewById(id: Int): T = content.findViewById<T>(id)!!

    fun show() {
        val anchor = anchor ?: return
        if (gravity == Gravity.TOP) {
            popup.showAsDropDown(anchor, 0, -anchor.height - offset.toInt() - content.measuredHeight)
        } else {
            popup.showAsDropDown(anchor, 0, offset.toInt())
        }
    }

    fun dismiss() {
        popup.dismiss()
    }

    class Builder(internal val context: Context?) {
        internal var anchor: View? = null
        internal var gravity = Gravity.BOTTOM
        internal var offset = 0f
        internal var backgroundColor = 0
        @LayoutRes
        internal var layout = 0
        internal var focusable = false
        internal var dismissOnOutsideTouch = true

        fun anchorView(view: View) = apply { anchor = view }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun offset(offset: Float) = apply { this.offset = offset }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }
        fun contentView(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun focusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }
        fun dismissOnInsideTouch(dismiss: Boolean) = apply { }
        fun modal(modal: Boolean) = apply { }
        fun animated(animated: Boolean) = apply { }
        fun showArrow(showArrow: Boolean) = apply { }
        fun transparentOverlay(transparent: Boolean) = apply { }
        fun highlightShape(shape: Int) = apply { }
        fun build() = Tooltip(this)
    }
}
