/*
 * Pairs a BannerItem with a mutable expanded flag, shown as view type 103.
 */
package com.application.zomato.red.screens.search.contract

import com.application.zomato.red.gold.BannerItem

class FaqSectionItem(val bannerItem: BannerItem, var isExpanded: Boolean = false) : SearchContract {

    override fun getType(): Int = 103
}
