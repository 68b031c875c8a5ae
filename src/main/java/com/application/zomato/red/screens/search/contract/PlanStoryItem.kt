package com.application.zomato.red.screens.search.contract

/**
 * A member's story on the Gold page: title, subtitle and its picture (description). The divider
 * under it shows while isVisible; the page hides it under the last story. SearchAdapter builds type
 * 111 as the plan story holder.
 */
class PlanStoryItem(val title: String?, val subtitle: String?, val description: String?) : SearchContract {

    var isVisible: Boolean = true

    override fun getType(): Int = 111
}
