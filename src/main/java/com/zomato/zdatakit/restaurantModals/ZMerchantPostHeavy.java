/*
 * Merchant post that also carries its restaurant. Its own @JsonAdapter makes Gson use the nested
 * adapter, which repeats the base parsing of post_type and post via parsePost and then decodes the
 * "restaurant" object into Restaurant2 with the shared ResponseParser Gson.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.network.ResponseParser;

import java.lang.reflect.Type;

@JsonAdapter(ZMerchantPostHeavy.ZMerchantPostTypeAdapter.class)
public class ZMerchantPostHeavy extends ZMerchantPost {
    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    /**
     * Gson deserializer that reads the post together with its restaurant.
     */
    public static class ZMerchantPostTypeAdapter implements JsonDeserializer<ZMerchantPostHeavy> {

        @Override
        public ZMerchantPostHeavy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseMerchantPostHeavy(json, typeOfT, context);
        }

        public ZMerchantPostHeavy parseMerchantPostHeavy(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Builds the subclass directly rather than calling the base adapter, so any change to
            // the base parsing must be mirrored here.
            ZMerchantPostHeavy post = new ZMerchantPostHeavy();

            JsonObject jsonObject = json.getAsJsonObject();
            post.postType = jsonObject.get("post_type").getAsString();

            post.post = parsePost(post.postType, jsonObject);

            Gson gson =  ResponseParser.getGson();
            JsonElement jsonElement = jsonObject.get("restaurant");
            post.restaurant = (Restaurant2) GsonInstrumentation.fromJson(gson, jsonElement, Restaurant2.class);

            return post;
        }
    }

    /**
     * Set by the nested adapter, which as a nested class may write this private field.
     */
    @Expose
    @SerializedName("restaurant")
    private Restaurant2 restaurant;
}
