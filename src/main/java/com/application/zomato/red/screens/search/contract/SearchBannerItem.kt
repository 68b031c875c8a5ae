/*
 * Banner row data (image, title, optional CTA and deeplink); SearchAdapter builds type 104 with
 * ActionButtonSnippetViewHolder.
 */
package com.application.zomato.red.screens.search.contract

import com.zomato.ui.android.mvvm.view.ListItem

class SearchBannerItem(val image: String, val ctaIcon: String, val title: String,
        val subtitle: String?, val ctaTitle: String?, val deeplink: String?, val trackingData:String = "") : ListItem {
    override fun getType(): Int = 104
}
