package com.application.zomato.search.v2.model

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.hygiene.data.HygieneRating
import com.zomato.restaurantkit.newRestaurant.model.BannerInfo
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo
import com.zomato.restaurantkit.newRestaurant.model.NameImage
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.restaurantModals.Event
import com.zomato.zdatakit.restaurantModals.Offer2
import com.zomato.zdatakit.restaurantModals.RedDetails

/**
 * Adds detail fields on top of SearchRestaurant, so it can be passed wherever a SearchRestaurant
 * is expected. Lists are nullable, and null must be handled apart from empty.
 */
interface RestaurantDetails : SearchRestaurant {
    val mezzoProvider: String?
    val mezzoUnavailableReason: String?
    val chainID: Int
    val highlights: List<Offer2>?
    val countryISDCode: Int
    val tags: List<String>?
    val photos: List<DealSlot.Wrapper>?
    val dishes: List<DiscountInfo>?
    val offersList: List<Event>?
    val availableTimes: List<NameImage>?
    val visualGroup: Int
    val hygieneRating: HygieneRating?
    val isShowPhotoAlbums: Boolean
    val isSearchUiFlagE: Boolean
    val isSearchUiFlagD:Boolean
    val isSearchUiFlagC:Boolean
    val hasOffers: Boolean
    val highlightReview: String?
    val isShouldOpenO2:Boolean
    val displayMode: Int
    val dealInfo: RedDetails?
    val menuInfo: ZMenuInfo?
    val viewAllDeeplink: String?
    val deliveryInfo: BannerInfo?

    val cuisines: String?
}
