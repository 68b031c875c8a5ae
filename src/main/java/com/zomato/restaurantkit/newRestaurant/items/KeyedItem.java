package com.zomato.restaurantkit.newRestaurant.items;

/**
 * Default priority is 5 and visibility is true. The visible flag has no setter here.
 */
public abstract class KeyedItem implements Keyed {
    private int priority;
    private boolean visible;

    {
        priority = 5;
        visible = true;
    }

    @Override
    public boolean equals(Object obj) {
        String ourKey = getKey();
        return obj instanceof Keyed && ourKey != null && ourKey.equals(((Keyed) obj).getKey());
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
