/*
 * Presents one AdsItem as a list row. setItem or setEvent stores the item and calls notifyChange
 * so bound views re-read every getter. Each getter derives its text, tags or visibility from the
 * stored event and yields null when none is set. Clicks pass through a debounced listener to
 * onItemClicked, which hands the event to the optional EventClickListener.
 */
package com.application.zomato.search.events.presenter

import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.items.TagsListItem
import com.application.zomato.newRestaurant.viewmodel.CountItemViewModel
import com.application.zomato.search.events.model.AdsItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.UiUtils
import com.zomato.zdatakit.restaurantModals.Restaurant2
import java.util.Locale

class EventItemViewModel(private val listener: EventClickListener?) : BaseViewModel() {

    private var event: AdsItem? = null

    override fun setItem(item: Any?) {
        setEvent(item as AdsItem?)
    }

    fun setEvent(event: AdsItem?) {
        this.event = event
        notifyChange()
    }

    val title: String?
        get() = event?.title

    val restaurantName: String?
        get() = restaurant?.name

    val locationText: CharSequence?
        get() {
            val location = restaurant?.location
            // A missing locality returns null, so the distance is never shown on its own.
            val locality = location?.locality ?: return null
            return locality + buildLocationSuffix()
        }

    /**
     * icons, iconColors and iconSizes are parallel one-element arrays; entry 0 of each describes
     * the same location glyph.
     */
    val icons: Array<String>
        get() = arrayOf(ResourceUtils.getString(R.string.location_icon))

    val iconColors: IntArray
        get() = intArrayOf(ResourceUtils.getColor(R.color.sushi_color_red))

    val iconSizes: FloatArray
        get() = floatArrayOf(ResourceUtils.getDimensionSize(R.dimen.textview_highlighter_big).toFloat())

    val subtitle: String?
        get() = event?.friendlyTiming

    val day: String?
        get() = event?.dateObj?.date

    /**
     * Uppercased with the device's default locale, so the result can differ between locales.
     */
    val month: String?
        get() = event?.dateObj?.month?.uppercase(Locale.getDefault())

    val year: String?
        get() = event?.dateObj?.suffix

    val categories: List<CountItemViewModel>?
        get() = event?.types?.map {
            CountItemViewModel(TagsListItem.Tag2(it.name, UiUtils.parseColorSafe(it.color)))
        }

    val visibility: Int
        get() = if (!event?.types.isNullOrEmpty()) View.VISIBLE else View.GONE

    fun createButton(): DebouncedClickListener {
        return DebouncedClickListener(object : DebouncedClickListener.Listener {
            override fun onClick(view: View?) {
                onItemClicked()
            }
        })
    }

    /**
     * Returns null when no event is bound or no listener was given; otherwise returns the
     * listener's Unit result.
     */
    fun onItemClicked(): Unit? {
        val item = event ?: return null
        return listener?.onEventClick(item)
    }

    private val restaurant: Restaurant2?
        get() = event?.restaurant

    private fun buildLocationSuffix(): String {
        val locationName = event?.distanceStr
        // A null or empty distance gives an empty suffix, so locationText is then just the
        // locality.
        return if (!locationName.isNullOrEmpty()) " | $ $locationName" else ""
    }

    interface EventClickListener {
        fun onEventClick(event: AdsItem)
    }
}
