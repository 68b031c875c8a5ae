/*
 * Base for keyed rows, giving equality and hashing by key, a default priority of 5 and visibility
 * on.
 */
package com.zomato.restaurantkit.newRestaurant.items;

public abstract class KeyedItem implements Keyed {
    // The value computed before hashCode was added, so stored items still read.
    private static final long serialVersionUID = -1234061317810675580L;
    private int priority;
    private boolean visible;

    {
        priority = 5;
        visible = true;
    }

    /**
     * Any Keyed with the same non-null key is equal, even across classes, so rows whose key is
     * empty all match one another.
     */
    @Override
    public boolean equals(Object obj) {
        String ourKey = getKey();
        return obj instanceof Keyed && ourKey != null && ourKey.equals(((Keyed) obj).getKey());
    }

    @Override
    public int hashCode() {
        String ourKey = getKey();
        return ourKey != null ? ourKey.hashCode() : super.hashCode();
    }

    public int getPriority() {
        return priority;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
