/*
 * List listener that is also told the restaurant's current wishlist state.
 */
package com.application.zomato.newRestaurant.posts;

import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

public interface WishlistStateListener extends BaseListViewModel.ListListener {

    void setWishlisted(boolean wishlist);
}
