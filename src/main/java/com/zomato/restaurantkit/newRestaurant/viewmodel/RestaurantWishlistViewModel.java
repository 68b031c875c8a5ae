/*
 * Binds a RestaurantState to a restaurant snippet with wishlist and action callbacks. setData
 * copies the restaurant, the wishlist flag, the suggestion type and the position. bindSnippet then
 * derives a RestaurantSnippetData with at most 4 items and with rating, wishlist and distance
 * turned off. Listeners are attached through setters. A wishlist change updates the restaurant's
 * flag and is forwarded, while an action click forwards restaurant, type and position, or logs a
 * custom event when no listener is set.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantState;
import com.zomato.restaurantkit.newRestaurant.items.SuggestionType;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class RestaurantWishlistViewModel extends BaseViewModel {

    protected Restaurant2 restaurant;
    protected RestaurantSnippetData snippet;
    protected boolean wishlisted;
    protected SuggestionType restaurantItem;
    protected RestaurantActionListener actionListener;
    protected WishlistListener wishlistListener;
    private int position;

    @Override
    public void setItem(Object object) {
        setData((RestaurantState) object);
    }

    public void setData(RestaurantState data) {
        restaurant = data.getRestaurant();
        // Taken from isVisible. The wishlist callback does not update this field.
        wishlisted = data.isVisible();
        restaurantItem = data.getInfo();
        position = data.getState();

        // Must run after restaurant is assigned, since the snippet is derived from it.
        bindSnippet();
        notifyChange();
    }

    private void bindSnippet () {
        // A new snippet is built on every bind.
        snippet = RestaurantSnippetData.fromRestaurant(restaurant);
        snippet.setMaxItems(4);
        snippet.setShowRating(false);
        snippet.setShowWishlist(false);
        snippet.setShowDistance(false);
        snippet.setShowRating(false);
    }

    public RestaurantSnippetModel.SnippetWishlistListener createWishlistCallback () {
        return new RestaurantSnippetModel.SnippetWishlistListener() {
            @Override
            public void onWishlistChanged(boolean wishlisted) {
                // Without a wishlist listener, the callback returns before touching the
                // restaurant, so its flag stays unchanged.
                if (wishlistListener == null) return;

                // The flag is written onto the Restaurant2 object before notifying, so the
                // listener receives the updated restaurant.
                restaurant.setWishlistFlag(wishlisted);
                wishlistListener.onWishlistChanged(restaurant, wishlisted);
            }
        };
    }

    public void onActionClick () {
        if (actionListener != null) {
            actionListener.onAction(restaurant, restaurantItem, position);
        } else {
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }



    public RestaurantSnippetData getSnippet() {
        return snippet;
    }

    public void setActionListener(RestaurantActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setWishlistListener(WishlistListener wishlistListener) {
        this.wishlistListener = wishlistListener;
    }

    public boolean isWishlisted() {
        return wishlisted;
    }

    public interface WishlistListener {
        void onWishlistChanged(Restaurant2 restaurant2, boolean wishlisted);
    }

    public interface RestaurantActionListener {
        void onAction(Restaurant2 restaurant2, SuggestionType restaurantItem, int position);
    }
}
