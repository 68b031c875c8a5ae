/*
 * Holds a list of PlanOptions and a mutable selected index, as view type 106.
 */
package com.application.zomato.red.screens.search.contract

import com.application.zomato.red.gold.PlanOption

class VerticalPlanItem(val options: List<PlanOption>, var selectedIndex: Int) : SearchContract {
    override fun getType(): Int = 106

}
