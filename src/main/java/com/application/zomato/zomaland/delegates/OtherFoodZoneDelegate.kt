/*
 * Inflates item_other_food_zone, binds it to a new TicketItemVM and returns both in an
 * ItemViewHolder, so the layout's bindings drive OtherFoodZoneItem rows.
 */
package com.application.zomato.zomaland.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.databinding.ItemOtherFoodZoneBinding
import com.application.zomato.zomaland.items.OtherFoodZoneItem
import com.application.zomato.zomaland.viewmodel.TicketItemVM
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.l.factory.BindingAdapterDelegate
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Every TicketItemVM this delegate creates gets the same interaction instance, while each holder
 * still gets its own view model.
 */
class OtherFoodZoneDelegate(private val resourceManager : ResourceProvider, private val interaction : TicketItemVM.ItemInteractionListener) : BindingAdapterDelegate<OtherFoodZoneItem, ItemViewHolder<OtherFoodZoneItem, TicketItemVM>>(1005) {
    override fun createViewHolder(parent: ViewGroup?): ItemViewHolder<OtherFoodZoneItem, TicketItemVM> {
        val view = LayoutInflater.from(parent?.context).inflate(
            R.layout.item_other_food_zone,
            parent, false
        )


        val viewModel = TicketItemVM(resourceManager, interaction)
        val binding = ItemOtherFoodZoneBinding.bind(view)
        // Setting the view model here, before the holder is returned, gives the layout's binding
        // expressions their source.
        binding.setViewModel(viewModel)
        return ItemViewHolder(binding, viewModel)
    }
}
