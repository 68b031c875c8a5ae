package com.application.zomato.search.v2.view.behavior

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.support.v4.widget.ViewDragHelper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * A bottom sheet with a stop between collapsed and expanded: the anchor point, right under the
 * views above it (the view behind the sheet shows only as the sheet goes down). The sheet's top is
 * under the views above it when expanded, at the anchor point, at the parent's
 * height less [peekHeight] when collapsed, and below the parent when hidden. It can be dragged
 * between these and settles on the nearest one. States: [STATE_DRAGGING] 1, [STATE_SETTLING] 2,
 * [STATE_ANCHOR_POINT] 3, [STATE_EXPANDED] 4, [STATE_COLLAPSED] 5, [STATE_HIDDEN] 6.
 */
open class AnchoredBottomSheetBehaviour<V : View> : CoordinatorLayout.Behavior<V> {

    /** Told of every state change and slide of the sheet. */
    interface BottomSheetCallback {
        fun onStateChanged(bottomSheet: View, newState: Int)
        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    /** The main callback, set with [setCallback]. */
    abstract class AnchoredCallback : BottomSheetCallback

    var peekHeight: Int = 0
    /** The anchor point's top: from it up, the views that hide as the sheet goes down (HidingViewWithBottomSheetBehaviour) show in full. */
    val expandedOffset: Int get() = anchorTop()
    var state: Int = STATE_ANCHOR_POINT
        private set

    private var parentHeight = 0
    private var viewRef: WeakReference<V>? = null
    private var dragHelper: ViewDragHelper? = null
    private var callback: AnchoredCallback? = null
    private val callbacks = ArrayList<BottomSheetCallback>()

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, android.support.design.R.styleable.BottomSheetBehavior_Layout)
        peekHeight = a.getDimensionPixelSize(android.support.design.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0)
        a.recycle()
    }

    fun setCallback(callback: AnchoredCallback?) {
        this.callback = callback
    }

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks.add(callback)
    }

    private fun anchorTop() = parentHeight - (viewRef?.get()?.height ?: parentHeight)

    /** Expanded: the sheet's top under the views above it (it is measured short of them), as at the anchor point. */
    private fun expandedTop() = anchorTop()

    private fun collapsedTop() = Math.max(anchorTop(), parentHeight - peekHeight)

    private fun topFor(state: Int) = when (state) {
        STATE_EXPANDED -> expandedTop()
        STATE_COLLAPSED -> collapsedTop()
        STATE_HIDDEN -> parentHeight
        else -> anchorTop()
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        parentHeight = parent.height
        viewRef = WeakReference(child)
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        if (state != STATE_DRAGGING && state != STATE_SETTLING) {
            ViewCompat.offsetTopAndBottom(child, topFor(state) - child.top)
        }
        return true
    }

    /** Moves the sheet to a resting state (3 to 6) and tells the callbacks. */
    fun setState(state: Int) {
        if (state == this.state) return
        val child = viewRef?.get()
        if (child == null || parentHeight == 0) {
            // Not laid out yet: the next layout puts the sheet there.
            if (state >= STATE_ANCHOR_POINT) this.state = state
            return
        }
        ViewCompat.offsetTopAndBottom(child, topFor(state) - child.top)
        dispatchSlide(child.top)
        setStateInternal(state)
    }

    /** Lays the sheet out again where its state puts it, e.g. after the parent's size changed. */
    fun refresh() {
        viewRef?.get()?.requestLayout()
    }

    /** Scrolls a list in the sheet back to its start, so a reopened sheet shows it from the top. */
    fun resetSearch() {
        val child = viewRef?.get() ?: return
        findScrollingChild(child)?.scrollTo(0, 0)
    }

    private fun findScrollingChild(view: View): View? {
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScrollingChild(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun setStateInternal(state: Int) {
        if (this.state == state) return
        this.state = state
        val child = viewRef?.get() ?: return
        callback?.onStateChanged(child, state)
        for (c in ArrayList(callbacks)) c.onStateChanged(child, state)
    }

    private fun dispatchSlide(top: Int) {
        val child = viewRef?.get() ?: return
        val range = collapsedTop() - expandedTop()
        val offset = if (range > 0) (collapsedTop() - top).toFloat() / range else 0f
        callback?.onSlide(child, offset)
        for (c in ArrayList(callbacks)) c.onSlide(child, offset)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        return parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt()) && helper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        helper.processTouchEvent(ev)
        return state == STATE_DRAGGING
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === viewRef?.get()

        override fun onViewDragStateChanged(dragState: Int) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) setStateInternal(STATE_DRAGGING)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchSlide(top)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val top = releasedChild.top
            // The resting state nearest to where the sheet was let go.
            val target = listOf(STATE_EXPANDED, STATE_ANCHOR_POINT, STATE_COLLAPSED)
                    .minBy { Math.abs(topFor(it) - top) }!!
            if (dragHelper?.settleCapturedViewAt(releasedChild.left, topFor(target)) == true) {
                setStateInternal(STATE_SETTLING)
                ViewCompat.postOnAnimation(releasedChild, SettleRunnable(releasedChild, target))
            } else {
                setStateInternal(target)
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) =
                Math.min(Math.max(top, expandedTop()), collapsedTop())

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = child.left

        override fun getViewVerticalDragRange(child: View) = collapsedTop() - expandedTop()
    }

    private inner class SettleRunnable(private val view: View, private val target: Int) : Runnable {
        override fun run() {
            if (dragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(view, this)
            } else {
                setStateInternal(target)
            }
        }
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_ANCHOR_POINT = 3
        const val STATE_EXPANDED = 4
        const val STATE_COLLAPSED = 5
        const val STATE_HIDDEN = 6

        /** The behaviour of a sheet view, or null when the view has none of this kind. */
        @JvmStatic
        fun from(view: View?): AnchoredBottomSheetBehaviour<*>? {
            val params = view?.layoutParams as? CoordinatorLayout.LayoutParams ?: return null
            return params.behavior as? AnchoredBottomSheetBehaviour<*>
        }
    }
}
