/*
 * Wraps a polymorphic merchant post with the post_type string that names its concrete class. Gson
 * builds instances through the annotated adapter, which reads post_type and passes it to
 * parsePost; parsePost picks the class and decodes the "post" object. The public constructor goes
 * the other way and derives post_type from the post's runtime class.
 */
package com.zomato.zdatakit.restaurantModals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.network.ResponseParser;

import java.io.Serializable;
import java.lang.reflect.Type;

@JsonAdapter(ZMerchantPost.ZMerchantPostTypeAdapter.class)
public class ZMerchantPost implements Serializable {

    @SerializedName("post")
    @Nullable
    public Shareable post;

    @SerializedName("post_type")
    public String postType;

    /**
     * Used by the adapter and, through the implicit super call, by ZMerchantPostHeavy; leaves both
     * fields null.
     */
    ZMerchantPost(){}

    public ZMerchantPost(@Nullable Shareable post) {
        this.post = post;

        // Only Event, Offer2 and Menu2 get a type; any other Shareable, or null, leaves postType
        // null. An Offer2 always becomes "promo", even one parsed from a "discount" post.
        if (post instanceof Event) {
            postType = "event";
        } else if (post instanceof Offer2) {
            postType = "promo";
        } else if (post instanceof Menu2) {
            postType = "special_menu";
        }
    }

    public Shareable getPost() {
        return post;
    }

    public static class ZMerchantPostTypeAdapter implements JsonDeserializer<ZMerchantPost> {
        @Override
        public ZMerchantPost deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseMerchantPost(json, typeOfT, context);
        }

        public ZMerchantPost parseMerchantPost(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            ZMerchantPost post = new ZMerchantPost();

            JsonObject jsonObject = json.getAsJsonObject();
            post.postType = jsonObject.get("post_type").getAsString();

            post.post = parsePost(post.postType, jsonObject);

            return post;
        }
    }

    protected static Shareable parsePost(@NonNull String postType, @NonNull JsonObject jsonObject) {
        Class objectToDeserialize = null;
        // postType must be non-null, since switching on a null String throws. "promo" and
        // "discount" both map to Offer2, "generic" to ReviewPost; an unknown type returns null
        // without reading "post".
        switch (postType) {
            case "event":
                objectToDeserialize = Event.class;
                break;
            case "promo":
            case "discount":
                objectToDeserialize = Offer2.class;
                break;
            case "special_menu":
                objectToDeserialize = Menu2.class;
                break;
            case "generic":
                objectToDeserialize = ReviewPost.class;
                break;
            default:
                break;
        }
        if (objectToDeserialize != null) {
            // Decodes with the shared ResponseParser Gson rather than the context passed to the
            // adapter.
            Gson gson =  ResponseParser.getGson();
            JsonElement jsonElement = jsonObject.get("post");
            return (Shareable) GsonInstrumentation.fromJson(gson, jsonElement, objectToDeserialize);
        }
        return null;
    }
}
