/*
 * Holds a restaurant and its merchant posts, both read from serialized extras, and keeps the
 * restaurant's wishlist flag in step with wishlist uploads. updateWishlist sets the flag at once
 * and queues an upload; the upload manager later calls onEvent, which restores the flag on failure
 * or applies the confirmed value on success and tells the listener. The view model registers with
 * the upload manager on construction and must be destroyed to unregister.
 */
package com.application.zomato.newRestaurant.posts;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.application.zomato.upload.UploadManager3;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.restaurantkit.newRestaurant.items.PlaceholderItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RestaurantPostsViewModel extends BaseListViewModel<WishlistStateListener> implements EventListener {

    List<ZMerchantPost> merchantPosts;
    protected Restaurant2 restaurant;

    public RestaurantPostsViewModel(WishlistStateListener listener, Bundle extras) {
        super(extras);
        merchantPosts = new ArrayList<>();
        this.listener = listener;
        if (extras.containsKey("merchant_posts")) {
            // The extra must hold a serializable collection of posts; its posts are added to the
            // list.
            merchantPosts.addAll((Collection<ZMerchantPost>) extras.getSerializable("merchant_posts"));
        }
        if (extras.containsKey("res_detail")) {
            this.restaurant = (Restaurant2) extras.getSerializable("res_detail");
        }
        UploadManager3.addListener(this);
    }

    @Nullable
    public List<Keyed> getDetailItems() {
        // Without a restaurant there is nothing to show and null is returned, not an empty list.
        if (restaurant == null) {
            return null;
        }
        List<Keyed> detailItems = new ArrayList<>();
        detailItems.add(new PlaceholderItem(restaurant.getName(), restaurant.getLocalityVerbose()));
        return detailItems;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    @Override
    public void provideData() {
        fetchFromCache(null, null);
    }

    @Override
    public void fetchFromCache(String resId, Map<String, String> extraParams) {
        if (listener != null) {
            listener.onDataFetchedFromCache();
        }
    }

    /**
     * Nothing is fetched from the network here; data comes only from the extras.
     */
    @Override
    public void fetchFromNetwork(String resId, Map<String, String> extraParams) {

    }

    public List<ZMerchantPost> getMerchantPosts() {
        return merchantPosts;
    }

    public boolean updateWishlist(boolean wished) {
        if (restaurant == null) {
            return false;
        }
        // The flag is set locally before the upload finishes. onEvent reverts it if the
        // upload fails.
        restaurant.setWishlistFlag(wished);
        // The upload takes 1 to add and 0 to remove.
        UploadManager3.setWishlist(restaurant.getId(), wished ? 1 : 0);
        return true;
    }

    public boolean isWishlisted() {
        return restaurant != null && restaurant.isUserWishlist();
    }

    @Override
    public void onEvent(int type, int subtype, String callerName, Object params) {
    }

    @Override
    public void onEvent(int type, int subtype, int resId, Object params, int retries, boolean success, String errorMessage) {
        switch (type) {
            // 600: marked as wishlisted, 601: removed from wishlist
            case 600:
            case 601:
                if (restaurant == null) {
                    return;
                }
                if (restaurant.getId() == resId) {
                    if (!success) {
                        // A failed upload restores the previous flag: a failed add (600) leaves it
                        // false and a failed removal (601) leaves it true.
                        restaurant.setWishlistFlag(type != 600);
                        if (listener != null) {
                            listener.setWishlisted(restaurant.isUserWishlist());
                        }
                    } else {
                        boolean isAddedToWishlist = (type == 600);
                        // On success updateWishlist has normally already set the flag, so the
                        // listener is called only when the confirmed value differs from it.
                        if (isAddedToWishlist != restaurant.isUserWishlist()) {
                            restaurant.setWishlistFlag(isAddedToWishlist);
                            if (listener != null) {
                                listener.setWishlisted(isAddedToWishlist);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        UploadManager3.removeListener(this);
        super.onDestroy();
    }
}
