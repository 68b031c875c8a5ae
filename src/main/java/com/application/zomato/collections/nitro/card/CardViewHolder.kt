/*
 * Builds a card row by inflating the CcpSnippet binding, creating a CardViewModel2 that holds the
 * action listener, and setting that model on the binding. The holder then wraps both the binding
 * and that same model instance.
 */
package com.application.zomato.collections.nitro.card

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class CardViewHolder(viewBinding: ViewDataBinding, viewModel: CardViewModel2) : ItemViewHolder<CollectionCardData, CardViewModel2>(viewBinding, viewModel) {

    companion object {

        public fun create(parent: ViewGroup, listener: ActionListener?): CardViewHolder {
            // The view gets its layout params from parent but is not attached to it.
            val view = com.application.zomato.databinding.CcpSnippetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            val viewModel = CardViewModel2(listener)
            view.setViewModel(viewModel)
            return com.application.zomato.collections.nitro.card.CardViewHolder(view as ViewDataBinding, viewModel)
        }
    }

}
