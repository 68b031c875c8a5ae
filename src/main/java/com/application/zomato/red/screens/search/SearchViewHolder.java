package com.application.zomato.red.screens.search;

import android.view.View;

import com.application.zomato.databinding.IconCardBinding;
import com.application.zomato.nitro.home.cardviewmodels.CardController;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

/**
 * A collection card row of the Gold search page (item_home_small_card), bound through its
 * CardController.
 */
public class SearchViewHolder extends ItemViewHolder<SearchCollectionItem, CardController> {

    public SearchViewHolder(View itemView, IconCardBinding binding, CardController viewModel) {
        super(itemView, binding, viewModel);
    }
}
