/*
 * Creates card view holders: the view type picks the layout, and each holder gets its own
 * CardViewModel, bound as the layout's card variable and sharing the adapter's listener.
 */
package com.library.zomato.ordering.crystal.v4.recyclerview

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.data.CardOfferData
import com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

/**
 * The offer cards of the tracking screen: text cards (TYPE_CARD) and image banners (TYPE_IMAGE),
 * each bound to a CardViewModel that reports taps to the listener.
 */
class CardsAdapter(private val listener: CardViewModel.CardListener) : BaseItemAdapter<CardsRecyclerViewData>() {

    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        // Only TYPE_IMAGE gets the banner layout; TYPE_CARD and any other view type fall back to
        // the text card layout.
        val layout = if (viewType == CardsRecyclerViewData.TYPE_IMAGE) R.layout.crystal_v4_cards_image_item
        else R.layout.crystal_v4_cards_item
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        val viewModel = CardViewModel(listener)
        // BR.card has to match a variable declared in both layouts; otherwise data binding returns
        // false from setVariable and the view model is never bound.
        binding.setVariable(BR.card, viewModel)
        return ItemViewHolder<CardOfferData, CardViewModel>(binding.root, binding, viewModel)
    }
}
