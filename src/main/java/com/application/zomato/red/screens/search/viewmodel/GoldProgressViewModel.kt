/*
 * Turns one MembershipHeaderItem into display-ready text, colours and visibility flags for a
 * data-bound row. setItem casts the untyped item and passes it to setItemData, which ignores null
 * and otherwise replaces the item and calls notifyChange so bindings re-read every getter. The
 * constructor listener is used only when the progress model is built.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.planpage.view.GoldPlanSubsectionModel
import com.application.zomato.red.planpage.view.GoldProgressiveView
import com.application.zomato.red.screens.search.contract.MembershipHeaderItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class GoldProgressViewModel(private val mListener: GoldProgressiveView.Listener?) : BaseViewModel() {

    /**
     * Placeholder with empty strings and null trailing fields, so getters return empty text and
     * hidden progress before the first item arrives.
     */
    private var mItem = MembershipHeaderItem("", "", "", "", "", "",
            "", null, null)

    override fun setItem(item: Any?) {
        setItemData(item as MembershipHeaderItem?)
    }

    fun setItemData(item: MembershipHeaderItem?) {
        if (item == null) return
        mItem = item
        notifyChange()
    }

    val title: String
        get() = mItem.title ?: ""

    val isGold: Boolean
        get() = mItem.isVisible

    val subtitle: String
        get() = mItem.subtitle ?: ""

    val subtitleVisibility: Int
        get() = if (TextUtils.isEmpty(mItem.subtitle)) View.GONE else View.VISIBLE

    val price: CharSequence
        get() = mItem.footer ?: ""

    val imageUrl: String
        get() = mItem.image ?: ""

    /**
     * The title, subtitle and price colours all resolve the same buttonColor name, so they always
     * match.
     */
    val titleColor: Int
        get() = ResourceUtils.getColorByName(mItem.buttonColor)

    val subtitleColor: Int
        get() = ResourceUtils.getColorByName(mItem.buttonColor)

    val priceTextColor: Int
        get() = ResourceUtils.getColorByName(mItem.buttonColor)

    val priceVisibility: Int
        get() = if (TextUtils.isEmpty(mItem.footer)) View.GONE else View.VISIBLE

    /**
     * This and progressData both depend on progress being null, so the view is hidden exactly when
     * no model is built.
     */
    val progressVisibility: Int
        get() = if (mItem.progress == null) View.GONE else View.VISIBLE

    /**
     * A new GoldPlanSubsectionModel is built on every read.
     */
    val progressData: GoldPlanSubsectionModel?
        get() = mItem.progress?.let { GoldPlanSubsectionModel(it, mListener) }
}
