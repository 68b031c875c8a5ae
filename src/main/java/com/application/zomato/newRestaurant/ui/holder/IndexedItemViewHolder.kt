/*
 * Binds an IndexedItem to a ReviewVoteViewModel. setIndex forwards the given index to the view
 * model's updateVoteState, so the index drives vote state instead of being stored in the holder.
 */
package com.application.zomato.newRestaurant.ui.holder

import android.databinding.ViewDataBinding
import android.view.View

import com.application.zomato.newRestaurant.items.IndexedItem
import com.application.zomato.newRestaurant.viewmodel.ReviewVoteViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class IndexedItemViewHolder(itemView: View, binding: ViewDataBinding, viewModel: ReviewVoteViewModel) :
        ItemViewHolder<IndexedItem, ReviewVoteViewModel>(itemView, binding, viewModel) {

    fun setIndex(index: Int){
        viewModel.updateVoteState(index)
    }

}
