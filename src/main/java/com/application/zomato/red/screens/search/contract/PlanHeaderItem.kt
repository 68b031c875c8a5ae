/*
 * Holds a nullable title and subtitle, shown under view type 100.
 */
package com.application.zomato.red.screens.search.contract

class PlanHeaderItem(val title: String?, val subtitle: String?) : SearchContract {

    override fun getType(): Int = 100
}
