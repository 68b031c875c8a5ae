/*
 * Turns an ItemListData into a title and one ActionViewModel row per item. Each row opens a dialog
 * through the page listener when its URL is picked. setData rebuilds the rows and then notifies,
 * so views see the new list.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class CuisineViewModel(private val repository: RestaurantPageListener?) : BaseViewModel() {
    private val cuisineVMList: ArrayList<ActionViewModel> by lazy { ArrayList<ActionViewModel>() }
    private var data: ItemListData? = null

    override fun setItem(obj: Any?) {
        setData(obj as ItemListData?)
    }

    fun setData(data: ItemListData?) {
        this.data = data
        // The same list instance is cleared and refilled, so a cuisineItems reference already held
        // by a view keeps seeing the current rows.
        cuisineVMList.clear()
        this.data?.items?.forEach { item ->
            cuisineVMList.add(
                    ActionViewModel(
                            item.name,
                            item.deeplink,
                            object : ActionViewModel.UrlSelectListener {
                                override fun onUrlSelected(url: String) {
                                    repository?.showDialog(url, item.name)
                                }
                            }))
        }

        notifyChange()
    }

    val title: String
        get() = RestaurantUtils.parseIconCode(data?.title)

    val cuisineItems: ArrayList<ActionViewModel>
        get() = cuisineVMList
}
