/*
 * Binds a ReviewPromptData to a prompt view. Text getters fall back to empty strings, the icon
 * depends on actionType, and a click acts only for the REVIEW action.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ReviewPromptViewModel(private val listener: RestaurantPageListener?) : BaseViewModel() {
    var data : ReviewPromptData? = null
    set (value) {
        field = value
        notifyChange()
    }

    override fun setItem(item: Any?) {
        data = item as ReviewPromptData?
    }

    fun getIconUrl() : String {
        return "vector://" + when (data?.actionType) {
                ReviewPromptData.ActionType.REVIEW -> R.drawable.no_reviews_yet
                else -> R.drawable.no_menu_uploaded
            }
    }

    fun getTitleText() : String {
        return data?.title ?: ""
    }

    fun getMessageText() : String {
        return data?.message ?: ""
    }

    fun getClickListener() : View.OnClickListener {
        // The returned listener reads data when the click happens, so it follows later setItem
        // calls.
        return object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (data?.actionType) {
                    ReviewPromptData.ActionType.REVIEW -> listener?.showMessage(null)
                    else -> {}
                }
            }
        }
    }

}
