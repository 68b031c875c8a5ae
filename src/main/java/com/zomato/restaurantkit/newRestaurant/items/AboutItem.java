/*
 * List item that carries one subtitle string and reports view type 103.
 */
package com.zomato.restaurantkit.newRestaurant.items;

public class AboutItem extends ValueItem implements NitroItem {

    private String subtitle;

    public AboutItem(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getType() {
        return 103;
    }

    @Override
    public String toString() {
        return "AboutRestaurantData{" +
                ", subtitle='" + subtitle + '\'' +
                '}';
    }

    /**
     * Delegates to the superclass, so subtitle plays no part in the hash, and equals is likewise
     * inherited unchanged.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
