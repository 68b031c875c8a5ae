/*
 * Loads one tab of a user's profile (journey, reviews, photos or blog posts) from the user
 * endpoint through Retrofit. The constructor reads the tab code and the profile user id from the
 * Bundle, falling back to the current user id from AppPreferences. `fetchPage` tags the request
 * with the tab's type, and `loadMore` adds paging parameters taken from `nextCursor`. The
 * asynchronous response appends items through `onItemsLoaded`, then updates `nextCursor` and
 * `hasMoreData`. `toViewModel` builds rows, and `shouldRefresh` decides which upload results
 * reload the tab.
 */
package com.application.zomato.user.profile.feed2;

import android.os.Bundle;

import com.application.zomato.app.AppUtils;
import com.application.zomato.model.FeedItem;
import com.application.zomato.model.UserProfile;
import com.application.zomato.user.profile.cells.BeenHereReviewItem;
import com.application.zomato.user.profile.cells.RestaurantPhotoItem;
import com.application.zomato.user.profile.cells.RestaurantRatingItem;
import com.application.zomato.user.profile.cells.RestaurantReviewDataItem;
import com.application.zomato.user.profile.cells.RestaurantReviewOnlyItem;
import com.application.zomato.user.profile.network.UserNetworkService;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class ProfileFeed extends BaseProfileFeed {



    /**
     * Tab codes stored in the Bundle under "type". `fromCode` returns null for an unknown code.
     */
    public enum FeedType {
        DINELINE(0),
        REVIEWS(1),
        PHOTOS(2),
        BLOGS(3),
        BEENTHERE(4);

        int code;

        FeedType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static FeedType fromCode(int code) {
            switch (code) {
                case 0:
                    return DINELINE;
                case 1:
                    return REVIEWS;
                case 2:
                    return PHOTOS;
                case 3:
                    return BLOGS;
                case 4:
                    return BEENTHERE;
                default:
                    return null;
            }
        }
    }

    /**
     * Fixed at construction. It selects the request type, the response field that is read and the
     * paging scheme.
     */
    private FeedType feedType;

    /**
     * Cursor for `loadMore`. For DINELINE it is the response's min score; for the other tabs it is
     * the number of items loaded so far. It starts at "0", and `clearItems` resets it to "0".
     */
    private String nextCursor = "0";

    /**
     * True until a response reports that no further page exists.
     */
    boolean hasMoreData = true;

    protected int profileUserId;
    protected int currentUserId;

    /**
     * Calls the no-argument super constructor, which registers for uploads; the Bundle is not
     * passed up. A missing USERID means viewing one's own profile. For example, with current user
     * 42 and no USERID, both ids are 42.
     */
    public ProfileFeed(Bundle args){
        this.feedType = FeedType.fromCode(args.getInt("type", 0));
        this.currentUserId = AppPreferences.getUserID();
        this.profileUserId = args.getInt("USERID", this.currentUserId);
    }

    @Override
    protected synchronized void fetchFromNetwork(String url, Map<String, String> queryMap) {
        // Super runs first, so locale parameters and `onDataFetchStarted` come before the request
        // is built.
        super.fetchFromNetwork(url, queryMap);

        if (queryMap == null) {
            queryMap = new HashMap<>();
        }
        // Both the viewed profile and the viewer id go into the query. The profile id is also the
        // first argument to `getUser`.
        queryMap.put("user_id", profileUserId + "");
        queryMap.put("browser_id", currentUserId + "");

        RetrofitProvider.createService(UserNetworkService.class).getUser(profileUserId, queryMap)
                .enqueue(new LoggingCallback<UserProfile>() {
                    @Override
                    public void onResponseImpl(Call<UserProfile> call, Response<UserProfile> response) {
                        // A non-successful response or an empty body is reported as a failed
                        // fetch.
                        if (response.isSuccessful() && response.body() != null) {
                            DebugLogger.info("user_page", "url = " + response.raw().request().url());

                            switch (feedType) {
                                case DINELINE:
                                    onItemsLoaded(response.body().getActivities().getFeedItems());
                                    // Journey paging is score-based: the min score becomes the
                                    // cursor for the next "before" query, and `getMore()` equal to
                                    // 1 means another page exists.
                                    nextCursor = response.body().getActivities().getMinScore();
                                    hasMoreData = response.body().getActivities().getMore() == 1;
                                    break;
                                case REVIEWS:
                                    onItemsLoaded(response.body().getReviews());
                                    // The other tabs page by offset. After `onItemsLoaded`
                                    // appends, `items.size()` is both the next start and the count
                                    // compared with the total. For example, 10 reviews loaded out
                                    // of 23 gives start "10" and `hasMoreData` true.
                                    nextCursor = String.valueOf(items.size());
                                    hasMoreData = items.size() < response.body().getReviewsCount();
                                    break;
                                case PHOTOS:
                                    onItemsLoaded(response.body().getPhotos());
                                    nextCursor = String.valueOf(items.size());
                                    hasMoreData = items.size() < response.body().getPhotosCount();
                                    break;
                                case BLOGS:
                                    onItemsLoaded(response.body().getBlogPosts());
                                    nextCursor = String.valueOf(items.size());
                                    hasMoreData = items.size() < response.body().getBlogsCount();
                                    break;
                            }
                        } else {
                            if (listener != null)
                                listener.onDataFetchFailed();
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<UserProfile> call, Throwable t) {
                        if (listener != null)
                            listener.onDataFetchFailed();
                    }
                });
    }

    @Override
    public void fetchPage(Map<String, String> queryMap) {
        if (queryMap == null)
            queryMap = new HashMap<>();

        switch (feedType) {
            case DINELINE:
                queryMap.put("type", "journey");
                break;
            case REVIEWS:
                queryMap.put("type", AppUtils.TAB_REVIEWS);
                break;
            case PHOTOS:
                queryMap.put("type", "photos");
                break;
            case BLOGS:
                queryMap.put("type", AppUtils.TAB_BLOG_POSTS);
                break;
        }

        super.fetchPage(queryMap);
    }

    @Override
    protected Keyed toViewModel(Identifiable item) {
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            ItemType itemType = getItemType(feedItem);

            if (itemType == null)
                return null;

            switch (itemType) {
                case REVIEW:
                    return new RestaurantReviewOnlyItem(feedItem);
                case PHOTO:
                    return new RestaurantPhotoItem(feedItem);
                case BEEN_HERE:
                    return new BeenHereReviewItem(feedItem, currentUserId);
                case RATING:
                    return new RestaurantReviewDataItem(feedItem, currentUserId);
                case SUBZONE_EXPERT:
                    return null;
                case BLOG:
                    return new RestaurantRatingItem(feedItem);
                default:
                    break;
            }
        }

        if (item instanceof Review) {
            Review review = (Review) item;
            if (postType.equals(review.getReviewType()))
                return new RestaurantRatingItem(review);
            else
                return new RestaurantReviewOnlyItem(review);
        }

        if (item instanceof Photo) {
            return new RestaurantPhotoItem((Photo) item);
        }

        return null;
    }

    @Override
    public boolean hasMore() {
        return hasMoreData;
    }

    @Override
    public void loadMore() {
        Map<String, String> queryMap = new HashMap<>();
        switch (feedType) {
            case DINELINE:
                queryMap.put("before", "1");
                queryMap.put("score", nextCursor);
                fetchPage(queryMap);
                break;
            case REVIEWS:
                queryMap.put("count", "5");
                queryMap.put("start", nextCursor);
                fetchPage(queryMap);
                break;
            case PHOTOS:
                queryMap.put("count", "5");
                queryMap.put("start", nextCursor);
                fetchPage(queryMap);
                break;
            case BLOGS:
            case BEENTHERE:
                queryMap.put("count", "5");
                queryMap.put("start", nextCursor);
                fetchPage(queryMap);
                break;
            default:
                fetchPage(queryMap);
                break;
        }
    }

    public FeedType getFeedType(){
        return feedType;
    }

    public int getProfileUserId() {
        return profileUserId;
    }

    public int getCurrentUserId(){
        return currentUserId;
    }


    @Override
    protected boolean shouldRefresh(int requestCode, int requestKind, Object conversionResult) {
        switch (requestCode) {
            case 100:
            case 101:
            case 102:

            case 802:
            case 801:
            case 800:
            case 32:
                if (requestKind == 1 && conversionResult instanceof Review && ((Review) conversionResult).getUser() != null && ((Review) conversionResult).getUser().getId() == profileUserId)
                    return true;
                break;
            case 401:
            case 700:
            case 701:
                if (currentUserId == profileUserId)
                    return true;
                break;
            case 202:
                return true;
        }

        return false;
    }

    /**
     * Resetting the cursor together with the list makes the reload after clearing start from the
     * first page.
     */
    @Override
    public void clearItems() {
        super.clearItems();
        this.nextCursor = "0";
    }

    @Override
    protected void fetchFromCache(String cache_key, Map<String, String> queryMap) {
    }
}
