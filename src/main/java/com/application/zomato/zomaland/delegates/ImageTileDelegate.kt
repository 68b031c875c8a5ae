/*
 * Creates plain ImageView rows for ImageTileItem and passes each item's data to the ordering
 * module's ImageViewHolder for display.
 */
package com.application.zomato.zomaland.delegates

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.items.ImageTileItem
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.ImageViewHolder
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.l.factory.AdapterDelegate

class ImageTileDelegate(private val resourceManager: ResourceProvider) : AdapterDelegate<ImageTileItem, ImageViewHolder>(1004) {

    override fun createViewHolder(parent: ViewGroup?): ImageViewHolder {

        // This is read once per created holder, and the same value pads the left, right and bottom
        // sides; for example, 16px gives padding (16, 0, 16, 16), with the top always 0.
        val padding = resourceManager.getDimensionPixelSize(R.dimen.nitro_side_padding)
        // Each tile is full width, as tall as its content, and tinted with the home grid color.
        val view = ImageView(parent?.context).apply {
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT
                ,RecyclerView.LayoutParams.WRAP_CONTENT)
            setPadding(padding, 0, padding, padding)
            setBackgroundColor(resourceManager.getColor(R.color.sushi_color_home_grid))
            layoutParams = params
        }
        return ImageViewHolder(view)
    }

    /**
     * A null holder is skipped silently through the safe call.
     */
    override fun bindItem(item: ImageTileItem,  holder: ImageViewHolder?) {
        holder?.bind(item.data)
    }

}
