/*
 * A list row holder that also observes a Boolean LiveData, so the adapter can tell every attached
 * cuisine row to drop focus from its search field.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview

import android.arch.lifecycle.Observer
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterItemBinding
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class CuisineViewHolder(
    private val viewBinding: FragmentFilterListDialogFilterItemBinding,
    val viewModel: FilterItemViewModel
) : ItemViewHolder<AllFilterData, FilterItemViewModel>(viewBinding, viewModel), Observer<Boolean> {

    /**
     * Null and false do nothing; only true leads to removeFocus on the row's search field.
     */
    override fun onChanged(showFocus: Boolean?) {
       if (showFocus == true) {
           hideFocus()
       }
    }

    private fun hideFocus() {
        viewBinding.etSearch.removeFocus()
    }
}
