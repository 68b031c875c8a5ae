package com.application.zomato.newRestaurant.items;

import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.i.ShopfrontEvents;
import com.application.zomato.user.beenThere.item.BeenThereItem;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantState;
import com.zomato.restaurantkit.newRestaurant.items.SuggestionType;
import com.zomato.ui.android.mvvm.view.ImpressionTrackable;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * List item wrapping a restaurant. Impressions are sent at most once per instance.
 */
public class RestaurantItem extends RestaurantState implements BeenThereItem, ImpressionTrackable {

    private boolean impressionTracked = false;
    private int position = -1;

    /**
     * Item for a wishlist restaurant
     *
     * @param res item to be used to form the wishlist item
     */
    public RestaurantItem(Restaurant2 res) {
        restaurant = new RestaurantData(res);

        info = SuggestionType.TYPE_WISHLIST;
    }

    /**
     * Wraps a {@link com.zomato.zdatakit.restaurantModals.Restaurant2} object as a {@link RestaurantItem}.
     *
     * @param res the Restaurant2 object
     * @param pos position of the item in the current list
     */
    public RestaurantItem(Restaurant2 res, int pos) {
        this.restaurant = res;
        info = SuggestionType.TYPE_WISHLIST;
        this.position = pos;
    }

    public RestaurantItem(Restaurant2 res, SuggestionType type, boolean isFixed) {
        this.restaurant = res;
        this.info = type;
        this.visible = isFixed;
    }

    @Override
    public boolean shouldTrack() {
        return impressionTracked == false;
    }

    @Override
    public void trackImpression(int visibleSize) {
        // Items without a position are skipped and stay untracked. shouldTrack() keeps returning
        // true for them.
        if (position != -1) {
            ShopfrontEvents.tracker.trackSimilarRestaurantImpression("similar_restaurant_page", position, restaurant.getId(), visibleSize);
            impressionTracked = true;
        }
    }

    @Override
    public int getType() {
        return 1;
    }
}
