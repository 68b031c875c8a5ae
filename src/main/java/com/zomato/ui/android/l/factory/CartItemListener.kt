/*
 * Callbacks that CartRvAdapter hands to each MenuItemViewHolder; onActionSelected sends type and
 * data strings instead of the CartItem.
 */
package com.zomato.ui.android.l.factory

import com.zomato.ui.android.l.item.CartItem

interface CartItemListener  {
    fun onItemSelected(item: CartItem, position: Int)
    fun onItemIncremented(item: CartItem, position: Int)
    fun onItemDecremented(item: CartItem, position: Int)
    fun onActionSelected(position: Int, actionType: String, actionData: String)
}
