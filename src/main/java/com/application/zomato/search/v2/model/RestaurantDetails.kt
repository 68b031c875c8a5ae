/*
 * Extends the search-row contract with the fuller detail of a restaurant: highlights, photos,
 * dishes, offers, menus, hygiene rating, display flags and campaign styling. It declares
 * properties and one conversion to RestaurantInfo, so each implementer decides how every value is
 * derived. Most blocks are nullable, so an implementer can return null for any of them.
 */
package com.application.zomato.search.v2.model

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.hygiene.data.HygieneRating
import com.zomato.restaurantkit.newRestaurant.model.BannerInfo
import com.zomato.restaurantkit.newRestaurant.model.DailyMenu
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo
import com.zomato.restaurantkit.newRestaurant.model.NameImage
import com.zomato.restaurantkit.newRestaurant.model.RestaurantInfo
import com.zomato.restaurantkit.newRestaurant.model.TextMenu
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.restaurantModals.Event
import com.zomato.zdatakit.restaurantModals.Offer2
import com.zomato.zdatakit.restaurantModals.RedDetails

/**
 * Inherits every SearchRestaurant member, so an implementer must also supply the list row type and
 * both Restaurant2 conversions.
 */
interface RestaurantDetails : SearchRestaurant {
    val mezzoProvider: String?
    val chainID: Int
    val highlights: List<Offer2>?
    val countryISDCode: Int
    val tags: List<String>?
    val photos: List<DealSlot.DealSlotWrapper>?
    val dishes: List<DiscountInfo>?
    val offersList: List<Event>?
    val availableTimes: List<NameImage>?
    val textMenuList: List<TextMenu>?
    val dailyMenuList: List<DailyMenu>?
    val visualGroup: Int
    val hygieneRating: HygieneRating?
    val isShowPhotoAlbums: Boolean
    /**
     * The lettered search UI flags are separate booleans, so each one is reported independently of
     * the others.
     */
    val isSearchUiFlagE: Boolean
    val isSearchUiFlagD:Boolean
    val isSearchUiFlagC:Boolean
    val isShowHygieneTagInCollection: Boolean
    val highlightReview: String?
    val isShouldOpenO2:Boolean
    val displayMode: Int
    val redData: RedDetails?
    val menuInfo: ZMenuInfo?
    val viewAllDeeplink: String?
    val specialInfo: BannerInfo?
    fun toRestaurantInfo(): RestaurantInfo?

    val cuisines: String?
    val entityType: String?
    val isTempClosedFlag: Boolean
    val campaignTitle: String?
    val campaignTextColor: String?
    val isZomatoBookRes: Boolean
}
