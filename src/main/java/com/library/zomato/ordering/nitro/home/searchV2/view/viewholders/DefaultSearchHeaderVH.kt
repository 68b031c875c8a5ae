/*
 * Shows the header row of the default search list: a title in its parsed colour, an optional
 * icon-font glyph and a top separator. bind runs for each item, because the holder is reused
 * across rows.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.SeparatorNew.NitroZSeparator
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.util.UiUtils

class DefaultSearchHeaderVH(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The !! makes construction fail at once if the inflated layout lacks any of these ids.
     */
    private val text = view.findViewById<NitroTextView>(R.id.text)!!
    private val icon = view.findViewById<IconFont>(R.id.icon)!!
    private val separator: NitroZSeparator = view.findViewById<NitroZSeparator>(R.id.top_separator)!!

    fun bind(item: DefaultSearch) {
        text.text = item.titleText
        text.setTextColor(UiUtils.parseColorSafe(item.titleColor))
        // The separator appears only when the item is a header and also asks for it; if either
        // flag is false, it is hidden.
        separator.visibility = if (item.isHeader && item.shouldShowTopSeparator) View.VISIBLE else View.GONE
        // iconText holds the hex code point of the icon font glyph
        if (!TextUtils.isEmpty(item.iconText)) {
            // For example, "41" parses to 65 and becomes the character A, while non-hex text
            // throws NumberFormatException.
            icon.text = Integer.parseInt(item.iconText, 16).toChar().toString()
            icon.setTextColor(UiUtils.parseColorSafe(item.iconColor))
        } else {
            // Clearing the icon stops a recycled holder from keeping the previous row's glyph.
            icon.text = ""
        }
    }

    companion object {
        fun create(parent: ViewGroup): DefaultSearchHeaderVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_default_header, parent, false)
            return DefaultSearchHeaderVH(view)
        }
    }
}
