package com.library.zomato.ordering.data;

import com.google.gson.Gson;

/**
 * An object as JSON text, under the names its fields are serialized with (the cart sends its order
 * this way to be priced and placed).
 */
public class JSONObject {

    private final String json;

    public JSONObject(Object object) {
        json = new Gson().toJson(object);
    }

    @Override
    public String toString() {
        return json;
    }
}
