/*
 * Backs a single-post page. A post passed in the extras is shown at once; otherwise the post is
 * fetched by its post id. provideData chooses between these two paths. fetchFromNetwork replaces
 * the post list with the fetched post, and the restaurant with the post's own when it carries one.
 * A listener that implements RestaurantPostsContract is told of loading, content or error; other
 * listeners get none of these signals.
 */
package com.application.zomato.newRestaurant.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.application.zomato.newRestaurant.network.RestaurantService;
import com.application.zomato.newRestaurant.posts.RestaurantPostsViewModel;
import com.application.zomato.newRestaurant.posts.WishlistStateListener;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The data of one post's page (SinglePostPage): the post handed in ("merchant_post", with the
 * restaurant in "res_detail"), or the one fetched by its id ("res_id", "post_id", "post_type",
 * restaurant_post); and whether the page shows the restaurant's snippet ("show_res_snippet").
 * A listener that is a RestaurantPostsContract sees the fetch's progress, result or failure.
 */
public class EventPostsViewModel extends RestaurantPostsViewModel {

    /**
     * Read once from the extras; false when the key is absent.
     */
    private final boolean showResSnippet;

    public EventPostsViewModel(WishlistStateListener listener, Bundle extras) {
        super(listener, extras);
        showResSnippet = extras.getBoolean("show_res_snippet", false);
        if (extras.containsKey("merchant_post")) {
            // A handed-in post fills the list before provideData runs, which makes provideData
            // skip the fetch.
            getMerchantPosts().add((ZMerchantPost) extras.getSerializable("merchant_post"));
        }
    }

    public boolean showsResSnippet() {
        return showResSnippet;
    }

    @Override
    public void provideData() {
        // The fetch runs only when the list is empty and the bundle has a post_id. Otherwise the
        // superclass's provideData runs on whatever the list holds, which may be nothing.
        if (!getMerchantPosts().isEmpty() || bundle == null || !bundle.containsKey("post_id")) {
            // called from the page's view model constructor: delivered once the page has its layout
            new Handler(Looper.getMainLooper()).post(EventPostsViewModel.super::provideData);
            return;
        }
        fetchFromNetwork(bundle.getString("post_id"), NetworkUtils.getVersionMap());
    }

    @Override
    public void fetchFromNetwork(String postId, Map<String, String> extraParams) {
        // Progress is shown before the request is queued.
        RestaurantPostsContract contract = contract();
        if (contract != null) {
            contract.showLoading();
        }
        // A missing res_id reads as 0, the Bundle.getInt default.
        RetrofitProvider.createService(RestaurantService.class)
                .getRestaurantPost(bundle.getInt("res_id"), postId, bundle.getString("post_type"), extraParams)
                .enqueue(new LoggingCallback<ZMerchantPostHeavy>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<ZMerchantPostHeavy> call, @NonNull Response<ZMerchantPostHeavy> response) {
                        ZMerchantPostHeavy post = response.body();
                        // A destroyed model, an HTTP error, an empty body or a wrapper with no
                        // post all show the error state; the posts already in the list are left as
                        // they were.
                        if (isDestroyed() || !response.isSuccessful() || post == null || post.getPost() == null) {
                            showError();
                            return;
                        }
                        // Clearing first keeps the list at exactly this one post, even when an
                        // earlier load already filled it.
                        getMerchantPosts().clear();
                        getMerchantPosts().add(post);
                        // A post with no restaurant keeps the model's current restaurant.
                        if (post.getRestaurant() != null) {
                            restaurant = post.getRestaurant();
                        }
                        RestaurantPostsContract contract = contract();
                        if (contract != null) {
                            contract.showContent();
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<ZMerchantPostHeavy> call, @NonNull Throwable t) {
                        // A transport failure shows the same error state as a bad response.
                        showError();
                    }
                });
    }

    private void showError() {
        RestaurantPostsContract contract = contract();
        if (contract != null) {
            contract.showError();
        }
    }

    private RestaurantPostsContract contract() {
        // A listener that is not a contract yields null, so loading, content and error go
        // unreported.
        return listener instanceof RestaurantPostsContract ? (RestaurantPostsContract) listener : null;
    }
}
