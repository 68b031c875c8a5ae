/*
 * Shows a restaurant's chef details in a recycler-view screen, building its view model from the
 * launching intent's extras: a serialized ChefDetails list plus the restaurant name and address.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import com.application.zomato.model.ChefDetails
import com.application.zomato.newRestaurant.viewmodel.ChefDetailsViewModel
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.simpleRvActivity.RecyclerViewViewModelActivity

class ChefDetailsActivity : RecyclerViewViewModelActivity() {
    override fun createViewModel(bundle: Bundle?): BaseViewModel {
        return buildViewModel(bundle)
    }

    protected fun buildViewModel(bundle: Bundle?): ChefDetailsViewModel {
        // Throws if the extras are absent, or if the chef list is missing or of another type.
        val list = intent.extras!!.getSerializable("BK_CHEF_DETAILS") as ArrayList<ChefDetails>
        val resName = intent.extras!!.getString("BK_RES_NAME")
        val resAddress = intent.extras!!.getString("BK_RES_ADDRESS")

        return ChefDetailsViewModel(resName, resAddress, list)
    }
}
