/*
 * Turns a TagData's comma-separated tags string into one PhoneNumberViewModel per tag, all sharing
 * the listener. It also exposes the TagData's name, description and subtitle. Setting tagData
 * refills the single lazily created list before notifyChange, so getTags returns the same list
 * instance every time.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import java.util.StringTokenizer

class TagListViewModel(private val listener: RestaurantPageListener?) : BaseViewModel() {
    var tagData : TagData? = null
        set(value) {
            field = value
            // Only a non-empty tags string clears and refills the list; null or empty tags leave
            // the list as it was.
            splitTags(value?.tags ?: "", loadTags())
            notifyChange()
        }
    private val tagsLazy by lazy { ArrayList<PhoneNumberViewModel>() }
    private fun loadTags() : ArrayList<PhoneNumberViewModel> {
        return tagsLazy
    }


    override fun setItem(item: Any?) {
        tagData = item as TagData?
    }

    private fun splitTags(str: String?, list : ArrayList<PhoneNumberViewModel>) {
        if (str.isNullOrEmpty()) return
        list.clear()
        // StringTokenizer skips empty pieces and does not trim, so "a,,b " yields "a" and "b ".
        val stringTokenizer = StringTokenizer(str, ",")
        while (stringTokenizer.hasMoreTokens()) {
            val s = stringTokenizer.nextToken()
            list.add(PhoneNumberViewModel(listener, s))
        }
    }

    fun getName() : String {
        return tagData?.name ?: ""
    }

    fun getDescription() : String {
        return tagData?.description ?: ""
    }

    fun getSubtitle() : String {
        return tagData?.subtitle ?: ""
    }

    fun getTags() : ArrayList<PhoneNumberViewModel> {
        return loadTags()
    }
}
