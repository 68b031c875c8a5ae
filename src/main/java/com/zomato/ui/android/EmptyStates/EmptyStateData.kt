package com.zomato.ui.android.EmptyStates

import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R

/**
 * -2147483647 marks a resource id as not set.
 */
class EmptyStateData() {
    var index: Int = -1

    /**
     * Image resource for empty state
     */
    var imageRes: Int = -2147483647

    /**
     * Text resource for empty state
     */
    var textRes: Int = -2147483647

    /**
     * Title text for empty state
     */
    var title: String = ""

    /**
     * Subtitle for empty state
     */
    var subtitle: String = ""
        /**
         * The subtitle can only be changed through setSubtitleFromResource.
         */
        private set

    /**
     * Button text for empty state
     */
    var buttonText: String = ""

    /**
     * Vertical padding for empty state
     */
    var verticalPadding: Int = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_28)

    constructor(index: Int) : this() {
        this.index = index
    }

    fun setSubtitleFromResource(resourceId: Int) {
        // The unset marker gives an empty subtitle instead of a resource lookup.
        subtitle = if (resourceId != -2147483647) ResourceUtils.getString(resourceId) else ""
    }

    fun setTitleFromResource(resourceId: Int) {
        title = if (resourceId != -2147483647) ResourceUtils.getString(resourceId) else ""
    }
}
