package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A named part of the day (lunch, dinner) that a restaurant books by, for slot type "session".
 */
public class SlotSession implements Serializable {

    @Expose
    @SerializedName("id")
    private String slotSessionId;

    @Expose
    @SerializedName("name")
    private String slotSessionName;

    public String getSlotSessionId() {
        return slotSessionId;
    }

    public String getSlotSessionName() {
        return slotSessionName;
    }

    /**
     * Matches {"slot_session": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("slot_session")
        private SlotSession slotSession;

        public SlotSession getSlotSession() {
            return slotSession;
        }

        public void setSlotSession(SlotSession slotSession) {
            this.slotSession = slotSession;
        }
    }
}
