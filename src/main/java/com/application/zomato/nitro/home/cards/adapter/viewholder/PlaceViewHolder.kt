package com.application.zomato.nitro.home.cards.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.nitro.home.cardviewmodels.PlaceViewModel
import com.application.zomato.nitro.home.element.impl.HomeTextItemViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * A place card (a collection of places): its name, its address when it has one, and how many
 * places it holds, from its PlaceViewModel; a tap goes to the view model's click listener.
 */
class PlaceViewHolder private constructor(parent: ViewGroup, viewModel: PlaceViewModel) :
        ItemViewHolder<HomeTextItemViewModel, PlaceViewModel>(
                LayoutInflater.from(parent.context).inflate(R.layout.item_place_card, parent, false), viewModel) {

    override fun setItem(item: HomeTextItemViewModel?) {
        super.setItem(item)
        itemView.findViewById<TextView>(R.id.place_name)?.text = viewModel.placeName
        itemView.findViewById<TextView>(R.id.place_address)?.apply {
            text = viewModel.placeAddress
            visibility = viewModel.locationVisibility
        }
        itemView.findViewById<TextView>(R.id.place_count)?.text = viewModel.countText
        itemView.setOnClickListener(viewModel.onClickListener)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, viewModel: PlaceViewModel): PlaceViewHolder = PlaceViewHolder(parent, viewModel)
    }
}
