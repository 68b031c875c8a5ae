/*
 * Renders a section header for search suggestions, using only items that are a SearchHeader. It
 * sets the header text and shows or hides the thick top separator. It shows the tag line only when
 * it has text, tinted by an optional colour string or else the layout's own colour.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.zomato.ui.android.SeparatorNew.NitroZSeparator

class SearchHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById<TextView>(R.id.cuisine)!!
    private val tagLine: TextView = itemView.findViewById<TextView>(R.id.tag_line)!!
    /**
     * Captured at construction, before any bind recolours the tag line, so a recycled holder can
     * restore the layout's colour list.
     */
    private val defaultTagLineColors = tagLine.textColors
    /**
     * Nullable lookup; bind dereferences it with !!, so the inflated layout must contain this
     * separator.
     */
    private val topThickSeparator = itemView.findViewById<NitroZSeparator>(R.id.topThickSeparator)

    companion object {
        fun create(parent: ViewGroup): SearchHeaderViewHolder {
            return SearchHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_header, parent, false))
        }
    }

    fun bind(suggestion: Suggestions) {
        (suggestion.item as? SearchHeader)?.let {
            it.text.let {
                textView.text = it
            }
            if (it.showTopThickSeparator) {
                topThickSeparator!!.visibility = View.VISIBLE
            } else {
                topThickSeparator!!.visibility = View.GONE
            }
            // TextUtils.isEmpty is true for both null and "", and either hides the tag line.
            if (!TextUtils.isEmpty(it.tagLine)) {
                tagLine.text = it.tagLine
                tagLine.visibility = View.VISIBLE

                // Color.parseColor throws on an unrecognised colour string. In that case, or when
                // no colour is given, the tag line falls back to its layout colour.
                try {
                    if (!TextUtils.isEmpty(it.tagLineColor))
                        tagLine.setTextColor(Color.parseColor(it.tagLineColor))
                    else
                        tagLine.setTextColor(defaultTagLineColors)
                } catch (e: Exception) {
                    tagLine.setTextColor(defaultTagLineColors)
                }

            } else {
                tagLine.visibility = View.GONE
            }
        }
    }
}
