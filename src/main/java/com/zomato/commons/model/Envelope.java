package com.zomato.commons.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A realtime message as PubNubPoller parses it: its id, the action type that selects the handler,
 * and the payload.
 */
public class Envelope<T extends Payload> {
    @Expose
    @SerializedName("id")
    String id;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("data")
    T data;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
