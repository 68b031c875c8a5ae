/*
 * Builds the row holding a code-entry search bar. It inflates item_enter_code_snippet, gives it a
 * SearchBarViewModel carrying the optional SearchBarListener and binds the two. Tapping anywhere
 * on the row moves focus to the edit text and toggles the soft keyboard through KeyboardHelper.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemEnterCodeSnippetBinding
import com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel
import com.application.zomato.red.screens.search.contract.SearchItemData
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class EnterCodeSnippetHolder(binding: ItemEnterCodeSnippetBinding, viewModel: SearchBarViewModel): ItemViewHolder<SearchItemData, SearchBarViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, searchListener: SearchBarViewModel.SearchBarListener?): EnterCodeSnippetHolder {
            val binding = ItemEnterCodeSnippetBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_enter_code_snippet, parent, false))
            // A null listener is passed straight into the view model.
            val viewModel = SearchBarViewModel(searchListener)
            binding.setViewModel(viewModel)
            return EnterCodeSnippetHolder(binding, viewModel)
        }
    }

    init {
        binding.root?.setOnClickListener { v ->
            binding.editText.requestInputFocus()
            // The context is cast with as?, so a context that is not an Activity passes null to
            // toggleKeyboard.
            KeyboardHelper.toggleKeyboard(v?.context as? Activity)
        }
    }
}
