/*
 * Adapts one DefaultSearch entry to the TrendingData contract. The init block reads the entry's
 * popular data once and copies it into fields, using empty strings and a black title color when
 * values are missing. The getters then return those fields or fixed values, so later changes to
 * the source entry are not reflected.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import android.text.TextUtils
import android.view.View

import com.library.zomato.ordering.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.util.UiUtils

class TrendingDataVM(defaultSearch: DefaultSearch, clickListener: View.OnClickListener) : TrendingData {
    var placeHolder: Int = R.drawable.icon_ads_place_holder
    var clickListener: View.OnClickListener
    var showTop: Int
    var showBot: Int
    var textTitle: String
    var textTitleColor: Int
    var image: String
    var tagText: String

    init {
        val popularData = defaultSearch.popularData
        this.clickListener = clickListener
        // Every item gets a top separator flag of 0 and a bottom flag of 1.
        showTop = 0
        showBot = 1
        textTitle = popularData?.titleText ?: ""
        // A missing or empty color falls back to the black resource, and any other string goes
        // through parseColorSafe.
        textTitleColor = if (TextUtils.isEmpty(popularData?.titleColor))
            ResourceUtils.getColor(R.color.sushi_color_black)
        else UiUtils.parseColorSafe(popularData?.titleColor)
        image = popularData?.image ?: ""
        tagText = popularData?.tagText ?: ""
        popularData?.let {
            // Only an entity type of exactly "DISH" switches to the search image. Any other type,
            // or missing popular data, keeps the ads placeholder.
            placeHolder = if (it.entityType == "DISH") R.drawable.search_image else R.drawable.icon_ads_place_holder
        }
    }

    override val imagePlaceHolder: Int
        get() {
            return this.placeHolder
        }


    /**
     * Width and height read the same dimension resource, so the image is always square.
     */
    override val imageWidth: Int
        get() {
            return ResourceUtils.getDimensionSize(R.dimen.restaurant_specials_image_height)
        }

    override val imageHeight: Int
        get() {
            return ResourceUtils.getDimensionSize(R.dimen.restaurant_specials_image_height)
        }

    override val showTopSeparator: Int
        get() {
            return showTop
        }

    override val showBottomSeparator: Int
        get() {
            return showBot
        }

    override val titleTextColor: Int
        get() {
            return textTitleColor
        }

    // Text view type used for the title
    override val titleTextType: Int
        get() {
            return 33
        }

    /**
     * Depends on the copied tag text. A missing tag becomes "" in init, which gives View.GONE
     * here.
     */
    override val descriptionVisibility: Int
        get() {
            return if (TextUtils.isEmpty(tagText)) View.GONE else View.VISIBLE
        }

    // Text view type used for the description
    override val descriptionTextType: Int
        get() {
            return 9
        }

    override val title: String?
        get() {
            return this.textTitle
        }

    override val imageUrl: String?
        get() {
            return this.image
        }

    override val tag: String?
        get() {
            return tagText
        }

    override val onTrendingItemClick: View.OnClickListener
        get() {
            return clickListener
        }


}
