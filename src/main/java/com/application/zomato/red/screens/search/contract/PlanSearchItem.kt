package com.application.zomato.red.screens.search.contract

/**
 * A row of a Gold page section: its image (description), title, subtitle, call to action (price),
 * the deeplink it opens, its id and tracking data. SearchAdapter builds type 101 as the plan search
 * holder. amount is the icon drawn after the call to action (none here).
 */
class PlanSearchItem(
    val description: String?,
    val title: String?,
    val subtitle: String?,
    val price: String?,
    val deeplink: String?,
    val id: String?,
    val trackingData: String?
) : SearchContract {

    val amount: String? = null

    override fun getType(): Int = 101
}
