/*
 * Receives the search interstitial listener callbacks and turns each tap into a new screen, a URL
 * open or a media launch, usually followed by a Jumbo analytics event. The hosting activity is
 * held only through a WeakReference. Every action re-reads that reference and proceeds only while
 * the activity is neither finishing nor destroyed. The snippet, order, daily menu, text menu and
 * book taps read the restaurant stored by onEntityLoaded, so they do nothing until that callback
 * supplies a non-null value. The photo, chain and deeplink actions take their data from their own
 * arguments instead.
 */
package com.application.zomato.search.interstitial.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.activities.brandpage.BrandPageActivity
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.model.RestaurantData
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.search.TitleSetter
import com.application.zomato.search.interstitial.util.SearchInterstitialActivity
import com.application.zomato.search.v2.model.SearchRestaurant
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.book.session.BookingSession
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.service.ServiceHolder
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.utils.AppUtils
import java.lang.ref.WeakReference

class InterstitialActionHandler(
    activity: Activity
) : SearchInterstitialActivity.SearchInterstitialListener {

    companion object

    /**
     * Held weakly so this handler does not keep a closed activity in memory; get() can return null
     * once the activity is collected, and every callback checks for that.
     */
    private val activityRef = WeakReference(activity)

    /**
     * Holds the last entity delivered by onEntityLoaded. Outside code can read it but only this
     * class writes it, and it is null until loaded or after a null entity arrives.
     */
    var restaurant: RestaurantData? = null
        private set

    override fun onEntityLoaded(res: RestaurantData?) {
        restaurant = res
    }

    override fun setTitle(title: String) {
        val activity = activityRef.get()
        // The is-check also smart-casts the activity to TitleSetter; a host that does not
        // implement it ignores the title.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is TitleSetter) {
            activity.setTitle(title)
        }
    }

    override fun onCardSelected(entityId: String?, entityType: String?, deeplink: String?, items: ArrayList<KeyValue>?) {
        // The boosted-ad click is tracked before, and regardless of, the activity check that
        // guards the deeplink open.
        ZTracker.trackBoostedAd(items, "click")
        onDeepLinkTap(deeplink)
    }

    override fun onSnippetTap() {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // A local copy is needed because Kotlin cannot smart-cast a var property; the other
            // restaurant taps use the same pattern.
            val restaurant = restaurant
            restaurant?.let {
                val bundle = Bundle()
                bundle.putString("Source", "activity")
                bundle.putInt("res_id", it.id)
                // The restaurant goes in as a Serializable, and its id is sent both as the int
                // res_id and as the string entity_id.
                bundle.putSerializable("Restaurant", it)
                bundle.putString("trigger_identifier", "restaurant_page_tapped")
                bundle.putString("trigger_page", "search_interstitial")
                bundle.putString("event_type", "button_tap")
                bundle.putString("entity_id", it.id.toString())
                bundle.putString("entity_type", "restaurant")
                val intent = Intent(activity, TabbedRestaurantActivity::class.java)
                // All values travel nested in one bundle under the Init key rather than as
                // top-level intent extras.
                intent.putExtra("Init", bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun onOrderTap() {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && restaurant != null) {
            val restaurant = restaurant
            restaurant?.let {
                val extraBundle = Bundle()
                extraBundle.putInt("res_id", it.id)
                extraBundle.putInt("vendor_id", it.vendorId)
                extraBundle.putInt("subzone_id", it.subzoneId)
                extraBundle.putString("Source", "SearchResultSnippet")
                extraBundle.putString("Flow","Search")

                // Starts ordering with the restaurant id, its pre-address flag and the extras
                // bundle; the order-now event is sent only after this call returns.
                OrderSDK.startOnlineOrdering(it.id,it.isPreAddress,activity,extraBundle,null,"Consumer_Search_Map")
                trackOrderNowTap(it.id.toString())
            }
        }
    }

    override fun onDailyMenuTap() {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val restaurant = restaurant
            restaurant?.let {
                // Builds the menu screen intent from the restaurant's daily menus, id and name;
                // neither this tap nor the text-menu tap sends a tracking event.
                val intent = DailyAndTextMenuActivity.createIntent(
                    activity,
                    it.dailyMenus,
                    it.id,
                    it.name,
                    ""
                )
                activity.startActivity(intent)
            }
        }
    }

    override fun onTextMenuTap() {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val restaurant = restaurant
            restaurant?.let {
                val intent = DailyAndTextMenuActivity.createTextMenuIntent(
                    activity,
                    it.textMenus,
                    it.id
                )
                activity.startActivity(intent)
            }
        }
    }

    override fun onBookTap() {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val restaurant = restaurant
            restaurant?.let {
                // The book-table event is sent before the booking flow opens under the searchPage
                // source.
                trackBookTableTap(it.id.toString())
                BookingSession.openBooking(activity, it, "searchPage")
            }
        }
    }

    override fun onSelected(searchRestaurant: SearchRestaurant) {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Opens the photos screen for the tapped restaurant using id2, its name, thumbnail and
            // city, and then sends the more-photos event.
            PhotosActivity.start(
                activity,
                searchRestaurant.id2,
                searchRestaurant.nameText,
                searchRestaurant.thumbImageUrl,
                searchRestaurant.city,
                0
            )
            trackMorePhotosTap(searchRestaurant.id2.toString())
        }
    }

    override fun onSelectedAt(searchRestaurant: SearchRestaurant, position: Int) {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Photo ids arrive as strings, and toIntOrNull drops any that are null or not
            // integers. For example, ["12", "x", null, "7"] becomes [12, 7], while position is
            // passed on unchanged.
            val photoIDList = ArrayList<Int>()
            val ratingInfo = searchRestaurant.ratingInfo
            // Without a photo list, nothing is launched and no event is sent.
            if (ratingInfo?.photoList != null) {
                ratingInfo.photoList?.forEach {
                    it.id?.toIntOrNull()?.let { id -> photoIDList.add(id) }
                }
                val bundle = Bundle()
                bundle.putString("source", "restaurant_page")
                bundle.putBoolean("fromShowPhotos", true)
                bundle.putInt("restaurant_id", searchRestaurant.id2)
                bundle.putString("restaurant_name", searchRestaurant.nameText)
                bundle.putSerializable("photo_id_array", photoIDList)
                bundle.putInt("position", position)
                // The total count comes from ratingInfo, so it can differ from the size of
                // photoIDList.
                bundle.putInt("total_photo_count", ratingInfo.totalPhotoCount)
                bundle.putInt("res_id", searchRestaurant.id2)

                // The media launch goes through the ServiceHolder singleton with the bundle built
                // above, and the photo-rail event follows.
                ServiceHolder.getInstance().launchMedia(activity, bundle)
                trackPhotoRailTap(searchRestaurant.id2.toString())
            }
        }
    }

    override fun onSlotSelected(slot: DealSlot?) {}

    /**
     * onCardSelected also uses this path. The deeplink may be null and is handed to
     * AppUtils.openUrl as it is.
     */
    override fun onDeepLinkTap(deeplink: String?) {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            AppUtils.openUrl(activity, deeplink)
        }
    }

    override fun onChainTap(chainId: Int) {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Opens the brand page for the chain at the current location, then sends the
            // view-all-outlets event keyed by the chain id.
            BrandPageActivity.startWithCurrentLocation(activity, chainId)
            trackViewAllOutletsTap(chainId)
        }
    }

    /**
     * Each track helper builds one JumboPayload from fixed literals plus the given id string in
     * setSessionId, then sends it; the helpers differ only in those literals.
     */
    private fun trackOrderNowTap(resId: String) {
        JumboPayload.builder()
            .setUrl("opened_o2_menu")
            .setBody("search_interstitial")
            .setTag("order_now_button_tapped")
            .setUserId("button_tap")
            .setSessionId(resId)
            .setTimestamp("restaurant")
            .send()
    }

    private fun trackBookTableTap(resId: String) {
        JumboPayload.builder()
            .setUrl("book_a_table")
            .setBody("search_interstitial")
            .setTag("book_a_table_button_tapped")
            .setUserId("button_tap")
            .setSessionId(resId)
            .setTimestamp("restaurant")
            .send()
    }

    /**
     * Here the id is the chain id, and the last literal is chain rather than restaurant.
     */
    private fun trackViewAllOutletsTap(chainId: Int) {
        JumboPayload.builder()
            .setUrl("view_all_outlets")
            .setTag("chain_outlets_tapped")
            .setBody("search_interstitial")
            .setUserId("button_tap")
            .setSessionId(chainId.toString())
            .setTimestamp("chain")
            .send()
    }

    private fun trackPhotoRailTap(resId: String) {
        JumboPayload.builder()
            .setUrl("photo")
            .setTag("photo_rail_tapped")
            .setBody("search_interstitial")
            .setUserId("button_tap")
            .setSessionId(resId)
            .setTimestamp("restaurant")
            .send()
    }

    private fun trackMorePhotosTap(resId: String) {
        JumboPayload.builder()
            .setUrl("more_photos")
            .setTag("more_photo_rail_tapped")
            .setBody("search_interstitial")
            .setUserId("button_tap")
            .setSessionId(resId)
            .setTimestamp("restaurant")
            .send()
    }
}
