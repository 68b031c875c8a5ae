/*
 * Room access to the order-tracking tables, with each row tied to an order by tabId. Every section
 * entity has a blocking read, a LiveData read, an insert, an update and a delete, all matching on
 * tabId or on the entity's key. Rows written here come back through the LiveData reads, which Room
 * re-runs after each change to the table. Similar-restaurant and open-summary values bypass Room:
 * they live in MutableLiveData fields on this object, are filled by posting to the main thread and
 * are read back through tabId-checked getters.
 */
package com.library.zomato.ordering.crystal.v4.db

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import android.os.Handler
import android.os.Looper
import com.library.zomato.ordering.crystal.network.data.Cards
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

@Dao
abstract class CrystalDao {

    /**
     * Held in memory on this DAO object, not in a table, so only callers sharing this DAO instance
     * see it, and it lasts no longer than the object.
     */
    private var similarRestaurants: MutableLiveData<SimilarRestaurantsDetails> = MutableLiveData()
    /**
     * Kept the same way as similarRestaurants and checked by tabId in getShouldOpenSummary.
     */
    private var shouldOpenSummary: MutableLiveData<OpenSummaryDetails> = MutableLiveData()


    fun setLiveSimilarRestaurants(similarRestaurantsDetails: SimilarRestaurantsDetails?) {
        // Posting to the main looper lets any thread call this, because assigning value directly
        // is allowed only on the main thread. The new value appears after work already queued
        // there, and null clears it.
        Handler(Looper.getMainLooper()).post({
            similarRestaurants.value = similarRestaurantsDetails
        })
    }

    fun setShouldOpenSummary(shouldOpen: OpenSummaryDetails?) {
        // Uses the same main-thread posting as setLiveSimilarRestaurants, so a null argument
        // clears the held value once the post runs.
        Handler(Looper.getMainLooper()).post({
            shouldOpenSummary.value = shouldOpen
        })
    }


    // A cached value that belongs to another tab is cleared before the live data is handed out
    fun getLiveSimilarRestaurants(tabId : Int): LiveData<SimilarRestaurantsDetails> {
        // With tabId 5 cached, asking for 5 returns the holder unchanged; asking for 7, or having
        // a null tabId cached, sets the value to null first. Both branches return the same holder,
        // so an observer keeps getting values later posted for other tabs. The clearing assignment
        // must run on the main thread, and a setter post still queued at that moment can overwrite
        // the null.
        return if (similarRestaurants.value?.tabId != null && similarRestaurants.value?.tabId == tabId) similarRestaurants else {
            similarRestaurants.value = null
            similarRestaurants
        }
    }


    // A cached value that belongs to another tab is cleared before the live data is handed out
    fun getShouldOpenSummary(tabId : Int): LiveData<OpenSummaryDetails> {
        // Follows the same rule as getLiveSimilarRestaurants: with tab 5 cached, asking for 7
        // clears the value on the main thread, and the one shared holder is returned.
        return if (shouldOpenSummary.value?.tabId != null && shouldOpenSummary.value?.tabId == tabId) shouldOpenSummary else {
            shouldOpenSummary.value = null
            shouldOpenSummary
        }
    }

    /**
     * IN with one bound value matches tabId by equality, and when several rows match only the
     * first is returned. Room runs this on the calling thread, and CrystalV4Db.create does not
     * enable main-thread queries, so this and every blocking get below throw if called on the main
     * thread.
     */
    @Query ("SELECT * FROM order_details WHERE tabId IN(:tabId)")
    abstract fun getOrderDetails(tabId:Int) : OrderDetails

    @Query ("SELECT * FROM takeaway_details WHERE tabId IN(:tabId)")
    abstract fun getTakeawayDetails(tabId:Int) : TakeawayDetails

    @Query ("SELECT * FROM delivery_details WHERE tabId IN(:tabId)")
    abstract fun getDeliveryDetails(tabId:Int) : DeliveryDetails

    @Query ("SELECT * FROM directions_button_details WHERE tabId IN(:tabId)")
    abstract fun getDirectionButtonDetails(tabId:Int) : DirectionsButton

    @Query ("SELECT * FROM cards WHERE tabId IN(:tabId)")
    /**
     * Cards comes from the network.data package rather than v4.response, but it is stored and
     * matched by tabId like the other sections.
     */
    abstract fun getCards(tabId:Int) : Cards

    @Query ("SELECT * FROM loyalty_details WHERE tabId IN(:tabId)")
    abstract fun getLoyaltyDetails(tabId:Int) : LoyaltyDetails

    @Query ("SELECT * FROM order_misc_details WHERE tabId IN(:tabId)")
    abstract fun getOrderMiscDetails(tabId:Int) : OrderMiscDetails

    @Query ("SELECT * FROM food_rating_details WHERE tabId IN(:tabId)")
    abstract fun getFoodRatingDetails(tabId:Int) : FoodRatingDetails

    @Query ("SELECT * FROM delivery_rating_details WHERE tabId IN(:tabId)")
    abstract fun getDeliveryRatingDetails(tabId:Int) : DeliveryRatingDetails

    @Query ("SELECT * FROM app_rating_details WHERE tabId IN(:tabId)")
    abstract fun getAppRatingDetails(tabId:Int) : AppRatingDetails

    @Query ("SELECT * FROM scratch_card_details WHERE tabId IN(:tabId)")
    /**
     * A read-modify-write means calling this and then updateScratchCardDetails on a worker thread.
     * No transaction spans the two calls, so two such sequences running at once can each overwrite
     * the other's change.
     */
    abstract fun getScratchCardDetails(tabId:Int) : ScratchCardDetails

    @Query ("SELECT * FROM order_status_details WHERE tabId IN(:tabId)")
    abstract fun getOrderStatusDetails(tabId:Int) : OrderStatusDetails

    @Query ("SELECT * FROM map_visibility WHERE tabId IN(:tabId)")
    /**
     * Each map table is read by its own call, and no transaction covers them, so a write that
     * lands between the calls is seen only by the later ones.
     */
    abstract fun getMapVisibility(tabId:Int) : MapVisibility

    @Query ("SELECT * FROM map_rider_details WHERE tabId IN(:tabId)")
    abstract fun getMapRiderDetails(tabId:Int) : MapRiderDetails

    @Query ("SELECT * FROM map_restaurant_details WHERE tabId IN(:tabId)")
    abstract fun getMapRestaurantDetails(tabId:Int) : MapRestaurantDetails

    @Query ("SELECT * FROM map_customer_details WHERE tabId IN(:tabId)")
    abstract fun getMapCustomerDetails(tabId:Int) : MapCustomerDetails

    @Query ("SELECT * FROM chat_support_details WHERE tabId IN(:tabId)")
    abstract fun getChatSupportDetails(tabId:Int) : ChatSupportDetails

    @Query ("SELECT * FROM path_details WHERE tabId IN(:tabId)")
    abstract fun getPathDetails(tabId:Int) : PathDetails

    @Query ("SELECT * FROM tip_details WHERE tabId IN(:tabId)")
    abstract fun getTipDetails(tabId:Int) : TipDetails

    @Query ("SELECT * FROM ask_if_delivered WHERE tabId IN(:tabId)")
    abstract fun getAskIfDelivered(tabId:Int) : AskIfDelivered

    /**
     * Room runs this query off the main thread and re-runs it after any write to order_details,
     * even one for another tabId, emitting the current row or null when none matches. Each
     * LiveData read below behaves the same way, and queries run only while an observer is active.
     */
    @Query ("SELECT * FROM order_details WHERE tabId IN(:tabId)")
    abstract fun getLiveOrderDetails(tabId:Int): LiveData<OrderDetails>

    @Query ("SELECT * FROM takeaway_details WHERE tabId IN(:tabId)")
    abstract fun getLiveTakeawayDetails(tabId:Int): LiveData<TakeawayDetails>

    @Query ("SELECT * FROM delivery_details WHERE tabId IN(:tabId)")
    abstract fun getLiveDeliveryDetails(tabId:Int): LiveData<DeliveryDetails>

    @Query ("SELECT * FROM directions_button_details WHERE tabId IN(:tabId)")
    abstract fun getLiveDirectionButtonDetails(tabId:Int): LiveData<DirectionsButton>

    @Query ("SELECT * FROM cards WHERE tabId IN(:tabId)")
    abstract fun getLiveCards(tabId:Int): LiveData<Cards>

    @Query ("SELECT * FROM loyalty_details WHERE tabId IN(:tabId)")
    abstract fun getLiveLoyaltyDetails(tabId:Int): LiveData<LoyaltyDetails>

    @Query ("SELECT * FROM order_misc_details WHERE tabId IN(:tabId)")
    abstract fun getLiveOrderMiscDetails(tabId:Int): LiveData<OrderMiscDetails>

    @Query ("SELECT * FROM food_rating_details WHERE tabId IN(:tabId)")
    abstract fun getLiveFoodRatingDetails(tabId:Int): LiveData<FoodRatingDetails>

    @Query ("SELECT * FROM delivery_rating_details WHERE tabId IN(:tabId)")
    abstract fun getLiveDeliveryRatingDetails(tabId:Int): LiveData<DeliveryRatingDetails>

    @Query ("SELECT * FROM app_rating_details WHERE tabId IN(:tabId)")
    abstract fun getLiveAppRatingDetails(tabId:Int): LiveData<AppRatingDetails>

    @Query ("SELECT * FROM scratch_card_details WHERE tabId IN(:tabId)")
    abstract fun getLiveScratchCardDetails(tabId:Int): LiveData<ScratchCardDetails>

    @Query ("SELECT * FROM order_status_details WHERE tabId IN(:tabId)")
    abstract fun getLiveOrderStatusDetails(tabId:Int): LiveData<OrderStatusDetails>

    /**
     * Each map LiveData re-runs only for its own table, so an update to map_rider_details does not
     * make this one emit again.
     */
    @Query ("SELECT * FROM map_visibility WHERE tabId IN(:tabId)")
    abstract fun getLiveMapVisibility(tabId:Int): LiveData<MapVisibility>

    @Query ("SELECT * FROM map_rider_details WHERE tabId IN(:tabId)")
    abstract fun getLiveMapRiderDetails(tabId:Int): LiveData<MapRiderDetails>

    @Query ("SELECT * FROM map_restaurant_details WHERE tabId IN(:tabId)")
    abstract fun getLiveMapRestaurantDetails(tabId:Int): LiveData<MapRestaurantDetails>

    @Query ("SELECT * FROM map_customer_details WHERE tabId IN(:tabId)")
    abstract fun getLiveMapCustomerDetails(tabId:Int): LiveData<MapCustomerDetails>

    @Query ("SELECT * FROM chat_support_details WHERE tabId IN(:tabId)")
    abstract fun getLiveChatSupportDetails(tabId:Int): LiveData<ChatSupportDetails>

    @Query ("SELECT * FROM path_details WHERE tabId IN(:tabId)")
    abstract fun getLivePathDetails(tabId:Int): LiveData<PathDetails>

    @Query ("SELECT * FROM tip_details WHERE tabId IN(:tabId)")
    abstract fun getLiveTipDetails(tabId:Int): LiveData<TipDetails>

    @Query ("SELECT * FROM ask_if_delivered WHERE tabId IN(:tabId)")
    abstract fun getLiveAskIfDelivered(tabId:Int): LiveData<AskIfDelivered>

    /**
     * With REPLACE, a new row that clashes with a stored one on its key or a unique column removes
     * the old row first, so inserting a section twice for one key leaves the later version; every
     * insert here uses this strategy. Inserts, updates and deletes throw on the main thread just
     * as blocking reads do, so run them on a worker such as the locator's diskExecutor.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAppRatingDetails(appRatingDetails: AppRatingDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDeliveryRatingDetails(deliveryRatingDetails: DeliveryRatingDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFoodRatingDetails(foodRatingDetails: FoodRatingDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderMiscDetails(orderMiscDetails: OrderMiscDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLoyaltyDetails(loyaltyDetails: LoyaltyDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCards(cards: Cards)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDirectionsButton(directionsButton: DirectionsButton)

    @Update
    abstract fun updateDirectionsButton(directionsButton: DirectionsButton)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDeliveryDetails(deliveryDetails: DeliveryDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTakeawayDetails(takeawayDetails: TakeawayDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderDetails(orderDetails: OrderDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderStatusDetails(orderStatusDetails: OrderStatusDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertScratchCardDetails(scratchCardDetails: ScratchCardDetails)

    @Update
    abstract fun updateScratchCardDetails(scratchCardDetails: ScratchCardDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMapVisibility(mapVisibility: MapVisibility)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMapRiderDetails(mapRiderDetails: MapRiderDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMapRestaurantDetails(mapRestaurantDetails: MapRestaurantDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMapCustomerDetails(mapCustomerDetails: MapCustomerDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChatSupportDetails(chatSupportDetails: ChatSupportDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPathDetails(pathDetails: PathDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTipDetails(tipDetails: TipDetails)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    /**
     * Stores the row that getAskIfDelivered and getLiveAskIfDelivered read back.
     */
    abstract fun insertAskUser(askIfDelivered: AskIfDelivered)

    /**
     * Updates and deletes find the row by the primary key of the object passed in, so that key
     * must equal the stored row's key. The other fields of a delete argument are not compared.
     */
    @Update
    abstract fun updateOrderDetails(orderDetails: OrderDetails)

    @Update
    abstract fun updateFoodRatingDetails(foodRatingDetails: FoodRatingDetails)

    @Update
    abstract fun updateMapRestaurantDetails(mapRestaurantDetails: MapRestaurantDetails)

    @Update
    abstract fun updateMapCustomerDetails(mapCustomerDetails: MapCustomerDetails)

    @Update
    abstract fun updateMapRiderDetails(mapRiderDetails: MapRiderDetails)

    @Update
    abstract fun updateMapVisibility(mapVisibility: MapVisibility)

    @Update
    abstract fun updateOrderStatusDetails(orderStatusDetails: OrderStatusDetails)

    @Update
    abstract fun updateTakeawayDetails(takeawayDetails: TakeawayDetails)

    @Update
    abstract fun updateLoyaltyDetails(loyaltyDetails: LoyaltyDetails)

    @Update
    abstract fun updateCards(cards: Cards)

    @Update
    abstract fun updateDeliveryDetails(deliveryDetails: DeliveryDetails)

    @Update
    abstract fun updateOrderMiscDetails(orderMiscDetails: OrderMiscDetails)

    @Update
    abstract fun updateDeliveryRatingDetails(deliveryRatingDetails: DeliveryRatingDetails)

    @Update
    abstract fun updateAppRatingDetails(appRatingDetails: AppRatingDetails)

    @Update
    abstract fun updateChatSupportDetails(chatSupportDetails: ChatSupportDetails)

    @Update
    abstract fun updatePathDetails(pathDetails: PathDetails)

    @Update
    abstract fun updateTipDetails(tipDetails: TipDetails)

    @Update
    abstract fun updateAskIfDelivered(askIfDelivered: AskIfDelivered)

    /**
     * A delete that matches no row leaves the table unchanged and raises no error. When a row is
     * removed, LiveData reads on that table re-run and emit null for a tab with no rows left.
     */
    @Delete
    abstract fun deleteOrderDetails(orderDetails: OrderDetails)

    @Delete
    abstract fun deleteFoodRatingDetails(foodRatingDetails: FoodRatingDetails)

    @Delete
    abstract fun deleteMapRestaurantDetails(mapRestaurantDetails: MapRestaurantDetails)

    @Delete
    abstract fun deleteMapCustomerDetails(mapCustomerDetails: MapCustomerDetails)

    @Delete
    abstract fun deleteMapRiderDetails(mapRiderDetails: MapRiderDetails)

    @Delete
    abstract fun deleteMapVisibility(mapVisibility: MapVisibility)

    @Delete
    abstract fun deleteOrderStatusDetails(orderStatusDetails: OrderStatusDetails)

    @Delete
    abstract fun deleteTakeawayDetails(takeawayDetails: TakeawayDetails)

    @Delete
    abstract fun deleteLoyaltyDetails(loyaltyDetails: LoyaltyDetails)

    @Delete
    abstract fun deleteCards(cards: Cards)

    @Delete
    abstract fun deleteDeliveryDetails(deliveryDetails: DeliveryDetails)

    /**
     * Removes an order_misc_details row, the table read by getOrderMiscDetails and
     * getLiveOrderMiscDetails.
     */
    @Delete
    abstract fun deleteMiscOrderDetails(orderMiscDetails: OrderMiscDetails)

    @Delete
    abstract fun deleteDeliveryRatingDetails(deliveryRatingDetails: DeliveryRatingDetails)

    @Delete
    abstract fun deleteAppRatingDetails(appRatingDetails: AppRatingDetails)

    @Delete
    abstract fun deleteScratchCardDetails(scratchCardDetails: ScratchCardDetails)

    @Delete
    abstract fun deleteChatSupportDetails(chatSupportDetails: ChatSupportDetails)

    @Delete
    abstract fun deletePathDetails(pathDetails: PathDetails)

    @Delete
    abstract fun deleteTipDetails(tipDetails: TipDetails)

    @Delete
    abstract fun deleteAskIfDelivered(askIfDelivered: AskIfDelivered)

    /**
     * Removes a row from directions_button_details, the table read by getDirectionButtonDetails
     * and written by insertDirectionsButton and updateDirectionsButton.
     */
    @Delete
    abstract fun deleteDirectionsButton(directionsButton: DirectionsButton)

}
