/*
 * Shows the gold early renewal card through an UnlockRestaurantViewModel and sends one analytics
 * event the first time the card is attached to the window. The Factory inflates the binding,
 * creates a new view model, gives it the adapter's listener when that listener has the right type,
 * and sets it on the binding before it builds the holder. The sent flag belongs to each holder, so
 * a recycled holder does not log again, but each newly created holder logs once.
 */
package com.application.zomato.red.nitro.unlockflow.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.GoldCardBinding
import com.application.zomato.red.nitro.unlockflow.items.UnlockRestaurantItem
import com.application.zomato.red.nitro.unlockflow.list.UnlockRestaurantViewModel
import com.application.zomato.settings2.AppPreferences
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.WindowAttachListener

/**
 * View holder for the gold early renewal card.
 */
class GoldEarlyRenewalViewHolder(binding: GoldCardBinding, viewModel: UnlockRestaurantViewModel) : ItemViewHolder<UnlockRestaurantItem, UnlockRestaurantViewModel>(binding, viewModel), WindowAttachListener {

    /**
     * Set before the event is built, so any later attach of this same holder skips the send.
     */
    private var analyticsSent: Boolean = false

    /**
     * Nothing to undo here, and the flag is kept, so reattaching does not log again.
     */
    override fun onDetachFromWindow() {

    }

    override fun onAttachToWindow() {
        // Tracked only on the first attach
        if (!analyticsSent) {
            analyticsSent = true
            // The event's value is the user id from AppPreferences, turned into a string.
            JumboEvent.builder()
                    .setEventName("GOLD_EARLY_RENEWAL_BOX")
                    .setSource("JLC_GOLD_VISIT_UNLOCKED_PAGE")
                    .setValue(AppPreferences.getUid().toString())
                    .send()
        }
    }

    companion object Factory {

        fun create(parent: ViewGroup, interaction: AdapterInteractionListener): GoldEarlyRenewalViewHolder {
            val binding = GoldCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = UnlockRestaurantViewModel()
            // If the adapter's listener is not an UnlockRestaurantListener, this step does not
            // assign the view model's listener.
            if (interaction is UnlockRestaurantViewModel.UnlockRestaurantListener) {
                viewModel.listener = interaction
            }
            binding.setModel(viewModel)
            return GoldEarlyRenewalViewHolder(binding, viewModel)
        }
    }
}
