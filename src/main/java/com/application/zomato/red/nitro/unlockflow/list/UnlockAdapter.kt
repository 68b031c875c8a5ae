/*
 * Maps the unlock flow's list items to view holders by their numeric type, and lets the owner
 * change the progress state of one wide button row. The owner passes a single interaction listener
 * at construction. getViewHolderByType hands that listener to the holders that report clicks.
 * updateWideButtonState is called later, once data has been set, to redraw one row in place.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.SeparatorItemBinding
import com.application.zomato.newRestaurant.editorialReview.viewholder.EditorialCountHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.TvItemHolder
import com.application.zomato.red.nitro.unlockflow.view.viewholders.GoldEarlyRenewalViewHolder
import com.application.zomato.red.nitro.unlockflow.view.viewholders.UnlockAnimatedViewHolder
import com.application.zomato.red.nitro.unlockflow.view.viewholders.UnlockBoxViewHolder
import com.application.zomato.red.nitro.unlockflow.view.viewholders.UnlockGoldViewHolder
import com.application.zomato.red.nitro.unlockflow.view.viewholders.UnlockPlanViewHolder
import com.application.zomato.user.profile.viewModel.SummaryViewModel
import com.zomato.commons.resources.ListUtils
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderViewHolder
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * interaction is forwarded to the early renewal, wide button and UnlockGold holders, so their
 * clicks reach whatever object built this adapter.
 */
class UnlockAdapter(private var interaction: AdapterInteractionListener) : ItemAdapter<ListItem>() {

    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        // Each branch returns, so the when acts as a lookup from view type to holder factory.
        when (viewType) {
            126 -> return TvItemHolder.factory.create(parent)

            1013 -> return TvItemHolder.factory.createCompact(parent)

            1005 -> return EditorialCountHolder.create(parent)

            0 -> return PageHeaderViewHolder.create(parent, 0)

            501 -> return createItemSeparatorViewHolder(parent)

            1009 -> return GoldEarlyRenewalViewHolder.create(parent, interaction)

            // Type 1007 is also the type updateWideButtonState looks for, so items of this type
            // are expected to be WideButton.WideButtonData.
            1007 -> return WideButton.WideButtonViewHolder.create(parent, interaction)

            1008 -> return UnlockAnimatedViewHolder.create(parent)

            1010 -> return UnlockBoxViewHolder.create(parent)

            1012 -> return UnlockPlanViewHolder.create(parent)

            1011 -> return UnlockGoldViewHolder.create(parent, interaction)

            else -> return ItemViewHolder<ListItem, SummaryViewModel>(View(parent.context), null)
        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches holder views itself. Each
     * separator holder gets its own new SummaryViewModel.
     */
    private fun createItemSeparatorViewHolder(group: ViewGroup): ItemViewHolder<*, *> {
        val separatorItemBinding = SeparatorItemBinding.bind(LayoutInflater.from(group.context).inflate(R.layout.item_seperator, group, false))
        val summaryViewModel = SummaryViewModel()
        separatorItemBinding.setViewModel(summaryViewModel)
        return ItemViewHolder<ListItem, SummaryViewModel>(separatorItemBinding, separatorItemBinding.viewModel)
    }

    /**
     * Finds the first wide button whose itemId matches and sets its progress flag. It does nothing
     * when the list is null or empty, or when no button carries that id.
     */
    fun updateWideButtonState(itemId: Int, progress: Boolean) {
        if (ListUtils.isNullOrEmpty(items)) return
        val size = items.size
        for (position in 0 until size) {
            val item = items[position]
            if (item.type == 1007) {
                val buttonData = item as WideButton.WideButtonData
                if (buttonData.itemId == itemId) {
                    buttonData.isInProgress = progress
                    // Redraws only the changed row. The early return means that at most one button
                    // is updated per call.
                    notifyItemChanged(position)
                    return
                }
            }
        }
    }

    /**
     * Combines the restaurant, action, button and adapter listeners, so that one object,
     * UnlockPresenter, can be passed as the adapter's interaction.
     */
    interface AdapterInteraction : UnlockRestaurantViewModel.UnlockRestaurantListener, UnlockActionViewModel.UnlockActionListener, WideButton.ItemSelectListener, AdapterInteractionListener
}
