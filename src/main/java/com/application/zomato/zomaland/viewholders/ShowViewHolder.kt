/*
 * Binds a show row. The holder inflates item_show without attaching it to the parent. bind then
 * loads the show image through the placeholder adapter and sets the title, time and description
 * text from a ShowItem.
 */
package com.application.zomato.zomaland.viewholders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.items.ShowItem
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class ShowViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_show, viewGroup, false)) {

    /**
     * A RecyclerView holder is reused for other shows, so each bind rewrites every field instead
     * of relying on values from an earlier bind.
     */
    fun bind(data: ShowItem) {
        ViewBindingAdapters.bindImagePlaceholder(itemView.findViewById<ImageView>(R.id.show_img), data.imgUrl)
        (itemView.findViewById<View>(R.id.show_title) as NitroTextView).text = data.title
        (itemView.findViewById<View>(R.id.show_time) as NitroTextView).text = data.timeText
        (itemView.findViewById<View>(R.id.show_desc) as NitroTextView).text = data.desc
    }
}
