/*
 * List-row model for a titled group of reviews: setItem casts the bound object to ReviewsItem,
 * getTitle passes its title through RestaurantUtils.parseIconCode, and getItems hands back its
 * reviews.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.restaurantkit.newRestaurant.items.ReviewsItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ItemListViewModel : BaseViewModel() {
    private var data: ReviewsItem? = null

    fun bind(data: ReviewsItem?) {
        this.data = data
    }

    override fun setItem(`object`: Any?) {
        bind(`object` as ReviewsItem?)
    }

    fun getTitle(): String {
        return RestaurantUtils.parseIconCode(data?.title)
    }

    fun getItems(): List<PairViewModel?>? {
        return data?.reviews
    }
}
