/*
 * Renders a page-header row. The container height is fixed once, at construction, to viewHeight.
 * bind then fills the image, title, subtitle and count text from a PaddedItem. Because the height
 * is set in init, a holder keeps that height for its whole life, so a different height needs a new
 * holder.
 */
package com.application.zomato.zomaland.viewholders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.items.PaddedItem
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class PageHeaderViewHolder(viewGroup: ViewGroup, private val viewHeight: Int) : RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_page_image_header, viewGroup, false)) {

    init {
        // Force the header container to the requested height
        var layoutParams = itemView.findViewById<FrameLayout>(R.id.page_header_container)!!.layoutParams
        // If the container has no layout params yet, the width falls back to match-parent. The
        // height is overwritten on the next line either way.
        if (layoutParams == null)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight)
        layoutParams.height = viewHeight
        // Reassigning the params, rather than only mutating them, makes the view request a new
        // layout at the new height.
        itemView.findViewById<FrameLayout>(R.id.page_header_container)!!.layoutParams = layoutParams
    }

    /**
     * Each bind looks up the four views by id. Each text view cast assumes the layout declares a
     * NitroTextView.
     */
    fun bind(data: PaddedItem) {
        ViewBindingAdapters.bindImagePlaceholder(itemView.findViewById<ImageView>(R.id.page_header_image),
                data.imageUrl)
        (itemView.findViewById<View>(R.id.page_title_text) as NitroTextView).text = data.title
        (itemView.findViewById<View>(R.id.page_subtitle_text) as NitroTextView).text = data.subtitle
        (itemView.findViewById<View>(R.id.page_count_text) as NitroTextView).text = data.countText
    }
}
