/*
 * Base answer type. Subclasses such as the favourite and unread-count answers add their own fields
 * beside status and message, and each wraps itself in a container that reads the "response" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status and message every ordering answer carries.
 */
public class GsonGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    /**
     * The setters let code fill in or override a parsed status and message.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The answer under "response".
     */
    public static class GsonGenericResponseContainer implements Serializable {
        /**
         * This is null when the answer has no "response" key, so check it before reading status.
         */
        @Expose
        @SerializedName("response")
        private GsonGenericResponseObject responseContainer;

        public GsonGenericResponseObject getResponseContainer() {
            return responseContainer;
        }
    }
}
