package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The current step of a tracked order as the timeline shows it: title and subtitle, the state code
 * of the timeline dot, the status label, and a message with its colour (a hex string).
 */
public class CurrentStatus implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subTitle;

    @Expose
    @SerializedName("state")
    private int state;

    @Expose
    @SerializedName("status_string")
    private String statusString;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("message_color")
    private String messageColor;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getState() {
        return state;
    }

    public String getStatusString() {
        return statusString;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageColor() {
        return messageColor;
    }
}
