package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reason the diner can pick (for cancelling a booking, or after being seated). A reason of type
 * "normal" stands on its own; any other type asks for the diner's own words. The response is what
 * the screen shows once the reason is picked.
 */
public class Reason implements Serializable {

    @Expose
    @SerializedName("id")
    private int reasonId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("type")
    private String reasonType;

    @Expose
    @SerializedName("is_selected")
    private boolean selected;

    @Expose
    @SerializedName("response")
    private Response response;

    public int getReasonId() {
        return reasonId;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 1 for a normal reason, 2 for one that needs the diner's words.
     */
    public Integer getType() {
        return isReasonTypeNormal() ? 1 : 2;
    }

    public boolean isReasonTypeNormal() {
        return "normal".equalsIgnoreCase(reasonType);
    }

    public Response getResponse() {
        return response != null ? response : new Response();
    }

    /**
     * The copy and the button the screen shows once this reason is picked.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("button_color")
        private String buttonColor;

        @Expose
        @SerializedName("button_text")
        private String buttonText;

        @Expose
        @SerializedName("copy")
        private String copy;

        public String getButtonColor() {
            return buttonColor;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getCopy() {
            return copy;
        }
    }
}
