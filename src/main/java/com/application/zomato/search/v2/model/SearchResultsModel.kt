package com.application.zomato.search.v2.model

import com.application.zomato.model.RestaurantData

/**
 * Fields are read once from the given SearchData at construction, so data from a later page needs
 * a new model.
 */
class SearchResultsModel(searchData: SearchData) {

    /**
     * Null when the search data has no restaurant list, as distinct from an empty one. Each item
     * wraps the same RestaurantData instance rather than a copy of it.
     */
    val restaurants: List<RestaurantDetails>? = searchData.restaurantList?.map { RestaurantItem(it) }
    val spotlightAds = searchData.spotlightAds
    private val adMobs = searchData.adMobs
    val ccpImage = searchData.ccpImage
    val ccpDeeplink = searchData.ccpDeeplink
    private val redirectDeeplink = searchData.redirectDeeplink
    val visualGroups = searchData.searchVisualGroups
    val heroPages = searchData.heroPages
    val title = searchData.title

    /**
     * Presents a RestaurantData as RestaurantDetails by delegating every member to it. It keeps no
     * state of its own apart from the flags below.
     */
    private inner class RestaurantItem(private val restaurant: RestaurantData) : RestaurantDetails {

        /**
         * These flags are copied once when the item is created, while the methods below read the
         * wrapped restaurant on every call.
         */
        override val isReservable = restaurant.isReservable
        override val isShouldOpenO2 = restaurant.isShouldOpenO2
        override val isSearchUiFlagE = restaurant.isSearchUiFlagE
        override val isTakeawayAvailable = restaurant.isTakeawayAvailable
        override val isSearchUiFlagD = restaurant.isSearchUiFlagD
        override val isSearchUiFlagC = restaurant.isSearchUiFlagC
        override val isSearchUiFlagB = restaurant.isSearchUiFlagB
        override fun getName3() = restaurant.getName3()
        /**
         * Writes through to the wrapped RestaurantData. Anything else holding that object, such as
         * the list in SearchData, sees the change.
         */
        override fun setPinned(pinned: Boolean) = restaurant.setPinned(pinned)
        override fun getMenuInfo() = restaurant.getMenuInfo()
        override fun getLocality2() = restaurant.getLocality2()
        override fun getRatingInfo() = restaurant.getRatingInfo()
        override fun getOffers() = restaurant.getOffers()
        override fun getCityName() = restaurant.getCityName()
        override fun getEntityType() = restaurant.getEntityType()
        override fun getCostForTwo() = restaurant.getCostForTwo()
        override fun getAdsMetaDeta() = restaurant.getAdsMetaDeta()
        override fun getChainID() = restaurant.getChainID()
        override fun getCountryISDCode() = restaurant.getCountryISDCode()
        override fun getCuisines() = restaurant.getCuisines()
        override fun getIsPreAddress() = restaurant.getIsPreAddress()
        override fun getMezzoProvider() = restaurant.getMezzoProvider()
        override fun getSubzoneId() = restaurant.getSubzoneId()
        override fun getType() = restaurant.getType()
        override fun getVendorId() = restaurant.getVendorId()
        override fun getThumbUrl() = restaurant.getThumbUrl()
        override fun getImageUrl() = restaurant.getImageUrl()
        override fun getIsOpen() = restaurant.getIsOpen()
        override fun isBoostedAd() = restaurant.isBoostedAd()
        override fun isDeliveringNow() = restaurant.isDeliveringNow()
        override fun isHasOnlineDelivery() = restaurant.isHasOnlineDelivery()
        override fun isMedioSupport() = restaurant.isMedioSupport()
        override fun isMezzoSupport() = restaurant.isMezzoSupport()
        /**
         * Also writes through to the wrapped restaurant, like setPinned.
         */
        override fun setBoostedAd(boostedAd: Boolean) = restaurant.setBoostedAd(boostedAd)
        override fun getAddressText() = restaurant.getAddressText()
        override fun getIsFavourite() = restaurant.getIsFavourite()
        override fun getLocationDetails() = restaurant.getLocationDetails()
        override fun getDeliveryInfo() = restaurant.getDeliveryInfo()
        override fun getBanner() = restaurant.getBanner()
        override fun getVisualGroup() = restaurant.getVisualGroup()
        override fun getMenu() = restaurant.getMenu()
        override fun getPhotoInfo() = restaurant.getPhotoInfo()
        override fun getReviewSummary() = restaurant.getReviewSummary()
        override fun getIsShowPhotoAlbums() = restaurant.getIsShowPhotoAlbums()
        override fun getContactInfo() = restaurant.getContactInfo()
        override fun getViewAllDeeplink() = restaurant.getViewAllDeeplink()
        override fun getTrackingData() = restaurant.getTrackingData()
        override fun getDealInfo() = restaurant.getDealInfo()
        override fun getHighlightReview() = restaurant.getHighlightReview()
        override fun getHygieneRating() = restaurant.getHygieneRating()
        override fun getHasOffers() = restaurant.getHasOffers()
        override fun getHighlights() = restaurant.getHighlights()
        override fun getTags() = restaurant.getEstablishmentTypeNames()
        override fun getPhotos() = restaurant.getBookSlots()
        override fun getDishes() = restaurant.getBankOffers()
        override fun getOffersList() = restaurant.getZomatoEvents()
        override fun getAvailableTimes() = restaurant.getAcceptedWallets()
        override fun getCollections() = restaurant.getTextMenus()
        override fun getReviews() = restaurant.getDailyMenus()
        override fun getDisplayMode() = restaurant.getDisplayMode()
    }
}
