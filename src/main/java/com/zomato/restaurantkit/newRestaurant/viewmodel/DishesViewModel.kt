/*
 * Binds one DishesData and exposes its dishes string, which is empty until data is bound. Each
 * bind notifies observers.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class DishesViewModel : BaseViewModel() {
    private var data: DishesData? = null

    override fun setItem(obj: Any?) {
        setData(obj as DishesData?)
    }

    fun setData(data: DishesData?) {
        this.data = data
        notifyChange()
    }

    fun getDishes(): String {
        return data?.dishes ?: ""
    }
}
