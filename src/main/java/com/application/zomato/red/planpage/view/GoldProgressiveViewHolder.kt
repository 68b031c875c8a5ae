/*
 * RecyclerView holder that wraps one GoldProgressiveView and hands each bound subsection model
 * straight to that view.
 */
package com.application.zomato.red.planpage.view

import android.support.v7.widget.RecyclerView

class GoldProgressiveViewHolder(private val goldProgressiveView: GoldProgressiveView) :
        RecyclerView.ViewHolder(goldProgressiveView) {

    fun bindData(data: GoldPlanSubsectionModel) {
        goldProgressiveView.setData(data)
    }
}
