/*
 * Holds the server-sent tracking setup for a search item: a common payload plus action sets for
 * taps and impressions. Gson builds it through SearchTrackingDataTypeAdapter, which stores the
 * payload as re-serialized JSON text. commonPayload strips that escaping so SearchTrackingHelper
 * can parse it as an object. Each action set holds a table and action strings, and its setters are
 * private, so values come only from deserialization.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Deserialization goes through this adapter, so the keys on the constructor parameters must match
 * the keys the adapter reads by hand.
 */
@JsonAdapter(SearchTrackingDataTypeAdapter::class)
class SearchTrackingData(
    @SerializedName("common_payload")
    @Expose
    private val commonPayloadRaw: String? = null,
    @SerializedName("on_tap")
    @Expose
    internal val onTap: TapActionSet? = null,
    @SerializedName("on_impression")
    @Expose
    internal val onImpression: BaseActionSet? = null,
) : Serializable {

    // Removes the escaping left over from re-serializing the payload into a string
    val commonPayload: String?
        get() = commonPayloadRaw
            ?.replace("\\", "")
            ?.replace("\"{", "{")
            ?.replace("}\"", "}")

    /**
     * Shared by impressions and taps: table names the destination, and genericAction holds the
     * default action string.
     */
    open class BaseActionSet : Serializable {
        @SerializedName("generic")
        @Expose
        var genericAction: Action? = null
            private set

        @SerializedName("table")
        @Expose
        var table: String? = null
            private set
    }

    class TapActionSet : BaseActionSet(), Serializable {
        @SerializedName("more_photos_tap")
        @Expose
        var morePhotos: Action? = null
            private set

        @SerializedName("book_a_table_tap")
        @Expose
        var book: Action? = null
            private set

        @SerializedName("order_now_tap")
        @Expose
        var order: Action? = null
            private set

        @SerializedName("daily_menu_tap")
        @Expose
        var dailyMenu: Action? = null
            private set

        @SerializedName("text_menu_tap")
        @Expose
        var textMenu: Action? = null
            private set

        @SerializedName("photo_tap")
        @Expose
        var photo: Action? = null
            private set

        @SerializedName("view_all_outlets_tap")
        @Expose
        var viewAllOutlets: Action? = null
            private set
    }

    /**
     * Wraps one action string; when it is null or empty, SearchTrackingHelper drops the event.
     */
    class Action : Serializable {
        @SerializedName("action")
        @Expose
        var action: String? = null
            private set
    }
}
