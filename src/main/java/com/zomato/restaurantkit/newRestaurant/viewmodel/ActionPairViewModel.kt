/*
 * Backs a list row that shows two photo albums side by side from one PhotoAlbumItem. setItem
 * stores the pair, and its setter calls notifyChange so bound views re-read each slot's title and
 * visibility. A click at position 0 or 1 passes the matching album's data to the optional
 * listener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoAlbumData
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoAlbumItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ActionPairViewModel(private val listener: ActionPairViewModel.ActionListener?) : BaseViewModel() {
    var pair : PhotoAlbumItem? = null
        set(value) {
            field = value
            notifyChange()
        }
    override fun setItem(item: Any?) {
        pair = item as PhotoAlbumItem?
    }

    fun getTextAt(index: Int) : String? {
        // Index 0 reads the first album and 1 the second; any other index
        // gives null.
        return when(index) {
            0 -> pair?.firstPhotoAlbumData?.albumTitle
            1 -> pair?.secondPhotoAlbumData?.albumTitle
            else -> null
        }
    }

    /**
     * The slot is GONE when its title is null or empty, so index 2 or a missing second album hides
     * it.
     */
    fun getVisibilityAt(index: Int) : Int {
        return if (getTextAt(index).isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    interface ActionListener {
        fun onItemClick(data: PhotoAlbumData?)
    }

    fun onActionClicked(position: Int) {
        when(position) {
            0 -> listener?.onItemClick(pair?.firstPhotoAlbumData)
            1 -> listener?.onItemClick(pair?.secondPhotoAlbumData)
        }
    }
}
