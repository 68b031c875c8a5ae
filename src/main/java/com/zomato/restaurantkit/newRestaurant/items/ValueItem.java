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

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Object's own text, with the identity hash: Object.toString calls hashCode, which calls this.
     */
    @Override
    public String toString() {
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
