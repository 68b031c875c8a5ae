package com.application.zomato.red.screens.search.contract

/**
 * A step of the Gold tutorial section: its image, title and subtitle. SearchAdapter builds type 109
 * as the plan tutorial holder.
 */
class PlanTutorialItem(val image: String?, val title: String?, val subtitle: String?) : SearchContract {

    override fun getType(): Int = 109
}
