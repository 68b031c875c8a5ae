/*
 * Parses the favourite-toggle answer through its container. Status and message come from
 * GsonGenericResponseObject.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The answer to marking an order a favourite: {"response": {"status", "message", "is_favorite"}}. */
public class GsonGenericFavOrderResponse extends GsonGenericResponseObject implements Serializable {

    /** The server's {"response": ...} wrapper. */
    public static class GsonGenericFavOrderResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        private GsonGenericFavOrderResponse favOrderResponse;

        public GsonGenericFavOrderResponse getFavOrderResponse() {
            return favOrderResponse;
        }
    }

    /**
     * Kept as the raw int the server sends.
     */
    @Expose
    @SerializedName("is_favorite")
    private int isFavorite;

    public boolean isFavorite() {
        // Only 1 means favourite. A 0, any other number, or a missing key (read as 0) gives false.
        return isFavorite == 1;
    }
}
