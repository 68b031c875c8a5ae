/*
 * Builds the filter dialog's row holders, choosing a layout and a layout manager by view type.
 * Each view model gets the same AdapterListener, through which rows report back to the host. Two
 * LiveData fields link the adapter and its host. removeKeyboardFocus pushes true to a private
 * LiveData that attached cuisine rows observe. keyboardVisibilityListenerLD reports whether a
 * cuisine search field gained focus on a visible row. Cuisine rows subscribe when attached to the
 * window and unsubscribe when detached, and any unknown view type throws.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.FragmentFilterListDialogCollapsedFilterItemBinding
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCuisineItemBinding
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterItemBinding
import com.library.zomato.ordering.databinding.FragmentFilterListDialogQuickFilterItemBinding
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.FilterInnerCuisineItemViewModel
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.InnerDataCallback
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.layout.flowlayoutmanager.FlowLayoutManager
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

class FilterDialogAdapter(private val adapterListener: AdapterListener) : BaseItemAdapter<AllFilterData>() {

    /**
     * Only CuisineViewHolders attached to the window observe this, so a true value reaches
     * on-screen cuisine rows alone and never recycled detached ones.
     */
    private val keyboardFocusListenerLD = MutableLiveData<Boolean>()
    /**
     * True once a cuisine search field gains focus on a row the listener calls visible; false
     * after any other focus change, including losing focus.
     */
    val keyboardVisibilityListenerLD = MutableLiveData<Boolean>()

    /**
     * setValue must run on the main thread, and it notifies observers again even when the value is
     * already true, so repeated calls each clear focus.
     */
    fun removeKeyboardFocus() {
        keyboardFocusListenerLD.value = true
    }

    /**
     * CUISINE and CFT_FILTERS share one factory and so both get the search field and focus wiring;
     * a new view type needs its own branch here or creation throws.
     */
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return when (viewType) {
            FilterData.FILTER_ITEM_TYPE_COLLAPSED -> getCollapsedFilterViewHolder(parent)
            FilterData.FILTER_ITEM_TYPE_SORT -> getSortFilterViewHolder(parent)
            FilterData.FILTER_ITEM_TYPE_CUISINE -> getCuisineFilterViewHolder(parent)
            FilterData.FILTER_ITEM_TYPE_QUICK_FILTERS -> getQuickFilterViewHolder(parent)
            FilterData.FILTER_ITEM_TYPE_CFT_FILTERS -> getCuisineFilterViewHolder(parent)
            FilterData.FILTER_ITEM_TYPE_DUMMY_SPACE_FILTERS -> getDummySpaceViewHolder(parent)
            FilterData.CUISINE_INNER_ITEM_TYPE_CUISINE -> getCuisineInnerFilterViewHolder(parent)
            else -> throw Exception("Illegal view type")
        }
    }

    /**
     * The vm is bound here, but the holder is built from the inflated view rather than the binding
     * object.
     */
    private fun getCollapsedFilterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.fragment_filter_list_dialog_collapsed_filter_item, parent, false)

        val viewBinding = FragmentFilterListDialogCollapsedFilterItemBinding.bind(itemView)

        val viewModel = FilterItemViewModel(adapterListener)

        viewBinding.vm = viewModel

        return ItemViewHolder<AllFilterData, FilterItemViewModel>(
            itemView,
            viewModel
        )
    }

    /**
     * Made in code with no layout: a non-clickable, full-width blank view whose height is the
     * nitro_dummy_bottom_space dimension; its view model is never bound to any view.
     */
    private fun getDummySpaceViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val view = View(parent.context)
        view.isClickable = false
        val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,    // width
                ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space)        // height
        )
        view.layoutParams = params

        return ItemViewHolder<AllFilterData, FilterItemViewModel>(
                view,
                FilterItemViewModel(adapterListener)
        )
    }

    private fun getSortFilterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.fragment_filter_list_dialog_filter_item, parent, false)

        val viewModel = FilterItemViewModel(adapterListener)

        val viewBinding = FragmentFilterListDialogFilterItemBinding.bind(itemView)

        // The padding is horizontal only, and the separator's top margin below reuses the same
        // dimension.
        viewBinding.list.setPadding(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding), 0,
            ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding), 0);

        viewBinding.vm = viewModel

        // The margin params are changed in place before the row is laid out, so the first layout
        // already uses them.
        val lp = viewBinding.separator.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)

        val context = itemView.context
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexWrap = 0
        flexboxLayoutManager.justifyContent = 5
        viewBinding.filterLayoutManager = flexboxLayoutManager

        return ItemViewHolder<AllFilterData, FilterItemViewModel>(
            viewBinding,
            viewModel
        )
    }

    private fun getCuisineFilterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.fragment_filter_list_dialog_filter_item, parent, false)

        val viewModel = FilterItemViewModel(adapterListener)

        val viewBinding = FragmentFilterListDialogFilterItemBinding.bind(itemView)

        viewBinding.vm = viewModel

        //recyclerview
        val linearLayoutManager = getLayoutManager(parent.context, LinearLayoutManager.VERTICAL)
        // The manager from getLayoutManager scrolls in neither direction, so the inner list does
        // not scroll by itself inside the dialog's list.
        viewBinding.filterLayoutManager = linearLayoutManager

        // The holder is made before the listeners below so they can capture it, both to read its
        // adapterPosition and to act as the LiveData observer.
        val viewHolder = CuisineViewHolder(
                viewBinding,
                viewModel
        )

        viewBinding.etSearch.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Example: focus gained while the row's top sits at window y 640 calls
                // scrollTo(640) and then marks the keyboard visible; losing focus or a position
                // the listener rejects only marks it hidden.
                if (adapterListener.isViewVisible(viewHolder.adapterPosition) && hasFocus) {
                    val location = IntArray(2)
                    // location[0] is x and location[1] is y in window pixels; only y is used.
                    itemView.getLocationInWindow(location)
                    adapterListener.scrollTo(location[1])
                    keyboardVisibilityListenerLD.value = true
                } else {
                    keyboardVisibilityListenerLD.value = false
                }
            }
        }
        // observeForever is not tied to a lifecycle, so this holder subscribes while its view is
        // attached to the window and unsubscribes when it is detached.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                keyboardFocusListenerLD.observeForever(viewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                keyboardFocusListenerLD.removeObserver(viewHolder)
            }
        })
        return viewHolder
    }


    /**
     * This holder is typed on FilterInnerItemData, not AllFilterData, and its view model takes the
     * same listener.
     */
    private fun getCuisineInnerFilterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, parent, false)

        val viewBinding = FragmentFilterListDialogFilterInnerCuisineItemBinding.bind(view)

        val viewModel = FilterInnerCuisineItemViewModel(adapterListener)

        viewBinding.vm = viewModel

        return ItemViewHolder<FilterInnerItemData, FilterInnerCuisineItemViewModel>(
                viewBinding,
                viewModel
        )
    }


    private fun getQuickFilterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.fragment_filter_list_dialog_quick_filter_item, parent, false)

        val viewModel = FilterItemViewModel(adapterListener)

        val viewBinding = FragmentFilterListDialogQuickFilterItemBinding.bind(itemView)

        viewBinding.vm = viewModel

        // The quick filter row uses the QuickFilter holder type, which only adds the adapter's
        // outer reference to ItemViewHolder.
        val flowLayoutManager = FlowLayoutManager()
        viewBinding.filterLayoutManager = flowLayoutManager

        return QuickFilter(viewBinding, viewModel)
    }

    /**
     * Horizontal scrolling is allowed only when orientation is 0, which is
     * LinearLayoutManager.HORIZONTAL, and vertical scrolling is always off. With VERTICAL, as the
     * cuisine row passes, neither direction scrolls.
     */
    private fun getLayoutManager(context: Context, orientation: Int): LinearLayoutManager {
        return object : LinearLayoutManager(context, orientation, false) {
            override fun canScrollHorizontally(): Boolean {
                return if (orientation == 0) {
                    true
                } else {
                    false
                }
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }
    /**
     * The host implements this. Every view model made by this adapter gets the same instance, and
     * it also carries the InnerDataCallback methods.
     */
    interface AdapterListener : InnerDataCallback {
        fun onItemSelected(data: FilterInnerItemData)
        fun onItemUnSelected(data: FilterInnerItemData)
        fun onCollapsedClicked(data: AllFilterData)
        fun afterTextChanged(s: Editable?, data: AllFilterData)
        /**
         * Gets the holder's adapterPosition, which can be RecyclerView.NO_POSITION while the
         * holder is not bound.
         */
        fun isViewVisible(position: Int): Boolean
        /**
         * The cuisine row passes a y coordinate in window pixels here, not an adapter position.
         */
        fun scrollTo(position: Int)
        fun clearCuisine()
        fun clearData(data: AllFilterData)
    }

    /**
     * As an inner class, each instance keeps a reference to its adapter.
     */
    inner class QuickFilter(viewBinding: FragmentFilterListDialogQuickFilterItemBinding, viewModel: FilterItemViewModel) :
        ItemViewHolder<AllFilterData, FilterItemViewModel>(viewBinding, viewModel)
}
