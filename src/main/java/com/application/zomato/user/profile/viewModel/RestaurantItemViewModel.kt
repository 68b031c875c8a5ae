/*
 * Adapts a GenericPostItem for a profile card. bind stores the item, parses its markdown
 * description into text and calls notifyChange so bound views refresh. Getters read the title, tag
 * and timing from the stored post. Colors are parsed from the post with fixed defaults, and clicks
 * forward the post or item to the optional listener.
 */
package com.application.zomato.user.profile.viewModel

import android.graphics.Color
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.user.profile.viewModel.feed.ProfileBindable
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.GenericPostItem
import com.zomato.restaurantkit.newRestaurant.viewmodel.ClickableItemViewModel
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemSelectionListener
import com.zomato.ui.android.identifier.ItemClickable
import com.zomato.ui.android.markup.MarkupParser

class RestaurantItemViewModel(private val listener: ItemListener?) : ClickableItemViewModel<GenericPostItem>(null), ProfileBindable, ItemClickable {

    private var restaurant: GenericPostItem? = null

    var text: CharSequence? = null
        private set

    interface ItemListener : ItemChangeListener, ItemSelectionListener

    override fun getItem(): GenericPostItem? = getRestaurant()

    override fun setItem(item: GenericPostItem?) = bind(item)

    fun getStartOffset() = 0

    fun getEndOffset() = 0

    /**
     * False when no item is bound or the post's title is null or empty.
     */
    override fun isEnabled() = restaurant?.genericPost?.title?.isNotEmpty() ?: false

    override fun getTitle() = restaurant?.genericPost?.title

    override fun getSubtitle() = restaurant?.genericPost?.tagTitle

    override fun getDateRange() = restaurant?.genericPost?.friendlyTimingStr

    /**
     * Uses the pink separator resource color as the default for tagTextColor.
     */
    override fun getTextColor(): Int =
            AppUtils.parseColorOrDefault(restaurant?.genericPost?.tagTextColor, ResourceUtils.getColor(R.color.color_pink_separator))


    override fun getBackgroundColor(): Int =
            AppUtils.parseColorOrDefault(restaurant?.genericPost?.tagBgColor, Color.WHITE)


    fun onItemClicked() {
        listener?.onDataSelected(restaurant?.genericPost)
    }


    fun bind(item: GenericPostItem?) {
        restaurant = item

        // A missing description becomes an empty string, so MarkupParser never receives null.
        val descriptionStr = restaurant?.genericPost?.descriptionMarkDown ?: ""

        text = MarkupParser.parse(descriptionStr)

        notifyChange()
    }

    fun getRestaurant(): GenericPostItem? = restaurant

    fun onCardSelected() {
        // Reports position 0 whatever the card's place in a list.
        listener?.onItemChanged(0, restaurant)
    }

    fun isClickable(): Boolean = true

    override fun getImageCount(): Int {
        return 8
    }


    fun getImageUrl(): String? {
        // An empty or missing photo list yields an empty string. Otherwise the first photo's url
        // is returned.
        return if (ListUtils.isNullOrEmpty(restaurant?.genericPost?.photos)) {
            ""
        } else restaurant?.genericPost?.photos?.get(0)?.url
    }
}
