/*
 * Turns restaurant-page requests into screen launches: each RestaurantBookingView override builds
 * an Intent, a Bundle or a helper call from the data it is given and starts it from one held
 * AppCompatActivity. The host is set by attachActivity and dropped by clearActivity, so only calls
 * made between those two start any screen. Most methods also send analytics through
 * ShopfrontEvents, RestaurantEvents, JumboManager or JumboEventTracker, some before the launch and
 * some after it. Screens started for a result use request codes kept in private fields or written
 * inline, so the host's result handling has to compare against the same numbers.
 */
package com.application.zomato.newRestaurant.interaction

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.activities.DeepLinkRouter
import com.application.zomato.activities.ReportError
import com.application.zomato.activities.SearchNavigator
import com.application.zomato.activities.brunchPage.BrunchAndBuffetDetailsActivity
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.activities.recentRestaurants.RecentlyViewedRestaurantActivity
import com.application.zomato.activities.recentRestaurants.SimilarRestaurantListActivity
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.app.ZomatoApp
import com.application.zomato.collections.nitro.NitroCollectionDetails
import com.application.zomato.gallery.ZGallery
import com.application.zomato.model.ChefDetails
import com.application.zomato.model.RestaurantData
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity
import com.application.zomato.newRestaurant.contract.RestaurantBookingView
import com.application.zomato.newRestaurant.i.RestaurantEvents
import com.application.zomato.newRestaurant.i.ShopfrontEvents
import com.application.zomato.newRestaurant.view.ChefDetailsActivity
import com.application.zomato.newRestaurant.view.MenuActivity
import com.application.zomato.newRestaurant.view.MenuGallery
import com.application.zomato.newRestaurant.view.MerchantAlbumPageActivity
import com.application.zomato.newRestaurant.view.MerchantPostPage
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity
import com.application.zomato.restaurant.MapFragment2
import com.application.zomato.search.v2.model.RestaurantDetails
import com.application.zomato.user.profile.views.UserProfileActivity
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.checkavailability.fragments.TableChangeFragment
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.session.BookingSession
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.photos.album.PhotoAlbumsPage
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.reviews.display.view.ReviewDetails
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.model.DailyMenu
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard
import com.zomato.ui.android.Helpers.UrlLauncher
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.restaurantModals.Event
import com.zomato.zdatakit.restaurantModals.Menu2
import com.zomato.zdatakit.restaurantModals.Offer2
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RedDetails
import com.zomato.zdatakit.restaurantModals.Restaurant2
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewPost
import com.zomato.zdatakit.restaurantModals.ZMerchantPost

// Every navigation is skipped unless a host activity is attached and still alive.
class RestaurantNavigator : RestaurantBookingView {
    /**
     * Shared by the methods below and nullable so clearActivity can release it; each method copies
     * it into a local before checking it.
     */
    private var hostActivity: AppCompatActivity? = null
    /**
     * Request codes passed to startActivityForResult; the host activity gets the same number back
     * in its result callback and must match it to know which screen returned.
     */
    private val reportErrorRequestCode = 500
    private val menuRequestCode = 909
    private val shareRequestCode = 10
    private val checkAvailabilityRequestCode = 11

    /**
     * Must be called before any navigation method does anything; a second call simply replaces the
     * earlier host.
     */
    fun attachActivity(activity: AppCompatActivity) {
        hostActivity = activity
    }

    /**
     * After this, navigation calls start nothing and the navigator no longer holds the activity;
     * attachActivity must be called again to resume.
     */
    fun clearActivity() {
        this.hostActivity = null
    }

    /**
     * Unlike the other methods this one does not check isFinishing or isDestroyed; with no host
     * attached the ?. call skips finish.
     */
    override fun closePage() {
        hostActivity?.finish()
    }

    /**
     * The error code is not read: any error sends the user to the screen
     * AppUtils.openZomatoActivity opens with false, the same call openReportError makes for a
     * logged-out user.
     */
    override fun onError(code: Int) {
        val activity = hostActivity
        // Checking the local copy lets Kotlin smart-cast it to non-null, which it cannot do on the
        // mutable hostActivity property itself.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            AppUtils.openZomatoActivity(false, activity)
        }
    }

    override fun openTextMenu(restaurant: RestaurantData?) {
        val activity = hostActivity
        // A null restaurant is ignored; the menu tap is tracked only after startActivity has
        // returned, so a launch that throws is not counted.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && restaurant != null) {
            val intent = DailyAndTextMenuActivity.createTextMenuIntent(activity, restaurant.textMenus, restaurant.id)
            activity.startActivity(intent)
            ShopfrontEvents.trackMenuTapped()
        }
    }

    /**
     * Both analytics calls run before the chooser opens, and if any step throws the exception goes
     * to Crashlytics and the remaining steps are skipped, so a failure in tracking also stops the
     * share.
     */
    override fun shareRestaurant(restaurant: RestaurantData?, featureType: String?) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (restaurant != null) {
                try {
                    RestaurantEvents.trackShareRestaurantInfo(restaurant.id)
                    JumboEventTracker.trackLoggedEvent(activity, "Share", "Restaurant", "")
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    val resId = restaurant.id
                    // The id is appended to a fixed share prefix, so id 42 ends the text with
                    // /r/42; the leading space keeps it apart from the formatted message it is
                    // appended to below.
                    val text = " http://share.example/r/" + resId
                    // Name and locality joined by a comma, e.g. Cafe and Downtown give "Cafe,
                    // Downtown", which fills the share_restaurant format string.
                    val title = restaurant.name + ", " + restaurant.locality
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, ResourceUtils.getFormattedString(R.string
                            .share_restaurant, title) + text)
                    // Started for a result under shareRequestCode (10), so the host gets a
                    // callback when the chooser closes.
                    activity.startActivityForResult(Intent.createChooser(sharingIntent,
                            ResourceUtils.getString(R.string.toast_share_longpress)), shareRequestCode)
                    if (featureType != null) {
                        // Built only when a featureType is given, tagged with it under the
                        // shopfront location and a button_tap body.
                        JumboPayload.builder()
                                .setTag(featureType)
                                .setLocation("shopfront")
                                .setBody("button_tap")
                                .build()
                    }
                } catch (e: Exception) {
                    CrashlyticsLogger.logException(e)
                }
            }
        }
    }

    override fun showChefDetails(resName: String, resAddress: String, list: ArrayList<ChefDetails>?) {
        val activity = hostActivity
        // A null or empty chef list stops the call; otherwise the list and the two restaurant
        // strings travel as extras under the BK_ keys.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && !ListUtils.isNullOrEmpty(list)) {
            val intent = Intent(activity, ChefDetailsActivity::class.java)
            intent.putExtra("BK_CHEF_DETAILS", list)
            intent.putExtra("BK_RES_NAME", resName)
            intent.putExtra("BK_RES_ADDRESS", resAddress)
            activity.startActivity(intent)
        }
    }

    override fun showMerchantPost(restaurantCompact: Restaurant2?, zMerchantPost: ZMerchantPost) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Starts as an empty string so that a post of an unmatched type, or no post, still
            // yields a value for tracking.
            var eventName: String? = ""
            val post = zMerchantPost.post
            if (post != null) {
                // Event and ReviewPost give their title, Menu2 its text and Offer2 its offerText;
                // any other type leaves the empty string.
                when (post) {
                    is Event -> eventName = post.title
                    is Menu2 -> eventName = post.text
                    is Offer2 -> eventName = post.offerText
                    is ReviewPost -> eventName = post.title
                }
            }

            // A null restaurant reports id 0 and a null name from the post becomes an empty
            // string, so tracking always gets non-null values.
            ShopfrontEvents.trackPostActionTapped(restaurantCompact?.id ?: 0, zMerchantPost.postType,
                    eventName ?: "")

            SinglePostPage.startWithPost(activity, restaurantCompact, zMerchantPost,
                    false)
        }
    }

    override fun showEditorialReview(position: Int, editorialReview: EditorialReview) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Review and position are passed through with a fixed true flag; only the host check
            // guards this call.
            EditorialReviewActivity.start(activity, editorialReview, position, true)
        }
    }

    override fun openPhotos(restaurant: RestaurantData, index: Int) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Restaurant identity and the starting index are gathered in one Bundle and copied
            // into the intent; the index is stored under position.
            val args = Bundle()
            args.putInt("res_id", restaurant.id)
            args.putString("res_name", restaurant.name)
            args.putString("res_locality_verbose", restaurant.localityVerbose)
            args.putString("res_thumb_image", restaurant.thumbimage)
            args.putInt("position", index)
            val i = Intent(activity, PhotosActivity::class.java)
            i.putExtras(args)
            activity.startActivity(i)
        }
    }

    override fun showReviewDetails(review: Review) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val reviewRestaurant = review.restaurant
            // A review without a restaurant is still tracked and opened, with restaurant id 0.
            val resId = reviewRestaurant?.id ?: 0
            ShopfrontEvents.trackHighlightedReviewsTapped(resId, review.reviewIdNumber)
            activity.startActivity(ReviewDetails.newIntent(activity, review.reviewIdNumber,
                    resId, "shopfront"))
        }
    }

    /**
     * Unlike shareRestaurant, this share is not started for a result, is not tracked and has no
     * try block around it.
     */
    override fun shareMessage(shareMessage: String) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            activity.startActivity(Intent.createChooser(sharingIntent,
                    ResourceUtils.getString(R.string.toast_share_longpress)))
        }
    }

    override fun openBuffetDetails(bundle: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The tap is tracked first; the caller's bundle is then nested whole under
            // BuffetBundle instead of having its keys merged.
            ShopfrontEvents.trackBuffetPricingDetailsClicked()
            val intent = Intent(activity, BrunchAndBuffetDetailsActivity::class.java)
            intent.putExtra("BuffetBundle", bundle)
            activity.startActivity(intent)
        }
    }

    override fun openUserProfile(bundle: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, UserProfileActivity::class.java)
            // source is put before the caller's extras are merged, so a source key in bundle
            // replaces restaurant_page.
            intent.putExtra("source", "restaurant_page")
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun openRecentlyViewed(bundle: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, RecentlyViewedRestaurantActivity::class.java)
            // Every key of the caller's bundle is copied into the intent unchanged.
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun showTableFinderWithSlot(restaurant: RestaurantData, tableFinderData: TableFinderData, dealSlot: DealSlot) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The restaurant is cast to RestaurantDetails, so a RestaurantData of any other
            // runtime type throws ClassCastException here.
            SearchNavigator.openTableBooking(activity, dealSlot, restaurant as RestaurantDetails, tableFinderData)
        }
    }

    override fun openMediaPicker(bundle: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val photosIntent = Intent(activity, SelectMediaActivity::class.java)
            photosIntent.putExtras(bundle)
            // Started for a result; the host must match this inline request code in its result
            // handling.
            activity.startActivityForResult(photosIntent, 2331)
        }
    }

    override fun openBooking(restaurant: RestaurantData) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Labels the event res_page/name/id, e.g. name Cafe and id 42 give res_page/Cafe/42.
            val zId = "res_page/" + restaurant.name + "/" + restaurant.id
            JumboEventTracker.trackLoggedEvent(activity, "BookTableAndroid", "SelectBooking", zId)
            // The input is cast to Restaurant2 and wrapped in a new Restaurant2 built from it
            // before booking opens with restaurantPage as source.
            BookingSession.openBooking(activity, Restaurant2(restaurant as Restaurant2), "restaurantPage")
        }
    }

    override fun openGallery(bundle: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, ZGallery::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun writeReview(restaurant: RestaurantData) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val mediaEventType: String
            val triggerString: String

            // The event depends on whether the user already reviewed: an existing review logs
            // proceed_edit_review with trigger user_reviews, otherwise started_write_review_flow
            // with an empty trigger.
            if (restaurant.isHasMyReview) {
                mediaEventType = "proceed_edit_review"
                triggerString = "user_reviews"
            } else {
                triggerString = ""
                mediaEventType = "started_write_review_flow"
            }

            JumboManager.trackScreenEvent(mediaEventType, "shopfront",
                    triggerString, "", "button_tap")
            // myReview is passed along in both cases, together with the restaurant cast to
            // Restaurant2.
            WriteReviewActivity.start(activity, restaurant as Restaurant2, restaurant.myReview)
        }
    }

    override fun showMerchantList(title: String, similarRestaurants: ArrayList<Restaurant2>, index: Int) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Title, list and index are handed on unchanged.
            SimilarRestaurantListActivity.start(activity, title, similarRestaurants, index)
        }
    }

    override fun showTableFinder(restaurant: RestaurantData, tableFinderData: TableFinderData) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val bundle = Bundle()
            // The restaurant goes in as a new Restaurant2 built from the cast input and stored as
            // a Serializable; source marks this as tr_change with an empty flowName.
            bundle.putSerializable("res", Restaurant2(restaurant as Restaurant2))
            bundle.putSerializable("table_finder_data", tableFinderData)
            bundle.putString("source", "tr_change")
            bundle.putString("flowName", "")
            val intent = Intent(activity, CheckAvailabilityActivity::class.java)
            intent.putExtras(bundle)
            // The host receives this result under checkAvailabilityRequestCode (11).
            activity.startActivityForResult(intent, checkAvailabilityRequestCode)
        }
    }

    override fun openMerchantPostPage(bundle: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, MerchantPostPage::class.java)
            // Extras come only from the caller's bundle.
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun openDailyMenu(bundle: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The event is logged before the list is read, so it is recorded even if the cast
            // below throws.
            JumboManager.trackScreenEvent("opened_daily_menu", "shopfront", "", "", "button_tap")
            // The bundle must hold a list under daily_menu_list; the generic cast does not check
            // element types, and a missing key gives null, which the non-null cast rejects with an
            // exception.
            val list = bundle.getSerializable("daily_menu_list") as ArrayList<DailyMenu>
            activity.startActivity(DailyAndTextMenuActivity.createIntent(activity, list,
                    bundle.getInt("res_id"), bundle.getString("daily_menu_start_time"),
                    bundle.getString("daily_menu_end_time")))
        }
    }

    override fun openReportError(restaurant: RestaurantData) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Logged-out users go to the same screen onError opens; only logged-in users get the
            // tracked ReportError screen, started for a result under reportErrorRequestCode (500).
            if (!AppUtils.isLoggedIn()) {
                AppUtils.openZomatoActivity(false, activity)
            } else {
                JumboManager.trackScreenEvent("start_reporting_error", "shopfront", "", "", "button_tap")
                val intent = Intent(activity, ReportError::class.java)
                intent.putExtra("res_id", restaurant.id)
                intent.putExtra("res_name", restaurant.name)
                activity.startActivityForResult(intent, reportErrorRequestCode)
            }
        }
    }

    override fun showPhotoGrid(photoId: ArrayList<String>, position: Int, totalPhotoCount: Int) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The gallery gets the id list, the position to start at and the total count as
            // separate extras, with source feed_adapter.
            val args = Intent(activity, ZGallery::class.java)
            args.putExtra("source", "feed_adapter")
            args.putExtra("photo_id_array", photoId)
            args.putExtra("position", position)
            args.putExtra("total_photo_count", totalPhotoCount)
            activity.startActivity(args)
        }
    }

    override fun openCollection(data: SnippetCard) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val tempIntent = Intent(activity, NitroCollectionDetails::class.java)
            tempIntent.putExtra("id", data.code)
            // The city comes from the app singleton, not from the card.
            tempIntent.putExtra("city_id", ZomatoApp.getInstance().cityId)
            tempIntent.putExtra("res_count", data.count)
            tempIntent.putExtra("description", data.subtitle)
            tempIntent.putExtra("image_url", data.link)
            tempIntent.putExtra("title", data.title)
            tempIntent.putExtra("source", "")
            // Spaces become hyphens, e.g. Best Cafes becomes Best-Cafes; the same derived value is
            // sent to trackCollectionTapped below.
            tempIntent.putExtra("ga_title", data.title.replace(" ", "-"))

            ShopfrontEvents.trackCollectionTapped(data.title, data.title.replace(" ", "-"))
            activity.startActivity(tempIntent)
        }
    }

    override fun openMenu(trigger: String, bundleForMenuGallery: Bundle) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, MenuActivity::class.java)
            intent.putExtra("source", "SOURCE_RESTAURANT_PAGE")
            intent.putExtra("trigger_identifier", "shopfront")
            intent.putExtra("BUNDLE_FOR_MENU_GALLERY", bundleForMenuGallery)
            // Started for a result under menuRequestCode (909); the caller's bundle travels nested
            // under BUNDLE_FOR_MENU_GALLERY.
            activity.startActivityForResult(intent, menuRequestCode)

            // Logged only for a non-empty trigger, and only after the menu screen has been
            // started.
            if (!TextUtils.isEmpty(trigger)) {
                JumboManager.trackScreenEvent("opened_menus_page", "shopfront",
                        trigger, "", "button_tap")
            }
        }
    }

    override fun openMenuGallery(bundle: Bundle, selectedTab: Int) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val photosIntent = Intent(activity, MenuGallery::class.java)
            // Only the bundle's keys are copied into the MenuGallery intent.
            photosIntent.putExtras(bundle)
            activity.startActivity(photosIntent)
        }
    }

    override fun orderOnline(restaurant: RestaurantData) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The bundle carries the source and the restaurant, vendor and subzone ids; the
            // restaurant id and isPreAddress are also passed directly, with null as the fifth
            // argument and Consumer_Res_Page as the tag.
            val menuBundle = Bundle()
            menuBundle.putString("Source", "RestaurantPage")
            menuBundle.putInt("res_id", restaurant.id)
            menuBundle.putInt("vendor_id", restaurant.vendorId)
            menuBundle.putInt("subzone_id", restaurant.subzoneId)
            OrderSDK.startOnlineOrdering(restaurant.id, restaurant.isPreAddress, activity, menuBundle, null,
                    "Consumer_Res_Page")
        }
    }

    override fun openUrl(url: String) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // An empty or null-like empty string is dropped, so UrlLauncher only receives
            // non-empty URLs.
            if (!TextUtils.isEmpty(url)) {
                UrlLauncher.openUrl(url, activity, null)
            }
        }
    }

    override fun openGoldUnlock(redData: RedDetails) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Any eligibility decision happens inside launchIfEligible; this method only applies
            // the host check.
            GoldUnlockActivity.launchIfEligible(activity, redData)
        }
    }

    override fun openMenuPhotos(imageUrls: Array<String>, position: Int, title: String?) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The image URLs go as a String array with type menu; a null title is put as a null
            // extra.
            val galleryIntent = Intent(activity, MenuGallery::class.java)
            galleryIntent.putExtra("photos", imageUrls)
            galleryIntent.putExtra("position", position)
            galleryIntent.putExtra("type", "menu")
            galleryIntent.putExtra("EXTRA_TITLE", title)
            activity.startActivity(galleryIntent)
        }
    }

    override fun openDeeplink(deeplink: String) {
        // Passing no extras makes openDeepLinkRouter open the URL directly rather than through
        // DeepLinkRouter.
        openDeepLinkRouter(deeplink, null)
    }

    override fun openTrackedDeeplink(deeplink: String, triggerPage: String, triggerIdentifier: String, eventType: String) {
        // The three tracking values are bundled before any host check; the non-null bundle then
        // routes the link through DeepLinkRouter, where they travel with the uri.
        val bundle = Bundle()
        bundle.putString("trigger_page", triggerPage)
        bundle.putString("trigger_identifier", triggerIdentifier)
        bundle.putString("event_type", eventType)

        openDeepLinkRouter(deeplink, bundle)
    }

    override fun showBookingDetails(bookingDetails: BookingDetails) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The numeric orderId is turned into its decimal string, e.g. 1234 becomes "1234", and
            // passed with restaurantPage as source and a false flag.
            activity.startActivity(BookingSession.createSummaryIntent(activity, bookingDetails.orderId.toString(),
                    bookingDetails.bookingSource, "restaurantPage", false))
        }
    }

    override fun openBookingHistory() {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Only the host check guards this call.
            BookingSession.openBookingHistory(activity)
        }
    }

    override fun openRestaurant(restaurant: Restaurant2, triggerIdentifier: String, eventType: String) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, TabbedRestaurantActivity::class.java)
            // Only the stripped-down restaurant object is serialized, next to its id and the
            // caller's tracking values; the whole bundle is nested under the Init extra.
            val initDataBundle = Bundle()
            initDataBundle.putString("Source", "")
            initDataBundle.putInt("res_id", restaurant.id)
            initDataBundle.putSerializable("Restaurant", restaurant.strippedDownRestaurantObject)
            initDataBundle.putString("event_type", eventType)
            initDataBundle.putString("trigger_identifier", triggerIdentifier)

            intent.putExtra("Init", initDataBundle)
            activity.startActivity(intent)
        }
    }

    override fun openMerchantAlbum(restaurantCompact: Restaurant2, photoAlbum: PhotoAlbum?) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // A null album stops the call after the host check.
            if (photoAlbum != null) {
                MerchantPhotosActivity.start(activity, restaurantCompact, photoAlbum)
            }
        }
    }

    override fun openMerchantAlbums(restaurantCompact: Restaurant2?, menuOptions: ArrayList<PhotoAlbum>?) {
        val resCompact = restaurantCompact
        val activity = hostActivity
        // Here the arguments are checked before the host: a null restaurant or album list stops
        // the call, while an empty list still launches.
        if (resCompact != null && menuOptions != null) {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                PhotoAlbumsPage.launch(activity, resCompact, menuOptions, MerchantAlbumPageActivity::class.java)
            }
        }
    }

    override fun openReviews(restaurant: RestaurantData) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Two read-reviews events are logged before reviews open with a new Restaurant2 built
            // from the cast input.
            RestaurantEvents.trackReadAllReviews()
            JumboManager.trackScreenEvent("opened_reviews_page", "shopfront",
                    "", "", "button_tap")
            activity.startActivity(ReviewsActivity.createIntent(activity, Restaurant2(restaurant as Restaurant2)))
        }
    }

    override fun openMap(restaurant: RestaurantData, snippetId: String?, source: String?, triggerIdentifier: String?) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            JumboManager.trackScreenEvent("opened_map_page", "shopfront", "", "", "button_tap")
            ShopfrontEvents.trackOpenedMapPage(restaurant.id)
            // The host and a new Restaurant2 built from the cast input go to MapFragment2, whose
            // showMap also gets the restaurant address and the three optional values, nulls
            // included.
            val mapFragment = MapFragment2(activity, Restaurant2(restaurant as Restaurant2))
            mapFragment.showMap(source, snippetId, restaurant.address, triggerIdentifier)
        }
    }

    // Without extras the link is opened directly; with extras it goes through DeepLinkRouter.
    private fun openDeepLinkRouter(url: String, bundle: Bundle?) {
        val activity = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (bundle == null) {
                // Uses the zdatakit AppUtils, a different class from the
                // com.application.zomato.app.AppUtils imported above.
                com.zomato.zdatakit.utils.AppUtils.openUrl(activity, url)
            } else {
                // uri and isSourceInApp are written into the caller's bundle itself, so keys of
                // the same name already there are replaced.
                bundle.putString("uri", url)
                bundle.putBoolean("isSourceInApp", true)

                val intent = Intent(activity, DeepLinkRouter::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
