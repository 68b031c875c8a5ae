/*
 * Adapter delegate for CartItem rows. createViewHolder inflates item_cart and wraps it in a
 * MenuItemViewHolder that keeps the shared listener, and bindItem passes each item on to that
 * holder.
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.R
import com.zomato.ui.android.l.item.CartItem
import com.zomato.ui.android.menu.viewholder.MenuItemViewHolder

class CartRvAdapter(private val listener: CartItemListener) : AdapterDelegate<CartItem, MenuItemViewHolder>(12) {

    override fun bindItem(item: CartItem, holder: MenuItemViewHolder?) {
        // When the holder is null, nothing is bound.
        holder?.bind(item = item)
    }

    override fun createViewHolder(group: ViewGroup?): MenuItemViewHolder {
        val view = LayoutInflater.from(group?.context).inflate(R.layout.item_cart, group, false)
        return MenuItemViewHolder(view, listener)
    }
}
