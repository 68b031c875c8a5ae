/*
 * Backs the restaurant page screen by holding observable header, footer, loading, tab, scale and
 * snippet state for binding, and by sending user actions to a navigator. In init it builds the
 * header adapter and photo carousel, then registers a repository listener. That listener's
 * callbacks push sections, banners and payload updates to the view interface, and fill the header
 * once network data arrives. It then reports the page visit and registers a review data loader.
 * Action strings from sections pass through handleAction to router methods, and actions that need
 * a login are wrapped in AppUtils.runIfLoggedIn. onDestroy unregisters the loader and tears down
 * the repository.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.RestaurantBundleFactory
import com.application.zomato.newRestaurant.contract.RestaurantActionView
import com.application.zomato.newRestaurant.contract.RestaurantBookingView
import com.application.zomato.newRestaurant.interaction.RestaurantInfoAdapter
import com.application.zomato.newRestaurant.contract2.RestaurantActions
import com.application.zomato.newRestaurant.contract2.RestaurantView
import com.application.zomato.newRestaurant.presenter.RestaurantActionView as ListListener
import com.application.zomato.newRestaurant.presenter.RestaurantDataListener
import com.application.zomato.newRestaurant.posts.RestaurantPagePresenter
import com.application.zomato.newRestaurant.i.RestaurantEvents
import com.application.zomato.newRestaurant.i.ShopfrontEvents
import com.application.zomato.upload.UploadManager3
import com.zomato.android.book.util.BookingPrefs
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.photos.photos.items.PickerSource
import com.zomato.restaurantkit.newRestaurant.RestaurantHelper
import com.zomato.restaurantkit.newRestaurant.RestaurantSection
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.PlaceHolderType
import com.zomato.restaurantkit.newRestaurant.items.RestaurantListItemData
import com.zomato.restaurantkit.newRestaurant.model.MenuHolder
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurant.Indicator
import com.zomato.zdatakit.restaurantModals.Photo
import java.io.Serializable

/**
 * The navigator is nullable, so every path through router or toastPresenter does nothing when it
 * is null. As a ReviewCallback this class receives onCommentAdded from the data loader it
 * registers on itself.
 */
class RestaurantPageViewModel(private val navigator: RestaurantActions?, viewModelInteraction: RestaurantView, private val repository: RestaurantPagePresenter) : BaseViewModel(), RestaurantDataListener.ReviewCallback {
    /**
     * Created at the end of init with this view model as its callback, registered there, and
     * unregistered in onDestroy.
     */
    private val dataLoader: RestaurantDataListener
    private val interaction: RestaurantView = viewModelInteraction
    /**
     * Each observable property below stores the value and then calls notifyPropertyChanged with
     * its own id, so bound views re-read it. Assigning an unchanged value still notifies.
     */
    var isLoading: Boolean = false
        set(loading) {
            field = loading
            notifyPropertyChanged(534)
        }
    /**
     * Set true on fetch failure and on a retry that cannot fetch. Set false when a fetch starts or
     * network data with section ordering arrives.
     */
    var isShowHeader: Boolean = false
        set(showHeader) {
            field = showHeader
            notifyPropertyChanged(199)
        }
    /**
     * Read once from a dimension resource and passed as the height of every photo item built by
     * buildPhotoData.
     */
    private val headerImageHeight: Int
    val headerViewModel: RestaurantInfoAdapter
    /**
     * True only from onDataFetchStarted until a network result with section ordering or a failure
     * arrives.
     */
    var isShowFooter: Boolean = false
        set(showFooter) {
            field = showFooter
            notifyPropertyChanged(354)
        }
    var selectedTab: Int = 0
        set(selectedTab) {
            field = selectedTab
            notifyPropertyChanged(700)
        }
    /**
     * Written only by onHeaderScrolled, with the scroll alpha; starts at 1.
     */
    var scale: Float = 1f
        set(scale) {
            field = scale
            notifyPropertyChanged(275)
        }
    var headerSnippet: RestaurantSnippetModel? = null
        set(snippet) {
            field = snippet
            notifyPropertyChanged(688)
        }
    var subtitle: String? = null
        set(subtitle) {
            field = subtitle
            notifyPropertyChanged(77)
        }
    var rating: Int? = null
        set(rating) {
            field = rating
            notifyPropertyChanged(76)
        }
    val photoLoader: PhotoCarouselViewModel
    val bannerHeight: Int
    var pageIndex = 1
        private set
    private var enabled = true
    private var contentTitle: String = ""

    /**
     * Resolved from navigator on every access, so it is null whenever navigator is null; callers
     * copy it to a local and use safe calls.
     */
    private val router: RestaurantBookingView?
        get() = if (navigator != null) navigator.dataProvider else null

    /**
     * Read fresh from the repository on every access, so it stays null until extras exist and
     * follows later reloads.
     */
    private val restaurant: RestaurantExtras?
        get() = repository.restaurantExtras

    /**
     * Also derived from navigator on each access; used for the online check in onRetry and for
     * comment toasts.
     */
    private val toastPresenter: RestaurantActionView?
        get() = if (navigator != null) navigator.adapterHelper else null

    init {
        headerImageHeight = ResourceUtils.getDimensionOffset(R.dimen.header_image_height)
        headerViewModel = RestaurantInfoAdapter(repository)
        // onClose opens the full photos screen at index 0 and needs both loaded extras and a
        // router; onShowPhotos hands the given bundle to the gallery.
        this.photoLoader = PhotoCarouselViewModel(object : RestaurantHelper.PhotoCallback {
            override fun onClose() {
                val restaurant = restaurant
                if (restaurant != null) {
                    RestaurantEvents.trackPhotosAlbumOpened()
                    val router = router
                    router?.openPhotos(restaurant, 0)
                }
            }

            override fun onPhotosLoaded(photos: ArrayList<Photo>) {

            }

            override fun onShowPhotos(bundle: Bundle) {
                RestaurantEvents.trackImageViewed()
                val router = router
                router?.openGallery(bundle)
            }
        })
        // Screen width divided by 1.6 and truncated; for example, a 1080 px wide screen gives 675.
        this.bannerHeight = (ViewUtils.getScreenWidth() / 1.6f).toInt()
        // Registered before dataLoader is created, so from here on repository callbacks reach the
        // view interface through this object.
        this.repository.setListener(object : ListListener {
            override fun onSectionsReady(list: ArrayList<ListItem>?, placeHolderType: PlaceHolderType?) {
                // Sections are dropped unless both the list and the placeholder type are present.
                if (placeHolderType != null && list != null) {
                    interaction.showSections(list, placeHolderType)
                }
            }

            override fun onSectionItem(listItem: ListItem?) {
                // Only NitroItem instances are shown as a banner; any other item is ignored.
                if (listItem is NitroItem) {
                    interaction.showBanner(listItem)
                }
            }

            override fun setFollowState(itemIndex: Int, uploading: Boolean, index: Int) {

            }

            override fun setFollowed(position: Int, expanded: Boolean) {
                interaction.updateWishlistFlag(position, expanded)
            }

            override fun setPhotoPosition(itemIndex: Int, count: Int, active: Boolean) {
                // Wraps count and active into an Indicator payload for the item at itemIndex, then
                // logs the restaurant id (0 when extras are missing) and the active flag.
                val info = Indicator()
                info.count = count
                info.active = active
                interaction.updateRestaurantPayload(itemIndex, info)
                RestaurantEvents.trackFollowed(restaurant?.id ?: 0, info.active)
            }

            override fun setLoading(loading: Boolean) {
                interaction.setLoading(loading)
            }

            // Resets the page for a new fetch: clears shown data, hides the header, shows the
            // footer and clears loading.
            override fun onDataFetchStarted() {
                interaction.clearData()
                isShowHeader = false
                isShowFooter = true
                isLoading = false
            }

            override fun onDataFetchedFromNetwork() {
                // With no data, only the header is refreshed from whatever extras exist, and the
                // rest of this method is skipped.
                if (!repository.hasData()) {
                    refreshHeader()
                    return
                }
                // Data whose section ordering is null or empty is handled exactly like a failed
                // fetch.
                if (ListUtils.isNullOrEmpty(restaurant?.sectionOrdering)) {
                    onDataFetchFailed()
                    return
                }
                // hasData() is true at this point, so isLoading becomes true.
                isLoading = repository.hasData()
                isShowHeader = false
                isShowFooter = false
                // rating takes the int that AppUtils.parseColor returns for brandColor, and
                // subtitle takes brandLogo.
                rating = AppUtils.parseColor(restaurant?.brandColor)
                subtitle = restaurant?.brandLogo
                headerSnippet = buildHeaderSnippet()
                // The local copy lets the compiler smart-cast; the action and photo data are set
                // only when extras exist.
                val restaurant = restaurant
                if (restaurant != null) {
                    interaction.showAction(restaurant)
                    photoLoader.setData(buildPhotoData())
                }
            }

            override fun onDataFetchedFromCache() {

            }

            // Loading is left as it was; only the header and footer flags change.
            override fun onDataFetchFailed() {
                isShowHeader = true
                isShowFooter = false
            }

            override fun setLiked(photoId: String, loading: Boolean, index: Int) {

            }

            // The string is passed to handleAction as an action key rather than shown as a toast.
            override fun showToast(deeplink: String) {
                handleAction(deeplink)
            }

            override fun setHolderPosition(errorCode: Int) {
                interaction.updateSelectedIndex(errorCode)
            }
        })
        // The trigger and entity values are read from the repository and passed to trackPageVisit
        // in this order.
        val eventType = this.repository.triggerEventType
        val eventData = this.repository.triggerIdentifier
        val pageType = this.repository.triggerPage
        val contextType = this.repository.entityId
        val contextId = this.repository.entityType
        interaction.trackPageVisit(eventType, eventData, pageType, contextType, contextId)
        // Built only after every field is set, because the loader receives this object as its
        // callback.
        this.dataLoader = RestaurantDataListener(this, this.repository)
        this.dataLoader.register()
    }


    /**
     * Each read builds a new listener; a click calls onRetry.
     */
    val onClickListener: android.view.View.OnClickListener
        get() = android.view.View.OnClickListener { onRetry() }

    private fun hasOnlineOrdering(): Boolean {
        val restaurant = restaurant
        // Online ordering needs extras, the restaurant's online delivery flag and the
        // onlineOrderingEnabled preference, which is false when unset.
        return restaurant != null && restaurant.isHasOnlineDelivery && BookingPrefs.getBoolean("onlineOrderingEnabled", false)
    }

    private fun buildPhotoData(): RestaurantListItemData {
        // With full data, the carousel item comes from the extras together with the current
        // selectedTab and the carousel placeholder. Otherwise a single thumbnail item is built,
        // using an empty string when there is no thumbnail.
        if (this.repository.hasData()) {
            val placeholderImage = photoLoader.getPlaceholderImage()
            // The extras must be a RestaurantDetails or null for this cast to succeed.
            val viewPagerPhotoData = RestaurantHelper.buildRestaurantItem(restaurant as RestaurantDetails?, "restaurant_page", headerImageHeight, 0, true, selectedTab, placeholderImage)
            val restaurantExtras = this.repository.restaurantExtras
            if (restaurantExtras != null) {
                // Tags the item with the repository's status text whenever extras are present.
                viewPagerPhotoData.tag = repository.statusText
            }
            return viewPagerPhotoData
        }
        val image = restaurant?.thumbimage ?: ""
        return RestaurantListItemData(image, headerImageHeight, "restaurant_page")
    }

    private fun buildHeaderSnippet(): RestaurantSnippetModel? {
        // Returns null when there are no extras, which clears headerSnippet.
        val restaurantExtras = restaurant ?: return null
        val snippet = RestaurantSnippetModel()
        snippet.setCuisines(RestaurantHelper.buildSubtitle(restaurantExtras.cuisines, restaurantExtras.establishmentTypeNames))
        snippet.setTitle(restaurantExtras.name)
        snippet.setRating(restaurantExtras.userRating)
        snippet.setShowWishlist(false)
        val meta = restaurantExtras.ratingMeta
        // The review count and its click handler are added only when rating meta has non-empty
        // totalVotesText. A tap logs the event and, if there is a navigator, loads the VOTES
        // section titled by the reviews section, or an empty title.
        if (meta != null && !TextUtils.isEmpty(meta.totalVotesText)) {
            snippet.setRestaurantReviews(meta.totalVotesText ?: "")
            snippet.setReviewsClickListener(android.view.View.OnClickListener {
                ShopfrontEvents.trackRatingsMetaTapped(restaurantExtras.id)
                val actions = navigator
                if (actions != null) {
                    val reviewsSection = restaurantExtras.reviewsSection
                    val title = reviewsSection?.title ?: ""
                    actions.loadSection(title, RestaurantSection.VOTES)
                }
            })
        }
        return snippet
    }

    /**
     * Called when the network reply has no data, so any photo data built here comes from the
     * thumbnail branch of buildPhotoData.
     */
    private fun refreshHeader() {
        headerSnippet = buildHeaderSnippet()
        if (restaurant != null) {
            photoLoader.setData(buildPhotoData())
        }
    }

    override fun onDestroy() {
        // The loader is unregistered first, then the repository is destroyed, then the base class
        // runs.
        this.dataLoader.unregister()
        this.repository.onDestroy()
        super.onDestroy()
    }

    fun onRetry() {
        // Without a navigator or when offline, retry sets the header flag and does not fetch.
        val presenter = toastPresenter
        if (presenter != null && presenter.isOnline) {
            this.repository.provideData()
        } else {
            isShowHeader = true
        }
    }

    /**
     * Fetches without the online check that onRetry performs.
     */
    fun reloadData() {
        this.repository.provideData()
    }

    // Opens the screen that matches a deeplink action from the page sections.
    private fun handleAction(action: String) {
        val restaurant = restaurant
        if (restaurant != null) {
            // Unknown action strings, and any call while extras are missing, do nothing.
            when (action) {
                "book" -> {
                    val router = router
                    router?.openBooking(restaurant)
                }

                "addphoto" -> AppUtils.runIfLoggedIn(Runnable {
                    val bundle = Bundle()
                    bundle.putInt("res_id", restaurant.id)
                    bundle.putString("res_name", restaurant.name)
                    bundle.putSerializable("source", PickerSource.PHOTO_UPLOAD)
                    val router = router
                    router?.openMediaPicker(bundle)
                }, router)

                "order" -> if (hasOnlineOrdering()) {
                    val router = router
                    router?.orderOnline(restaurant)
                }

                "maps" -> {
                    val router = router
                    router?.openMap(restaurant, repository.latitude, repository.longitude, repository.locationName)
                }

                "writereview" -> {
                    val router = router
                    router?.writeReview(restaurant)
                }

                "events" -> {
                    val reviewBundle = Bundle()
                    // Both casts require the posts and the restaurant object to be Serializable or
                    // null.
                    reviewBundle.putSerializable("merchant_posts", restaurant.posts as Serializable?)
                    reviewBundle.putSerializable("res_detail", restaurant as Serializable?)
                    val router = router
                    router?.openMerchantPostPage(reviewBundle)
                }

                "photos" -> {
                    val router = router
                    router?.openPhotos(restaurant, 0)
                }

                "menu" -> {
                    // Menu data and the restaurant are handed to MenuHolder before the menu screen
                    // opens, so these calls must come first.
                    MenuHolder.setSharedMenu(repository.menuData)
                    MenuHolder.setSharedAdapter(restaurant as RestaurantDetails?)
                    val menuBundle = RestaurantBundleFactory.createMenuBundle(restaurant, false)
                    val router = router
                    router?.openMenu("deeplink", menuBundle)
                }

                "reviews" -> {
                    val router = router
                    router?.openReviews(restaurant)
                }
            }
        }
    }

    /**
     * Shows the toast only when a navigator supplies a presenter.
     */
    override fun onCommentAdded(toast: String) {
        val presenter = toastPresenter
        presenter?.showToast(toast)
    }

    /**
     * Same bundle as the addphoto action, but nothing happens without extras or a router.
     */
    fun openPhotoUpload() {
        AppUtils.runIfLoggedIn(Runnable {
            val restaurant = restaurant
            if (restaurant != null) {
                val router = router
                if (router != null) {
                    val bundle = Bundle()
                    bundle.putInt("res_id", restaurant.id)
                    bundle.putString("res_name", restaurant.name)
                    bundle.putSerializable("source", PickerSource.PHOTO_UPLOAD)
                    router.openMediaPicker(bundle)
                }
            }
        }, router)
    }

    fun updateUploadState(configuration: Boolean) {
        AppUtils.runIfLoggedIn(Runnable {
            val restaurant = restaurant
            if (restaurant != null) {
                // Writes 1 for true and 0 for false against the restaurant id, then logs the
                // toggle with the id read again from extras.
                UploadManager3.setWishlist(restaurant.id, if (configuration) 1 else 0)
                val id = this@RestaurantPageViewModel.restaurant?.id ?: 0
                RestaurantEvents.trackBookmarkToggled(id, configuration)
            }
        }, router)
    }

    fun openWriteReview() {
        AppUtils.runIfLoggedIn(Runnable {
            val restaurant = restaurant
            if (restaurant != null) {
                val router = router
                router?.writeReview(restaurant)
                RestaurantEvents.trackReviewFlowStarted(restaurant.id, restaurant.isHasMyReview, true)
            }
        }, router)
    }

    fun setBookmarked(bookmarked: Boolean) {
        run {
            // Tracking happens only for users who are already logged in, before the login-gated
            // toggle; true maps to 1 and false to 0.
            if (AppUtils.isLoggedIn()) {
                RestaurantEvents.trackRecommend(restaurant?.id ?: 0, bookmarked)
            }
            AppUtils.runIfLoggedIn(Runnable {
                this@RestaurantPageViewModel.repository.toggleRecommendation(if (bookmarked) 1 else 0)
            }, router)
        }
    }

    fun onHeaderScrolled(alpha: Float) {
        // The carousel aspect gets 1 - alpha (alpha 0.25 gives 0.75), and carousel navigation is
        // enabled only when alpha is exactly 0.
        scale = alpha
        photoLoader.setAspectRatio(1 - alpha)
        photoLoader.setNavigationEnabled(alpha == 0f)
    }
}
