/*
 * Holds the state of one order-tracking screen, keyed by tabID. On construction it marks
 * loadingState as loading and passes it to the repository through setUpStuff. It then binds one
 * repository LiveData for each section of the screen, so the view only has to observe these
 * fields. User actions (ratings, scratching a card, confirming delivery, location prompts, map
 * clearing) are forwarded to the repository with the same tabID. Rating and scratch actions also
 * emit analytics events built from whatever order and misc values are cached at that moment.
 */
package com.library.zomato.ordering.crystal.v4.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import com.library.zomato.ordering.crystal.network.data.Cards
import com.library.zomato.ordering.crystal.v4.CrystalServiceLocator
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter
import com.library.zomato.ordering.crystal.v4.repository.CrystalRepository
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails
import com.library.zomato.ordering.crystal.v4.response.MapVisibility
import com.library.zomato.ordering.crystal.v4.response.OpenSummaryDetails
import com.library.zomato.ordering.crystal.v4.response.OrderDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails
import com.library.zomato.ordering.crystal.v4.response.PathDetails
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails
import com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails
import com.library.zomato.ordering.crystal.v4.response.TipDetails
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.common.CleverTapManager
import com.zomato.ui.android.util.ViewUtils

/**
 * The caller supplies loadingState; Factory passes a new one for each instance. The same object is
 * handed to the repository, so both this class and the repository can write to it. deeplinkHelper
 * receives a deeplink and an id string, which is empty for taps that carry no id.
 */
class CrystalV4ViewModel(
    private val mRepository: CrystalRepository,
    var tabID: Int,
    val deeplinkHelper: (String, String) -> Unit,
    val loadingState: MutableLiveData<Int>
) : ViewModel() {
    /**
     * Init blocks and property initializers run in declaration order, so this block runs before
     * the one below. Observers therefore see STATE_LOADING before setUpStuff receives
     * loadingState. Setting value goes through LiveData.setValue, which must be called on the main
     * thread.
     */
    init {
        loadingState.value = STATE_LOADING
        mRepository.setUpStuff(tabID, loadingState)
    }
    /**
     * These properties have no initializers; the second init block assigns every one of them. They
     * are vars, so assigning a new LiveData later would leave existing observers attached to the
     * old one.
     */
    var deliveryDetailsObservable: LiveData<DeliveryDetails>
    var orderDetailsObservable: LiveData<OrderDetails>
    var orderStatusDetailsObservable: LiveData<OrderStatusDetails>
    var deliveryRatingDetailsObservable: LiveData<DeliveryRatingDetails>
    var foodRatingDetailsObservable: LiveData<FoodRatingDetails>
    var tipDetailsObservable: LiveData<TipDetails>
    var loyaltyDetailsObservable: LiveData<LoyaltyDetails>
    var chatSupportDetailsObservable: LiveData<ChatSupportDetails>
    var scratchCardDetailsObservable: LiveData<ScratchCardDetails>
    var mapCustomerDetailsObservable: LiveData<MapCustomerDetails>
    var mapRiderDetailsObservable: LiveData<MapRiderDetails>
    var mapRestaurantDetailsObservable: LiveData<MapRestaurantDetails>
    var mapPathDetailsObservable: LiveData<PathDetails>
    var miscDetailsObservable: LiveData<OrderMiscDetails>
    var similarRestaurantsDetails: LiveData<SimilarRestaurantsDetails>
    var similarRestaurantsAdapter: JokerRestaurantsAdapter
    var cards: LiveData<Cards>
    var cardsAdapter: CardsAdapter
    var askIfDelivered: LiveData<AskIfDelivered>
    var appRatingDetails: LiveData<AppRatingDetails>
    var mapVisibility: LiveData<MapVisibility>
    var directionsButton: LiveData<DirectionsButton>
    var takeawayDetailsObservable: LiveData<TakeawayDetails>
    /**
     * These two flags are only stored here; no code in this class reads or changes them.
     */
    var isCallClicked: Boolean = false
    var isChatClicked: Boolean = false
    var openSummaryDetails: LiveData<OpenSummaryDetails>
    var scratchCardViewModel: ScratchCardViewModel

    /**
     * These are the values written to loadingState.
     */
    companion object {
        const val STATE_LOADING = 1
        const val STATE_LOADED = 2
        const val STATE_FAILED = 3
    }

    /**
     * Every repository getter receives the constructor's tabID, so all observables describe the
     * same order.
     */
    init {
        deliveryDetailsObservable = mRepository.getDeliveryDetails(tabID)
        orderDetailsObservable = mRepository.getOrderDetails(tabID)
        orderStatusDetailsObservable = mRepository.getOrderStatusDetails(tabID)
        deliveryRatingDetailsObservable = mRepository.getDeliveryRatingDetails(tabID)
        foodRatingDetailsObservable = mRepository.getFoodRatingDetails(tabID)
        tipDetailsObservable = mRepository.getTipDetails(tabID)
        loyaltyDetailsObservable = mRepository.getLoyaltyDetails(tabID)
        chatSupportDetailsObservable = mRepository.getChatSupportDetails(tabID)
        scratchCardDetailsObservable = mRepository.getScratchCardDetails(tabID)
        mapCustomerDetailsObservable = mRepository.getMapCustomerDetails(tabID)
        mapRiderDetailsObservable = mRepository.getMapRiderDetails(tabID)
        mapRestaurantDetailsObservable = mRepository.getMapRestaurantDetails(tabID)
        mapPathDetailsObservable = mRepository.getMapPathDetails(tabID)
        miscDetailsObservable = mRepository.getOrderMiscDetails(tabID)
        similarRestaurantsDetails = mRepository.getSimilarRestaurants(tabID)
        cards = mRepository.getCards(tabID)
        askIfDelivered = mRepository.getAskIfDelivered(tabID)
        appRatingDetails = mRepository.getAppRatingDetails(tabID)
        // A tile tap is ignored when innerData or its deeplink is null; otherwise it opens the
        // deeplink with an empty id.
        similarRestaurantsAdapter = JokerRestaurantsAdapter(object : JokerRestaurantViewModel.RailsTileInteractionListener {
            override fun onRailsTileClicked(railNewData: RailNewData, position: Int) {
                val deeplink = railNewData.innerData?.deeplink
                if (deeplink != null) {
                    deeplinkHelper(deeplink,"")
                }
            }

        })
        cardsAdapter = CardsAdapter(object : CardViewModel.CardListener {
            // Unlike onTermsClicked, a null deeplink here is not skipped; the non-null assertion
            // throws NullPointerException. uniqueId is passed through as the second argument.
            override fun onDeepLinkClicked(deeplink: String?, uniqueId : String) {
                deeplinkHelper(deeplink!!,uniqueId)
            }

            override fun onTermsClicked(deeplink: String?) {
                deeplink?.let { deeplinkHelper(it,"") }
            }

        })
        mapVisibility = mRepository.getShouldShowMap(tabID)
        directionsButton = mRepository.getDirectionsButtonDetails(tabID)
        takeawayDetailsObservable = mRepository.getTakeawayDetails(tabID)
        openSummaryDetails = mRepository.getShouldOpenSummary(tabID)
        // This is a plain instance created and held by this ViewModel, not obtained through a
        // ViewModelProvider.
        scratchCardViewModel = ScratchCardViewModel()
    }

    /**
     * The tabId argument goes to the repository, but the tabID field is not updated. Later calls
     * such as rateFood or clearMapMarkers therefore keep using the constructor's id.
     */
    fun refreshData(tabId: Int) {
        mRepository.setUpStuff(tabId, loadingState)
    }

    /**
     * Forwards to the repository's stopPolling without a tabID.
     */
    fun stopPolling() {
        mRepository.stopPolling()
    }

    /**
     * The repository is looked up once, when the factory is built. Each create call then returns a
     * new CrystalV4ViewModel that shares it, with mProductId as tabID. The cast to T is unchecked
     * and ignores modelClass.
     */
    class Factory(mApplication: Context, private val mProductId: Int, val deeplinkHelper: (String, String) -> Unit) : ViewModelProvider.NewInstanceFactory() {
        private val mRepository: CrystalRepository

        init {
            this.mRepository = CrystalServiceLocator.instance(mApplication).repository
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CrystalV4ViewModel(mRepository, mProductId, deeplinkHelper,MutableLiveData()) as T
        }
    }

    /**
     * The rating is sent first, then the event is pushed. Event parameters come from the current
     * LiveData values. Before misc or order details arrive, Logistics is false and Order_Status
     * and Restaurant_Name are empty strings. Restaurant_ID is tabID.
     */
    fun rateDriver(rating: Int) {
        mRepository.sendDriverRating(tabID, rating)
        val cleverTapManager = CleverTapManager
        cleverTapManager.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Crystal_Driver_Rating_Tapped")
                .addParam("Logistics", miscDetailsObservable.value?.logistics ?: false)
                .addParam("Order_Status", miscDetailsObservable.value?.status ?: "")
                .addParam("Restaurant_ID", tabID)
                .addParam("Restaurant_Name", orderDetailsObservable.value?.title ?: "")
                .addParam("Driver_Rating", rating)
                .addParam("Page", "Crystal"))
    }


    /**
     * This follows the same pattern as rateDriver, but sends the food rating and reports it as
     * Food_Rating under a different event name.
     */
    fun rateFood(rating: Int) {
        mRepository.sendFoodRating(tabID, rating)
        val cleverTapManager = CleverTapManager
        cleverTapManager.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Crystal_Food_Rating_Tapped")
                .addParam("Logistics", miscDetailsObservable.value?.logistics ?: false)
                .addParam("Order_Status", miscDetailsObservable.value?.status ?: "")
                .addParam("Restaurant_ID", tabID)
                .addParam("Restaurant_Name", orderDetailsObservable.value?.title ?: "")
                .addParam("Food_Rating", rating)
                .addParam("Page", "Crystal"))
    }

    /**
     * The scratch is recorded in the repository before tracking. resId falls back to 0 when misc
     * details are absent, while status is passed on even if it is null.
     */
    fun cardScratched() {
        mRepository.updateCardScratched(tabID)
        ZTracker.trackO2ScratchCardScratchEnd(tabID, miscDetailsObservable.value?.resId ?: 0, miscDetailsObservable.value?.status)
    }

    /**
     * Only tracks the start of a scratch; the repository is not told anything until cardScratched
     * runs.
     */
    fun cardScratchBegin() {
        ZTracker.trackO2ScratchCardScratchBegin(tabID, miscDetailsObservable.value?.resId ?: 0, miscDetailsObservable.value?.status)
    }

    fun clearMapMarkers() {
        mRepository.clearMap(tabID)
    }

    /**
     * Half the screen height, truncated toward zero: a height of 1921 gives 960.5, which becomes
     * 960.
     */
    fun getMapHeight(): Int {
        return (ViewUtils.getScreenHeight() * 0.5).toInt()
    }

    /**
     * Thirty percent of the screen height, truncated toward zero by toInt.
     */
    fun getImageHeight(): Int {
        return (ViewUtils.getScreenHeight() * 0.3).toInt()
    }

    /**
     * Clears repository data for this tabID only.
     */
    fun dropAllTables() {
        mRepository.clearData(tabID)
    }

    /**
     * Reports to the repository, for this tab, that the user confirmed the order arrived.
     */
    fun onOrderReceived() {
        mRepository.sendWasOrderDeliveredResponse(tabID)
    }

    fun enableUserLocationOnMap (latitude: Double, longitude: Double) {
        mRepository.showUserLocation(latitude, longitude, tabID)
    }

    /**
     * Returns nothing; it only forwards tabID to setIfUserHasSeenLocationPrompt.
     */
    fun haveAskedForLocationThisSession() {
        mRepository.setIfUserHasSeenLocationPrompt(tabID)
    }

    fun setHaveAskedForLocationThisSession() {
        mRepository.setUserHasSeenLocationPrompt(tabID)
    }

    /**
     * Reads the repository's misc details directly instead of using miscDetailsObservable, and
     * returns 0 while no value is loaded.
     */
    fun getResId(): Int {
        return mRepository.getOrderMiscDetails(tabID).value?.resId ?: 0
    }

    /**
     * Returns the repository's noContentViewType as is; no tabID is involved, so it is not
     * specific to this tab.
     */
    fun getNoContentViewType() : MutableLiveData<Int>{
        return mRepository.noContentViewType
    }
}
