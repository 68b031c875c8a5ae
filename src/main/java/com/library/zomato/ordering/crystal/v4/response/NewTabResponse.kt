package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.network.data.Cards

/**
 * One tracked order (a tab) as order/order_details answers it: the order's own fields and one
 * section per part of the tracking screen. A section that is absent is removed from the screen.
 * When order_summary is present the order is over and the summary is shown instead.
 */
class NewTabResponse {

    @Expose
    @SerializedName("tab_id")
    var tabId: Int = 0

    @Expose
    @SerializedName("res_id")
    var resId: Int = 0

    @Expose
    @SerializedName("order_status")
    var orderStatus: String? = null

    @Expose
    @SerializedName("logistics")
    var logistics: Int = 0

    @Expose
    @SerializedName("takeaway")
    var takeaway: Int = 0

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("order_summary")
    var orderSummaryDetails: OrderSummaryDetails? = null

    @Expose
    @SerializedName("order_details")
    var orderDetails: OrderDetails? = null

    @Expose
    @SerializedName("order_status_details")
    var orderStatusDetails: OrderStatusDetails? = null

    @Expose
    @SerializedName("delivery_details")
    var deliveryDetails: DeliveryDetails? = null

    @Expose
    @SerializedName("takeaway_details")
    var takeawayDetails: TakeawayDetails? = null

    @Expose
    @SerializedName("order_track_details")
    var orderTrackDetails: OrderTrackDetails? = null

    @Expose
    @SerializedName("chat_support_details")
    var chatSupportDetails: ChatSupportDetails? = null

    @Expose
    @SerializedName("scratch_card_details")
    var scratchCardDetails: ScratchCardDetails? = null

    @Expose
    @SerializedName("delivery_rating_details")
    var deliveryRatingDetails: DeliveryRatingDetails? = null

    @Expose
    @SerializedName("food_rating_details")
    var foodRatingDetails: FoodRatingDetails? = null

    @Expose
    @SerializedName("loyalty_details")
    var loyaltyDetails: LoyaltyDetails? = null

    @Expose
    @SerializedName("app_rating_details")
    var appRatingDetails: AppRatingDetails? = null

    @Expose
    @SerializedName("tip_details")
    var tipDetails: TipDetails? = null

    @Expose
    @SerializedName("similar_restaurants")
    var similarRestaurantsDetails: SimilarRestaurantsDetails? = null

    @Expose
    @SerializedName("cards")
    var cards: Cards? = null

    @Expose
    @SerializedName("ask_if_delivered")
    var askIfDelivered: AskIfDelivered? = null

    /**
     * Present once the order is over: its presence alone sends the screen to the order summary.
     */
    class OrderSummaryDetails {
        @Expose
        @SerializedName("order_id")
        var orderId: Int = 0
    }
}
