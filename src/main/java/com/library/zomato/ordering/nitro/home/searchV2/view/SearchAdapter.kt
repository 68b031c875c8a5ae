/*
 * Shows paged search suggestions and default-search rows in a RecyclerView, choosing a view holder
 * per row from the item's search result type. Rows come from the paged list, and the companion's
 * DiffUtil callback decides which old and new rows match and whether they changed. The adapter
 * does no navigation, tracking or storage itself: every click reaches the host through the
 * constructor lambdas. Restaurant taps go through one shared listener and a click helper. The
 * other holders get the deeplink, tracking and save callbacks directly. setNetworkState tells
 * RecyclerView when a trailing status row appears, changes or goes away.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import android.arch.paging.PagedListAdapter
import android.support.annotation.LayoutRes
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.JokerMenuCardViewHolder
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantInteractionListener
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileV2VH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderRestaurantClickHelper
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantPickUpVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeCardData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.CuisineSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisine
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.DefaultSearchHeaderVH
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.DefaultSearchVH
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.FooterViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.NewDishesViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.PopularCuisinesViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SearchHeaderViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SimpleTextViewHolder
import com.zomato.ui.android.model.TypedItem
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.view.WindowAttachListener
import com.zomato.ui.android.util.RoundedOutlineProvider

/**
 * getCurrentSearchId and getSearchType are functions, so the search id and type are read at click
 * time, not when the adapter is built. openRest is only handed on to OrderRestaurantClickHelper.
 */
class SearchAdapter(private val manualLoadMore: () -> Unit,
                    private val trackSuggestionClick: (id: String, success: String, item: String, position: Int, type: String) -> Unit,
                    private val saveClickToDb: (suggestion: DefaultSearch) -> Unit,
                    private val triggerDeeplink: (deeplink: String, id: String, type: String) -> Boolean,
                    private val getCurrentSearchId: () -> String,
                    private val getSearchType: () -> String,
                    private val openRest: (resId: Int, parentId: Int, resName: String, position: Int, type: Int, favLatLong: String,
                                           trackingData: TrackingData?, orderProcessingType: String?, propertyResId: RestaurantHomeVHData?,
                                           childResList: List<RestaurantHomeVHData>?, propertyData: ImageProperties,
                                           hasOnlineDelivery: Boolean) -> Unit
) : PagedListAdapter<BaseSearchData, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    /**
     * Stays null until setNetworkState is called; both null and LOADED mean no extra row.
     */
    private var networkState: NetworkState? = null

    /**
     * One instance serves the holders for view types 1, 7 and 13, so restaurant clicks from all
     * three take the same path.
     */
    private val restaurantListener = object : OrderHomeRestaurantInteractionListener {
        override fun onItemClicked(data: RestaurantHomeVHData, position: Int, imageProperties: ImageProperties) {
            // The holder's position is used to look up the current row. A placeholder (null) or a
            // DefaultSearch row fails the check below, so the click does nothing.
            val item = getItem(position)
            if (item is Suggestions) {
                // The suggestion's processedRank is passed along with the host callbacks so the
                // helper can use it with the click.
                OrderRestaurantClickHelper.onSearchRestaurantClicked(
                        data, position, openRest,
                        getCurrentSearchId, getSearchType, triggerDeeplink, imageProperties, item.processedRank)


                // The restaurant is saved as a recent search only when it has no alert message.
                // TextUtils.isEmpty treats null like "", so a missing alert also allows the save.
                if (TextUtils.isEmpty(data.alertMessage)) {
                    saveClickToDb(DefaultSearch(item, data.isPickUp))
                }
            }
        }
    }

    /**
     * True for any state other than null or LOADED, so a state such as loading or error asks for a
     * trailing row.
     */
    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.LOADED
    }


    override fun getItemViewType(position: Int): Int {
        // Neighbour checks in getItemPositionRelativeToHeader pass position - 1 and position + 1,
        // which can be -1 or itemCount. Those fall through to -1 here instead of indexing outside
        // the list.
        if (position < itemCount && position >= 0) {
            val data = currentList?.get(position)
            // A placeholder that is not loaded yet uses the plain text row, which binds nothing for null.
            return if (data == null) {
                6
            } else if (data is Suggestions) {
                // A Suggestions row takes its type from the wrapped item. Any other non-null row
                // is cast to DefaultSearch.
                data.item.getSearchResultType()
            } else {
                (data as DefaultSearch).getSearchResultType()
            }
        }
        // -1 matches no header type, so a neighbour check past either end of the list counts as
        // "not a header".
        return -1
    }

    /**
     * Compares whether an extra row was wanted before and after the change. For example, null to
     * loading gives false to true, so a row is inserted. Loading to error gives true to true with
     * a new state, so the last row changes. Loading to loaded gives true to false, so the row is
     * removed. Setting the same state twice notifies nothing.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        // Captured before the field is overwritten, because hasExtraRow reads the field.
        val previousState = this.networkState
        val previousExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // super.getItemCount() counts only the paged rows, so this is the index one past
                // the last list row.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * attachToRoot is false: parent only supplies layout params, and RecyclerView attaches the
     * view itself.
     */
    protected fun inflateViewFromLayout(@LayoutRes layout: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    // View types are the searchResultType values of the items
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type not matched below, such as the -1 returned for an out-of-range position, throws
        // IllegalArgumentException.
        return when (viewType) {
            1 -> OrderResTileVH.get(parent, restaurantListener)
            2 -> SimpleTextViewHolder.create(parent, triggerDeeplink, getCurrentSearchId, getSearchType, saveClickToDb)
            3 -> NewDishesViewHolder.create(parent, triggerDeeplink, getCurrentSearchId, getSearchType, saveClickToDb)
            4 -> FooterViewHolder.create(parent, manualLoadMore)
            5 -> SearchHeaderViewHolder.create(parent)
            6 -> SimpleTextViewHolder.create(parent)
            7 -> RestaurantPickUpVH.getVH(parent, restaurantListener)
            // The cuisine holder's callback takes nullable arguments. Each null is replaced with
            // "" before triggerDeeplink is called.
            8 -> PopularCuisinesViewHolder.create(parent, { deeplink, id, type -> triggerDeeplink(deeplink ?: "", id ?: "", type ?: "") }, false, false)
            // Only the default-search holder and the type-12 tile below receive
            // trackSuggestionClick.
            9 -> DefaultSearchVH.create(parent, saveClickToDb, triggerDeeplink, trackSuggestionClick)
            10 -> DefaultSearchHeaderVH.create(parent)
            12 ->  {
                // Type 12 has no factory, so its holder is built inline from item_joker_menu_home
                // with an anonymous tile listener.
                val view = inflateViewFromLayout(R.layout.item_joker_menu_home, parent)
                JokerMenuCardViewHolder(view, object : JokerRestaurantViewModel.RailsTileInteractionListener{
                    override fun onRailsTileClicked(railNewData: RailNewData, position: Int) {
                        // On a tile click, the entity type fills both the success and the type
                        // slots. The deeplink then opens with empty id and type. The !! operators
                        // throw NullPointerException if innerData, its entityType or its deeplink
                        // is null.
                        trackSuggestionClick(railNewData.id, railNewData.innerData?.entityType!!, railNewData.resName, position,
                                                        railNewData.innerData?.entityType!!)

                        triggerDeeplink(railNewData.innerData?.deeplink!!,"","")
                    }
                })

            }
            13 -> OrderResTileV2VH.get(parent, restaurantListener)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
        } else {
            // With no payloads, this is a full bind, handled by the two-argument overload.
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch looks up the row again and binds nothing for a null placeholder. Types 1, 7
        // and 13 check the holder with "is" and skip a mismatch. The other branches cast with
        // "as", so a mismatched holder or item throws ClassCastException.
        when (getItemViewType(position)) {
            1 -> {
                val item = getItem(position)
                if (item != null && item is Suggestions && holder is OrderResTileVH) {
                    holder.bind(item)
                }
            }
            2 -> {
                val item = getItem(position)
                if (item != null) {
                    (holder as SimpleTextViewHolder).bind(item as Suggestions, getItemPositionRelativeToHeader(position, 5))
                }
            }
            3 -> {
                val item = getItem(position)
                if (item != null) {
                    (holder as NewDishesViewHolder).bind(item as Suggestions)
                }
            }
            4 -> {
                val item = getItem(position)
                if (item != null) {
                    (holder as FooterViewHolder).bind(item as Suggestions)
                }
            }
            5 -> {
                val item = getItem(position)
                if (item != null) {
                    (holder as SearchHeaderViewHolder).bind(item as Suggestions)
                }
            }
            6 -> {
                val item = getItem(position)
                if (item != null) {
                    (holder as SimpleTextViewHolder).bind(item as Suggestions, RoundedOutlineProvider.Position.IN_BETWEEN)
                }
            }
            7 -> {
                val item = getItem(position)
                if (item != null && item is Suggestions && holder is RestaurantPickUpVH) {
                    holder.bind(item)
                }
            }
            9 -> {
                val item = getItem(position)
                if (item != null) {
                    (holder as DefaultSearchVH).bind(item as DefaultSearch)
                }
            }
            10 -> {
                val item = getItem(position)
                if (item != null) {
                    (holder as DefaultSearchHeaderVH).bind(item as DefaultSearch)
                }
            }
            12 -> {
                val item = getItem(position)
                if (item != null) {
                    // Only a DefaultSearch row binds. Its title, icon and rail are packed into a
                    // HomeCardData for the holder.
                    val defaultSearch = item as? DefaultSearch
                    if (defaultSearch != null)
                        (holder as com.library.zomato.ordering.nitro.home.recyclerview.viewholder.JokerMenuCardViewHolder).bind(HomeCardData(defaultSearch.titleText, defaultSearch.titleColor, defaultSearch.iconText
                                , defaultSearch.iconColor, HomeCardData.getHomeDataFromRail(defaultSearch.rail)) as TypedItem)
                }
            }

            13 -> {
                val item = getItem(position)
                // The wrapped item must itself be RestaurantHomeVHData, because this holder takes
                // it through setItem, not bind.
                if (item != null && holder is OrderResTileV2VH && item is Suggestions && item.item is RestaurantHomeVHData) {
                    holder.setItem(item.item as RestaurantHomeVHData)
                }
            }
        }
    }


    // Where the row sits within a block of rows bounded by headers of the given type
    private fun getItemPositionRelativeToHeader(position: Int, headerType: Int): RoundedOutlineProvider.Position {

        // The order of checks matters, since the two-sided cases must win over the one-sided ones.
        // Example with headers at 0 and 3: row 1 is FIRST and row 2 is LAST. One row alone between
        // two headers is FIRST_AND_LAST, and so is a row that follows a header and is the last
        // item in the list. A row that follows a non-header row and ends the list is LAST.
        return when {
            getItemViewType(position - 1) == headerType && getItemViewType(position + 1) == headerType -> RoundedOutlineProvider.Position.FIRST_AND_LAST
            getItemViewType(position - 1) == headerType && itemCount == position + 1 -> RoundedOutlineProvider.Position.FIRST_AND_LAST
            getItemViewType(position - 1) == headerType -> RoundedOutlineProvider.Position.FIRST
            getItemViewType(position + 1) == headerType || itemCount == position + 1 -> RoundedOutlineProvider.Position.LAST
            else -> RoundedOutlineProvider.Position.IN_BETWEEN
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // adapterPosition is NO_POSITION while the holder's position is unknown. Then neither the
        // impression nor the attach callback fires.
        if (holder.adapterPosition < itemCount && holder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = getItem(holder.adapterPosition)
            // Tracking runs on every attach for which shouldTrack returns true. Whether a
            // scrolled-back row counts again depends on shouldTrack.
            if (item is ImpressionTrackable && (item as ImpressionTrackable).shouldTrack()) {
                item?.trackImpression(holder.adapterPosition)
            }

            // The attach callback needs a valid position, but the detach callback below fires
            // whatever the position.
            if (holder is WindowAttachListener) {
                (holder as WindowAttachListener).onAttachToWindow()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is WindowAttachListener) {
            (holder as WindowAttachListener).onDetachFromWindow()
        }
    }

    companion object {
        private val PAYLOAD_SCORE = Any()
        /**
         * Both methods use the same key for each Suggestions kind. They differ only for
         * DefaultSearch: rows match by id, and contents compare by titleText. Pairs of different
         * kinds are never equal, so the diff treats them as a removal plus an insertion.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<BaseSearchData>() {
            override fun areContentsTheSame(oldItem: BaseSearchData, newItem: BaseSearchData): Boolean =
                    if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is DishesSuggestion && newItem.item is DishesSuggestion) {
                        (newItem.item as DishesSuggestion).name == (oldItem.item as DishesSuggestion).name
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is PopularCuisine && newItem.item is PopularCuisine) {
                        // Any two PopularCuisine rows count as equal, so a change inside one never
                        // causes a rebind through the diff.
                        true
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is RestaurantHomeVHData && newItem.item is RestaurantHomeVHData) {
                        (oldItem.item as RestaurantHomeVHData).resId == (newItem.item as RestaurantHomeVHData).resId
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is CuisineSuggestion && newItem.item is CuisineSuggestion) {
                        (newItem.item as CuisineSuggestion).name == (oldItem.item as CuisineSuggestion).name
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is SearchHeader && newItem.item is SearchHeader) {
                        (newItem.item as SearchHeader).text == (oldItem.item as SearchHeader).text
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is Footer && newItem.item is Footer) {
                        (newItem.item as Footer).text == (oldItem.item as Footer).text
                    } else if (oldItem is DefaultSearch && newItem is DefaultSearch) {
                        // A DefaultSearch with the same id and a new title is the same row with
                        // changed contents, so it is rebound in place.
                        oldItem.titleText == newItem.titleText
                    } else {
                        false
                    }


            override fun areItemsTheSame(oldItem: BaseSearchData, newItem: BaseSearchData): Boolean =
                    if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is DishesSuggestion && newItem.item is DishesSuggestion) {
                        (newItem.item as DishesSuggestion).name == (oldItem.item as DishesSuggestion).name
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is PopularCuisine && newItem.item is PopularCuisine) {
                        true
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is RestaurantHomeVHData && newItem.item is RestaurantHomeVHData) {
                        (oldItem.item as RestaurantHomeVHData).resId == (newItem.item as RestaurantHomeVHData).resId
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is CuisineSuggestion && newItem.item is CuisineSuggestion) {
                        (newItem.item as CuisineSuggestion).name == (oldItem.item as CuisineSuggestion).name
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is SearchHeader && newItem.item is SearchHeader) {
                        (newItem.item as SearchHeader).text == (oldItem.item as SearchHeader).text
                    } else if ((oldItem is Suggestions && newItem is Suggestions) && oldItem.item is Footer && newItem.item is Footer) {
                        (newItem.item as Footer).text == (oldItem.item as Footer).text
                    } else if (oldItem is DefaultSearch && newItem is DefaultSearch) {
                        // A DefaultSearch row keeps its identity through id, so a title change
                        // does not remove and insert it.
                        oldItem.id == newItem.id
                    } else {
                        false
                    }

        }
    }
}
