/*
 * Loads pages of either the user's own feed or a location-based feed and turns each FeedItem into
 * a row view model chosen by its item type. The constructor captures the user, city and location
 * entity, and these go into every request. Each successful response records whether more pages
 * exist and the minimum score, which loadMore later sends back as the "score" cursor along with
 * before=1. Request types 300 and 301 are grouped under kind 5. For those, the loader finds feed
 * items whose first actor's user id matches and adjusts that user's followed-by-browser flag and
 * follower count.
 */
package com.application.zomato.user.profile.feed2;

import android.support.annotation.NonNull;

import com.application.zomato.app.AppUtils;
import com.application.zomato.model.FeedItem;
import com.application.zomato.model.NewsfeedPage;
import com.application.zomato.model.UserProfile;
import com.application.zomato.user.profile.feed.BlogFeedItem;
import com.application.zomato.user.profile.feed.PhotoFeedItem;
import com.application.zomato.user.profile.feed.RestaurantReviewItem;
import com.application.zomato.user.profile.feed.ReviewFeedItem;
import com.application.zomato.user.profile.feed.TypedFeedItem;
import com.application.zomato.user.profile.network.FeedNetworkService;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.zdatakit.interfaces.Identifiable;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileFeedLoader extends BaseProfileFeed {
    /**
     * These location and user values are set once in the constructor and sent with every request
     * made by this instance.
     */
    private String entityType;
    private String entityId;
    private int cityId;
    private int userId;

    /**
     * Minimum score of the last page received. It is null until the first successful response
     * arrives.
     */
    private String nextPageToken;
    /**
     * False until a successful response reports a more value of 1.
     */
    private boolean hasMore;
    FeedType feedType;

    public enum FeedType {
        LOCAL(0),
        MY(1);
        int code;

        FeedType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Any code other than 0 or 1 yields null.
         */
        public static FeedType fromCode(int code) {
            switch (code) {
                case 0:
                    return LOCAL;
                case 1:
                    return MY;
            }
            return null;
        }
    }


    public ProfileFeedLoader(FeedType feedType) {
        this.feedType = feedType;
        userId = AppPreferences.getUserID() ;
        cityId = AppPreferences.getCurrentCityId();
        entityId = String.valueOf(LocationKit.Companion.getEntityId());
        entityType = String.valueOf(LocationKit.Companion.getEntityType());
    }

    @Override
    @NonNull
    protected Keyed toViewModel(@NonNull Identifiable m) {
        if (m instanceof FeedItem) {
            FeedItem item = (FeedItem) m;

            ItemType key ;
            if ((key = getItemType(item)) == null) {
                return null;
            }
            switch (key) {
                case REVIEW:
                    return new RestaurantReviewItem(item);
                case PHOTO:
                    return new PhotoFeedItem(item);
                case RATING:
                    return new ReviewFeedItem(item, userId);
                case SUBZONE_EXPERT:
                    return new TypedFeedItem(item);
                case BLOG:
                    return new BlogFeedItem(item);
            }
        }
        return null;
    }


    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void loadMore() {
        // Pages backwards: "before" is set to 1 and the previous page's minimum score is passed as
        // the cursor.
        Map<String, String> query = new HashMap<>();
        query.put("before", "1");
        query.put("score", nextPageToken);
        fetchPage(query);
    }

    @Override
    protected void fetchFromNetwork(String token, Map<String, String> query) {
        super.fetchFromNetwork(token, query);
        FeedNetworkService routes = RetrofitProvider.createService(FeedNetworkService.class);
        Call<NewsfeedPage> call = null ;
        // MY requests use the user and city ids, while LOCAL requests use the city and location
        // entity.
        switch (feedType) {
            case MY:
                call = routes.getMyFeed(userId, cityId, query);
                break;
            case LOCAL:
                call = routes.getLocalFeed(cityId, entityId, entityType, query);
                break;
        }

        if (call == null) {
            if (listener != null) {
                listener.onDataFetchFailed();
            }
            return;
        }

        call.enqueue(new LoggingCallback<NewsfeedPage>() {
            @Override
            public void onResponseImpl(@NonNull Call<NewsfeedPage> apiCall, @NonNull Response<NewsfeedPage> apiResponse) {
                // A non-2xx status or an empty body is treated the same as a network failure. For
                // example, a body with more=1 sets hasMore to true, and its min score becomes the
                // cursor for the next loadMore.
                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                    hasMore = apiResponse.body().getMore() == 1 ;
                    nextPageToken = apiResponse.body().getMinScore();
                    onItemsLoaded(apiResponse.body().getFeedItems());
                } else {
                    if (listener != null) {
                        ((FeedListener) listener).onDataFetchFailed();
                    }
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<NewsfeedPage> apiCall, @NonNull Throwable t) {
                if (listener != null) {
                    ((FeedListener) listener).onDataFetchFailed();
                }
            }
        });
    }

    @Override
    protected ItemType getItemType(FeedItem m) {
        if (m != null) {
            // Merchant promo, event and special-menu action strings are checked first. Any other
            // action is classified by the parent.
            if (m.getAction().equals(AppUtils.MERCHANT_PROMO_TYPE)) {
                return ItemType.MERCHANT_PROMO;
            } else if (m.getAction().equals(AppUtils.MERCHANT_EVENT_TYPE)) {
                return ItemType.MERCHANT_EVENT;
            } else if (m.getAction().equals(AppUtils.MERCHANT_SPECIAL_MENU_TYPE)) {
                return ItemType.SPECIAL_MENU;
            }
        }
        return super.getItemType(m);
    }

    @Override
    protected int getRequestKind(int reqType) {
        // Types 300 and 301 both map to kind 5, which is the apiType that findMatches handles
        // below.
        switch (reqType) {
            case 300:
            case 301:
                return 5;
        }
        return super.getRequestKind(reqType);
    }

    @Override
    protected List<FeedItemRef> findMatches(int apiType, String matcher) {
        if (ListUtils.isNullOrEmpty(items)) {
            return null;
        }

        if (matcher == null) {
            return null;
        }

        List<FeedItemRef> list = super.findMatches(apiType, matcher);
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int index = 0; index < items.size() ; index++) {
            Identifiable m = items.get(index);
            if (m instanceof FeedItem) {
                FeedItem item = (FeedItem) m ;
                switch (apiType) {
                    case 5:
                        UserProfile profile = ListUtils.isNullOrEmpty(item.getActors())?null:item.getActors().get(0).getUser();
                        if (profile != null && String.valueOf(profile.getId()).equals(matcher)) {
                            list.add(new FeedItemRef(null, item,index));
                        }
                        break;
                }
            }
        }
        return list;
    }

    @Override
    protected boolean shouldRefresh(int requestType, int apiType, Object data) {
        // Returns false in every case, so no request type asks for a refetch.
        return false;
    }

    @Override
    protected void applyUpdate(FeedItemRef ref, Object data, int reqType, boolean failed) {
        super.applyUpdate(ref, data, reqType, failed);
        if (ref == null) {
            return ;
        }

        switch (reqType) {
            case 300:
            case 301:
                if (!(ref.target instanceof FeedItem)) {
                    return ;
                }
                FeedItem actionFeed = (FeedItem) ref.target ;
                UserProfile followed ;
                if (ListUtils.isNullOrEmpty(actionFeed.getActors())
                        || (followed = actionFeed.getActors().get(0).getUser()) == null) {
                    return ;
                }
                if (failed) {
                    followed.setFollowedByBrowser(reqType == 300);
                    int count = followed.getFollowersCount();
                    followed.setFollowersCount(followed.getFollowedByBrowser()? count + 1 :count - 1);
                    return ;
                } else {
                    followed.setFollowedByBrowser(reqType != 300);
                }
                break;
        }
    }

}
