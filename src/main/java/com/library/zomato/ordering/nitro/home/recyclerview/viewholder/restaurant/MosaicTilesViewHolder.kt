/*
 * Shows a grid of tiles that scrolls sideways inside one list row. The secondary constructor
 * builds a MosaicAdapter around the deeplink callback. It then attaches a start-snapping helper
 * and a spacing decoration, and installs a six-span horizontal GridLayoutManager whose span sizes
 * come from that adapter. bind then pushes the row's tile list into the adapter. The adapter is
 * lateinit and is assigned only in the secondary constructor, which create uses, so that
 * constructor must run before bind, layout or decoration read it.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.library.zomato.ordering.nitro.home.recyclerview.MosaicAdapter
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.MosaicRecyclerViewData
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.model.Bindable
import com.zomato.ui.android.model.TypedItem

class MosaicTilesViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView), Bindable {
    /**
     * The inflated layout must contain mosaic_list, otherwise the non-null assertion throws while
     * the holder is being built.
     */
    private val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.mosaic_list)!!
    private lateinit var adapter: MosaicAdapter
    /**
     * In a horizontal grid the span count is the number of rows stacked in each column, so each
     * column holds six spans.
     */
    private val ROWS = 6

    constructor(itemView: View, triggerDeeplink : (String, String) -> Boolean) : this(itemView) {
        adapter = MosaicAdapter(triggerDeeplink)
        recyclerView.adapter = adapter
        StartSnapHelper().attachToRecyclerView(recyclerView)
        // Wider outer padding on the first and last tiles, narrow padding between tiles
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val p: Int = parent.getChildAdapterPosition(view)
                outRect.bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8).toInt()
                // The first-position check runs before the last-position check, so a row with a
                // single tile gets first-tile padding. With five tiles, position 0 and position 4
                // get the wider 12 padding on their outer side, and positions 1 to 3 get 4 on both
                // sides.
                if (p == 0) {
                    outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12).toInt()
                    outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4).toInt()
                } else if (p == (adapter.itemCount - 1)) {
                    outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4).toInt()
                    outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12).toInt()
                } else {
                    outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4).toInt()
                    outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4).toInt()
                }

            }
        })
        // The layout manager is set after the adapter exists, because its span lookup calls
        // adapter.getSpanSize.
        recyclerView.layoutManager = getLayoutManager()
    }

    override fun bind(item: TypedItem) {
        if (item is MosaicRecyclerViewData) {
            // Items of any other type are ignored, and the adapter keeps whatever list it last
            // received.
            this.adapter.submitList(item.mosaicItems)
        }
    }

    private fun getLayoutManager(): GridLayoutManager {
        // Horizontal scrolling is always allowed and vertical scrolling is always refused, so this
        // row moves only sideways.
        val layoutManager: GridLayoutManager = object : GridLayoutManager(itemView.context, ROWS, GridLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Span size comes per position from the adapter. Out of ROWS = 6, a tile returning
                // 6 fills a whole column and one returning 3 fills half of it.
                return adapter.getSpanSize(position)
            }
        }
        return layoutManager
    }

    companion object {
        fun create(parent: ViewGroup, triggerDeeplink : (String, String) -> Boolean): MosaicTilesViewHolder {
            // Inflated with attachToRoot false, because the RecyclerView attaches the item view
            // itself.
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.mosaic_list_parent, parent, false)
            return MosaicTilesViewHolder(view, triggerDeeplink)
        }
    }
}
