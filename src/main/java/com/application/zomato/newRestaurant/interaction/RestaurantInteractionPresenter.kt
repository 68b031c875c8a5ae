/*
 * Routes taps and other events from the restaurant page to screen navigation, analytics events and
 * uploads. Most overrides of RestaurantBaseActions read the current restaurant, send one or more
 * tracking events, then ask a view or navigator reached through host to open something. The page
 * view, navigator, info provider and current restaurant are read from host through getters on
 * every access. The presenter therefore keeps no state beyond host and the interaction source, and
 * with a null host most handlers do nothing. Several actions go through AppUtils.runIfLoggedIn,
 * and rating tab events go to one of two trackers chosen by the interaction source.
 */
package com.application.zomato.newRestaurant.interaction

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.model.AdTile
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.RestaurantBundleFactory
import com.application.zomato.newRestaurant.contract2.RestaurantActions
import com.application.zomato.newRestaurant.contract2.RestaurantBaseActions
import com.application.zomato.newRestaurant.i.RestaurantEvents
import com.application.zomato.newRestaurant.i.ShopfrontEvents
import com.application.zomato.newRestaurant.contract.RestaurantActionView
import com.application.zomato.newRestaurant.contract.RestaurantBookingView
import com.application.zomato.newRestaurant.contract.RestaurantInfoProvider
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.upload.UploadManager3
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.util.BookingTracker
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.photos.photos.items.PickerSource
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter
import com.zomato.restaurantkit.newRestaurant.RestaurantSection
import com.zomato.restaurantkit.newRestaurant.items.ActionItem2
import com.zomato.restaurantkit.newRestaurant.items.GenericPostItem
import com.zomato.restaurantkit.newRestaurant.items.SuggestionType
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoAlbumData
import com.zomato.restaurantkit.newRestaurant.items.common.SeeAllAlbumsData
import com.zomato.restaurantkit.newRestaurant.model.BannerData
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo
import com.zomato.restaurantkit.newRestaurant.model.MenuHolder
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails
import com.zomato.ui.android.nitro.TextViewNew.TextViewNewData
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.header.model.NitroItemData
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurant.User2
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.restaurantModals.RedDetails
import com.zomato.zdatakit.restaurantModals.Restaurant2
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZMerchantPost
import com.zomato.zdatakit.restaurantModals.Event
import com.zomato.zdatakit.restaurantModals.PhotoUrls
import com.zomato.zdatakit.restaurantModals.Shareable
import java.util.ArrayList

/**
 * host may be null, and then every derived reference below is null too. interactionSource defaults
 * to MAIN, so only bottom sheet callers need to pass it.
 */
class RestaurantInteractionPresenter constructor(
    private val host: RestaurantActions?,
    private val interactionSource: InteractionSource = InteractionSource.MAIN
) : RestaurantBaseActions {

    /**
     * Decides which tracker receives the rating tab events in setSelectedTab and resetRating.
     */
    enum class InteractionSource {
        /**
         * Rating events go to RestaurantEvents.tracker and omit the tab index.
         */
        MAIN,
        /**
         * Rating events go to ShopfrontEvents.tracker as modal taps that carry the tab index.
         */
        RES_BOTTOM_SHEET
    }

    /**
     * Sends a click event with trackId and the restaurant id, then type-specific tracking, then
     * navigation chosen by actionType. Without a current restaurant nothing happens, not even the
     * click event.
     */
    override fun onCellClick(actionType: Int, deeplink: String, restaurantAvailable: Boolean,
                                    trackId: String) {
        val res = restaurant ?: return
        JumboEvent.builder()
                .setEventName("restaurant_action_object_click")
                .setVariable1(trackId)
                .setVariable2(res.getId().toString())
                .send()

        // track first
        val res2 = restaurant
        // Tracking runs before the when block, so events are already sent when a branch below
        // returns early.
        if (res2 != null) {
            trackItemAction(res2, actionType, restaurantAvailable)
        }

        // allow navigations
        when (actionType) {
            // Type 1 opens ordering with no login check and no availability check.
            1 -> {
                pageView?.orderOnline(res)
            }
            2 -> {
                // An unavailable restaurant shows the unavailable notice instead of opening
                // booking.
                if (!restaurantAvailable) {
                    navigator?.showBookingUnavailable()
                    return
                }

                // login required
                AppUtils.runIfLoggedIn(Runnable { pageView?.openBooking(res) }, pageView)
            }
            3 -> {
                if (!restaurantAvailable) {
                    return
                }
                // Type 3 does nothing at all when the restaurant has no red data.
                val red: RedDetails? = res.redData
                if (red != null) {
                    // A user who is not red, or whose red details are expired, gets the deeplink;
                    // otherwise the unlock screen opens behind a login check.
                    if (!red.isUserRed() || red.isExpired()) {
                        pageView?.openDeeplink(deeplink)
                    } else {
                        AppUtils.runIfLoggedIn(Runnable {
                            pageView?.openGoldUnlock(red)
                        }, pageView)
                    }
                }
            }
            4 -> {
                // The call fragment gets the tag action_button, while onClear passes
                // old_call_button.
                navigator?.showCallFragment(res, "action_button")
            }
            5 -> {
                pageView?.openDeeplink(deeplink)
            }
            else -> {
                // login required
                AppUtils.runIfLoggedIn(Runnable {
                    // Any type other than 1 to 5, including 0 or a negative value, opens the
                    // deeplink only for a logged-in user.
                    pageView?.openDeeplink(deeplink)
                }, pageView)
            }
        }
    }

    /**
     * Sends analytics for an action type without navigating; onCellClick and openTrackedLink both
     * use it. The restaurant id is read again from host and falls back to 0. Types other than 1,
     * 2, 3 and 5 send nothing.
     */
    private fun trackItemAction(res: RestaurantExtras, actionType: Int, restaurantAvailable: Boolean) {
        when (actionType) {
            5 -> {
                val globalResId = restaurant?.getId() ?: 0
                RestaurantEvents.tracker.trackMenuOpened(globalResId, true)
                // Only type 5 passes the trailing true here; type 1 calls the same method without
                // a third argument.
                ShopfrontEvents.tracker.trackResClickedFromConsumer(globalResId, restaurantAvailable, true)
            }
            1 -> {
                val globalResId = restaurant?.getId() ?: 0
                RestaurantEvents.tracker.trackFollowed(globalResId, true)
                ShopfrontEvents.tracker.trackResClickedFromConsumer(globalResId, restaurantAvailable)
            }
            2 -> {
                if (restaurantAvailable.not()) {
                    return
                }

                // Booking events wait on the login gate, which gets null as its second argument
                // where the navigation calls pass pageView.
                AppUtils.runIfLoggedIn(Runnable {
                    // booking now
                    RestaurantEvents.tracker.trackTableBooked()
                    BookingTracker.trackRestaurantEvent(res, "restaurantPage", "restaurant page", "")
                }, null)
            }
            3 -> {
                if (restaurantAvailable.not()) {
                    return
                }
                AppUtils.runIfLoggedIn(Runnable {
                    RestaurantEvents.tracker.trackGoldUnlocked()
                    val red: RedDetails? = res.redData
                    red?.let {
                        // This repeats the branch rule from onCellClick, so the event matches the
                        // screen that was opened for type 3.
                        if (!it.isUserRed() || it.isExpired()) {
                            JumboManager.trackJumboEvent(JumboEvent.builder()
                                .setEventName("RedRestaurantPageKnowMoreTapped")
                                .setVariable1("android")
                                .setVariable2(AppPreferences.getAppId())
                                .setVariable3(AppPreferences.getUid().toString())
                                .setVariable4(res.id.toString())
                                .build())
                        } else {
                            // Stays empty when neither unlock page data nor unlocked page data is
                            // present, and then no screen event is sent. Unlock data wins when
                            // both are set.
                            var buy_button: String = ""
                            if (it.getUnlockPageData() != null) {
                                buy_button = "zomato_unlock_gold_visit_button"
                            } else if (it.getUnlockedPageData() != null) {
                                buy_button = "zomato_unlocked_gold_visit_button"
                            }
                            if (!TextUtils.isEmpty(buy_button)) {
                                JumboManager.trackScreenEvent(buy_button, "shopfront", "button", "", "button_tap")
                            }
                        }
                    }
                }, null)
            }
            else -> {
            }
        }
    }

    override fun onRefresh() {
        // The current restaurant is passed to copyAddress even when it is null.
        navigator?.copyAddress(restaurant)
    }

    override fun showErrorWithRetry(position: Int, deeplink: String, isSecondary: Boolean) {
        // isSecondary only picks group or chain tracking; the deeplink opens in both cases.
        if (isSecondary) {
            RestaurantEvents.tracker.trackMoreOutletsGroup(position)
        } else {
            RestaurantEvents.tracker.trackMoreOutletsChain(position)
        }
        pageView?.openDeeplink(deeplink)
    }

    override fun onItemChanged(position: Int, data: ListItem) {
        // Only generic post items react. Their photos open from index 0 under the post title.
        if (data is GenericPostItem) {
            pageView?.openMenuPhotos(
                    AppUtils.extractPhotoUrls(data.genericPost.photos),
                    0,
                    data.genericPost.title)
        }
    }

    override fun onViewClicked(view: View) {
        val tooltipTitle = ResourceUtils.getString(R.string.restaurant_review_score_tooltip_string)
        val tooltipTagline = ResourceUtils.getString(R.string.ok)
        // The tooltip uses the review score string as its title and the ok string as its tagline,
        // anchored at the clicked view.
        ViewUtils.showTooltip(view.context, view, 0L, tooltipTitle, tooltipTagline, null)
    }

    override fun showSimilarRestaurants() {
        val res = restaurant ?: return
        // A null or empty list returns before tracking, so no view-all event is logged when there
        // is nothing to show.
        if (ListUtils.isNullOrEmpty(res.getSimilarRestaurants())) {
            return
        }

        // track
        RestaurantEvents.tracker.trackSimilarPlacesViewAll()

        // send view all
        pageView?.showMerchantList(
                res.getSimilarRestaurantsTitle(),
                res.getSimilarRestaurants(),
                res.getId())
    }

    override fun onItemClick(snippetData: SnippetCard?) {
        if (snippetData == null) {
            return
        }

        // track event
        val res2 = restaurant
        // The id falls back to 0 when no restaurant is loaded, and the collection still opens.
        RestaurantEvents.tracker.trackFeaturedCollectionTapped(res2?.getId() ?: 0)

        // open snippet details
        pageView?.openCollection(snippetData)
    }

    /**
     * The restaurant parameter is the tapped suggestion and shadows the presenter property;
     * this.restaurant below is the page's own restaurant. subSource stays empty for a null or
     * unlisted suggestion type.
     */
    override fun onSectionAction(restaurant: Restaurant2?, suggestionType: SuggestionType?, position: Int) {
        var subSource = ""
        if (suggestionType != null) {
            when (suggestionType) {
                SuggestionType.TYPE_RECENTLY_VIEWED -> {
                    subSource = "recently_viewed"
                }
                SuggestionType.TYPE_SIMILAR -> {
                    subSource = "similar_restaurant"
                }
                else -> {
                }
            }
        }
        // A null tapped restaurant means nothing opens and nothing is tracked.
        restaurant?.let {  res ->
            pageView?.openRestaurant(
                    res,
                    subSource,
                    "button_tap"
            )
            // Tracking also needs the page's restaurant. The similar event records both ids and
            // the position; other types send nothing.
            this.restaurant?.let { outerRes ->
                suggestionType?.let {
                    when (it) {
                        SuggestionType.TYPE_RECENTLY_VIEWED -> {
                            RestaurantEvents.tracker.trackRecentlyViewedRestaurant()
                        }
                        SuggestionType.TYPE_SIMILAR -> {
                            ShopfrontEvents.tracker.trackSimilarRestaurantTapped("shopfront", outerRes.id, res.id, position)
                        }
                        else -> {

                        }
                    }

                }
            }
        }
    }

    /**
     * After tracking, the tab index is uploaded as the visit state. For example, tab 4 uploads
     * status 1 with score 8.
     */
    override fun setSelectedTab(tabIndex: Int) {
        when (interactionSource) {
            InteractionSource.MAIN -> RestaurantEvents.tracker.trackRatingSelected(restaurant?.getId() ?: 0)
            InteractionSource.RES_BOTTOM_SHEET -> ShopfrontEvents.tracker.trackRatingModalTapped(restaurant?.getId() ?: 0, tabIndex)
        }
        uploadVisitState(tabIndex)
    }

    override fun onPause() {
        val res = restaurant ?: return
        // Builds the daily menu bundle from the restaurant's name, menu list and id, tracks, then
        // opens the daily menu page.
        val info = Bundle().apply {
            putString("name", res.getName())
            putSerializable("daily_menu_list", res.dailyMenus)
            putInt("res_id", res.getId())
            // Times are added only as a pair; if either is null, neither key is written.
            if (res.dailyMenuStartTime != null && res.dailyMenuEndTime != null) {
                putString("daily_menu_start_time", res.dailyMenuStartTime)
                putString("daily_menu_end_time", res.dailyMenuEndTime)
            }
        }

        // track
        RestaurantEvents.tracker.trackDailyMenuOpened(res.getId())

        // send data
        pageView?.openDailyMenu(info)
    }

    /**
     * A reset always reports tab 0 and uploads visit state 0, so it clears the visit.
     */
    override fun resetRating() {
        // MAIN sends its own reset event, while the bottom sheet reuses the modal tap event with
        // tab 0.
        when (interactionSource) {
            InteractionSource.MAIN -> RestaurantEvents.tracker.trackRatingReset(restaurant?.getId() ?: 0)
            InteractionSource.RES_BOTTOM_SHEET -> ShopfrontEvents.tracker.trackRatingModalTapped(restaurant?.getId() ?: 0, 0)
        }
        uploadVisitState(0)
    }

    /**
     * Wraps each restaurant event in a ZMerchantPost and opens the merchant post page. It needs
     * both a restaurant and a page view; otherwise nothing is tracked.
     */
    override fun onShowProgress() {
        val res = restaurant ?: return
        val view = pageView ?: return

        val info = Bundle().apply {
            val posts = ArrayList<ZMerchantPost>()
            // Null events give an empty list, and the page still opens with it.
            res.getZomatoEvents()?.let {
                for (event: Event in it) {
                    posts.add(ZMerchantPost(event))
                }
            }
            putSerializable("merchant_posts", posts)
            putSerializable("res_detail", res)
        }

        // track event
        RestaurantEvents.tracker.trackAllEventsSeen(res.getId())

        //send info
        view.openMerchantPostPage(info)
    }

    /**
     * Opens the merchant post page with the restaurant's posts as stored, after an optional
     * special menu event.
     */
    override fun onHideProgress() {
        val res = restaurant ?: return
        val view = pageView ?: return

        val info = Bundle().apply {
            if (!ListUtils.isNullOrEmpty(res.getPosts())) {
                // Only the first post's type is checked, and the cast requires that element to be
                // a ZMerchantPost.
                val type = (res.getPosts()[0] as ZMerchantPost).postType
                if (type == "special_menu") {
                    // track special menu
                    RestaurantEvents.tracker.trackSpecialMenuViewAll()
                }
            }
            putSerializable("merchant_posts", res.getPosts())
            putSerializable("res_detail", res)
        }

        // send info
        view.openMerchantPostPage(info)
    }

    override fun onFilterSelected(imageUrls: Array<String>, position: Int, title: String) {
        // The id falls back to 0 and the photos still open.
        RestaurantEvents.tracker.trackShopfrontEventPhotos(restaurant?.getId() ?: 0)
        pageView?.openMenuPhotos(imageUrls, position, title)
    }

    override fun onClick(adTile: AdTile?) {
        // The tap event is sent even when adTile is null, with a null name if no restaurant is
        // loaded; only the deeplink step needs an ad.
        val builder = JumboEvent.builder()
            .setEventName("SponsoredAdTapped")
            .setVariable1("shopfront")
            .setVariable2("")
            .setVariable3("button_tap")
        val res = restaurant
        builder.setVariable4(res?.getName())
            .send()
        adTile?.let { ad ->
            pageView?.openTrackedDeeplink(ad.deeplink, "restaurant_page",
                    "sponsered_restaurant_tapped", "button_tap")
        }
    }

    override fun onCreate() {
        // show menu bottom sheet with tracking
        trackAndOpenBottomSheet("menu_see_more_thumb")
    }

    override fun onReadMore(offer: DiscountInfo) {
        navigator?.showInfoDialog(offer)
    }

    override fun onRestaurantUpdated(restaurant: Restaurant2?, add: Boolean) {
        AppUtils.runIfLoggedIn(Runnable {
            // The null check sits inside the login block, so a null restaurant still passes
            // through the gate but uploads nothing. add maps to 1, otherwise 0.
            if (restaurant == null) return@Runnable
            UploadManager3.updateFollowState(restaurant.id, if (add) 1 else 0)
        }, pageView)
    }

    override fun onItemUpdated(user: User2?, add: Boolean) {
        AppUtils.runIfLoggedIn(Runnable {
            // Same pattern as onRestaurantUpdated, applied to a user's follow status.
            if (user == null) return@Runnable
            UploadManager3.setFollowStatus(user.id, if (add) 1 else 0)
        }, pageView)
    }

    override fun onItemViewClick(infoView: View, data: ActionItem2?) {
        // Needs both the item and its target.
        if (data == null || data.target == null) {
            return
        }

        // show info tooltip
        val message: String = if (TextUtils.isEmpty(data.target.description)) {
            ResourceUtils.getString(R.string.default_fire_safety_description)
        } else {
            data.target.description
        }
        ViewUtils.showTooltip(infoView.context, infoView, 0L, message, ResourceUtils.getString(R.string.ok), null)
    }

    override fun onReviewRated(review: Review?, position: Int) {
        // Positions at or beyond the photo count return; with 3 photos, only positions 0 to 2 open
        // the grid.
        if (review == null || ListUtils.isNullOrEmpty(review.getPhotos()) || review.getPhotos().size <= position) {
            return
        }

        // transfer to pager with all photos
        pageView?.showPhotoGrid(
                AppUtils.extractPhotoIds(review.getPhotos().map { it.photo }),
                position,
                review.getPhotos().size
        )
    }

    override fun showBooking(bookingDetails: BookingDetails) {
        pageView?.showBookingDetails(bookingDetails)
    }

    override fun onViewLongClicked(view: View) {
        // Both trackers fire with id 0 even without a restaurant, but the timing popup needs one.
        RestaurantEvents.tracker.trackOpeningHoursViewed(restaurant?.getId() ?: 0)
        ShopfrontEvents.tracker.trackOpeningHoursTapped(restaurant?.getId() ?: 0)
        val res = restaurant
        if (res != null) {
            navigator?.showTimingPopup(res, view)
        }
    }

    override fun onUserAction(userId: Int, user: User2?) {
        // open user details
        val args: Bundle = Bundle()
        args.putInt("USERID", userId)
        pageView?.openUserProfile(args)
    }

    override fun onSearch(websiteUrl: String) {
        // An empty url is ignored.
        if (TextUtils.isEmpty(websiteUrl)) {
            return
        }
        pageView?.openUrl(websiteUrl)
    }

    override fun showError(modePosition: Int, phoneNum: String) {
        // Forwards the mode position and number to the navigator with no tracking.
        navigator?.onItemAction(modePosition, phoneNum)
    }

    override fun onReviewClicked(review: Review?) {
        if (review == null) {
            return
        }
        pageView?.openUrl(review.getExternalUrl())
    }

    override fun onTagSelected(numbers: String) {
        // The restaurant id falls back to 0.
        navigator?.showPhoneChoices(restaurant?.getId() ?: 0, numbers)
    }

    override fun onReviewClick() {
        val res = restaurant ?: return
        // Opens the editorial review, then sends the ad click for its ads metadata and an
        // EditorialReviewClick event with the id as text.
        pageView?.showEditorialReview(res.getId(), res.getEditorialReview())
        JumboEventTracker.trackJadClick(res.getEditorialReview()?.adsMetaData)
        JumboManager.trackJumboEvent(JumboEvent.builder()
            .setEventName("EditorialReviewClick")
            .setVariable1(res.getId().toString() + "")
            .build())
    }

    override fun onCategorySelected(deeplink: String) {
        // openTrackedLink also routes through here, so empty deeplinks never reach navigation.
        if (TextUtils.isEmpty(deeplink)) return
        pageView?.openDeeplink(deeplink)
    }

    override fun onShowEmpty() {
        RestaurantEvents.tracker.trackRecentlyViewedAll()
        // Opens recently viewed with an empty bundle.
        pageView?.openRecentlyViewed(Bundle())
    }

    override fun openUrl(deeplink: String) {
        // Unlike onCategorySelected, passes the deeplink on with no emptiness check.
        pageView?.openDeeplink(deeplink)
    }

    override fun showDialog(deeplink: String, cuisineName: String) {
        // Both trackers fall back to id 0; cuisineName goes only to the shopfront event.
        RestaurantEvents.tracker.trackCuisinesViewed(restaurant?.getId() ?: 0)
        ShopfrontEvents.tracker.trackCuisineTapped(restaurant?.getId() ?: 0, cuisineName)
        pageView?.openDeeplink(deeplink)
    }

    override fun onClear() {
        val res = restaurant ?: return
        RestaurantEvents.tracker.trackRestaurantCallAddressTapped()
        // The call fragment gets the tag old_call_button.
        navigator?.showCallFragment(res, "old_call_button")
    }

    override fun showMessage(source: String?) {
        val res = restaurant ?: return
        // The edit progress event needs a logged-in user and the edit_review source.
        if (AppUtils.isLoggedIn() && source != null && source == "edit_review") {
            RestaurantEvents.tracker.trackEditReviewProceeded(res.getId())
        }
        // The writer opens behind the login gate, while the flow event below is sent outside it
        // for any non-null source.
        AppUtils.runIfLoggedIn(Runnable {
            pageView?.writeReview(res)
        }, pageView)
        if (source != null) {
            // isHasMyReview picks the edit flow event over the write flow event.
            if (res.isHasMyReview) {
                JumboEvent.builder()
                    .setEventName("started_edit_review_flow")
                    .setVariable1("shopfront")
                    .setVariable3("button_tap")
                    .setVariable2(source)
                    .send()
            } else {
                JumboEvent.builder()
                    .setEventName("started_write_review_flow")
                    .setVariable1("shopfront")
                    .setVariable3("button_tap")
                    .setVariable2(source)
                    .send()
            }
        }
    }

    override fun onLinkClicked(source: String?) {
        val res = restaurant ?: return
        // Upload start events are tracked only when the user is already logged in.
        if (AppUtils.isLoggedIn()) {
            RestaurantEvents.tracker.trackPhotoUploadStarted(res.getId())
            ShopfrontEvents.tracker.trackAddPhoto(res.getId())
        }
        // The picker bundle carries the restaurant id, name and PHOTO_UPLOAD source. The flow
        // event below is sent outside the gate and needs a non-null source.
        AppUtils.runIfLoggedIn(Runnable {
            pageView?.let {
                val args = Bundle()
                args.putInt("res_id", res.getId())
                args.putString("res_name", res.getName())
                args.putSerializable("source", PickerSource.PHOTO_UPLOAD)
                it.openMediaPicker(args)
            }
        }, pageView)
        if (source != null) {
            JumboEvent.builder()
                .setEventName("started_photo_upload_flow")
                .setVariable1("shopfront")
                .setVariable3("button_tap")
                .setVariable2(source)
                .send()
        }
    }

    override fun onTextClicked(photoTextData: TextViewNewData, position: Int) {
        // This screen event is sent before the restaurant check, so it fires even with no
        // restaurant loaded. The position is sent as text.
        JumboManager.trackScreenEvent("opened_photos_page", "shopfront", "", position.toString(), "button_tap")
        val res = restaurant ?: return
        RestaurantEvents.tracker.trackAlbumOpened(res.getId(), position.toString())
        pageView?.openPhotos(res, position)
    }

    override fun onRetry() {
        // Opens the map with the title, call number and subtitle from the info provider. It needs
        // both the restaurant and the provider; onBack does the same.
        val res = restaurant ?: return
        val info = dataProvider ?: return
        pageView?.openMap(res, info.getTitle(), info.getCallNumber(), info.getSubtitle())
    }

    override fun onChefReadMore() {
        val res = restaurant ?: return
        // A null address below becomes an empty string.
        RestaurantEvents.tracker.trackChefDetailsReadmoreClick(res.getId())
        pageView?.showChefDetails(
                res.getName(),
                res.address ?: "",
                res.getChefDetailsList())
    }

    override fun onBack() {
        val res = restaurant ?: return
        val info = dataProvider ?: return
        pageView?.openMap(res, info.getTitle(), info.getCallNumber(), info.getSubtitle())
    }

    override fun onDismiss() {
        pageView?.closePage()
    }

    override fun shareSneakPeek(sneakpeakText: String) {
        // Tracks the share before handing the text to the navigator.
        RestaurantEvents.tracker.trackSneakPeakShared()
        navigator?.shareText(sneakpeakText)
    }

    override fun onDataSelected(post: Shareable?) {
        if (post == null) {
            return
        }

        // open post here
        val res = restaurant ?: return
        // Wraps the restaurant and the post in new Restaurant2 and ZMerchantPost objects for the
        // post screen.
        pageView?.showMerchantPost(Restaurant2(res), ZMerchantPost(post))
    }

    override fun onShare(shareMessage: String) {
        pageView?.shareMessage(shareMessage)
    }

    override fun onItemClick(album: PhotoAlbumData?) {
        if (album == null) return
        val res = restaurant ?: return

        // open see all page
        if (album is SeeAllAlbumsData) {
            pageView?.openMerchantAlbums(res, res.getMerchantAlbums())
            return
        }

        if (album.album == null) {
            return
        }

        // send album details
        pageView?.openMerchantAlbum(res, album.album)
    }

    override fun onItemClick(action: ActionItem2?) {
        // Requires a target, documents and pages; the photo array has one slot per page.
        if (action == null || action.target == null || action.target.documents == null
                || action.target.documents.pages == null) {
            return
        }

        val res = restaurant ?: return

        // collect document photos into a bundle
        val size: Int = action.target.documents.pages.size
        val photoEntries = action.target.documents.photoEntries
        // Entries are looked up by page index, so photoEntries needs at least as many items as
        // pages. A null entry or url becomes an empty string.
        val photosArray: Array<String> = Array(size) { i ->
            val photo: PhotoUrls? = photoEntries[i]
            photo?.url ?: ""
        }
        // Builds a menu bundle created with true, adds the title and photo array, and opens the
        // gallery at index 0.
        val data = RestaurantBundleFactory.createMenuBundle(res, true).apply {
            putString("EXTRA_TITLE", action.target.title)
            putStringArray("photos", photosArray)
        }
        pageView?.openMenuGallery(data, 0)
    }

    override fun onAttach() {
        val res = restaurant ?: return

        // track event
        RestaurantEvents.tracker.trackSeeFullBuffetTapped(res.getId())
        val view = pageView ?: return

        // open bundle
        val data = RestaurantBundleFactory.createDetailsBundle(
                res as RestaurantDetails,
                dataProvider?.getCuisines(),
                dataProvider?.getHighlights(),
                true)
        view.openBuffetDetails(data)
    }

    override fun onStart() {
        val res = restaurant ?: return

        // track event
        RestaurantEvents.tracker.trackTextMenuViewed(res.getId())
        pageView?.openTextMenu(res)
    }

    override fun onStop() {
        // Same flow as onAttach, but tracked as brunch and built with false as the last bundle
        // argument.
        val res = restaurant ?: return

        // track event
        RestaurantEvents.tracker.trackViewBrunch(res.getId())
        val view = pageView ?: return

        // open bundle
        val data = RestaurantBundleFactory.createDetailsBundle(
                res as RestaurantDetails,
                dataProvider?.getCuisines(),
                dataProvider?.getHighlights(),
                false)
        view.openBuffetDetails(data)
    }

    override fun onReviewAdded(review: Review) {
        val res = restaurant?: return
        RestaurantEvents.tracker.trackReviewReadMoreTapped(res.getId())
        // The cast requires a Restaurant2. Setting it first means the id read on the next line is
        // this restaurant's.
        review.setRestaurant(res as Restaurant2)

        // Caches the review in the reviews presenter for that restaurant under its review id
        // before the details open.
        ReviewsPresenter.createForView(review.getRestaurant().getId(), null).putReview(review.reviewIdNumber, review)
        pageView?.showReviewDetails(review)
    }

    override fun showMenu() {
        // show menu bottomsheet with tracking
        trackAndOpenBottomSheet("header")
    }

    override fun onVoteChanged(option: Int) {
        // The recommendation toggles only behind the login gate, and nothing happens without a
        // provider.
        AppUtils.runIfLoggedIn(Runnable {
            val provider = dataProvider
            provider?.toggleRecommendation(option)
        }, pageView)
    }

    override fun openTrackedLink(deeplink: String, actionType: Int, success: Boolean) {
        // Goes through onCategorySelected, so an empty deeplink skips navigation while tracking
        // still runs. success is passed as restaurantAvailable.
        onCategorySelected(deeplink)
        restaurant?.let { trackItemAction(it, actionType, success) }
    }

    override fun openPage(id: String?, bottomSheetType: RestaurantSection) {
        // Forwards the section request straight to host; a null host ignores it.
        host?.loadSection(id, bottomSheetType)
    }

    override fun showOptions(position: Int, menus: Array<String>, titles: Array<String>) {
        // load photo album bundle
        val res = restaurant ?: return
        val data = RestaurantBundleFactory.createMenuBundle(res, false).apply {
            // The menu_res event is sent inside the apply block while the bundle is built.
            JumboEvent.builder()
                .setEventName("menu_res")
                .setVariable1("shopfront")
                .setVariable2("")
                .setVariable3("button_tap")
                .setVariable4("photo_menu")
                .setVariable5(res.id.toString())
                .send()
            // The position, menu urls and titles go into the bundle, and the gallery opens at the
            // same position.
            putInt("position", position)
            putStringArray("photos", menus)
            putStringArray("title", titles)
        }
        pageView?.openMenuGallery(data, position)
    }

    override fun <T : NitroItemData> onHeaderClick(t: T) {
        // Only header position 1 acts, opening reviews through onScrollEnd; other positions are
        // ignored.
        when (t.getPosition()) {
            1 -> onScrollEnd()
            else -> {
            }
        }
    }

    override fun onScrollEnd() {
        // show info screen with links and details
        val res = restaurant ?: return
        pageView?.openReviews(res)
    }

    override fun onMagicCellClicked(data: BannerData?) {
        if (data == null) return
        // mark trackers
        val builder = JumboEvent.builder().setEventName("MagicCellSelected")
        val res = restaurant
        // With no restaurant, the id variable is null, but the event, the ad click and the
        // deeplink still go out.
        builder.setVariable1(if (res != null) res.getId().toString() else null)
                .setVariable2(data.deeplinkUrl)
                .setVariable3(data.tagTitle)
                .send()

        // mark jad trackers
        JumboEventTracker.trackJadClick(data.getAdsMetaData())

        // open url
        pageView?.openDeeplink(data.deeplinkUrl)
    }

    /**
     * Does nothing with the item or the checked flag.
     */
    override fun onItemChangedWithFlag(position: Int, data: ListItem, checked: Boolean) {}

    override fun onResume() {}

    override fun setVideoState(video: VideoDataInterface?, fetching: Boolean, active: Boolean) {
        // Only tracks a play toggle; the video and the flags are not read. pauseVideo does the
        // same with false.
        RestaurantEvents.tracker.trackSneakPeakPlayToggled(true)
    }

    override fun pauseVideo(video: VideoDataInterface?, fetching: Boolean, active: Boolean) {
        RestaurantEvents.tracker.trackSneakPeakPlayToggled(false)
    }

    override fun playVideo(video: VideoDataInterface?, playbackInfo: PlaybackInfo?) {
        // check necessary
        val res = restaurant ?: return

        // pass on to navigator
        navigator?.openFullScreenVideo(res.id, video, playbackInfo)

        // track event
        RestaurantEvents.tracker.trackSneakPeakFullscreenViewed()
    }

    override fun onTableDataChanged(data: TableFinderData?) {
        if (data == null) return
        val res = restaurant ?: return

        // The table finder opens only behind the login gate.
        AppUtils.runIfLoggedIn(Runnable {
            // open table finder page here
            pageView?.showTableFinder(res, data)
        }, pageView)
    }

    override fun onTableDataSelected(data: TableFinderData?, slot: DealSlot?) {
        if (data == null || slot == null) {
            return
        }
        // Unlike onTableDataChanged, opens the slot view with no login gate.
        val res = restaurant ?: return

        // open table finder page here
        pageView?.showTableFinderWithSlot(res, data, slot)
    }

    override fun onDestroy() {
        val res = restaurant ?: return

        // track event
        RestaurantEvents.tracker.trackReportingErrorStarted(res.getId())
        pageView?.openReportError(res)
    }

    override fun onPhoneCalled(triggerIdentifier: String) {
        val res = restaurant ?: return
        AppUtils.runIfLoggedIn(Runnable {
            // The new value is the inverse of isUserBeenThere; false becomes true and uploads 1.
            // The restaurant is read before the gate, and the event name follows the new value.
            val be = !res.isUserBeenThere
            UploadManager3.updateBeenThere(res.id, if (be) 1 else 0)
            RestaurantEvents.tracker.trackBeenThereToggled(res.id, be)
            if (be) {
                JumboEvent.builder()
                    .setEventName("mark_been_there")
                    .setVariable2(triggerIdentifier)
                    .setVariable1("shopfront")
                    .send()
            } else {
                JumboEvent.builder()
                    .setEventName("remove_been_there")
                    .setVariable2(triggerIdentifier)
                    .setVariable1("shopfront")
                    .send()
            }
        }, pageView)
    }

    /**
     * Uploads the visit state of the current restaurant.
     */
    private fun uploadVisitState(visitState: Int) {
        // Any non-zero state counts as a visit.
        val status = if (visitState == 0) 0 else 1
        // Score is double the state; state 2 gives 4, and state 0 gives 0.
        val score = visitState * 2
        // With no restaurant, the elvis return exits before anything is uploaded. The two text
        // arguments and the boolean are fixed.
        UploadManager3.updateVisitState(restaurant?.getId() ?: return, status, score, "0", "0", false)
    }

    /**
     * Stores the provider's ratings and the restaurant in MenuHolder before opening the menu; when
     * the provider or ratings are null, MenuHolder is left as it was.
     */
    private fun trackAndOpenBottomSheet(sourceTag: String) {
        val res = restaurant ?: return
        dataProvider?.getRatings()?.let {
            MenuHolder.setSharedMenu(it)
            // The cast requires the current restaurant to be a RestaurantDetails.
            MenuHolder.setSharedAdapter(res as RestaurantDetails)
        }

        val info = RestaurantBundleFactory.createMenuBundle(res, false)
        pageView?.openMenu(sourceTag, info)
    }

    /**
     * Read from host's dataProvider on every access.
     */
    private val pageView: RestaurantBookingView?
        get() = host?.dataProvider

    /**
     * Read from host's adapterHelper on every access.
     */
    private val navigator: RestaurantActionView?
        get() = host?.adapterHelper

    /**
     * Read from host's viewState on every access.
     */
    private val dataProvider: RestaurantInfoProvider?
        get() = host?.viewState

    /**
     * Recomputed on each read, so it reflects whatever the provider holds at that moment. Handlers
     * copy it into a local when they need it more than once.
     */
    private val restaurant: RestaurantExtras?
        get() {
            val dataProvider = dataProvider
            return dataProvider?.getCurrentRestaurant()
        }
}
