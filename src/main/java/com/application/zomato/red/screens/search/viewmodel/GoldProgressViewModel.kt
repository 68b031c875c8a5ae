package com.application.zomato.red.screens.search.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.planpage.view.GoldPlanSubsectionModel
import com.application.zomato.red.planpage.view.GoldProgressiveView
import com.application.zomato.red.screens.search.contract.MembershipHeaderItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class GoldProgressViewModel(private val mListener: GoldProgressiveView.ProgressListener?) : BaseViewModel() {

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

    val isActive: Boolean
        get() = !mItem.isInactive

    val subtitle: String
        get() = mItem.subtitle ?: ""

    val subtitleVisibility: Int
        get() = if (TextUtils.isEmpty(mItem.label)) View.GONE else View.VISIBLE

    val label: CharSequence
        get() = mItem.label ?: ""

    val progressColor: Int
        get() = ResourceUtils.getColorByName(mItem.progressColor)

    val trackColor: Int
        get() = ResourceUtils.getColorByName(mItem.trackColor)

    val accentColor: Int
        get() = ResourceUtils.getColorByName(mItem.accentColor)

    val description: CharSequence
        get() = mItem.description ?: ""

    val descriptionVisibility: Int
        get() = if (TextUtils.isEmpty(mItem.description)) View.GONE else View.VISIBLE

    val iconVisibility: Int
        get() = if (mItem.progressData == null) View.GONE else View.VISIBLE

    fun createProgressView(): GoldPlanSubsectionModel? =
            mItem.progressData?.let { GoldPlanSubsectionModel(it, mListener) }
}
