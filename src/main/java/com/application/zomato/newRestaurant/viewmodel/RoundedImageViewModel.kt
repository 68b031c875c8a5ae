package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.databinding.RoundedImageLayoutBinding
import com.application.zomato.newRestaurant.items.PhotoItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.zdatakit.restaurantModals.Photo

class RoundedImageViewModel
constructor(private val listener: ImageClickListener?, private val binding: RoundedImageLayoutBinding) : BaseViewModel() {

    private var item: PhotoItem? = null

    // Unchecked cast: a non-null item that is not a PhotoItem throws ClassCastException.
    override fun setItem(item: Any?) {
        setItem(item as PhotoItem?)
    }

    fun setItem(item: PhotoItem?) {
        this.item = item
        // Lets bindings re-read getters such as getThumbUrl for the new item.
        notifyChange()
    }

    /**
     * The click handler when this card is clicked
     */
    fun onClick() {
        listener?.onRestaurantClick(item?.photoDetails)
    }

    fun getThumbUrl(): String? {
        // Null while no item or photo details are set.
        return item?.photoDetails?.thumbUrl
    }

    /**
     * Click listener interface which will be used to notify clicks to the class which instantiates
     * the ViewModel
     */
    interface ImageClickListener {
        fun onRestaurantClick(photoDetails: Photo?)
    }
 }
