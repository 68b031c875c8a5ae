/*
 * Adapts an IconFontTextItem into the icon-and-text values a bound view reads. Each setItem or
 * setDetails call replaces the item and calls notifyChange so bound views re-read the getters.
 */
package com.application.zomato.zomaland.viewmodel

import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.items.IconFontTextItem
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class TextItemVM(private val resourceManager: ResourceProvider) : BaseViewModel(), IconFontTextViewModel {
    private var details: IconFontTextItem? = null

    /**
     * A non-null item that is not an IconFontTextItem throws ClassCastException here. A null item
     * clears the details.
     */
    override fun setItem(item: Any?) {
        setDetails(item as IconFontTextItem?)
    }

    fun setDetails(details: IconFontTextItem?) {
        this.details = details
        notifyChange()
    }

    override fun getText(): CharSequence {
        return StringUtils.nullToEmpty(details?.formattedText)
    }

    override fun getIconTexts(): Array<String>? {
        // Always returns one icon, which is an empty string when no details are set.
        return arrayOf(StringUtils.nullToEmpty(details?.iconString))
    }

    override fun getIconColors(): IntArray? {
        // The single colour lines up with the single icon from getIconTexts.
        return intArrayOf(resourceManager.getColor(ZomalandResources.ColorIds.color_text_grey))
    }

    override fun getIconSizes(): FloatArray? {
        // No sizes are supplied, so the array is always empty.
        return floatArrayOf()
    }

    override fun getHorizontalPadding(): Int {
        return 4
    }

    override fun getVerticalPadding(): Int {
        return 0
    }
}
