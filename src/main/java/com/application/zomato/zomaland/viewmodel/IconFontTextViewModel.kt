package com.application.zomato.zomaland.viewmodel

/**
 * What an icon-font text row binds (item_iconfont_textview): the text, where icon glyphs are drawn
 * from iconTexts in their colors and sizes, the text's own color and its text view type.
 */
interface IconFontTextViewModel {

    fun getText(): CharSequence

    fun getIconTexts(): Array<String>?

    fun getIconColors(): IntArray?

    fun getIconSizes(): FloatArray?

    fun getHorizontalPadding(): Int

    fun getVerticalPadding(): Int

    /** The binding keeps the view's own colour for -2147483647 (0 would be transparent). */
    fun getTextColor(): Int = -2147483647

    fun getTextViewType(): Int = 0
}
