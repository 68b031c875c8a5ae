/*
 * Builds a list-item holder for a MembershipHeaderItem: it inflates the membership header layout
 * and binds it to a new GoldProgressViewModel that takes a GoldProgressiveView listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.MembershipHeaderBinding
import com.application.zomato.red.planpage.view.GoldProgressiveView
import com.application.zomato.red.screens.search.contract.MembershipHeaderItem
import com.application.zomato.red.screens.search.viewmodel.GoldProgressViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * The binding and view model may be null by type; create always passes both.
 */
class MembershipHeaderViewHolder constructor(
    binding: MembershipHeaderBinding?,
    viewModel: GoldProgressViewModel?
) : ItemViewHolder<MembershipHeaderItem, GoldProgressViewModel>(binding, viewModel) {

    companion object {
        /**
         * The listener type comes from GoldProgressiveView, not from the view model class.
         */
        fun create(parent: ViewGroup, listener: GoldProgressiveView.Listener?): MembershipHeaderViewHolder {
            // Inflated unattached (attachToRoot false), using parent only for layout parameters.
            val binding = MembershipHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.membership_header, parent, false)
            )
            val viewModel = GoldProgressViewModel(listener)
            // The binding variable here is set through setModel.
            binding.setModel(viewModel)
            // The holder and binding share this view model.
            return MembershipHeaderViewHolder(binding, viewModel)
        }
    }
}
