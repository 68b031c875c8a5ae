/*
 * Binds a PlanSearchItem as a result row and passes clicks to ResultClickListener when the item
 * has a deeplink. setItemData ignores null and otherwise stores the item and calls notifyChange.
 * Text getters turn nulls into "", and the price line adds a suffix only when amount is non-empty.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.screens.search.contract.PlanSearchItem
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchResultViewModel(private val mListener: ResultClickListener?) : BaseViewModel() {

    private var mItem = PlanSearchItem("", "", "", "", "", "", "")

    val listener: ResultClickListener?
        get() = mListener

    val item: PlanSearchItem
        get() = mItem

    override fun setItem(item: Any?) {
        setItemData(item as PlanSearchItem?)
    }

    fun setItemData(item: PlanSearchItem?) {
        if (item == null) return
        mItem = item
        notifyChange()
    }

    val title: String
        get() = mItem.title ?: ""

    val subtitle: CharSequence
        get() = mItem.subtitle ?: ""

    val description: CharSequence
        get() = mItem.description ?: ""

    /**
     * Example: price "499" with amount "x" gives "499 $"; null price with empty amount gives "",
     * which hides the footer.
     */
    val formattedPrice: CharSequence
        get() = (mItem.price ?: "") + if (TextUtils.isEmpty(mItem.amount)) "" else " $"

    /**
     * Builds a one-element array holding formattedAmount, so the loop runs once.
     */
    val amounts: Array<String>
        get() {
            val options = Array(1) { "" }
            for (i in options.indices) {
                options[i] = formattedAmount
            }
            return options
        }

    val formattedAmount: String
        get() = RestaurantUtils.parseIconCode(mItem.amount)

    /**
     * A null deeplink returns early, so the listener only receives items that have one; the whole
     * item is passed, not the link.
     */
    fun buildClickHandler() = DebouncedClickListener(object : DebouncedClickListener.Listener {
        override fun onClick(view: View?) {
            item.deeplink ?: return
            listener?.onItemClick(item)
        }
    })

    /**
     * Hidden only when price and amount are both empty, since either one alone makes
     * formattedPrice non-empty.
     */
    val footerVisibility: Int
        get() = if (TextUtils.isEmpty(formattedPrice)) View.GONE else View.VISIBLE

    interface ResultClickListener {
        fun onItemClick(item: PlanSearchItem)
    }
}
