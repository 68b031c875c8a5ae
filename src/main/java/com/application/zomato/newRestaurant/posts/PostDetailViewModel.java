/*
 * Shows one merchant post, taken either from a serialized post in the arguments or fetched by
 * restaurant id, post id and post type. The constructor picks the source: a bundled post is placed
 * alone in the inherited merchantPosts list and provideData takes the cache path, otherwise
 * provideData starts a network request. The network path calls showLoading, then showContent after
 * storing the post and its restaurant, or showError. Detail items extend the parent's list with a
 * trailing count item.
 */
package com.application.zomato.newRestaurant.posts;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.network.RestaurantService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.ListCountItem;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostDetailViewModel extends RestaurantPostsViewModel {

    private PostDetailListener detailListener;

    /**
     * True if content should be provided from network, false if provide by bundle.
     */
    private boolean useNetwork;

    private int resId;
    private String postId;
    private String postType;

    /** True if restaurant snippet has to be shown */
    private boolean showResSnippet;

    public PostDetailViewModel(PostDetailListener listener, Bundle args) {
        super(listener, args);
        this.detailListener = listener;
        useNetwork = true;
        ZMerchantPost merchantPost = null;
        // A bundled post wins over the id keys; if neither it nor all three id keys are present,
        // useNetwork stays true with resId 0 and null ids.
        if (args.containsKey("merchant_post")) {
            merchantPost = (ZMerchantPost) args.getSerializable("merchant_post");
            useNetwork = false;
        } else if (args.containsKey("res_id") && args.containsKey("post_id")
                && args.containsKey("post_type")) {
            resId = args.getInt("res_id");
            postId = args.getString("post_id");
            postType = args.getString("post_type");
        }
        showResSnippet = args.getBoolean("show_res_snippet", true);
        // The list is cleared first so the bundled post replaces any posts the parent read from
        // the merchant_posts extra.
        if (merchantPost != null) {
            if (merchantPosts == null) {
                merchantPosts = new ArrayList<>();
            }
            merchantPosts.clear();
            merchantPosts.add(merchantPost);
        }
    }

    @Override
    public void provideData() {
        if (useNetwork) {
            fetchFromNetwork(null, null);
        } else {
            // No request is made; the listener is told the data is ready because the post is
            // already in merchantPosts.
            fetchFromCache(null, null);
        }
    }

    @Override
    public void fetchFromCache(String resId, Map<String, String> extraParams) {
        if (detailListener != null) {
            detailListener.onDataFetchedFromCache();
        }
    }

    @Override
    public void fetchFromNetwork(String resId, Map<String, String> extraParams) {
        // The resId argument is ignored; the ids read from the arguments in the constructor are
        // used.
        fetchPost(this.resId, postId, postType);
    }

    private void fetchPost(int resId, String postId, String postType) {
        if (detailListener != null) {
            detailListener.showLoading();
        }

        RetrofitProvider.createService(RestaurantService.class)
                .getRestaurantPost(resId, postId, postType, buildRequestParams())
                .enqueue(new LoggingCallback<ZMerchantPostHeavy>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<ZMerchantPostHeavy> call,
                                               @NonNull Response<ZMerchantPostHeavy> response) {
                        // A successful response with an empty body is handled as a failure.
                        if (response.isSuccessful() && response.body() != null) {
                            ZMerchantPostHeavy merchantPostResponse = response.body();
                            // The post is appended and its restaurant replaces the current one
                            // before showContent, so the view reads the new data.
                            merchantPosts.add(merchantPostResponse);
                            restaurant = merchantPostResponse.getRestaurant();
                            if (detailListener != null) {
                                detailListener.showContent();
                            }
                        } else {
                            onFailure(call, new Throwable("Invalid API response"));
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<ZMerchantPostHeavy> call,
                                              @NonNull Throwable throwable) {
                        if (detailListener != null) {
                            detailListener.showError();
                        }
                    }
                });
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> params = NetworkUtils.getLocaleParamsMap();
        if (params == null) {
            params = new HashMap<>();
        }
        // Width is the screen width less the side padding on both sides, e.g. a 1080 px screen
        // with 48 px padding asks for 984 px.
        int width = ViewUtils.getScreenWidth() - ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding) * 2;
        int height = ResourceUtils.getDimensionSize(R.dimen.showcase_image_height);
        params.put("image_width", String.valueOf(width));
        params.put("image_height", String.valueOf(height));
        return params;
    }

    @Override
    public List<Keyed> getDetailItems() {
        List<Keyed> detailItems = super.getDetailItems();
        if (detailItems == null) {
            detailItems = new ArrayList<>();
        }
        // The count item is always appended, even when the parent returns null because no
        // restaurant is known yet; then it is the only item.
        detailItems.add(new ListCountItem(0, true));
        return detailItems;
    }

    public boolean showsResSnippet() {
        return showResSnippet;
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before parent teardown, so later network callbacks skip their
        // listener calls.
        detailListener = null;
        super.onDestroy();
    }
}
