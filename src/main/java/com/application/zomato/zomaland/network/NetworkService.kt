/*
 * Defines the Retrofit endpoints behind the zomaland API classes. Each method returns an unstarted
 * Call that the caller must enqueue. Paths are relative, so the base URL comes from the Retrofit
 * instance that builds this service.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.collections.CollectionPage
import com.application.zomato.zomaland.orders.OrderResponse
import com.application.zomato.zomaland.sections.SectionPage
import com.application.zomato.zomaland.tickets.model.BookingPage
import com.application.zomato.zomaland.tickets.model.PaymentOrderResponse
import com.application.zomato.zomaland.tickets2.TicketPage
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NetworkService {

    @GET("zomaland/shows")
    fun getShows(@Query("event_id") eventId: Int, @Query("type") type: String,
                 @QueryMap params: Map<String, String>): Call<SectionPage>

    @GET("zomaland/res_collection")
    fun getResCollection(@Query("event_id") eventId: Int, @Query("collection_id") collectionId: Int,
                         @QueryMap params: Map<String, String>): Call<CollectionPage>

    /**
     * This endpoint has no fixed parameters; every query value comes from the caller's map.
     */
    @GET("zomaland/tickets")
    fun getTicketHistory(@QueryMap params: Map<String, String>): Call<TicketPage>

    /**
     * This is a form-encoded POST. The event id goes in the path and again as the event_id query,
     * while the payment and ticket data go in the body.
     */
    @FormUrlEncoded
    @POST("zomaland/event/{id}/cart")
    fun getCart(@Path("id") eventId: Int, @Query("event_id") eventIdX: Int,
                @Field("payment_method_type") paymentType: String,
                @Field("payment_method_id") paymentMethodId: Int,
                @Field("selected_ticket_items") cartUploadData: String,
                @QueryMap queryMap: Map<String, String>): Call<BookingPage>

    /**
     * The form body is taken whole from the caller's map, so the caller chooses its keys rather
     * than this interface.
     */
    @FormUrlEncoded
    @POST("zomaland/event/{id}/book")
    fun bookTickets(@Path("id") eventId: Int,
                    @Query("event_id") eventIdX: Int,
                    @FieldMap bookingApiPostData: Map<String, String>,
                    @QueryMap queryMap: Map<String, String>)
            : Call<PaymentOrderResponse>

    /**
     * This is a GET with a QueryMap, so despite the parameter name, these values go into the URL
     * query and no body is sent.
     */
    @GET("zomaland/booking/{id}/details")
    fun getBookingDetails(@Path("id") orderId: Int,
                          @QueryMap postData: Map<String, String>): Call<OrderResponse>
}
