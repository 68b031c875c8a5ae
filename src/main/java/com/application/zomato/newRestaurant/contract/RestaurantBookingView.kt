package com.application.zomato.newRestaurant.contract

import android.os.Bundle
import com.application.zomato.model.ChefDetails
import com.application.zomato.model.RestaurantData
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.TableFinderData
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard
import com.zomato.restaurantkit.newRestaurant.viewmodel.base.BaseRestaurantView
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RedDetails
import com.zomato.zdatakit.restaurantModals.Restaurant2
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZMerchantPost

/**
 * Calls a presenter makes to open the restaurant page's other screens and share sheets. Every
 * method returns Unit, so results such as dialog button presses or permission answers come back by
 * some other route.
 */
interface RestaurantBookingView : BaseRestaurantView {
    fun openReviews(restaurant: RestaurantData)
    fun openPhotos(restaurant: RestaurantData, index: Int)
    fun showTableFinder(restaurant: RestaurantData, tableFinderData: TableFinderData)
    fun showTableFinderWithSlot(restaurant: RestaurantData, tableFinderData: TableFinderData, dealSlot: DealSlot)
    fun shareRestaurant(restaurant: RestaurantData?, featureType: String?)
    fun openMap(restaurant: RestaurantData, snippetId: String?, source: String?, triggerIdentifier: String?)
    fun showBookingDetails(bookingDetails: BookingDetails)
    fun openCollection(data: SnippetCard)
    fun showPhotoGrid(photoId: ArrayList<String>, position: Int, totalPhotoCount: Int)
    fun openGoldUnlock(redData: RedDetails)
    fun showEditorialReview(position: Int, editorialReview: EditorialReview)
    fun showMerchantPost(res: Restaurant2?, post: ZMerchantPost)
    fun openMerchantAlbum(restaurant: Restaurant2, photoAlbum: PhotoAlbum?)
    fun openRestaurant(restaurant: Restaurant2, triggerIdentifier: String, eventType: String)
    fun openMerchantAlbums(restaurant: Restaurant2?, albums: ArrayList<PhotoAlbum>?)
    fun showReviewDetails(review: Review)
    fun openDeeplink(deeplink: String)

    /**
     * The link goes through DeepLinkRouter with the trigger page, trigger identifier and event type
     * as its extras.
     */
    fun openTrackedDeeplink(deeplink: String, triggerPage: String, triggerIdentifier: String, eventType: String)
    fun openMenuPhotos(imageUrls: Array<String>, position: Int, title: String?)
    fun showChefDetails(resName: String, resAddress: String, chefDetails: ArrayList<ChefDetails>?)
    fun showMerchantList(title: String, similarRestaurants: ArrayList<Restaurant2>, index: Int)
    fun writeReview(restaurant: RestaurantData)
    fun openBooking(restaurant: RestaurantData)
    fun openReportError(restaurant: RestaurantData)
    fun openTextMenu(restaurant: RestaurantData?)
    fun orderOnline(restaurant: RestaurantData)
    fun closePage()
    /**
     * The bundle-based openers carry every argument inside the bundle. Its keys must match what
     * the target screen reads, and this interface does not check them.
     */
    fun openMenu(trigger: String, bundleForMenuGallery: Bundle)
    fun openDailyMenu(bundle: Bundle)
    fun openRecentlyViewed(bundle: Bundle)
    fun openUserProfile(bundle: Bundle)
    fun openMerchantPostPage(bundle: Bundle)
    fun openBuffetDetails(bundle: Bundle)
    /**
     * openMenuGallery takes the tab index separately from the bundle. openGallery and
     * openMediaPicker take only the bundle.
     */
    fun openMenuGallery(bundle: Bundle, selectedTab: Int)
    fun openGallery(bundle: Bundle)
    fun openMediaPicker(bundle: Bundle)


    /**
     * The booking history, a share sheet for the given text and a web page.
     */
    fun openBookingHistory()
    fun shareMessage(shareMessage: String)
    fun openUrl(url: String)
}
