/*
 * Loading, content and error callbacks for a post detail screen, plus wishlist updates.
 */
package com.application.zomato.newRestaurant.posts;

public interface PostDetailListener extends WishlistStateListener {
    void showLoading();
    void showContent();
    void showError();
}
