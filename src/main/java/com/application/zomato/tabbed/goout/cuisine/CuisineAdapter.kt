/*
 * Adapter for the cuisine grid that adds cuisine and overlay view holders on top of GoOutAdapter's
 * footer handling, and falls back to it for other view types. A single Interaction object handles
 * cuisine item clicks, footer link clicks and retry taps.
 */
package com.application.zomato.tabbed.goout.cuisine

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.nitro.home.recycler.items.viewholder.CuisineItemVH
import com.application.zomato.nitro.home.recycler.items.viewmodel.CuisineItemVM
import com.application.zomato.tabbed.goout.GoOutAdapter
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter.ContentItem
import com.zomato.ui.android.overlay.NitroOverlayViewHolder
import com.zomato.ui.android.text.viewmodels.TextViewModel
import com.zomato.zdatakit.interfaces.ClickHandler

class CuisineAdapter(val interaction: Interaction) : GoOutAdapter<ContentItem>(interaction) {

    interface Interaction : CuisineItemVM.PlaceClickListener, TextViewModel.LinkListener {
        fun onViewAllClicked()
    }

    /**
     * The retry listener calls onViewAllClicked. The overlay background gets the same color the
     * fragment gives the list.
     */
    init {
        setRetryListener(object : ClickHandler {
            override fun onClick(view: View?) {
                interaction.onViewAllClicked()
            }
        })
        overlay.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return when (viewType) {
            // Each cuisine holder gets a fresh view model bound to the shared interaction.
            TypedItem.cuisine -> CuisineItemVH.get(parent, CuisineItemVM(interaction))
            // overlay view type
            1015 -> NitroOverlayViewHolder(parent.context)
            else -> super.createItemViewHolder(parent, viewType)
        }
    }
}
