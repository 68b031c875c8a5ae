/*
 * List item for one deeplink entry, with the entry's key as its id and, as its content, a string
 * made from its text, key and value. Impressions are logged once: trackImpression sets isTracked,
 * and shouldTrack then returns false.
 */
package com.application.zomato.nitro.home.element.impl

import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.nitro.home.card.DeeplinkItem
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.listener.ItemBoundaryListener
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

class HomeTextItemViewModel(private var data: DeeplinkItem?, private var position: Int?) : TypedItem(TypedItem.cuisine), ItemBoundaryListener, ImpressionTrackable, BaseItemAdapter.ContentItem {

    private var isLastItem: Boolean = false
    private var isFirstItem: Boolean = false
    private var isTracked: Boolean = false

    override val id: String
        get() = data?.getKey().orEmpty()

    /**
     * With no data the content is empty; otherwise the parts are joined with no separator, so text
     * "Pizza", key "k1" and value "v" give "Text : PizzaKey : k1Value : v".
     */
    override val content: String
        get() = if (data == null) "" else buildContent()

    private fun buildContent(): String =
            "Text : ${getData()?.getText().orEmpty()}" +
                    "Key : ${getData()?.getKey().orEmpty()}" +
                    "Value : ${getData()?.getValue().orEmpty()}"

    fun getData(): DeeplinkItem? {
        return data
    }

    fun getPosition(): Int? {
        return position
    }

    override fun setLastItemData(isLastItem: Boolean) {
        this.isLastItem = isLastItem
    }

    override fun setFirstItemData(isFirstItem: Boolean) {
        this.isFirstItem = isFirstItem
    }

    /**
     * Stays false after the first trackImpression, so one instance reports at most one impression.
     */
    override fun shouldTrack(): Boolean = !isTracked

    override fun trackImpression(pos: Int) {
        isTracked = true
        // A null position is logged as -1.
        JumboEventTracker.logCuisineImpressionHomepage(data?.getValue(), position ?: -1)
    }

}
