/*
 * Vertical LinearLayoutManager that changes how the RecyclerView scrolls to bring a requested
 * child rectangle into view, treating topExtra pixels at the top and bottomExtra pixels at the
 * bottom as unusable. requestChildRectangleOnScreen gets dx and dy from calculateScrollOffsets.
 * When focusedChildVisible is set, it first checks with isFocusedChildVisibleAfterScroll. It then
 * scrolls by those offsets, either at once or smoothly.
 */
package com.application.zomato.red.planpage.view

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zomato.ui.android.Helpers.LinearLayoutManager

class EdittextSupportLinearLayoutManager(context: Context, private val topExtra: Int, private val bottomExtra: Int) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: android.graphics.Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
        val scrollList = calculateScrollOffsets(parent, child, rect, immediate)
        val dx = scrollList[0]
        val dy = scrollList[1]
        // Scroll only when there is an offset and, if requested, the focused child stays visible
        return if (!(focusedChildVisible && !isFocusedChildVisibleAfterScroll(parent, dx, dy)) && (dx != 0 || dy != 0)) {
            if (immediate) {
                parent.scrollBy(dx, dy)
            } else {
                parent.smoothScrollBy(dx, dy)
            }
            true
        } else {
            false
        }
    }

    /**
     * Returns [dx, dy], the smallest scroll that moves rect (in the child's coordinates) into the
     * visible area; negative values scroll toward the start or top. Example: paddingTop 0 and
     * topExtra 100 give parentTop 100; with childTop 300, childBottom 900 and parentBottom 800,
     * offScreenBottom is 100, so dy = min(200, 100) = 100.
     */
    private fun calculateScrollOffsets(rv: RecyclerView, child: View, rect: android.graphics.Rect, immediate: Boolean): IntArray {
        val out = IntArray(2)
        val parentLeft = paddingLeft
        val parentTop = paddingTop + topExtra
        val parentRight = width - paddingRight
        val parentBottom = height - bottomExtra
        val childLeft: Int = child.left + rect.left - child.scrollX
        val childTop: Int = child.top + rect.top - child.scrollY
        val childRight = childLeft + rect.width()
        val childBottom = childTop + rect.height()
        val offScreenLeft = Math.min(0, childLeft - parentLeft)
        val offScreenTop = Math.min(0, childTop - parentTop)
        val offScreenRight = Math.max(0, childRight - parentRight)
        val offScreenBottom = Math.max(0, childBottom - parentBottom)
        val dx: Int
        val dy: Int
        // In RTL the right edge takes priority, in LTR the left edge, so a rect wider than the
        // area is aligned to the reading-start side.
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (rtl) {
            dx = if (offScreenRight != 0) offScreenRight else Math.max(offScreenLeft, childRight - parentRight)
        } else {
            dx = if (offScreenLeft != 0) offScreenLeft else Math.min(childLeft - parentLeft, offScreenRight)
        }
        // The top edge wins: with childTop 150, childBottom 1000, parentTop 100 and parentBottom
        // 800, dy = min(50, 200) = 50, aligning the rect's top with parentTop.
        dy = if (offScreenTop != 0) offScreenTop else Math.min(childTop - parentTop, offScreenBottom)

        out[0] = dx
        out[1] = dy

        return out
    }

    /**
     * Returns false when nothing has focus, which blocks the scroll if focusedChildVisible was
     * requested. It shifts the focused child's decorated bounds by -dx and -dy and checks that
     * they still overlap the area; here the top bound is topExtra alone, without paddingTop.
     */
    private fun isFocusedChildVisibleAfterScroll(rv: RecyclerView, dx: Int, dy: Int): Boolean {
        val focusedChild = rv.focusedChild ?: return false
        val parentLeft = paddingLeft
        val parentRight = width - paddingRight
        val parentBottom = height - bottomExtra
        val parentTop =  topExtra
        val childRect = Rect()
        getDecoratedBoundsWithMargins(focusedChild, childRect)
        // The comparisons are strict, so a child that only touches an edge counts as not visible.
        return childRect.left - dx < parentRight && childRect.right - dx > parentLeft && childRect.top - dy < parentBottom && childRect.bottom - dy > parentTop
    }

}
