/*
 * List view model for cart recommendation items. Container wraps it as a typed item whose type is
 * copied from the list when the Container is built.
 */
package com.library.zomato.ordering.nitro.cart.recommendations.models

import com.zomato.ui.android.model.TypedItem
import com.zomato.ui.android.mvvm.item.DataListViewModel
import com.zomato.ui.android.mvvm.view.ListItem

class CartHorizontalItemList(list: List<ListItem>?) : DataListViewModel<ListItem>(list, 44) {
    companion object {
        var CART_RECOMMENDATION = 101
    }

    class Container(val data: CartHorizontalItemList) : TypedItem() {
        init {
            type = data.type
        }
    }
}
