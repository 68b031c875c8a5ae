/*
 * Sizes a CoordinatorLayout child to the parent's height minus the height of one sibling. That
 * sibling is the first one found whose behaviour is HidingViewWithBottomSheetBehaviour or
 * AppBarLayout.Behavior. If there is no such sibling, CoordinatorLayout measures the child in the
 * default way.
 */
package com.application.zomato.search.v2.view.behavior

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View

class TypeAheadFragmentBehavior(context: Context, attributeSet: AttributeSet): CoordinatorLayout.Behavior<View>(context, attributeSet) {

    // Takes the height of a hiding sibling or app bar off the height spec before measuring the child
    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        parent?.apply {
            // Only the first matching sibling by index counts; a second hiding view or app bar is
            // not subtracted.
            for (index in 0 until childCount) {
                val sibling = getChildAt(index)

                val layoutParams = sibling.layoutParams as? CoordinatorLayout.LayoutParams
                val bottomSheetBehaviour = layoutParams?.behavior

                if (bottomSheetBehaviour is HidingViewWithBottomSheetBehaviour || bottomSheetBehaviour is AppBarLayout.Behavior) {
                    val siblingView = getChildAt(index)

                    // Uses whatever height the sibling holds from its latest measurement; the
                    // spec's mode bits stay intact as long as that height does not exceed the
                    // spec's size.
                    val parentHeightMeasureSpecForChild = parentHeightMeasureSpec - siblingView.measuredHeight
                    onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpecForChild, heightUsed)
                    // True stops CoordinatorLayout from measuring the child a second time with the
                    // full spec.
                    return true
                }
            }
        }

        // The base Behavior returns false, so CoordinatorLayout measures the child normally.
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }
}
