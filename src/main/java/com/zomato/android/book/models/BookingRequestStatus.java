/*
 * A Gson-mapped, serializable holder for a booking's request status, read from
 * "booking_request_status_data" inside BookingDetails. It carries the status text, a description
 * and an integer icon type. All three are plain getters and setters.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingRequestStatus implements Serializable {
    @Expose
    @SerializedName("request_status_text")
    private String requestStatusText;
    @Expose
    @SerializedName("request_status_description")
    private String requestStatusDesc;
    /**
     * An int code. A missing key leaves 0, and this class does not map the code to any icon.
     */
    @Expose
    @SerializedName("request_status_icon_type")
    private int requestStatusIconType;

    public String getRequestStatusText() {
        return requestStatusText;
    }

    public void setRequestStatusText(String requestStatusText) {
        this.requestStatusText = requestStatusText;
    }

    public String getRequestStatusDesc() {
        return requestStatusDesc;
    }

    public void setRequestStatusDesc(String requestStatusDesc) {
        this.requestStatusDesc = requestStatusDesc;
    }

    public int getRequestStatusIconType() {
        return requestStatusIconType;
    }

    public void setRequestStatusIconType(int requestStatusIconType) {
        this.requestStatusIconType = requestStatusIconType;
    }
}
