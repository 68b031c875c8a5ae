package com.application.zomato.red.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message the server answers for a Gold request (a call-back request): a title and a text to
 * show, under "response".
 */
public class ApiMessage implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public static class ResponseWrapper implements Serializable {

        @Expose
        @SerializedName("response")
        private ApiMessage apiMessage;

        public ApiMessage getApiMessage() {
            return apiMessage;
        }
    }
}
