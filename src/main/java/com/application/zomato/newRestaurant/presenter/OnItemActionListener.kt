/*
 * Callback reporting an action on a list item by position and id.
 */
package com.application.zomato.newRestaurant.presenter

interface OnItemActionListener {
    fun onItemAction(position: Int, id: String)
}
