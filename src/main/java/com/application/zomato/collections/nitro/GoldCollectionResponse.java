/*
 * The Gson model of a Gold collection's reply: `getData()` then `getCollection()` reaches the
 * `GoldCollection`, and either step returns null when its key is absent.
 */
package com.application.zomato.collections.nitro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a Gold collection's request: {"data": {"collection": {...}}}.
 */
public class GoldCollectionResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("collection")
        private GoldCollection collection;

        public GoldCollection getCollection() {
            return collection;
        }
    }
}
