/*
 * List row of view type 133 that pairs a text label with a FireSafetyInfo target; both are set
 * once in the constructor and exposed only through getters.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.model.FireSafetyInfo;

public class ActionItem2 implements NitroItem {
    String label;
    FireSafetyInfo target;

    public ActionItem2(String label, FireSafetyInfo target) {
        this.target = target;
        this.label = label;
    }

    @Override
    public int getType() {
        return 133;
    }

    public String getLabel() {
        return label;
    }
    public FireSafetyInfo getTarget() {
        return target;
    }
}
