/*
 * Shows dish suggestions as a horizontally scrolling grid of two rows inside one search-result
 * row. create inflates the row layout and passes the deeplink, search-id, search-type and save
 * callbacks in through the private constructor. bind then hands those callbacks and the
 * suggestion's dish list to a DishesAdapter and installs a two-span horizontal GridLayoutManager.
 * Each read of dishesRecyclerView looks the list up in the row view and attaches the spacing
 * decoration if the list has none, so bind's first read is what installs it. The decoration picks
 * spacing by grid slot: even positions sit in the top row, odd positions in the bottom row.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.zomato.commons.resources.ResourceUtils

/**
 * The primary constructor leaves all four callbacks unset, and only the secondary one, reached
 * through create, fills them. bind reads all four, and reading a lateinit property before it is
 * assigned throws.
 */
class NewDishesViewHolder private constructor(val view: View): RecyclerView.ViewHolder(view) {
    private lateinit var getCurrentSearchId: () -> String
    private lateinit var getSearchType: () -> String
    lateinit var triggerDeeplink: (String, String, String) -> Boolean
    private lateinit var saveToDb: (DefaultSearch) -> Unit

    private constructor(view: View, triggerDeeplink: (String, String, String) -> Boolean, getCurrentSearchId: () -> String, getSearchType: () -> String, saveToDb: (DefaultSearch) -> Unit) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        this.getCurrentSearchId = getCurrentSearchId
        this.getSearchType = getSearchType
        this.saveToDb = saveToDb
    }

    /**
     * In a horizontal two-span grid, items fill column by column, so position p lands in column
     * p/2, in the top row when p is even. The outer edges (the first column's left, the last
     * column's right) use padding_side minus padding_4. The top row gets padding_4 above and
     * padding_2 below, and the bottom row the reverse, so two padding_2 offsets separate the rows.
     */
    private val itemDecoration: RecyclerView.ItemDecoration =
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent?.getChildAdapterPosition(view)

                    // Branches are tried in order, so the first-column cases win over the
                    // last-item cases. With 2 items, position 1 takes the first-column rule and
                    // keeps padding_2 on its right; with 1 item, position 0 does the same.
                    when {
                        position == 0 -> {
                            outRect?.apply {
                                left = ResourceUtils.getDimensionOffset(R.dimen.padding_side) - ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                                top = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                                right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                            }
                        }
                        position == 1 -> {
                            outRect?.apply {
                                left = ResourceUtils.getDimensionOffset(R.dimen.padding_side) - ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                                top = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                            }
                        }
                        // Parity picks the last item's row. For example, with 5 items position 4
                        // is even, so it gets the top-row offsets plus the outer right edge.
                        position == dishesRecyclerView.adapter!!.itemCount - 1 -> {
                            // Last item
                            outRect?.apply {
                                left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                top = ResourceUtils.getDimensionOffset(if (position != null && position % 2 == 0) R.dimen.nitro_vertical_padding_4 else R.dimen.nitro_vertical_padding_2)
                                right = ResourceUtils.getDimensionOffset(R.dimen.padding_side) - ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                                bottom = ResourceUtils.getDimensionOffset(if (position != null && position % 2 == 0) R.dimen.nitro_vertical_padding_2 else R.dimen.nitro_vertical_padding_4)
                            }
                        }
                        // Only an even count puts the second-last item in the last column (for 6
                        // items, positions 4 and 5). With an odd count, itemCount-2 is odd and
                        // sits in the previous column, so it falls to the bottom-row case.
                        position == dishesRecyclerView.adapter!!.itemCount - 2 && dishesRecyclerView.adapter!!.itemCount % 2 == 0 -> {
                            // Second last
                            outRect?.apply {
                                left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                top = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                                right = ResourceUtils.getDimensionOffset(R.dimen.padding_side) - ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                                bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                            }
                        }
                        position != null && position % 2 == 0 -> {
                            // Top row
                            outRect?.apply {
                                left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                top = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                                right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                            }
                        }
                        else -> {
                            // Bottom row
                            outRect?.apply {
                                left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                top = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2)
                                bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                            }
                        }
                    }
                }
            }

    /**
     * Looked up on every read rather than cached. The decoration is added only while the list has
     * no decorations, so repeated reads from bind and getItemOffsets do not stack it.
     */
    private val dishesRecyclerView: RecyclerView
        get() {
            val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.dishes_recyclerview)!!

            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(itemDecoration)
            }

            return recyclerView
        }

    fun bind(suggestions: Suggestions) {
        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // suggestion's dishes. A null dish list is passed through unchanged.
        val adapter = DishesAdapter(triggerDeeplink, suggestions.dishesSuggestion?.dishList, getCurrentSearchId, getSearchType, saveToDb)
        dishesRecyclerView.adapter = adapter
        // With horizontal orientation and span count 2, the spans are rows. Vertical scrolling is
        // switched off, so this list only scrolls sideways.
        val layoutManager = object : GridLayoutManager(dishesRecyclerView.context, 2, GridLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = true
            override fun canScrollVertically() = false
        }
        // Every item takes exactly one span, which the even/odd row rule in itemDecoration depends
        // on.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        dishesRecyclerView.layoutManager = layoutManager
    }

    companion object {
        /**
         * Inflates against the parent without attaching, so the view gets the parent's layout
         * params and the RecyclerView attaches it later.
         */
        fun create(parent: ViewGroup, triggerDeeplink: (String, String, String) -> Boolean, currentSearchId: () -> String, searchType: () -> String, saveToDb: (DefaultSearch) -> Unit): NewDishesViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.new_search_dishes_view, parent, false)
            return NewDishesViewHolder(layoutInflater, triggerDeeplink, currentSearchId, searchType, saveToDb)
        }
    }
}
