/*
 * Restaurant row for suggestion lists, built from a restaurant, a suggestion type and a fixed
 * flag, with a display state applied after construction. Equality also needs the same restaurant
 * id and wishlist flag, so a wishlist change makes an otherwise equal item differ. Impressions are
 * reported only for the similar type, using the position given at construction.
 */
package com.application.zomato.newRestaurant.items;

import com.application.zomato.newRestaurant.i.ShopfrontEvents;
import com.zomato.restaurantkit.newRestaurant.items.NitroItem;
import com.zomato.restaurantkit.newRestaurant.items.SuggestionType;
import com.zomato.ui.android.mvvm.view.ImpressionTrackable;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class SimilarRestaurantItem extends RestaurantItem implements NitroItem, ImpressionTrackable {

    private boolean impressionTracked = false;
    private int position = -1;

    public SimilarRestaurantItem(int state, int pos, Restaurant2 restaurantData, boolean isFixed, SuggestionType type) {
        super(restaurantData, type, isFixed);
        this.position = pos;
        setState(state);
    }

    @Override
    public boolean equals(Object obj) {
        // Because && short-circuits, the cast and isSameAs run only after super.equals returns
        // true.
        return super.equals(obj) && isSameAs((SimilarRestaurantItem) obj);
    }

    private boolean isSameAs(SimilarRestaurantItem item) {
        if (item == null || item.getRestaurant() == null || getRestaurant() == null)
            return false;
        else if (item.getRestaurant().getId() != (getRestaurant().getId()))
            return false;
        else if (item.getRestaurant().isUserWishlist() != getRestaurant().isUserWishlist())
            return false;
        return true;
    }

    @Override
    public boolean shouldTrack() {
        return impressionTracked == false;
    }

    @Override
    public void trackImpression(int visibleSize) {
        // Items of any other suggestion type, or without a restaurant, are never reported and keep
        // shouldTrack true.
        if(info.equals(SuggestionType.TYPE_SIMILAR)) {
            if(getRestaurant() !=null) {
                ShopfrontEvents.tracker.trackSimilarRestaurantImpression("shopfront", position, getRestaurant().getId(), visibleSize);
                impressionTracked = true;
            }
        }
    }

    @Override
    public int getType() {
        return 112;
    }
}
