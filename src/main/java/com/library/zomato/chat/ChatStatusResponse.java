/*
 * Gson model for a chat status reply. ChatStatusEnvelope wraps the object under "response", and
 * that object carries the "tags" and "status" strings; @Expose opts the fields in when Gson
 * filters unexposed fields.
 */
package com.library.zomato.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatStatusResponse {
    @Expose
    @SerializedName("tags")
    String tags;

    @Expose
    @SerializedName("status")
    String status;

    public String getTags() {
        return tags;
    }

    public String getStatus() {
        return status;
    }

    public static class ChatStatusEnvelope implements Serializable {
        @Expose
        @SerializedName("response")
        ChatStatusResponse response;

        public ChatStatusResponse getResponse() {
            return response;
        }
    }
}
