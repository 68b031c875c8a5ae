/*
 * Binds a MenuSectionData into two child lists: one TitleViewModel per row, and at most one
 * AcceptedWalletViewModel built from the first entry. It also exposes the icon-parsed title as a
 * message and shows the subtitle in a tooltip anchored to a given view. setData clears and refills
 * both lists before notifying, and the item getters return those same list instances.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.text.TextUtils
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class PaymentOffersViewModel : BaseViewModel() {
    private val cftVMList: ArrayList<TitleViewModel> by lazy { ArrayList<TitleViewModel>() }
    private val acceptedWalletVMList: ArrayList<AcceptedWalletViewModel> by lazy { ArrayList<AcceptedWalletViewModel>() }
    private var selectedData: MenuSectionData? = null

    override fun setItem(obj: Any?) {
        setData(obj as MenuSectionData?)
    }

    fun setData(data: MenuSectionData?) {
        selectedData = data
        cftVMList.clear()
        // Each row gets its own TitleViewModel, bound before it is added, so the list order
        // follows rows.
        selectedData?.rows?.forEach {
            TitleViewModel().apply {
                setData(it)
                cftVMList.add(this)
            }
        }

        acceptedWalletVMList.clear()
        // Entries after the first are ignored. A null or empty entries list leaves the wallet list
        // empty.
        selectedData?.entries?.takeIf { it.isNotEmpty() }?.let {
            acceptedWalletVMList.add(AcceptedWalletViewModel(it[0]))
        }

        notifyChange()
    }

    val message: String
        get() = RestaurantUtils.parseIconCode(selectedData?.title)

    fun showMessageDialog(view: View) {
        ViewUtils.showTooltip(view.context, view, 0, selectedData?.subtitle, ResourceUtils.getString(R.string.ok), null)
    }

    fun hasMessage(): Boolean {
        return !TextUtils.isEmpty(selectedData?.subtitle)
    }

    val cftItems: ArrayList<TitleViewModel>
        get() = cftVMList

    val walletItems: ArrayList<AcceptedWalletViewModel>
        get() = acceptedWalletVMList
}
