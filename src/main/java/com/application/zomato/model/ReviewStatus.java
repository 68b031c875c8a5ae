/*
 * Gson model of a review's status for a restaurant: status, message, restaurant id, status text,
 * banner text and colour code. toArray flattens these into a positional array, and the response
 * wrapper exposes that array for the response object of the JSON.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewStatus implements Serializable {
    @Expose(serialize = true)
    @SerializedName("status")
    private String status;


    @Expose(serialize = true)
    @SerializedName("message")
    private String message;


    @Expose(serialize = true)
    @SerializedName("res_id")
    private int resId;

    @Expose(serialize = true)
    @SerializedName("status_text")
    private String statusText;


    @Expose(serialize = true)
    @SerializedName("banner_text")
    private String bannerText;


    @Expose(serialize = true)
    @SerializedName("color_code")
    private String colorCode;


    /**
     * The slots are fixed: 0 status, 1 message, 2 resId boxed as an Integer, 3 statusText, 4
     * bannerText, 5 colorCode. Anything that reads the array by index depends on this order.
     */
    public Object[] toArray() {
        Object[] arr = new Object[6];
        arr[0] = this.getStatus();
        arr[1] = this.getMessage();
        arr[2] = this.getResId();
        arr[3] = this.getStatusText();
        arr[4] = this.getBannerText();
        arr[5] = this.getColorCode();
        return arr;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getResId() {
        return resId;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getColorCode() {
        return colorCode;
    }

    public class ReviewStatusResponseWrapper implements Serializable {

        @Expose(serialize = true)
        @SerializedName("response")
        private ReviewStatus response;


        /**
         * Needs response to be set, because it calls toArray on it directly.
         */
        public Object[] getValues() {
            return response.toArray();
        }

    }
}
