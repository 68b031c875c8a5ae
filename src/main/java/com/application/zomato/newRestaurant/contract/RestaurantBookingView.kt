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
 * Calls a presenter makes to drive the booking screen. Every method returns Unit, so results such
 * as dialog button presses or permission answers come back by some other route.
 */
interface RestaurantBookingView : BaseRestaurantView {
    fun showRestaurantInfo(restaurant: RestaurantData)
    fun showRestaurantAtIndex(restaurant: RestaurantData, index: Int)
    fun showTableFinder(restaurant: RestaurantData, table: TableFinderData)
    fun showTableFinderWithSlot(restaurant: RestaurantData, table: TableFinderData, slot: DealSlot)
    fun showRestaurantMessage(restaurant: RestaurantData?, data: String?)
    fun showRestaurantDetails(restaurant: RestaurantData, data: String?, data1: String?, data2: String?)
    fun showBookingDetails(book: BookingDetails)
    fun showReservationSummary(resSnippet: SnippetCard)
    fun showPhotoGrid(list: ArrayList<String>, start: Int, count: Int)
    fun showFilter(redDetails: RedDetails)
    fun showEditorialReview(position: Int, editorialReview: EditorialReview)
    fun showMerchantPost(res: Restaurant2?, post: ZMerchantPost)
    fun showMenuItem(restaurant: Restaurant2, menu: PhotoAlbum?)
    fun showMerchantLink(restaurant: Restaurant2, link: String, linkType: String)
    fun showMenuItems(restaurant: Restaurant2?, albums: ArrayList<PhotoAlbum>?)
    fun showReviewDetails(review: Review)
    fun showMessage(message: String)

    /**
     * The four strings are shown as given. This interface does not choose a default label when one
     * is empty.
     */
    fun showDialogWithActions(title: String, desc: String, positive: String, negative: String)
    fun showPermissionRationale(permission: Array<String>, requestCode: Int, text: String?)
    fun showChefDetails(resName: String, resAddress: String, chefDetails: ArrayList<ChefDetails>?)
    fun showMerchantList(title: String, list: ArrayList<Restaurant2>, type: Int)
    fun markFavourite(restaurant: RestaurantData)
    fun hideRestaurant(restaurant: RestaurantData)
    fun openReportError(restaurant: RestaurantData)
    fun showTrackOrder(restaurant: RestaurantData?)
    fun showReviewDialog(restaurant: RestaurantData)
    fun closePage()
    /**
     * The bundle-based openers carry every argument inside the bundle. Its keys must match what
     * the target screen reads, and this interface does not check them.
     */
    fun openScreenWithArgs(className: String, bundle: Bundle)
    fun openBookingSheet(bundle: Bundle)
    fun openRecentlyViewed(bundle: Bundle)
    fun openOffers(bundle: Bundle)
    fun openReviewForm(bundle: Bundle)
    fun openMerchantPost(bundle: Bundle)
    /**
     * restoreStateForTab takes the tab index separately from the bundle. restoreState takes only
     * the bundle.
     */
    fun restoreStateForTab(bundle: Bundle, tab: Int)
    fun onBundleSaved(bundle: Bundle)
    fun restoreState(bundle: Bundle)


    /**
     * Progress, error and warning states. showWarning's parameter is also named error.
     */
    fun showProgress()
    fun showError(error: String)
    fun showWarning(error: String)
}
