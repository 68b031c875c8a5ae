/*
 * Builds a text row configuration by extending NitroTextConfig: the constructor sets the text and
 * view type 4, then applies a style preset chosen by textType. Presets set max lines, text size
 * type and paddings on the superclass, while alignment, bottom padding and text color are kept in
 * this class's own fields. Setters can change the result after construction.
 */
package com.application.zomato.zomaland.items

import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.l.item.LayoutItem
import com.zomato.ui.android.nitro.text.NitroTextConfig
import java.io.Serializable

open class TextData(text: String, textType: Int) : NitroTextConfig(), LayoutItem, Serializable {

    // Applies the text preset matching the given text type
    private fun applyStyle(textType: Int) {
        // The text size type is reset to 0 first, so only presets 1, 5, 8 and 10 change it; for
        // example, type 5 gives 9 max lines and size type 1.
        setTextSizeType(0)
        when (textType) {
            0 -> setMaxLines(0)
            1 -> {
                setMaxLines(1)
                setTextSizeType(3)
            }
            2 -> {
                setMaxLines(2)
                setPaddingStart(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding))
                setDrawablePadding(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding))
            }
            3 -> setMaxLines(14)
            4 -> setMaxLines(13)
            5 -> {
                setMaxLines(9)
                setTextSizeType(1)
            }
            6 -> setMaxLines(7)
            7 -> setMaxLines(4)
            8 -> {
                setMaxLines(24)
                setTextSizeType(1)
            }
            9 -> setMaxLines(5)
            10 -> {
                setMaxLines(31)
                setTextSizeType(1)
            }
            11 -> setMaxLines(23)
            else -> {
            }
        }
        // Runs for every text type, including unknown ones, so the end padding is always the side
        // padding unless setSidePadding replaces it later.
        setPaddingEnd(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding))
    }

    /**
     * Gravity-like alignment code, bottom padding and text color (a color value, 0 for the
     * preset's) the screens ask for; the text row's view model reads the paddings and background.
     */
    var alignment = 0
        private set
    var paddingBottom = 0
        private set
    var textColor = 0
        private set

    fun setAlignment(alignment: Int) {
        this.alignment = alignment
    }

    fun setTopPadding(padding: Int) = setPaddingTop(padding)

    /**
     * Kept in this class rather than passed to the superclass, unlike top padding.
     */
    fun setBottomPadding(padding: Int) {
        paddingBottom = padding
    }

    fun setSidePadding(padding: Int) {
        setPaddingStart(padding)
        setPaddingEnd(padding)
    }

    fun setBackgroundColorRes(colorRes: Int) = setBackgroundColor(colorRes)

    fun setTextColor(color: Int) {
        textColor = color
    }

    /**
     * Runs after the fields above have been set to 0, and the preset is applied last.
     */
    init {
        setText(text)
        setViewType(4)
        applyStyle(textType)
    }
}
