package com.zomato.restaurantkit.newRestaurant.interfaces.actions;

/**
 * The screen behind a list whose header offers tabs: it switches to the tab the user chose and
 * shows the chosen tab's title.
 */
public interface ItemChoiceListener {
    void showTab(int position);

    void setTitle(String title);
}
