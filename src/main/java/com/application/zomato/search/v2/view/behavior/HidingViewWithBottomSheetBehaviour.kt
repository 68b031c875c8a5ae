/*
 * Moves a CoordinatorLayout child vertically in step with a sibling driven by
 * AnchoredBottomSheetBehaviour, and publishes how far that sheet has travelled. CoordinatorLayout
 * uses layoutDependsOn to link the child to the sheet, then calls onDependentViewChanged each time
 * the sheet moves. That call turns the sheet's top edge into a progress value between 0 and 1,
 * stores it in a LiveData, and shifts the child away from the y it had on the first call. Other
 * code finds the behaviour with from and subscribes through observeProgress.
 */
package com.application.zomato.search.v2.view.behavior

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View

class HidingViewWithBottomSheetBehaviour : CoordinatorLayout.Behavior<View> {

    /**
     * Float.MAX_VALUE marks that the child's starting y has not been captured yet.
     */
    private var initialY = Float.MAX_VALUE
    /**
     * Starts at 0 and is set on every dependent change; LiveData.setValue must run on the main
     * thread.
     */
    private val progress = MutableLiveData<Float>()

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        progress.value = 0.0f
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return getBottomSheetBehaviour(dependency) != null
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {

        val bottomSheetBehaviour = getBottomSheetBehaviour(dependency)

        if (bottomSheetBehaviour != null) {
            val progress = computeProgress(parent, dependency, bottomSheetBehaviour)
            progress.also { this.progress.value = it }

            // Captured only once so every shift is measured from the original position; taking the
            // already moved y would compound the offset.
            if (initialY == Float.MAX_VALUE) {
                initialY = child.y
            }

            val maxScroll = child.measuredHeight
            // Example: progress 0.5 with a measured height of 120 puts the child 60px above its
            // start, and progress 1 shifts it by its full height.
            child.y = initialY - (progress * maxScroll)
        }
        // Reports the child as changed even when the dependency has no matching behaviour.
        return true
    }

    // Position of the sheet between its expanded offset (0) and its peek position (1)
    private fun computeProgress(layout: CoordinatorLayout, view: View, bottomSheetBehaviour: AnchoredBottomSheetBehaviour<*>): Float {
        // Example: a layout 2000 tall, peekHeight 400 and expandedOffset 200 give a scrollable
        // distance of 1400; a sheet top at 900 gives 700 / 1400 = 0.5.
        val bottomOfChild = layout.measuredHeight
        val shownTopPosition = view.y
        val initialCardTop = bottomOfChild - bottomSheetBehaviour.peekHeight
        val floatingPointsTop = bottomSheetBehaviour.expandedOffset

        val scrollableDistance = (initialCardTop - floatingPointsTop)
        // A sheet above its expanded offset counts as distance 0, so progress never goes below 0.
        val currentDistance = (shownTopPosition - floatingPointsTop).takeIf { it >= 0 } ?: 0f

        // Clamped so that a sheet below its peek position still reports 1.
        return (currentDistance/scrollableDistance).coerceAtMost(1f)
    }

    private fun getBottomSheetBehaviour(view: View?): AnchoredBottomSheetBehaviour<*>? {
        // Returns null for a null view, for params that are not CoordinatorLayout params, or for
        // any other behaviour type.
        val layoutParams = view?.layoutParams as? CoordinatorLayout.LayoutParams
        return layoutParams?.behavior as? AnchoredBottomSheetBehaviour<*>
    }

    companion object {
        fun from(view: View): HidingViewWithBottomSheetBehaviour? {
            val layoutParams = (view.layoutParams as? CoordinatorLayout.LayoutParams)
            return layoutParams?.behavior as? HidingViewWithBottomSheetBehaviour
        }
    }

    /**
     * The observer is tied to the owner's lifecycle, so it receives values only while that owner
     * is active.
     */
    fun observeProgress(lifecycleOwner: LifecycleOwner, observer: Observer<Float>) {
        this.progress.observe(lifecycleOwner, observer)
    }
}
