/*
 * Footer row of view type 120; its fixed toString makes every footer equal through ValueItem.
 */
package com.zomato.restaurantkit.newRestaurant.items;

public class FooterItem2 extends ValueItem implements NitroItem {
    @Override
    public int getType() {
        return 120;
    }

    @Override
    public String toString() {
        return "Footer";
    }
}
