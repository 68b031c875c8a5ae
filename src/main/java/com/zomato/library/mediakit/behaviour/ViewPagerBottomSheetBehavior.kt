package com.zomato.library.mediakit.behaviour

import android.content.Context
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A bottom sheet behaviour for a sheet whose content changes (a pager or a swapped fragment): the
 * host names the view that holds the current content, and any number of callbacks hear the
 * sheet's state changes and slides. Declared on the sheet with app:layout_behavior.
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    private val callbacks = ArrayList<BottomSheetCallback>()

    /**
     * The view that holds the sheet's current content; it is laid out again when it changes.
     */
    var contentView: ViewGroup? = null
        set(value) {
            field = value
            value?.requestLayout()
        }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks.add(callback)
        setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                for (c in ArrayList(callbacks)) c.onStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                for (c in ArrayList(callbacks)) c.onSlide(bottomSheet, slideOffset)
            }
        })
    }

    companion object {
        /**
         * The behaviour of a sheet view that declares this class as its layout_behavior.
         */
        @JvmStatic
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                    ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? ViewPagerBottomSheetBehavior<V>
                    ?: throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
        }
    }
}
