/*
 * Holds the display fields of one list row together with its type code, its first and last
 * boundary flags and its impression state. A list container such as DataListViewModel sets the
 * boundary flags through ItemBoundaryListener. trackImpression flips the state that shouldTrack
 * reads, so each instance reports itself as trackable until its first impression is tracked.
 */
package com.zomato.ui.android.mvvm.item

import android.support.annotation.CallSuper
import android.text.SpannableStringBuilder
import com.zomato.ui.android.mvvm.listener.ItemBoundaryListener
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.zdatakit.restaurant.Rating

abstract class BaseDataItemViewModel<T : Any>(dataType: Int) : TypedItem(dataType), ItemBoundaryListener, ImpressionTrackable {

    var resName = ""
    var resImageURL = ""
    var resLocalityVerbose = ""
    var innerData: T? = null
    var descriptionText = ""
    var highlightText = ""
    var ratingColor = ""
    var secondaryDescriptionTextBuilder: SpannableStringBuilder? = null
    var lineCount = 0
    var dummyText = ""
    var discount = ""
    var rating: Rating? = null

    var lastDataItem = false
    var firstDataItem = false

    override fun getType(): Int {
        return dataType
    }

    fun isLastDataItem(): Boolean {
        return lastDataItem
    }

    override fun setLastItemData(lastDataItem: Boolean) {
        this.lastDataItem = lastDataItem
    }

    fun isFirstDataItem(): Boolean {
        return firstDataItem
    }

    override fun setFirstItemData(firstDataItem: Boolean) {
        this.firstDataItem = firstDataItem
    }

    var isTracked = false


    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Subclasses overriding this must call super, or isTracked stays false and shouldTrack keeps
     * returning true.
     */
    @CallSuper
    override fun trackImpression(position: Int) {
        isTracked = true
    }
}
