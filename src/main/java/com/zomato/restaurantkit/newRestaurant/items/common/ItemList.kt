/*
 * Makes a DataListViewModel over typed items usable as a NitroItem, passing the possibly null list
 * and the view type straight to it.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.ui.android.mvvm.item.DataListViewModel
import com.zomato.ui.android.mvvm.item.TypedItem

open class ItemList<ITEM : TypedItem>(list: MutableList<out ITEM>?, viewType: Int ) : DataListViewModel<ITEM>(list, viewType), NitroItem
