package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A time an order can be placed for ("slots" of the order answer): its id, text and start time. */
public class PreOrderSlot implements Serializable {

    /** The server's {"slot": ...} wrapper. */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("slot")
        private PreOrderSlot slot;

        public PreOrderSlot getSlot() {
            return slot;
        }
    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("start_time")
    private long startTime;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getStartTime() {
        return startTime;
    }
}
