package com.library.zomato.ordering.data;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * An object as JSON text, under the names its fields are serialized with (the cart sends its order
 * this way to be priced and placed). A list kept beside the one that is read under the same name
 * (OrderGroup's items, OrderItem's groups) is left to that one.
 */
public class JSONObject {

    private final String json;

    public JSONObject(Object object) {
        json = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                if (f.getAnnotation(Expose.class) != null) {
                    return false;
                }
                for (Field other : f.getDeclaringClass().getDeclaredFields()) {
                    SerializedName name = other.getAnnotation(SerializedName.class);
                    if (name != null && name.value().equals(f.getName())) {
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
