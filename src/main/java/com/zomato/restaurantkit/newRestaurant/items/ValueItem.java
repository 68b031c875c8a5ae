package com.zomato.restaurantkit.newRestaurant.items;

/**
 * Equality rests on toString alone. Null is never equal, and objects of different classes with the
 * same text are equal.
 */
public class ValueItem {
    @Override
    public boolean equals(Object obj) {
        return obj != null && toString().equals(obj.toString());
    }
}
