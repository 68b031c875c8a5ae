package com.library.zomato.ordering.data;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * An object as JSON text, under the names its fields are serialized with (the cart sends its order
 * this way to be priced and placed). Where a list the app fills (OrderItem's groups, OrderGroup's
 * items) stands beside the parsed containers of the same name, the filled list is sent.
 */
public class JSONObject {

    private final String json;

    public JSONObject(Object object) {
        json = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                SerializedName name = f.getAnnotation(SerializedName.class);
                if (name == null) {
                    return false;
                }
                for (Field other : f.getDeclaringClass().getDeclaredFields()) {
                    if (other.getName().equals(name.value()) && other.getAnnotation(SerializedName.class) == null) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(object);
    }

    @Override
    public String toString() {
        return json;
    }
}
