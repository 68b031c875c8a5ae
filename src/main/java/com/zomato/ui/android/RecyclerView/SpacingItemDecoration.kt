/*
 * Adds spacing around RecyclerView items along the scroll axis. Each item gets trailing space, and
 * the first item also gets leading space. When the adapter is an ItemAdapter whose item at that
 * position implements SpacingProvider, the item can override any side. Orientation is read from
 * the layout manager and defaults to vertical.
 */
package com.zomato.ui.android.RecyclerView

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.viewmodel.list.SpacingProvider

/**
 * The default spacing is resolved from a dimension resource when the decoration is constructed.
 */
open class SpacingItemDecoration(
    private val spacing: Int =
        ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent?.apply {
            val layoutManager = parent?.layoutManager ?: return
            // A view with no adapter position gives -1, so getOrNull yields null and only the
            // default spacing applies.
            val position = getAdapterPosition(view, parent)

            // Attempt to get the current orientation by casting it to one of the
            // orientation-adept layout managers.
            val currentOrientation = when (layoutManager) {
                is LinearLayoutManager -> (parent?.layoutManager as LinearLayoutManager).orientation
                is GridLayoutManager -> (parent?.layoutManager as GridLayoutManager).orientation
                is StaggeredGridLayoutManager -> (parent?.layoutManager as StaggeredGridLayoutManager).orientation
                else -> LinearLayoutManager.VERTICAL // Default to LinearLayoutManager.VERTICAL
            }


            // Per-item spacing overrides, if the item provides them.
            var itemSpacingProvider = (parent.adapter as? ItemAdapter<*>)?.items?.getOrNull(position) as? SpacingProvider

            // Any orientation other than HORIZONTAL or VERTICAL leaves outRect as the superclass
            // set it.
            when (currentOrientation) {
                // Listed in the same order that values are defined in, but that doesn't matter.
                LinearLayoutManager.HORIZONTAL -> {
                    // Every item gets right spacing; when there is no provider, or it returns
                    // -2147483647, the default spacing is used.
                    outRect?.right = itemSpacingProvider?.endSpacing.takeIf { it != -2147483647 } ?: spacing

                    // Only the first item gets left spacing, so neighbours are separated by one
                    // right margin rather than two.
                    if (position == 0) {
                        outRect?.left = itemSpacingProvider?.startSpacing.takeIf { it != -2147483647 } ?: spacing
                    }

                    // Cross-axis sides change only when the provider gives a value other than
                    // -2147483647.
                    itemSpacingProvider?.topSpacing.takeIf { it != -2147483647 }?.also { outRect?.top = it }
                    itemSpacingProvider?.bottomSpacing.takeIf { it != -2147483647 }?.also { outRect?.bottom = it }
                }
                LinearLayoutManager.VERTICAL -> {
                    // Vertical mirror: every item gets bottom spacing, the first item also gets
                    // top spacing, and left and right come only from the provider.
                    outRect?.bottom = itemSpacingProvider?.bottomSpacing.takeIf { it != -2147483647 } ?: spacing

                    if (position == 0) {
                        outRect?.top = itemSpacingProvider?.topSpacing.takeIf { it != -2147483647 } ?: spacing
                    }

                    itemSpacingProvider?.startSpacing.takeIf { it != -2147483647 }?.also { outRect?.left = it }
                    itemSpacingProvider?.endSpacing.takeIf { it != -2147483647 }?.also { outRect?.right = it }
                }
            }
        }
    }

    private fun getAdapterPosition(view: View, parent: RecyclerView?): Int {
        // Returns -1 when parent is null.
        return parent?.getChildAdapterPosition(view) ?: -1
    }
}
