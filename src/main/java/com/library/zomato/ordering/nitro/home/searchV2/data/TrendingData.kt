/*
 * Read-only contract that a trending search row binds to: image source and size, separator flags,
 * title and description styling, a tag and the click handler.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import android.view.View

interface TrendingData {

    val imagePlaceHolder: Int

    val imageUrl: String?

    val imageWidth: Int

    val imageHeight: Int

    val showTopSeparator: Int

    val showBottomSeparator: Int

    val title: String?

    val titleTextColor: Int

    val titleTextType: Int

    val descriptionVisibility: Int

    val descriptionTextType: Int

    val tag: String?

    val onTrendingItemClick: View.OnClickListener
}
