/*
 * Loads an expert's detail page for one subzone and expertise hash in two stages. provideData asks
 * for the first page of everything: the user, the photos, the review counts and the first reviews.
 * loadMore then pages through reviews only. The mode field is set before each fetchPage call; it
 * decides which endpoint fetchFromNetwork calls, and the list view model also reads it to choose
 * its loading layout. The first response is kept in expertDetail, from which getHeaderItems builds
 * the header rows and hasContent checks for anything to show, while loadedCount and hasMore track
 * paging across both stages.
 */
package com.application.zomato.user.expertDetail.data;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.app.ResponseParser;
import com.application.zomato.user.expertDetail.items.ExpertDetailCell;
import com.application.zomato.user.expertDetail.items.ExpertDetailListItem;
import com.application.zomato.user.expertDetail.items.ExpertDetailSnippet;
import com.application.zomato.user.expertDetail.network.ExpertDetailService;
import com.application.zomato.user.profile.feed2.BaseProfileFeed;
import com.application.zomato.user.profile.feed2.FeedListener;
import com.application.zomato.user.profile.feed.SpacedFeedItem;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.restaurantkit.newRestaurant.items.PlaceholderItem;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Review;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertDetailFeed extends BaseProfileFeed {
    /**
     * Response of the first, all-content fetch; stays null until it arrives, and review-only pages
     * never replace it.
     */
    ReviewData expertDetail;
    private int subzoneId;
    private String expertiseHash;
    /**
     * Starts as the user passed in the extras and is replaced by the response's user when that is
     * present; its id is sent with every request.
     */
    User2 user;
    private boolean hasMore;
    /**
     * Number of reviews received so far, sent as the start offset of the next review page.
     */
    private int loadedCount = 0;

    @NonNull
    private FeedMode mode = FeedMode.ALL;

    public enum FeedMode {
        REVIEWS,
        ALL
    }

    public interface ExpertDetailListener extends FeedListener {
        void onLoaded();
    }

    public ExpertDetailFeed(Bundle extras) {
        super(extras);

        subzoneId = extras.getInt("expertise_subzone_id");
        expertiseHash = extras.getString("expertise_hash");
        // Without user_compact, user stays null; when debug logging is enabled the constructor
        // throws instead.
        if (extras.containsKey("user_compact")) {
            user = (User2) extras.getSerializable("user_compact");
        } else if (DebugLogger.enabled) {
            throw new RuntimeException("send user compact also");
        }
    }

    @NonNull
    public FeedMode getMode() {
        return mode;
    }

    /**
     * Returns null until the first response. Otherwise it returns a header row, the expert
     * snippet, a photos title with the photo strip when photos exist, and a reviews title when the
     * review count is positive. The reviews themselves reach the list separately through
     * onItemsLoaded.
     */
    public List<Keyed> getHeaderItems() {

        if (expertDetail == null)
            return null;

        List<Keyed> items = new ArrayList<>();
        items.add(new PlaceholderItem(ResourceUtils.getString(R.string.activity), ""));
        ExpertDetailSnippet expertSnippet = new ExpertDetailSnippet(expertDetail.getUser(), false);
        items.add(expertSnippet);
        if (!ListUtils.isNullOrEmpty(expertDetail.getPhotos()) && expertDetail.getPhotosCount() > 0) {
            items.add(new SpacedFeedItem(ResourceUtils.getString(R.string.Photos), "", "", false));
            items.add(new ExpertDetailListItem(expertDetail.getPhotos(), expertDetail.getPhotosCount()));
        }
        if (expertDetail.getReviewsCount() > 0) {
            items.add(new SpacedFeedItem(ResourceUtils.getString(R.string.Reviews), "", "", false));
        }
        return items;
    }

    public boolean hasContent() {
        // Because && binds tighter than ||, this is true when there are reviews, or when the photo
        // count is positive and the photo list is non-empty.
        return expertDetail != null && (expertDetail.getReviewsCount() > 0 || expertDetail.getPhotosCount() > 0 && !ListUtils.isNullOrEmpty(expertDetail.getPhotos()));
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void loadMore() {
        Map<String, String> params = new HashMap<>();
        // Continues from the reviews already received; for example, after a first page of 10 the
        // next request starts at 10.
        params.put("start", loadedCount + "");
        mode = FeedMode.REVIEWS;
        fetchPage(params);
    }

    @NonNull
    @Override
    protected Keyed toViewModel(@NonNull Identifiable item) {
        if (item instanceof Review)
            return new ExpertDetailCell((Review) item);
        else
            return null;
    }

    @Override
    protected boolean shouldRefresh(int type, int responseCode, Object data) {
        // Before the first response has arrived, any action triggers a refresh.
        if (expertDetail == null)
            return true;

        // only these action types are checked against the expert's own reviews
        switch (type) {
            case 32:
            case 101:
            case 102:
            case 800:
            case 801:
            case 802:
                // These types refresh only when the response code is 1 and the review's author has
                // the expert's id; every other case falls through to return false.
                if (responseCode != 1)
                    return false;
                if (data instanceof Review) {
                    Review postToDelete = (Review) data;
                    if (postToDelete.getUser() != null && postToDelete.getUser().getId() == expertDetail.getUser().getId())
                        return true;
                }
            default:
                return false;
        }
    }

    @Override
    public void provideData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", "0");
        mode = FeedMode.ALL;
        fetchPage(params);
    }

    @Override
    protected void fetchPage(Map<String, String> params) {
        // Every page, the first or a later one, asks for 10 items.
        params.put("count", 10 + "");
        super.fetchPage(params);
    }

    @Override
    protected void fetchFromNetwork(String url, Map<String, String> params) {
        super.fetchFromNetwork(url, params);
        switch (mode) {
            case ALL:
                params.put("type", "all");
                RetrofitProvider.createService(ExpertDetailService.class).getExpertSubzone(subzoneId, user.getId(), expertiseHash, params)
                        .enqueue(new LoggingCallback<ReviewData.ResponseWrapper>() {
                    @Override
                    public void onResponseImpl(Call<ReviewData.ResponseWrapper> call, Response<ReviewData.ResponseWrapper> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            ReviewData.ResponseWrapper responseWrapper = response.body();
                            if (responseWrapper == null) {
                                onFailure(call, new Exception("Empty response"));
                                return;
                            }
                            expertDetail = responseWrapper.getResponse();

                            if (expertDetail.getUser() != null)
                                user = expertDetail.getUser();

                            // The local count shadows the field, and the first page resets the
                            // field to its own size: with a review count of 25 and 10 reviews
                            // returned, hasMore becomes true.
                            int loadedCount = ListUtils.isNullOrEmpty(expertDetail.getReviews()) ? 0 : expertDetail.getReviews().size();
                            hasMore = expertDetail.getReviewsCount() > loadedCount;
                            ExpertDetailFeed.this.loadedCount = loadedCount;
                            // onLoaded runs before onItemsLoaded so that the header rows are
                            // inserted ahead of the reviews.
                            if (listener instanceof ExpertDetailListener)
                                ((ExpertDetailListener) listener).onLoaded();
                            onItemsLoaded(expertDetail.getReviews());
                        } else {
                            // A non-success response or a null body reports failure to the
                            // listener, the same as a transport failure.
                            if (listener != null) {
                                ((FeedListener) listener).onDataFetchFailed();
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<ReviewData.ResponseWrapper> call, Throwable t) {
                        if (listener != null)
                            ((FeedListener) listener).onDataFetchFailed();
                    }
                });
                break;

            case REVIEWS:
                params.put("type", "reviews");
                RetrofitProvider.createService(ExpertDetailService.class).getExpertStoryReview(subzoneId, user.getId(), expertiseHash, params)
                        .enqueue(new LoggingCallback<ResponseParser.ReviewsResponse>() {
                    @Override
                    public void onResponseImpl(Call<ResponseParser.ReviewsResponse> call, Response<ResponseParser.ReviewsResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            ResponseParser.ReviewsResponse responseWrapper = response.body();
                            if (responseWrapper == null) {
                                onFailure(call, new Exception("Empty response"));
                                return;
                            }
                            int loadedCount = ListUtils.isNullOrEmpty(responseWrapper.getReviews()) ? 0 : responseWrapper.getReviews().size();
                            // Later pages add to the running count. With 25 reviews and pages of
                            // 10, 10 and 5, the count goes from 10 to 20 to 25, and hasMore turns
                            // false at 25; without expertDetail hasMore is false.
                            ExpertDetailFeed.this.loadedCount += loadedCount;
                            hasMore = expertDetail != null && expertDetail.getReviewsCount() > ExpertDetailFeed.this.loadedCount;
                            onItemsLoaded(responseWrapper.getReviews());
                        } else {
                            if (listener != null) {
                                ((FeedListener) listener).onDataFetchFailed();
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<ResponseParser.ReviewsResponse> call, Throwable t) {
                        if (listener != null)
                            ((FeedListener) listener).onDataFetchFailed();
                    }
                });
                break;
        }

    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public int getUserId() {
        // Returns -1 when no user was passed in and none has been received.
        if (user == null)
            return -1;

        return user.getId();
    }
}
