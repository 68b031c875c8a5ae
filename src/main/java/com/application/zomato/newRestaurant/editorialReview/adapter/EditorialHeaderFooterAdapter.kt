/*
 * Creates view holders for the editorial screen's header, footer, full-height video snippet and
 * overlay rows, chosen by integer view type. The header holder is built on a fresh
 * HeaderViewModel, and the footer wraps its link clicks so they reach the interaction only when it
 * implements EditorialCallbacks. EditorialCallbacks collects the listener types these holders cast
 * interaction to.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.SneakPeekHeaderBinding
import com.application.zomato.newRestaurant.editorialReview.model.data.HeaderData
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialVideoViewModel
import com.application.zomato.newRestaurant.editorialReview.presenter.HeaderViewModel
import com.application.zomato.newRestaurant.ui.holder.VideoSnippetViewHolder
import com.application.zomato.user.profile.viewholder.OverlayViewHolder2
import com.zomato.ui.android.binding.ItemHomeFooterBinding
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.text.viewmodels.TextViewModel

class EditorialHeaderFooterAdapter(val interaction: AdapterInteractionListener) :
    ItemAdapter<ListItem>() {
    /**
     * Unlisted types return null; 999 and 1015 map to the same footer and overlay holder kinds as
     * in EditorialAdapter.
     */
    override fun getViewHolderByType(
        parent: ViewGroup,
        type: Int
    ): ItemViewHolder<*, out ItemBindable<*>>? =
        when (type) {
            1020 -> createHeaderViewHolder(parent)
            999 -> createFooterViewHolder(parent)
            // A null Interaction is passed when interaction does not implement
            // EditorialVideoViewModel.Interaction.
            1014 -> VideoSnippetViewHolder.createFullHeight(
                parent,
                interaction as? EditorialVideoViewModel.Interaction
            )
            1015 -> OverlayViewHolder2.create(parent, interaction)
            else -> null
        }

    private fun createHeaderViewHolder(parent: ViewGroup):
        ItemViewHolder<HeaderData, HeaderViewModel> {
        val binding = SneakPeekHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Each header row gets its own HeaderViewModel, attached to the binding before the holder
        // takes it.
        binding.viewModel = HeaderViewModel()

        return ItemViewHolder<HeaderData, HeaderViewModel>(binding, binding.viewModel)
    }

    /**
     * An interaction implementing this satisfies both the video cast and the footer cast, so
     * neither receives a null listener.
     */
    interface EditorialCallbacks : EditorialVideoViewModel.Interaction,
        TextViewModel.LinkListener, AdapterInteractionListener,
        NitroOverlay.OverlayClickListener<NitroOverlayData?>

    private fun createFooterViewHolder(
        parent: ViewGroup
    ): ItemViewHolder<*, out ItemBindable<*>> {

        val binding = DataBindingUtil.inflate<ItemHomeFooterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_footer,
            parent,
            false
        )

        // Link clicks are forwarded only when the interaction handles them
        binding.data = TextViewModel(object : TextViewModel.LinkListener {
            override fun onLinkClick(url: String?) {
                // Casting to EditorialCallbacks rather than LinkListener means an interaction
                // implementing only LinkListener gets no link clicks.
                val listener = interaction as? EditorialCallbacks
                listener?.onLinkClick(url)
            }
        })

        return ItemViewHolder<ListItem, TextViewModel>(
            binding,
            binding.data
        )
    }
}
