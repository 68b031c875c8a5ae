/*
 * A bottom sheet behaviour that reacts to its own state changes and gives up height to a sibling
 * driven by HidingViewWithBottomSheetBehaviour. The callback registered in init calls resetSearch
 * on two sheet states. Measurement goes through measureChildSkippingHiding, which either measures
 * the child itself against a reduced height or hands the work to the base sheet behaviour.
 */
package com.application.zomato.search.v2.view.behavior

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class PreSearchBehavior constructor(context: Context, attrs: AttributeSet) : AnchoredBottomSheetBehaviour<View>(context, attrs) {

    init {
        // Registered once per behaviour instance, so the listener lives as long as the behaviour
        // does.
        addBottomSheetCallback(object : BottomSheetCallback {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Sheet states 6 and 5 reset the search
                when (newState) {
                    6, 5 -> resetSearch()
                }
            }
            // Slide offsets are ignored; only state changes matter here.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        // The child must be a FrameLayout, otherwise this cast throws ClassCastException.
        return measureChildSkippingHiding(parent, child as FrameLayout, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    // Takes the height of a hiding sibling off the height spec before measuring the child
    fun measureChildSkippingHiding(parent: CoordinatorLayout, child: FrameLayout, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        parent?.apply {
            // Siblings are scanned in child index order, and only the first hiding one is used.
            for (index in 0 until childCount) {
                val sibling = getChildAt(index)

                val layoutParams = sibling.layoutParams as? CoordinatorLayout.LayoutParams
                val bottomSheetBehaviour = layoutParams?.behavior

                if (bottomSheetBehaviour is HidingViewWithBottomSheetBehaviour) {
                    val siblingView = getChildAt(index)

                    // A MeasureSpec keeps its mode in the top bits, so subtracting a height no
                    // larger than the spec's size lowers only the size. Example: EXACTLY 1800
                    // minus a 200px sibling gives EXACTLY 1600.
                    val parentHeightMeasureSpecForChild = parentHeightMeasureSpec - siblingView.measuredHeight
                    // Measures through the parent's own margin-aware measurement; returning true
                    // tells CoordinatorLayout not to measure the child again.
                    onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpecForChild, heightUsed)
                    return true
                }
            }
        }

        // With no hiding sibling, the base sheet behaviour decides how the child is measured.
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }
}
