/*
 * Holds one PlanOption with a mutable selection flag and its index, as view type 105.
 */
package com.application.zomato.red.screens.search.contract

import com.application.zomato.red.gold.PlanOption

class HorizontalPlanItem(val option: PlanOption, var isSelected: Boolean, val index: Int) : SearchContract {
    override fun getType(): Int = 105

}
