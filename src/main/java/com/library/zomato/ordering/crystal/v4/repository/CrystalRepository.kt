/*
 * Keeps a local database copy of one order-tracking tab in sync with the server and exposes it as
 * LiveData. setUpStuff starts a tab fetch through CrystalApi; a successful response is split into
 * sections that the process methods write through CrystalDao on diskIOExecutor, while mLoading and
 * noContentViewType report progress and failure to the caller. After a fetch, a PubNubPoller
 * listens on the channels the response names: status messages trigger a full refetch, and tracking
 * messages rebuild only the map rows. Callers observe results through the get methods, and the
 * send and update methods post user actions and adjust the stored rows.
 */
package com.library.zomato.ordering.crystal.v4.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.HandlerThread
import android.support.annotation.VisibleForTesting
import android.support.annotation.WorkerThread

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.crystal.network.data.Cards
import com.library.zomato.ordering.crystal.v4.api.CrystalApi
import com.library.zomato.ordering.crystal.v4.db.CrystalDao
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails
import com.library.zomato.ordering.crystal.v4.response.CrystalOperations
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails
import com.library.zomato.ordering.crystal.v4.response.MapVisibility
import com.library.zomato.ordering.crystal.v4.response.NewTabResponse
import com.library.zomato.ordering.crystal.v4.response.OpenSummaryDetails
import com.library.zomato.ordering.crystal.v4.response.OrderDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails
import com.library.zomato.ordering.crystal.v4.response.OrderTrackDetails
import com.library.zomato.ordering.crystal.v4.response.PathDetails
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails
import com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails
import com.library.zomato.ordering.crystal.v4.response.TabResponseWrapper
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails
import com.library.zomato.ordering.crystal.v4.response.TipDetails
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData
import com.library.zomato.ordering.polling.GenericPubNubDataForOrder
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.model.Envelope
import com.zomato.commons.model.PubNubPoller
import com.zomato.commons.network.ApiHttpClient
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network3.NetworkUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList
import java.util.concurrent.Executor

/**
 * api supplies tab details and takes user actions, repoDao holds the stored rows for each section
 * of a tab, and diskIOExecutor runs the DAO work queued from network and poll callbacks.
 */
public class CrystalRepository(private val api: CrystalApi, private val repoDao: CrystalDao, private val diskIOExecutor: Executor, private var pollingThread: HandlerThread) {

    /**
     * Written only in the two failure callbacks: 0 when NetworkUtils reports no connection, 1 when
     * a connection exists but the request still failed.
     */
    var noContentViewType = MutableLiveData<Int>()
    /**
     * Built on the first non-summary response and then reused; stopPolling, or a response that
     * carries no channel names, destroys it and sets it back to null.
     */
    private var crystalPubNubHelper: PubNubPoller<GenericPubNubDataForOrder>? = null
    /**
     * Supplied by setUpStuff and may be null. A successful non-summary fetch writes 2 and both
     * failure callbacks write 3; fetchFromNetwork reads the current value to decide on the scratch
     * retry.
     */
    var mLoading: MutableLiveData<Int>? = null
    /**
     * Set when the request in updateCardScratched fails and cleared after the next successful
     * non-summary fetch; fetchFromNetwork reads it together with mLoading.
     */
    private var apiFailedOnScratchCard = false

    /**
     * The holder is stored before fetching because fetchFromNetwork reads its current value, and
     * the callbacks write to whatever holder the field refers to when they run, so passing null
     * stops further loader updates.
     */
    fun setUpStuff(tabId: Int, mLoading: MutableLiveData<Int>?) {
        this.mLoading = mLoading
        fetchFromNetwork(tabId)
    }

    /**
     * Requests the tab and, on success, routes the result either to the open-summary flag or to
     * poller setup plus database processing. The poller calls it again on reconnect and on
     * order_status_updated messages.
     */
    private fun fetchFromNetwork(tabId: Int) {
        // Example: after updateCardScratched fails, mLoading holds 3 and the flag is true, so the
        // request carries isScratched = 1; in every other state it carries null.
        val value = mLoading?.value
        // Re-request the scratch card state when the previous scratch request failed
        val isScratched: Int? = if (value != null && value == 3 && apiFailedOnScratchCard) 1 else null
        api.getTabDetails(tabId, isScratched).enqueue(object : LoggingCallback<TabResponseWrapper>() {
            override fun onResponseImpl(call: Call<TabResponseWrapper>?, response: Response<TabResponseWrapper>?) {
                // A non-null orderSummaryDetails short-circuits: only the open-summary flag is
                // written, so the database sections, the poller and mLoading are left as they
                // were.
                val isSummary = response?.body()?.tabResponse?.orderSummaryDetails
                if (isSummary != null) {
                    openSummary(tabId)
                } else {
                    // Read once here and captured by the poller's channelNames getter below.
                    val channelNames: ArrayList<String>? = response?.body()?.tabResponse?.orderStatusDetails?.pubNubChannel
                    // The poller is built only when none exists, so its getters keep reading this
                    // response and this channel list for as long as it lives. A null list still
                    // builds it, with an empty channel list.
                    if (crystalPubNubHelper == null) {
                        crystalPubNubHelper = object : PubNubPoller<GenericPubNubDataForOrder>({ type, order -> handlePoll(type, order, tabId) }) {
                            override fun onReconnect() {
                                // A reconnect refetches the same tabId, which passes through this
                                // same callback.
                                fetchFromNetwork(tabId)
                            }

                            override fun getParsedResponse(string: JsonElement): Envelope<GenericPubNubDataForOrder> {
                                // The TypeToken keeps the generic Envelope type at runtime so Gson
                                // can build GenericPubNubDataForOrder inside it.
                                val type = object : TypeToken<Envelope<GenericPubNubDataForOrder>>() {}.type
                                return BaseGsonParser.getGson().fromJson<Envelope<GenericPubNubDataForOrder>>(string, type)
                            }

                            override val type: ArrayList<String> get() {
                                return response?.body()?.tabResponse?.orderStatusDetails?.pubNubType ?: ArrayList(1)
                            }

                            override val channelNames: ArrayList<String> get() {
                                return channelNames ?: ArrayList(1)
                            }
                        }
                    } else if (crystalPubNubHelper != null && channelNames == null) {
                        crystalPubNubHelper?.destroy()
                        crystalPubNubHelper = null
                    }
                    // Section writes are handed to the executor; the callback goes on to reset the
                    // scratch flag and mLoading without waiting for them.
                    diskIOExecutor.execute {
                        processResponse(response?.body()?.tabResponse, tabId)
                    }
                    // Any successful non-summary fetch ends the scratch retry, so the next fetch
                    // sends isScratched = null again.
                    apiFailedOnScratchCard = false
                    mLoading?.value = 2
                }
            }

            override fun onFailureImpl(call: Call<TabResponseWrapper>?, t: Throwable?) {
                DebugLogger.info("error", t.toString())
                // Connectivity picks the empty state: 0 when offline, 1 when online but the call
                // failed.
                if (!NetworkUtils.isNetworkConnectedGlobal()) {
                    noContentViewType.value = 0
                } else {
                    noContentViewType.value = 1
                }
                mLoading?.value = 3
            }
        })
    }

    /**
     * Dispatches a poll message by type. Status updates trigger a full refetch and tracking
     * updates rebuild only the map data. Returns true for those two types and false for any other.
     */
    private fun handlePoll(type: String, data: GenericPubNubDataForOrder?, tabId: Int): Boolean {
        return when (type) {
            "order_status_updated" -> {
                fetchFromNetwork(tabId)
                true
            }
            "order_tracking_updated" -> {
                // Stored customer, restaurant and directions rows are combined with the rider and
                // path carried by the message, so map pieces the message lacks keep their stored
                // values.
                diskIOExecutor.execute {
                    val response = NewTabResponse().apply {
                        this.tabId = tabId
                        orderTrackDetails = OrderTrackDetails()
                        orderTrackDetails?.apply {
                            customerDetails = repoDao.getMapCustomerDetails(tabId)
                            restaurantDetails = repoDao.getMapRestaurantDetails(tabId)
                            directionsButton = repoDao.getDirectionButtonDetails(tabId)
                            riderDetails = data?.riderDetails
                            pathDetails = data?.pathDetails
                            // The ETA replaces the stored customer's infotext before
                            // processTrackingData compares that row with the stored copy.
                            customerDetails?.infotext = data?.eta
                            // operation is forced to 1 so shouldUpdate lets processTrackingData
                            // write the pieces; with any other value it would only mark the map
                            // visible.
                            operation = 1
                        }
                    }
                    processTrackingData(response, tabId)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Writes a flag row that observers of getShouldOpenSummary receive. It is called straight from
     * the network callback, not through diskIOExecutor.
     */
    private fun openSummary(tabId: Int) {
        val summary = OpenSummaryDetails().apply {
            this.tabId = tabId
            shouldOpen = true
        }
        repoDao.setShouldOpenSummary(summary)
    }

    /**
     * With no poller this does nothing; the next successful non-summary fetch builds a new one.
     */
    fun stopPolling() {
        crystalPubNubHelper?.destroy()
        crystalPubNubHelper = null
    }

    /**
     * Skips a null response or one whose tabId is 0. Sections run in a fixed sequence on the
     * calling thread, misc details first. The tabId argument is the requested tab, while several
     * process methods key their lookups and writes on response.tabId instead.
     */
    @WorkerThread
    private fun processResponse(response: NewTabResponse?, tabId: Int) {
        if (response != null && response.tabId != 0) {
            processMiscOrderDetails(response, tabId)
            processOrderDetails(response, tabId)
            processOrderStatusDetails(response, tabId)
            processDeliveryDetails(response, tabId)
            processTakeawayDetails(response, tabId)
            processTrackingData(response, tabId)
            processChatDetails(response, tabId)
            processScratchCardDetails(response, tabId)
            processDeliveryRatingDetails(response, tabId)
            processFoodRatingDetails(response, tabId)
            processLoyaltyDetails(response, tabId)
            processAppRatingDetails(response, tabId)
            processTipDetails(response, tabId)
            processSimilarRestaurants(response, tabId)
            processCardsAndOffers(response, tabId)
            processAskUser(response, tabId)
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun processAskUser(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.askIfDelivered == null && repoDao.getAskIfDelivered(tabId) != null) {
            repoDao.deleteAskIfDelivered(repoDao.getAskIfDelivered(tabId))
        } else if (tabResponse.askIfDelivered == null) {
            return
        } else {
            tabResponse.askIfDelivered?.apply {
                this.tabId = tabId
                if (shouldUpdate(this)) repoDao.insertAskUser(this)
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun processCardsAndOffers(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.cards == null && repoDao.getCards(tabId) != null) {
            repoDao.deleteCards(repoDao.getCards(tabId))
        } else if (tabResponse.cards == null) {
            return
        } else {
            repoDao.insertCards(tabResponse.cards!!.apply { this@apply.tabId = tabId })
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun processSimilarRestaurants(tabResponse: NewTabResponse, tabId: Int) {
        tabResponse.similarRestaurantsDetails?.apply {
            this.tabId = tabId
            repoDao.setLiveSimilarRestaurants(this)
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun processMiscOrderDetails(tabResponse: NewTabResponse, tabId: Int) {
        val details = repoDao.getOrderMiscDetails(tabId)
        if (details == null)
            // The second argument is true when logistics is 1 and otherwise follows takeaway:
            // logistics 0 with takeaway 1 gives true, both 0 gives false.
            repoDao.insertOrderMiscDetails(OrderMiscDetails(
                    tabResponse.orderStatus,
                    if (tabResponse.logistics == 1) true else tabResponse.takeaway == 1,
                    tabResponse.image,
                    tabResponse.takeaway == 1,
                    tabId,
                    tabResponse.resId
            ))
        else {
            if (details.hasSeenLocationPrompt) {
                details.hasSeenLocationPrompt = true
                repoDao.updateOrderMiscDetails(details)
            } else repoDao.updateOrderMiscDetails(details)
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processTipDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.tipDetails == null && repoDao.getTipDetails(tabId) != null) {
            repoDao.deleteTipDetails(repoDao.getTipDetails(tabId))
        } else if (tabResponse.tipDetails == null) {
            return
        } else {
            tabResponse.tipDetails?.apply {
                this.tabId = tabResponse.tabId
                // tipData is rebuilt from the section's own title, subtitle, tip amounts and image
                // before the comparison below, so every written row carries a fresh TipData.
                tipData = TipData(title, subtitle, getTipAmountList(), null, image, false)
                if (shouldUpdate(this)) {
                    if (repoDao.getTipDetails(tabResponse.tabId) != null && repoDao.getTipDetails(tabResponse.tabId) != this)
                        repoDao.updateTipDetails(this)
                    else if (repoDao.getTipDetails(tabResponse.tabId) == null)
                        repoDao.insertTipDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processLoyaltyDetails(tabResponse: NewTabResponse, tabId: Int) {
        val details = repoDao.getLoyaltyDetails(tabId)
        tabResponse.loyaltyDetails?.apply { this.tabId = tabResponse.tabId }
        if (tabResponse.loyaltyDetails == null && details != null) {
            repoDao.deleteLoyaltyDetails(details)
        } else if (tabResponse.loyaltyDetails == null) {
            return
        } else {
            tabResponse.loyaltyDetails?.apply {
                if (shouldUpdate(this)) {
                    if (details == null)
                        repoDao.insertLoyaltyDetails(this)
                    else if (this != details)
                        repoDao.updateLoyaltyDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processAppRatingDetails(tabResponse: NewTabResponse, tabId: Int) {
        val details = repoDao.getAppRatingDetails(tabId)
        tabResponse.appRatingDetails?.apply { this.tabId = tabResponse.tabId }
        if (tabResponse.appRatingDetails == null || isRatingAlreadyShown()) {
            if (details != null) {
                repoDao.deleteAppRatingDetails(details)
            }
        } else {
            tabResponse.appRatingDetails?.apply {
                if (shouldUpdate(this)) {
                    if (details == null)
                        repoDao.insertAppRatingDetails(this)
                    else if (this != details)
                        repoDao.updateAppRatingDetails(this)
                }
            }
        }
    }

    /**
     * True only when a rating or feedback was recorded and the version saved with it is at least
     * the running version. Example: saved 120 while running 120 gives true; after moving to 121 it
     * gives false, so the rating section can be stored again.
     */
    private fun isRatingAlreadyShown(): Boolean {
        val currentVersion = ApiHttpClient.getAppVersion()
        val previousVersion = PreferencesManager.getAppRatingVersion()
        return PreferencesManager.getRatingOrFeedbackGiven() && previousVersion >= currentVersion
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processFoodRatingDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.foodRatingDetails == null && repoDao.getFoodRatingDetails(tabId) != null) {
            repoDao.deleteFoodRatingDetails(repoDao.getFoodRatingDetails(tabId))
        } else if (tabResponse.foodRatingDetails == null) {
            return
        } else {
            tabResponse.foodRatingDetails?.apply {
                this.tabId = tabResponse.tabId
                if (shouldUpdate(this)) {
                    if (repoDao.getFoodRatingDetails(tabResponse.tabId) != null && repoDao.getFoodRatingDetails(tabResponse.tabId) != this)
                        repoDao.updateFoodRatingDetails(this)
                    else if (repoDao.getFoodRatingDetails(tabResponse.tabId) == null)
                        repoDao.insertFoodRatingDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun processDeliveryRatingDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.deliveryRatingDetails == null && repoDao.getDeliveryRatingDetails(tabId) != null) {
            repoDao.deleteDeliveryRatingDetails(repoDao.getDeliveryRatingDetails(tabId))
        } else if (tabResponse.deliveryRatingDetails == null) {
            return
        } else {
            tabResponse.deliveryRatingDetails?.apply {
                this.tabId = tabResponse.tabId
                if (shouldUpdate(this)) {
                    if (repoDao.getDeliveryRatingDetails(tabResponse.tabId) != null && repoDao.getDeliveryRatingDetails(tabResponse.tabId) != this)
                        repoDao.updateDeliveryRatingDetails(this)
                    else if (repoDao.getDeliveryRatingDetails(tabResponse.tabId) == null)
                        repoDao.insertDeliveryRatingDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processChatDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.chatSupportDetails == null && repoDao.getChatSupportDetails(tabId) != null) {
            repoDao.deleteChatSupportDetails(repoDao.getChatSupportDetails(tabId))
        } else if (tabResponse.chatSupportDetails == null) {
            return
        } else {
            tabResponse.chatSupportDetails?.apply {
                this.tabId = tabResponse.tabId
                if (shouldUpdate(this)) {
                    if (repoDao.getChatSupportDetails(tabResponse.tabId) != null && repoDao.getChatSupportDetails(tabResponse.tabId) != this)
                        repoDao.updateChatSupportDetails(this)
                    else if (repoDao.getChatSupportDetails(tabResponse.tabId) == null)
                        repoDao.insertChatSupportDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processScratchCardDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.scratchCardDetails == null && repoDao.getScratchCardDetails(tabId) != null) {
            repoDao.deleteScratchCardDetails(repoDao.getScratchCardDetails(tabId))
        } else if (tabResponse.scratchCardDetails == null) {
            return
        } else {
            tabResponse.scratchCardDetails?.apply {
                this.tabId = tabResponse.tabId
                if (shouldUpdate(this)) {
                    if (repoDao.getScratchCardDetails(tabResponse.tabId) != null && repoDao.getScratchCardDetails(tabResponse.tabId) != this)
                        repoDao.updateScratchCardDetails(this)
                    else if (repoDao.getScratchCardDetails(tabResponse.tabId) == null)
                        repoDao.insertScratchCardDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processTrackingData(tabResponse: NewTabResponse, tabId: Int) {
        val customerDetails = repoDao.getMapCustomerDetails(tabId)
        val restaurantDetails = repoDao.getMapRestaurantDetails(tabId)
        val riderDetails = repoDao.getMapRiderDetails(tabId)
        val pathDetails = repoDao.getPathDetails(tabId)
        val directionsButton = repoDao.getDirectionButtonDetails(tabId)

        if (tabResponse.orderTrackDetails == null) {
            val shouldShowMap = MapVisibility().apply {
                this.shouldShowMap = false
                tabID = tabId
            }
            repoDao.insertMapVisibility(shouldShowMap)
        }

        if (tabResponse.orderTrackDetails == null) {
            // A piece with no stored row is skipped rather than deleted.
            if (customerDetails != null) repoDao.deleteMapCustomerDetails(customerDetails)
            if (restaurantDetails != null) repoDao.deleteMapRestaurantDetails(restaurantDetails)
            if (riderDetails != null) repoDao.deleteMapRiderDetails(riderDetails)
            if (pathDetails != null) repoDao.deletePathDetails(pathDetails)
            if (directionsButton != null) repoDao.deleteDirectionsButton(directionsButton)
        } else if (tabResponse.orderTrackDetails != null) {
            tabResponse.orderTrackDetails?.apply {
                // Present pieces get the response's tabId before the comparisons below; absent
                // pieces stay null and are never written or deleted on this path.
                val customer = this.customerDetails?.apply { this.tabId = tabResponse.tabId }
                val restaurant = this.restaurantDetails?.apply { this.tabId = tabResponse.tabId }
                val rider = this.riderDetails?.apply { this.tabId = tabResponse.tabId }
                val path = this.pathDetails?.apply { this.tabId = tabResponse.tabId }
                val directions = this.directionsButton?.apply { this.tabId = tabResponse.tabId }

                if (shouldUpdate(this)) {
                    // For each piece a stored row that differs is updated. The else branch, with a
                    // non-null incoming piece, is reached only when nothing is stored, so it
                    // inserts; an equal stored row is untouched. Example: stored rider null,
                    // incoming rider present gives an insert.
                    if (customerDetails != null && customer != null && customerDetails != customer)
                        repoDao.updateMapCustomerDetails(customer)
                    else if (customerDetails != customer && customer != null) repoDao.insertMapCustomerDetails(customer)

                    if (restaurantDetails != null && restaurant != null && restaurantDetails != restaurant)
                        repoDao.updateMapRestaurantDetails(restaurant)
                    else if (restaurantDetails != restaurant && restaurant != null) repoDao.insertMapRestaurantDetails(restaurant)

                    if (riderDetails != null && rider != null && riderDetails != rider)
                        repoDao.updateMapRiderDetails(rider)
                    else if (riderDetails != rider && rider != null) repoDao.insertMapRiderDetails(rider)

                    if (pathDetails != null && path != null && pathDetails != path)
                        repoDao.updatePathDetails(path)
                    else if (pathDetails != path && path != null) repoDao.insertPathDetails(path)

                    if (directionsButton != null && directions != null && directionsButton != directions)
                        repoDao.updateDirectionsButton(directions)
                    else if (directionsButton != directions && directions != null) repoDao.insertDirectionsButton(directions)
                }
            }
            // Written whenever tracking data exists, even when shouldUpdate blocked every piece
            // write above.
            val shouldShowMap = MapVisibility().apply {
                this.shouldShowMap = true
                tabID = tabId
            }
            repoDao.insertMapVisibility(shouldShowMap)
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processOrderDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.orderDetails == null && repoDao.getOrderDetails(tabId) != null) {
            repoDao.deleteOrderDetails(repoDao.getOrderDetails(tabId))
        } else if (tabResponse.orderDetails == null) {
            return
        } else {
            tabResponse.orderDetails?.apply {
                this.tabId = tabResponse.tabId
                if (shouldUpdate(this)) {
                    if (repoDao.getOrderDetails(tabResponse.tabId) != null && repoDao.getOrderDetails(tabResponse.tabId) != this) {
                        repoDao.updateOrderDetails(this)
                    } else if (repoDao.getOrderDetails(tabResponse.tabId) == null)
                        repoDao.insertOrderDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processOrderStatusDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.orderStatusDetails == null && repoDao.getOrderStatusDetails(tabId) != null) {
            repoDao.deleteOrderStatusDetails(repoDao.getOrderStatusDetails(tabId))
        } else if (tabResponse.orderStatusDetails == null) {
            return
        } else {
            tabResponse.orderStatusDetails?.apply {
                this.tabId = tabResponse.tabId
                // Map the server's icon codes to the local ones
                if (this.icon == 0)
                    this.icon = 2
                else if (this.icon == 1)
                    this.icon = 1
                else if (this.icon == 2)
                    this.icon = 4

                // Because the remap runs first, comparisons and writes use the remapped code: a
                // server icon of 0 is stored as 2, 2 as 4, 1 stays 1, and values outside 0 to 2
                // pass through.
                if (shouldUpdate(this)) {
                    if (repoDao.getOrderStatusDetails(tabResponse.tabId) != null && repoDao.getOrderStatusDetails(tabResponse.tabId) != this)
                        repoDao.updateOrderStatusDetails(this)
                    else if (repoDao.getOrderStatusDetails(tabResponse.tabId) == null)
                        repoDao.insertOrderStatusDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processDeliveryDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.deliveryDetails == null && repoDao.getDeliveryDetails(tabId) != null) {
            repoDao.deleteDeliveryDetails(repoDao.getDeliveryDetails(tabId))
        } else if (tabResponse.deliveryDetails == null) {
            return
        } else {
            tabResponse.deliveryDetails?.apply {
                this.tabId = tabResponse.tabId
                if (shouldUpdate(this)) {
                    if (repoDao.getDeliveryDetails(tabResponse.tabId) != null && repoDao.getDeliveryDetails(tabResponse.tabId) != this)
                        repoDao.updateDeliveryDetails(this)
                    else if (repoDao.getDeliveryDetails(tabResponse.tabId) == null)
                        repoDao.insertDeliveryDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    @WorkerThread
    fun processTakeawayDetails(tabResponse: NewTabResponse, tabId: Int) {
        if (tabResponse.takeawayDetails == null && repoDao.getTakeawayDetails(tabId) != null) {
            repoDao.deleteTakeawayDetails(repoDao.getTakeawayDetails(tabId))
        } else if (tabResponse.takeawayDetails == null) {
            return
        } else {
            tabResponse.takeawayDetails?.apply {
                this.tabId = tabResponse.tabId
                if (shouldUpdate(this)) {
                    if (repoDao.getTakeawayDetails(tabResponse.tabId) != null && repoDao.getTakeawayDetails(tabResponse.tabId) != this)
                        repoDao.updateTakeawayDetails(this)
                    else if (repoDao.getTakeawayDetails(tabResponse.tabId) == null)
                        repoDao.insertTakeawayDetails(this)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    private fun shouldUpdate(operations: CrystalOperations): Boolean {
        return operations.operation != null && operations.operation == 1
    }

    /**
     * This and the following get methods return the DAO's LiveData for a tab, so observers see
     * what the process methods and the local edit methods write.
     */
    fun getDeliveryDetails(tabId: Int): LiveData<DeliveryDetails> {
        return repoDao.getLiveDeliveryDetails(tabId)
    }

    fun getOrderDetails(tabId: Int): LiveData<OrderDetails> {
        return repoDao.getLiveOrderDetails(tabId)
    }

    fun getOrderStatusDetails(tabId: Int): LiveData<OrderStatusDetails> {
        return repoDao.getLiveOrderStatusDetails(tabId)
    }

    fun getDeliveryRatingDetails(tabId: Int): LiveData<DeliveryRatingDetails> {
        return repoDao.getLiveDeliveryRatingDetails(tabId)
    }

    fun getTipDetails(tabId: Int): LiveData<TipDetails> {
        return repoDao.getLiveTipDetails(tabId)
    }

    fun getFoodRatingDetails(tabId: Int): LiveData<FoodRatingDetails> {
        return repoDao.getLiveFoodRatingDetails(tabId)
    }

    fun getLoyaltyDetails(tabId: Int): LiveData<LoyaltyDetails> {
        return repoDao.getLiveLoyaltyDetails(tabId)
    }

    fun getAppRatingDetails(tabId: Int): LiveData<AppRatingDetails> {
        return repoDao.getLiveAppRatingDetails(tabId)
    }

    fun getChatSupportDetails(tabId: Int): LiveData<ChatSupportDetails> {
        return repoDao.getLiveChatSupportDetails(tabId)
    }

    fun getScratchCardDetails(tabId: Int): LiveData<ScratchCardDetails> {
        return repoDao.getLiveScratchCardDetails(tabId)
    }

    private fun isSuffix(s: String): Boolean {
        return "suffix" == s
    }

    fun getMapCustomerDetails(tabId: Int): LiveData<MapCustomerDetails> {
        return repoDao.getLiveMapCustomerDetails(tabId)
    }

    fun getMapRiderDetails(tabId: Int): LiveData<MapRiderDetails> {
        return repoDao.getLiveMapRiderDetails(tabId)
    }

    fun getMapRestaurantDetails(tabId: Int): LiveData<MapRestaurantDetails> {
        return repoDao.getLiveMapRestaurantDetails(tabId)
    }

    fun getMapPathDetails(tabId: Int): LiveData<PathDetails> {
        return repoDao.getLivePathDetails(tabId)
    }

    fun getOrderMiscDetails(tabId: Int): LiveData<OrderMiscDetails> {
        return repoDao.getLiveOrderMiscDetails(tabId)
    }

    fun getSimilarRestaurants(tabId: Int): LiveData<SimilarRestaurantsDetails> {
        return repoDao.getLiveSimilarRestaurants(tabId)
    }

    fun getCards(tabId: Int): LiveData<Cards> {
        return repoDao.getLiveCards(tabId)
    }

    fun getShouldShowMap(tabId: Int): LiveData<MapVisibility> {
        return repoDao.getLiveMapVisibility(tabId)
    }

    fun getShouldOpenSummary(tabId: Int): LiveData<OpenSummaryDetails> {
        return repoDao.getShouldOpenSummary(tabId)
    }

    fun getDirectionsButtonDetails(tabId: Int): LiveData<DirectionsButton> {
        return repoDao.getLiveDirectionButtonDetails(tabId)
    }

    fun getTakeawayDetails(tabId: Int): LiveData<TakeawayDetails> {
        return repoDao.getLiveTakeawayDetails(tabId)
    }

    /**
     * No local row changes: a failure is only logged and the response is ignored.
     */
    fun sendDriverRating(tabId: Int, selectedRating: Int) {
        api.rateDriver(tabId, selectedRating).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                CrashlyticsLogger.logException(t)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
            }
        })
    }

    /**
     * Same handling as sendDriverRating, for the food rating.
     */
    fun sendFoodRating(tabId: Int, selectedRating: Int) {
        api.rateFood(tabId, selectedRating).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                CrashlyticsLogger.logException(t)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
            }
        })
    }

    /**
     * Marks the stored card as scratched right away, then asks the server with isScratched = 1.
     * The response body is not processed; a failure sets apiFailedOnScratchCard and mLoading to 3
     * so the next setUpStuff sends isScratched = 1 again.
     */
    fun updateCardScratched(tabId: Int) {
        diskIOExecutor.execute {
            val details = repoDao.getScratchCardDetails(tabId)
            details?.apply {
                status = "scratched"
                repoDao.updateScratchCardDetails(this)
            }
        }
        // Enqueued without waiting for the local write; the two run independently.
        api.getTabDetails(tabId, 1).enqueue(object : LoggingCallback<TabResponseWrapper>() {
            override fun onFailureImpl(call: Call<TabResponseWrapper>?, t: Throwable?) {
                CrashlyticsLogger.logException(t)
                apiFailedOnScratchCard = true
                if (!NetworkUtils.isNetworkConnectedGlobal()) {
                    noContentViewType.value = 0
                } else {
                    noContentViewType.value = 1
                }
                mLoading?.value = 3
            }

            override fun onResponseImpl(call: Call<TabResponseWrapper>?, response: Response<TabResponseWrapper>?) {
            }
        })
    }

    /**
     * Removes only the customer, restaurant and rider rows; path details, the directions button
     * and map visibility stay stored.
     */
    fun clearMap(tabId: Int) {
        diskIOExecutor.execute {
            if (repoDao.getMapCustomerDetails(tabId) != null)
                repoDao.deleteMapCustomerDetails(repoDao.getMapCustomerDetails(tabId))
            if (repoDao.getMapRestaurantDetails(tabId) != null)
                repoDao.deleteMapRestaurantDetails(repoDao.getMapRestaurantDetails(tabId))
            if (repoDao.getMapRiderDetails(tabId) != null)
                repoDao.deleteMapRiderDetails(repoDao.getMapRiderDetails(tabId))
        }
    }

    /**
     * Deletes each stored section for the tab after a null check. Path details, map visibility,
     * takeaway details, similar restaurants and the open-summary flag are not deleted here.
     */
    fun clearData(tabId: Int) {
        diskIOExecutor.execute {
            if (repoDao.getMapCustomerDetails(tabId) != null)
                repoDao.deleteMapCustomerDetails(repoDao.getMapCustomerDetails(tabId))
            if (repoDao.getMapRestaurantDetails(tabId) != null)
                repoDao.deleteMapRestaurantDetails(repoDao.getMapRestaurantDetails(tabId))
            if (repoDao.getMapRiderDetails(tabId) != null)
                repoDao.deleteMapRiderDetails(repoDao.getMapRiderDetails(tabId))
            if (repoDao.getOrderMiscDetails(tabId) != null)
                repoDao.deleteMiscOrderDetails(repoDao.getOrderMiscDetails(tabId))
            if (repoDao.getOrderDetails(tabId) != null)
                repoDao.deleteOrderDetails(repoDao.getOrderDetails(tabId))
            if (repoDao.getOrderStatusDetails(tabId) != null)
                repoDao.deleteOrderStatusDetails(repoDao.getOrderStatusDetails(tabId))
            if (repoDao.getDeliveryDetails(tabId) != null)
                repoDao.deleteDeliveryDetails(repoDao.getDeliveryDetails(tabId))
            if (repoDao.getChatSupportDetails(tabId) != null)
                repoDao.deleteChatSupportDetails(repoDao.getChatSupportDetails(tabId))
            if (repoDao.getScratchCardDetails(tabId) != null)
                repoDao.deleteScratchCardDetails(repoDao.getScratchCardDetails(tabId))
            if (repoDao.getDeliveryRatingDetails(tabId) != null)
                repoDao.deleteDeliveryRatingDetails(repoDao.getDeliveryRatingDetails(tabId))
            if (repoDao.getFoodRatingDetails(tabId) != null)
                repoDao.deleteFoodRatingDetails(repoDao.getFoodRatingDetails(tabId))
            if (repoDao.getLoyaltyDetails(tabId) != null)
                repoDao.deleteLoyaltyDetails(repoDao.getLoyaltyDetails(tabId))
            if (repoDao.getAppRatingDetails(tabId) != null)
                repoDao.deleteAppRatingDetails(repoDao.getAppRatingDetails(tabId))
            if (repoDao.getTipDetails(tabId) != null)
                repoDao.deleteTipDetails(repoDao.getTipDetails(tabId))
            if (repoDao.getCards(tabId) != null)
                repoDao.deleteCards(repoDao.getCards(tabId))
            if (repoDao.getAskIfDelivered(tabId) != null)
                repoDao.deleteAskIfDelivered(repoDao.getAskIfDelivered(tabId))
            if (repoDao.getDirectionButtonDetails(tabId) != null)
                repoDao.deleteDirectionsButton(repoDao.getDirectionButtonDetails(tabId))
        }
    }

    fun getAskIfDelivered(tabId: Int): LiveData<AskIfDelivered> {
        return repoDao.getLiveAskIfDelivered(tabId)
    }

    /**
     * showLoader is written locally before the request. On success the tab is refetched with
     * mLoading detached. On failure showLoader is cleared again.
     */
    fun sendWasOrderDeliveredResponse(tabId: Int) {
        // The loader flag is written on the executor while the request goes out at once, so the
        // two are not ordered against each other.
        diskIOExecutor.execute {
            val askIfDelivered = repoDao.getAskIfDelivered(tabId)
            askIfDelivered?.apply {
                showLoader = true
                repoDao.insertAskUser(this)
            }
        }
        api.postOrderDeliveredResponse(tabId, "1", 1).enqueue(object : LoggingCallback<Any>() {
            override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {
                setUpStuff(tabId, null)
            }

            override fun onFailureImpl(call: Call<Any>, t: Throwable) {
                diskIOExecutor.execute {
                    repoDao.getAskIfDelivered(tabId)?.apply {
                        showLoader = false
                        repoDao.insertAskUser(this)
                    }
                }
            }
        })
    }

    /**
     * Does nothing until processMiscOrderDetails has created the misc row; otherwise stores the
     * flag and coordinates, which later fetches leave in place.
     */
    fun showUserLocation(lat: Double, long: Double, tabId: Int) {
        diskIOExecutor.execute {
            val orderMisc = repoDao.getOrderMiscDetails(tabId)
            orderMisc?.apply {
                userLocation = true
                latitude = lat
                longitude = long
                repoDao.updateOrderMiscDetails(this)
            }
        }

    }

    /**
     * Writes the misc row back unchanged and only when its prompt flag is already set; a missing
     * row or a false flag does nothing.
     */
    fun setIfUserHasSeenLocationPrompt(tabId: Int) {
        diskIOExecutor.execute {
            val orderMisc = repoDao.getOrderMiscDetails(tabId)
            if (orderMisc != null && orderMisc.hasSeenLocationPrompt) {
                repoDao.insertOrderMiscDetails(orderMisc)
            }
        }
    }

    /**
     * Sets the prompt flag once: a stored false becomes true and is written, while a missing row
     * or a flag already true does nothing.
     */
    fun setUserHasSeenLocationPrompt(tabId: Int) {
        diskIOExecutor.execute {
            val orderMisc = repoDao.getOrderMiscDetails(tabId)
            if (!(orderMisc == null || orderMisc.hasSeenLocationPrompt)) {
                orderMisc.hasSeenLocationPrompt = true
                repoDao.insertOrderMiscDetails(orderMisc)
            }
        }
    }

}
