/*
 * Gives each list item an integer type code, set at construction but changeable through dataType,
 * and publishes the known codes through the companion object. Subclasses such as
 * BaseDataItemViewModel pass one of these codes to the constructor, and getType returns it
 * unchanged.
 */
package com.zomato.ui.android.mvvm.item

import com.zomato.ui.android.mvvm.view.ListItem
import java.io.Serializable

/**
 * Implements Serializable, so dataType travels with the item when it is serialized.
 */
open class TypedItem (var dataType: Int) : ListItem, Serializable {


    override fun getType(): Int {
        return dataType
    }

    companion object {
        private val SPONSORED_RES: Int = 1
        private val RESTAURANT: Int = 2
        private val CUISINE: Int = 3
        private val COLLECTION: Int = 4
        private val BRAND: Int = 5
        private val BANK_OFFER: Int = 6
        private val VIDEO: Int = 7
        private val STATUS_CARD_RESTAURANT: Int = 8
        private val RES_VIDEO: Int = 9

        /**
         * Each code is read through a getter over a private constant; the thirteen codes run from
         * 1 to 13 without repeats, and a new code must avoid the existing values.
         */
        val sponsoredRes: Int
            get() = SPONSORED_RES

        val restaurant: Int
            get() = RESTAURANT

        val cuisine: Int
            get() = CUISINE

        val collection: Int
            get() = COLLECTION

        val brand: Int
            get() = BRAND

        val bankOffer: Int
            get() = BANK_OFFER

        val video: Int
            get() = VIDEO

        val statusCardRestaurant: Int
            get() = STATUS_CARD_RESTAURANT

        val resVideo: Int
            get() = RES_VIDEO
        private val GOLDPLAN_RES: Int = 10

        val goldplanRes: Int
            get() = GOLDPLAN_RES

        private val CTL: Int = 11

        val ctl: Int
            get() = CTL

        private val SEARCH_AD_SUGGESTIONS_ITEM: Int = 12

        val searchAdSuggestionsItem: Int
            get() = SEARCH_AD_SUGGESTIONS_ITEM

        private val SEARCH_AD_SUGGESTIONS_ITEM_BIG: Int = 13

        val searchAdSuggestionsItemBig: Int
            get() = SEARCH_AD_SUGGESTIONS_ITEM_BIG
    }
}
