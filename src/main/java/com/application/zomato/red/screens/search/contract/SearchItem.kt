/*
 * Wraps one PlanInfo as view type 107, drawn by a SuspendedPlanSectionViewHolder.
 */
package com.application.zomato.red.screens.search.contract

import com.application.zomato.red.gold.PlanInfo

class SearchItem(val planInfo: PlanInfo) : SearchContract {
    override fun getType(): Int = 107

}
