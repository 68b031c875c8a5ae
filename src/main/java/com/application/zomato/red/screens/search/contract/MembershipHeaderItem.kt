package com.application.zomato.red.screens.search.contract

import com.application.zomato.red.gold.ProgressBarData

/**
 * The member's Gold membership row at the top of the plan page, built from a MembershipSection:
 * its texts, button, footer and visits progress. SearchAdapter builds type 110 as a membership
 * header holder.
 */
class MembershipHeaderItem(
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val buttonText: String?,
    val buttonColor: String?,
    val deeplink: String?,
    val trackingData: String?,
    val footer: String?,
    val progress: ProgressBarData?,
    val isVisible: Boolean = true
) : SearchContract {

    override fun getType(): Int = 110
}
