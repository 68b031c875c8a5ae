/*
 * Turns HTTP response bodies into model objects chosen by a string type key, and caches those
 * objects as serialized bytes keyed by URL. fetchCached is the main path. It looks up the URL in
 * the static cache and rebuilds a hit through deserialize and readByType. On a miss or an
 * unreadable hit it fetches with fetchHttp, parses through parseStream and parseByType, and writes
 * the serialized result back. readCached, saveCached, fetchDirect and refreshFeedCache each cover
 * one part of that path, and refreshFeedCache also merges a new feed page into the cached one. All
 * of them share the static cache field, so init must run before any method that uses it without a
 * null check.
 */
package com.application.zomato.app;

import android.content.Context;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.location.model.City;
import com.application.zomato.model.CuisineInfo;
import com.application.zomato.model.FeedItem;
import com.application.zomato.model.FoodiePoints;
import com.application.zomato.tabbed.model.HomeData;
import com.application.zomato.model.LeaderboardInfo;
import com.application.zomato.model.LikesAndThanks;
import com.application.zomato.model.Notifications;
import com.application.zomato.model.NewsfeedPage;
import com.application.zomato.model.NotificationSettingsResponse;
import com.application.zomato.model.OffersList;
import com.application.zomato.model.Recommendation;
import com.application.zomato.model.Recommendation2;
import com.application.zomato.model.RecommendationList;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.model.RestaurantPhotos;
import com.application.zomato.model.RestaurantReviews;
import com.application.zomato.model.UserCollection;
import com.application.zomato.model.UserCollections;
import com.application.zomato.model.UserProfile;
import com.application.zomato.distancematrix.DistanceMatrix;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;
import com.application.zomato.search2.SearchResponse2;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.restaurantkit.newRestaurant.model.EstablishmentType;
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified;
import com.zomato.ui.android.appblocker.AppBlockerConfig;
import com.zomato.zdatakit.restaurantModals.Comment;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Location3;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.NotificationCampaign;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurant.User2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class RequestWrapper {

    /**
     * Shared by every caching method and null until init runs. fetchCached and readCached check it
     * for null. isEnabled and saveCached dereference it directly, and so do refreshFeedCache's
     * save steps through saveCached; these throw NullPointerException if init was skipped.
     */
    public static CacheDatabaseHelper cache;

    /**
     * Delegates to cache.purgeExpired and returns its result, so init must have run first.
     */
    public static boolean isEnabled() {
        return cache.purgeExpired();
    }

    /**
     * Each call replaces the shared helper, and every later lookup goes through the helper built
     * from this context.
     */
    public static void init(Context context) {
        cache = new CacheDatabaseHelper(context);
    }

    /**
     * Rebuilds one object from bytes like those written by saveCached and fetchCached, and hands
     * the stream to readByType, which picks the expected class from type. An OutOfMemoryError is
     * logged and turns into null. IOException from a corrupt header or a failed read propagates,
     * as does ClassNotFoundException. fetchCached relies on that IOException to fall back to a
     * network fetch.
     */
    public static Object deserialize(byte[] data, String type) throws IOException, ClassNotFoundException {
        try {
            ByteArrayInputStream bais;
            ObjectInputStream ois;
            bais = new ByteArrayInputStream(data);
            ois = new ObjectInputStream(bais);
            return readByType(type, ois);
        } catch (OutOfMemoryError e) {
            CrashlyticsLogger.logException(e);
        }
        return null;
    }

    /**
     * Reads one object, closes the stream and returns it cast to the class the key names; for
     * example "Restaurant" yields RestaurantData and "CITYDETAIL" an ArrayList of
     * EstablishmentType. A stored object of another class raises ClassCastException to the caller.
     * A key with no branch closes the stream and returns null without reading. Keys handled only
     * by parseByType, such as ReviewLimit or UPLOADED_PHOTOS, therefore never come back from the
     * cache.
     */
    @Nullable
    private static Object readByType(String type, ObjectInputStream ois) throws ClassNotFoundException, IOException {
        if (type == "Restaurant") {
            RestaurantData res = (RestaurantData) ois.readObject();
            ois.close();
            return res;
        } else if (type == "HOME_PAGE_RESPONSE") {
            HomeData result = (HomeData) ois.readObject();
            ois.close();
            return result;
        } else if (type == "user_activity") {
            Object homePage = ois.readObject();
            ois.close();
            return homePage;
        } else if (type == "city_object") {
            City country = (City) ois.readObject();
            ois.close();
            return country;
        }
         else if (type == "feed") {
            Object country = ois.readObject();
            ois.close();
            return country;
        } else if (type == "SEARCH_SUGGESTIONS") {
            Object result = ois.readObject();
            ois.close();
            return result;
        } else if (type == "SEARCH_LOCATION_SUGGESTIONS") {
            Object result = ois.readObject();
            ois.close();
            return result;
        } else if (type == "ArrayList" || type == "QueryArrayList") {
            SearchResponse2 res = (SearchResponse2) ois.readObject();
            ois.close();
            return res;
        } else if (type == "CITYDETAIL") {
            ArrayList<EstablishmentType> estabList = (ArrayList<EstablishmentType>) ois.readObject();
            ois.close();
            return estabList;
        } else if (type == "CityCuizineDetails") {
            Map<Integer, CuisineInfo> countryMap = (LinkedHashMap<Integer, CuisineInfo>) ois.readObject();
            ois.close();
            return countryMap;
        } else if (type == "CityEstabDetails") {
            ArrayList<EstablishmentType> estabList = (ArrayList<EstablishmentType>) ois.readObject();
            ois.close();
            return estabList;
        } else if (type == "UserData") {
            UserProfile user = (UserProfile) ois.readObject();
            ois.close();
            return user;
        } else if (type == "followedBy" || type == "follows" || type == "wishlist") {
            ArrayList userList = (ArrayList) ois.readObject();
            ois.close();
            return userList;
        } else if (type == "activities") {
            UserProfile req = (UserProfile) ois.readObject();
            ois.close();
            return req;
        } else if (type == "ConceptRestaurantList") {
            List<RestaurantData> resList = (ArrayList<RestaurantData>) ois.readObject();
            ois.close();
            return resList;
        } else if (type == "recommendations") {
            List<RestaurantData> resList = (ArrayList<RestaurantData>) ois.readObject();
            ois.close();
            return resList;
        } else if (type == "reviewdetails") {
            Review review = (Review) ois.readObject();
            ois.close();
            return review;
        } else if (type == "notifications") {
            Notifications notification = (Notifications) ois.readObject();
            ois.close();
            return notification;
        } else if (type == "photodetails") {
            Photo photo = (Photo) ois.readObject();
            ois.close();
            return photo;
        } else if (type == "multiple photo details" || type == "multiple photo details for sub expert") {
            List<Photo> photos = (ArrayList<Photo>) ois.readObject();
            ois.close();
            return photos;
        } else if (type == "multiple photo details for res") {
            List<Photo> photos = (ArrayList<Photo>) ois.readObject();
            ois.close();
            return photos;
        } else if (type == "multiple photo details for user") {
            List<Photo> photos = (ArrayList<Photo>) ois.readObject();
            ois.close();
            return photos;
        } else if (type == "comments load more") {
            List<Comment> comments = (ArrayList<Comment>) ois.readObject();
            ois.close();
            return comments;
        } else if (type == "NOTIFICATIONSETTINGS") {
            NotificationSettingsResponse notifData = (NotificationSettingsResponse) ois.readObject();
            ois.close();
            return notifData;
        } else if (type == "SUGGESTEDUSERS") {
            List<UserProfile> userList = (ArrayList<UserProfile>) ois.readObject();
            ois.close();
            return userList;
        } else if (type == "THANKS_LIKES") {
            LikesAndThanks likesAndThanks = (LikesAndThanks) ois.readObject();
            ois.close();
            return likesAndThanks;
        } else if (type == "COLLECTIONS") {
            List<UserCollection> collections = (ArrayList<UserCollection>) ois.readObject();
            ois.close();
            return collections;
        } else if (type == "COLLECTION_DETAILS") {
            UserCollection collection = (UserCollection) ois.readObject();
            ois.close();
            return collection;
        } else if (type == "RECENTLY_VIEWED_RESTAURANTS") {
            List<RestaurantData> collection = (ArrayList<RestaurantData>) ois.readObject();
            ois.close();
            return collection;
        } else if (type == "REVIEW_SUGGESTIONS") {
            List<RestaurantData> collection = (ArrayList<RestaurantData>) ois.readObject();
            ois.close();
            return collection;
        } else if (type == "TAG_USERS") {
            List<com.zomato.library.mediakit.model.UserProfile> collection = (ArrayList<com.zomato.library.mediakit.model.UserProfile>) ois.readObject();
            ois.close();
            return collection;
        } else if (type == "EXPERT_SUBZONE") {
            ReviewData collection = (ReviewData) ois.readObject();
            ois.close();
            return collection;
        } else if (type == "SAVED_OFFERS") {
            OffersList savedOffers = (OffersList) ois.readObject();
            ois.close();
            return savedOffers;
        } else if (type == "home_recommendation_list") {
            ArrayList<Recommendation2> recoList = (ArrayList<Recommendation2>) ois.readObject();
            ois.close();
            return recoList;
        } else if (type == "home_recommendations_container") {
            RecommendationList recoList = (RecommendationList) ois.readObject();
            ois.close();
            return recoList;
        } else if (type == "account_banners_list") {
            List<Recommendation> bannerList = (ArrayList<Recommendation>) ois.readObject();
            ois.close();
            return bannerList;
        } else if (type.equals("")) {
            Object result = ois.readObject();
            ois.close();
            return result;
        } else if (type == "leaderboard_wrapper") {
            LeaderboardInfo ratingConfig = (LeaderboardInfo) ois.readObject();
            ois.close();
            return ratingConfig;
        }else if (type == "showcase") {
            NotificationCampaign notificationCampaign = (NotificationCampaign) ois.readObject();
            ois.close();
            return notificationCampaign;
        }else if (type == "user_collections") {
            UserCollections userCollections = (UserCollections) ois.readObject();
            ois.close();
            return userCollections;
        }
        else if (type == "restaurantMenu") {
            MenuClassified restaurantMenu = (MenuClassified) ois.readObject();
            ois.close();
            return restaurantMenu;
        }else if (type == "RED_SEARCH_FILTERS") {
            HashMap filters = (HashMap) ois.readObject();
            ois.close();
            return filters;
        } else {
            ois.close();
            return null;
        }
    }

    /**
     * A null stream yields null. Whenever the stream is non-null, the finally block closes it, so
     * callers hand over ownership and must not reuse it. Exceptions that escape parseByType are
     * printed and give null, while Errors are not caught here and propagate.
     */
    public static Object parseStream(InputStream stream, String type) {
        try {
            if (stream != null) {
                return parseByType(stream, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Dispatches on type to one ResponseParser method per key. Each branch catches its own
     * failure, logs it and returns a fallback that differs by branch. Some return null, others the
     * empty object or list built before parsing, so callers cannot use null alone to detect a
     * failed parse. Keys that match no branch return null. The restaurant_events key and every key
     * from red_configuration onward are matched with equalsIgnoreCase.
     */
    @Nullable
    private static Object parseByType(InputStream stream, String type) {
        // On failure res stays null, so fetchCached then deletes any entry for the URL instead of
        // keeping it.
        if (type == "Restaurant") {
            RestaurantData res = null;
            try {
                res = ResponseParser.parseRestaurant(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return res;
        } else if (type.equals("HOME_PAGE_RESPONSE")) {
            try {
                return ResponseParser.parseHomePageResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return null;
        } else if (type == "taggedUsers") {
            // The empty list is the fallback. An OutOfMemoryError is caught here as well and
            // logged, while other exceptions are only printed.
            ArrayList<User2> profileList = new ArrayList<User2>();
            try {
                profileList = ResponseParser.parseUserConnections(stream);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                CrashlyticsLogger.logException(e);
            }
            return profileList;
        } else if (type == "subzone_expert_list") {
            ArrayList<User2> profileList = new ArrayList<User2>();
            try {
                profileList = ResponseParser.parseUserConnectionList(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return profileList;

        } else if (type == "ArrayList" || type == "QueryArrayList") {

            // Catches Throwable, so even an Error during parsing leaves the freshly built
            // SearchResponse2 as the result.
            SearchResponse2 response = new SearchResponse2();
            try {
                response = ResponseParser.parseSearchResponse(stream);
            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
            }
            return response;
        } else if (type == "CityEstabDetails") {
            ArrayList<EstablishmentType> estabList = null;
            try {
                estabList = ResponseParser.parseEstablishmentTypes(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return estabList;
        } else if (type == "CITYDETAIL") {
            // Exceptions are logged and Errors are swallowed without logging; both give null.
            try {
                return ResponseParser.parseLocationSuggestions(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            } catch (Error error) {
            }
            return null;
        } else if (type == "CityCuizineDetails") {
            LinkedHashMap<Integer, CuisineInfo> countryMap = null;
            try {
                // Any parse exception is dropped silently and the null map is returned.
                countryMap = ResponseParser.parseCuisineMap(stream);
            } catch (Exception ignored) {
            }

            return countryMap;
        } else if (type == "UserData") {
            UserProfile user = null;
            try {
                // Measures parse time in milliseconds; for example t1 = 1000 and t2 = 1250 log
                // 250. The timing is skipped when parsing throws, and Errors are caught too.
                long t1 = System.currentTimeMillis();
                user = ResponseParser.parseUserProfile(stream);
                long t2 = System.currentTimeMillis();
                long t3 = t2 - t1;
                AppUtils.logFloatValue("time - in request wrapper parse", t3);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            } catch (Error error) {
                CrashlyticsLogger.logException(error);
                error.printStackTrace();
            }
            return user;
        } else if (type == "wishlist") {
            ArrayList userList = null;
            try {
                userList = ResponseParser.parseWishlist(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return userList;
        } else if (type == "activities") {
            UserProfile req = null;
            try {
                // Uses the same parseUserProfile call as UserData, but without timing and without
                // catching Errors.
                req = ResponseParser.parseUserProfile(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return req;
        } else if (type == "feed") {
            NewsfeedPage newsfeedcache = null;
            try {
                newsfeedcache = ResponseParser.parseNewsfeedPage(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return newsfeedcache;
        } else if (type == "SEARCH_SUGGESTIONS") {
            ArrayList<SuggestionItem> response = null;
            try {
                response = ResponseParser.parseNitroSuggestions(stream);
            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return response;
        } else if (type == "SEARCH_LOCATION_SUGGESTIONS") {
            ArrayList<Location3> locationSuggestions = null;
            try {
                locationSuggestions = ResponseParser.parseLocations(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return locationSuggestions;
        } else if (type == "follows") {
            ArrayList<User2> followList = null;
            try {
                followList = ResponseParser.parseFollows(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return followList;
        } else if (type == "followedBy") {
            ArrayList<User2> followedByList = null;
            try {
                followedByList = ResponseParser.parseFollowers(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return followedByList;
        } else if (type == "reviewdetails") {
            Review tmp = new Review();
            try {
                tmp = ResponseParser.parseReview(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return tmp;
        } else if (type == "ReviewLimit") {
            ReviewLimit resp = new ReviewLimit();
            try {
                resp = ResponseParser.parseReviewLimit(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return resp;
        } else if (type == "filtered reviews") {
            List<Review> filteredreviews = new ArrayList<Review>();
            try {
                filteredreviews = ResponseParser.parseRestaurantReviewList(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return filteredreviews;

        } else if (type == "filtered_reviews_response") {
            RestaurantReviews filteredreviews = new RestaurantReviews();
            try {
                filteredreviews = ResponseParser.parseRestaurantReviews(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return filteredreviews;
        } else if (type == "photodetails") {
            Photo tmp = new Photo();
            try {
                // Keeps only the first parsed photo. An empty list makes get(0) throw
                // IndexOutOfBoundsException, which is caught, so the blank Photo is returned.
                tmp = ResponseParser.parsePhotoDetails(stream, type).get(0);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return tmp;

        } else if (type == "multiple photo details" || type == "multiple photo details for sub expert") {
            List<Photo> photolist = new ArrayList<Photo>();
            try {
                // Passes type itself as the second argument, while the user and restaurant
                // variants below pass the fixed strings "user" and "restaurant".
                photolist = ResponseParser.parsePhotoDetails(stream, type);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return photolist;

        } else if (type == "multiple photo details for user") {
            List<Photo> filterResponse = new ArrayList<Photo>();
            try {
                filterResponse = ResponseParser.parsePhotoDetails(stream, "user");
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return filterResponse;
        } else if (type == "multiple photo details for res") {
            List<Photo> filterResponse = new ArrayList<Photo>();
            try {
                filterResponse = ResponseParser.parsePhotoDetails(stream, "restaurant");
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return filterResponse;
        } else if (type == "comments load more") {
            List<Comment> resp = new ArrayList<Comment>();
            try {
                resp = ResponseParser.parseComments(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return resp;
        } else if (type == "management comments load more") {
            List<ManagementComment> resp = new ArrayList<ManagementComment>();
            try {
                resp = ResponseParser.parseManagementComments(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return resp;
        } else if (type == "SUGGESTEDUSERS") {
            ArrayList<UserProfile> suggestedUsers = new ArrayList<UserProfile>();
            try {
                suggestedUsers = ResponseParser.parseUserProfiles(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return suggestedUsers;
        } else if (type == "NOTIFICATIONSETTINGS") {
            NotificationSettingsResponse resp = new NotificationSettingsResponse();
            // Failures here are only printed, not sent to CrashlyticsLogger, and the empty response is
            // returned.
            try {
                resp = ResponseParser.parseNotificationSettings(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        } else if (type == "UserStats") {
            FoodiePoints resp = new FoodiePoints();
            try {
                // Logs the stream object's string form, not the body contents.
                AppUtils.logInfo("statistics", "result parsed is " + stream);
                resp = ResponseParser.parseFoodiePoints(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return resp;
        } else if (type == "my_review") {
            Review myReview = new Review();
            try {
                myReview = ResponseParser.parseReviewFromRestaurant(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return myReview;
        } else if (type == "THANKS_LIKES") {
            LikesAndThanks likesAndThanks = new LikesAndThanks();
            try {
                likesAndThanks = ResponseParser.parseLikesAndThanks(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return likesAndThanks;
        } else if (type == "UPLOADED_PHOTOS") {
            RestaurantPhotos photos = new RestaurantPhotos();
            try {
                photos = ResponseParser.parseRestaurantPhotos(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return photos;
        } else if (type == "COLLECTION_DETAILS") {
            UserCollection collection = new UserCollection();
            try {
                collection = ResponseParser.parseUserCollection(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return collection;
        } else if (type == "RECENTLY_VIEWED_RESTAURANTS") {
            List<RestaurantData> restaurants = new ArrayList<RestaurantData>();
            try {
                restaurants = ResponseParser.parseRestaurants(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return restaurants;
        } else if (type == "REVIEW_SUGGESTIONS") {
            List<RestaurantData> restaurants = new ArrayList<RestaurantData>();
            try {
                restaurants = ResponseParser.parseRestaurantList(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return restaurants;
        } else if (type == "TAG_USERS") {
            List<com.zomato.library.mediakit.model.UserProfile> taggedusers = new ArrayList<com.zomato.library.mediakit.model.UserProfile>();
            try {
                taggedusers = ResponseParser.parseMediaUsers(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return taggedusers;
        } else if (type == "EXPERT_SUBZONE") {
            ReviewData restaurants = new ReviewData();
            try {
                restaurants = ResponseParser.parseReviewData(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return restaurants;
        } else if (type == "expert_review_response") {
            List<Review> restaurants = new ArrayList<Review>();
            try {
                restaurants = ResponseParser.parseReviews(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return restaurants;
        } else if (type == "SAVED_OFFERS") {
            OffersList savedOffers = new OffersList();
            try {
                savedOffers = ResponseParser.parseOffers(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return savedOffers;
        } else if (type == "home_recommendation_list") {
            // Logs a marker before parsing; on failure recoList stays null.
            AppUtils.logInfo("reco", "home_reco_list");
            ArrayList<Recommendation2> recoList = null;
            try {
                recoList = ResponseParser.parseRecommendations2(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return recoList;
        } else if (type == "home_recommendations_container") {
            RecommendationList recoList = null;
            try {
                recoList = ResponseParser.parseRecommendationList(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return recoList;
        } else if (type == "account_banners_list") {
            AppUtils.logInfo("banner", "account_banner_list");
            ArrayList<Recommendation> recoList = null;
            try {
                recoList = ResponseParser.parseRecommendations(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return recoList;
        } else if (type == "user_collections") {
            AppUtils.logInfo("RequestWrapper", "User_Collections");
            UserCollections response = new UserCollections();
            try {
                response = ResponseParser.parseUserCollections(stream);
            } catch (Exception | Error e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return response;
        } else if (type == "leaderboard_wrapper") {
            AppUtils.logInfo("RequestWrapper", "Leaderboard_wrapper");
            LeaderboardInfo response = new LeaderboardInfo();
            try {
                response = ResponseParser.parseLeaderboard(stream);
            } catch (Exception | Error e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return response;
        } else if (type == "showcase") {
            AppUtils.logInfo("RequestWrapper", "Showcase");
            NotificationCampaign response = new NotificationCampaign();
            try {
                response = ResponseParser.parseNotificationCampaign(stream);
            } catch (Exception | Error e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return response;
        }
        else if(type == "restaurantMenu"){
            MenuClassified response = new MenuClassified();
            try {
                response = ResponseParser.parseMenuClassified(stream);
            } catch (Exception | Error e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return response;
        }else if(type == "GOOGLE_RESTAURANT_DISTANCE"){
            DistanceMatrix res = new DistanceMatrix();
            try {
                // Failures for this key are only printed, not sent to CrashlyticsLogger, and the
                // blank DistanceMatrix is returned.
                res = ResponseParser.parseDistanceMatrix(stream);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
            return res;
        }else if(type == "APP_START"){
            AppBlockerConfig res = new AppBlockerConfig();
            try {
                res = ResponseParser.parseAppBlockerItem(stream);
            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return res;
        }
        else if(type == "notifications"){
            Notifications notificationsres = new Notifications();
            try {
                notificationsres = ResponseParser.parseNotifications(stream);
            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return notificationsres;
        }
        else if(type.equalsIgnoreCase("restaurant_events")) {
            List<Event> response = new ArrayList<>();
            try {
                response = ResponseParser.parseEvents(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                e.printStackTrace();
            }
            return response;
        }
        else if(type.equalsIgnoreCase("red_configuration")){
            try {
                return ResponseParser.parseRedStatus(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                return null;
            }
        }else if(type.equalsIgnoreCase("RED_SEARCH_RESULTS")){
            try {
                return ResponseParser.parseRedSearchResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                return null;
            }
        }else if(type.equalsIgnoreCase("RED_SEARCH_FILTERS")){
            try {
                return ResponseParser.parseFilterCategories(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                return null;
            }
        }
        else if(type.equalsIgnoreCase("RED_UNRATED_VISITS")){
            try {
                return ResponseParser.parseFeedbackResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                return null;
            }
        }
        else if(type.equalsIgnoreCase("BRAND_PAGE")){
            try {
                return ResponseParser.parseBrandPageItem(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                return null;
            }
        }
        else if(type.equalsIgnoreCase("AEROBAR_DATA")){
            try {
                return ResponseParser.parseChannelResponse(stream);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                return null;
            }
        }
        // Reached only when no key matched.
        return null;
    }

    /**
     * Sends a GET with the default headers through ApiHttpClient.execute. Only HTTP 200 returns a
     * stream over the body, which the caller must close, as parseStream does. Any other code,
     * including other 2xx codes, closes the response, logs the code with the URL and returns null.
     * Exceptions are logged and also give null.
     */
    public static InputStream fetchHttp(String url) {
        int responseCode;
        try {

            Request.Builder builder = ApiHttpClient.addDefaultHeaders(new Request.Builder().url(url));
            // With a non-null builder the instanceof test holds, so the request is built through
            // OkHttp3Instrumentation.build rather than builder.build.
            Response response = ApiHttpClient.execute(!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder));
            responseCode = response.code();
            if (responseCode == HttpURLConnection.HTTP_OK){
                return NetworkUtils.openBody(response);
            }
            else {
                // The body is not handed on, so the response is closed here to release it.
                response.close();
                AppUtils.logInfo("fetchhttp(); Response Code: ", responseCode+"-------"+url);
            }

        } catch (Exception e) {
            AppUtils.logInfo("Error fetching http url", e.toString());
            CrashlyticsLogger.logException(e);
        }
        return null;
    }

    /**
     * Same as fetchHttp except that it runs through ApiHttpClient.executeWithoutRetry. fetchDirect
     * selects it for CITYDETAIL and the distance key.
     */
    public static InputStream fetchHttpRaw(String url) {
        int responseCode;
        try {

            Request.Builder builder = ApiHttpClient.addDefaultHeaders(new Request.Builder().url(url));
            Response response = ApiHttpClient.executeWithoutRetry(!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder));
            responseCode = response.code();
            if (responseCode == HttpURLConnection.HTTP_OK){
                return NetworkUtils.openBody(response);
            }
            else {
                response.close();
                AppUtils.logInfo("fetchhttp(); Response Code: ", responseCode+"-------"+url);
            }
        } catch (Exception e) {
            AppUtils.logInfo("Error fetching http url", e.toString());
            CrashlyticsLogger.logException(e);
        }
        return null;
    }

    /**
     * Returns the model for baseurl, preferring the cached copy. A miss fetches, parses and stores
     * the result with timeLive. An unreadable hit that throws IOException is refetched and stored
     * again. ClassNotFoundException or any other failure while reading a hit gives null. An
     * expired hit is still returned and not refreshed here; expiry only decides whether a null or
     * empty result has its entry deleted. The type must be a key that both readByType and
     * parseByType know, or the cached path yields null.
     */
    public static Object fetchCached(String baseurl, String type, int timeLive) {

        Object ret = null;
        // Stays 0 on a hit. On a fetch it records the moment just before parsing, and that value
        // is passed to the new CacheEntry.
        long beforetime = 0;
        // set when the cached copy could not be read and the data was fetched again
        boolean refetched = false;

        CacheEntry entry = null;

        // A null cache acts as a permanent miss. The later store step then throws into the logging
        // catch, and the fetched value is still returned.
        if (cache != null)
            entry = cache.getEntry(baseurl);

        try {
            InputStream is;

            if (entry == null) {
                AppUtils.logInfo("RequestWrapper", "Query Null");
                is = fetchHttp(baseurl);
                AppUtils.logInfo("RequestWrapper", "Query Null + " + is);
                // A failed fetch returns null without touching the cache.
                if (is == null)
                    return ret;
                beforetime = System.currentTimeMillis();
                ret = parseStream(is, type);

            } else {
                byte[] data = entry.getData();

                try {
                    // Any IOException, including a corrupt stream header, falls back to a fresh
                    // fetch. If that fetch also fails, parseStream receives a null stream and
                    // returns null.
                    ret = deserialize(data, type);
                } catch (IOException e) {
                    AppUtils.logInfo("Error", "Deserialization Error IO 2");
                    CrashlyticsLogger.logException(e);

                    is = fetchHttp(baseurl);
                    beforetime = System.currentTimeMillis();
                    ret = parseStream(is, type);
                    refetched = true;

                } catch (ClassNotFoundException e) {
                    CrashlyticsLogger.logException(e);
                    // The entry is left in place and nothing is refetched.
                    return null;
                } catch (Exception e) {
                    // Other failures, such as a ClassCastException from readByType, also give null
                    // without refetching.
                    CrashlyticsLogger.logException(e);
                    return null;
                }
            }

        } catch (Exception e) {
            // Covers failures outside deserialization, such as from fetchHttp or parseStream, and
            // returns whatever ret holds at that point.
            CrashlyticsLogger.logException(e);
            return ret;
        }

        // Applies only to a readable hit. A getTimeLive of -1 skips every check and returns the
        // cached value as is.
        if (entry != null && !refetched) {
            try {
                if (entry.getTimeLive() == -1)
                    return ret;

                else {
                    long currenttime = System.currentTimeMillis();
                    // The entry expires at its timestamp plus timeLive seconds converted to
                    // milliseconds. For example, timestamp 1,000,000 with timeLive 60 expires at
                    // 1,060,000, so a read at 1,059,999 is still fresh. The 1000L literal makes
                    // the product a long.
                    boolean expired = currenttime >= entry.getTimestamp() + (entry.getTimeLive() * 1000L);

                    if (expired) {
                        return ret;
                    } else {
                        // Within the live window, a null result or a QueryArrayList response with
                        // no restaurants removes the entry, so the next call goes to the network
                        // instead of serving it again.
                        if (ret == null)
                            cache.deleteEntry(baseurl);
                        else if (type.equals("QueryArrayList")) {
                            if (((SearchResponse2) ret).getRestaurantList().size() == 0)
                                cache.deleteEntry(baseurl);
                        }
                        return ret;
                    }
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                return ret;
            }
        }

        // Stores the refetched value as a new entry. A serialization failure or OutOfMemoryError
        // returns null even though ret may hold data.
        if (refetched) {
            try {
                try {
                    byte[] data = NetworkUtils.serialize(ret);
                    // Every write in this class passes -1 as this fifth CacheEntry argument.
                    long timel = -1;

                    CacheEntry newentry = new CacheEntry(baseurl, type, timeLive, beforetime, timel, data);
                    cache.insertEntry(newentry);
                    return ret;

                } catch (IOException e) {
                    CrashlyticsLogger.logException(e);
                    AppUtils.logInfo("Error", "Serialization Error");

                } catch (OutOfMemoryError e) {
                    CrashlyticsLogger.logException(e);

                }
                return null;

            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                // Any other failure in this block, such as from insertEntry, is logged and ret is
                // returned.
                return ret;
            }
        }

        try {

            try {

                byte[] data = NetworkUtils.serialize(ret);
                long timel = -1;

                CacheEntry newentry = new CacheEntry(baseurl, type, timeLive, beforetime, timel, data);

                // A feed page is stored only when it has at least one item. A null or empty page
                // deletes any entry instead.
                if(type == "feed"){
                    NewsfeedPage result = (NewsfeedPage) ret;
                    if(result != null && result.getFeedItems() != null && result.getFeedItems().size() >0) {
                        cache.insertEntry(newentry);
                        AppUtils.logInfo("RequestWrapper", "NFC not null");
                    }
                    else{
                       cache.deleteEntry(baseurl);
                    }
                }
                else{
                    cache.insertEntry(newentry);
                }
                // Runs after the insert, so for most types a null result, or a QueryArrayList
                // response with no restaurants, is written and then deleted, leaving no entry.
                if (ret == null)
                {
                    AppUtils.logInfo("RequestWrapper", "Parsed Obj null");
                    cache.deleteEntry(baseurl);
                }

                else if (type.equals("QueryArrayList")) {
                    if (((SearchResponse2) ret).getRestaurantList().size() == 0)
                        cache.deleteEntry(baseurl);
                }

            } catch (IOException e) {
                // A serialization failure skips the write, and the parsed value is still returned.
                CrashlyticsLogger.logException(e);

            } catch (OutOfMemoryError e) {
                CrashlyticsLogger.logException(e);

            }

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);

        }
        return ret;
    }

    /**
     * Reads only from the cache, never the network. It returns null when the cache is missing, the
     * key is absent, or the bytes cannot be read. An expired entry is deleted but its value is
     * still returned this once, so the next call for that key gets null. Entries whose getTimeLive
     * is -1 skip the expiry check. So does any lookup where either the stored type or the
     * requested type is CITYDETAIL.
     */
    public static Object readCached(String baseurl, String type) {
        if (cache == null)
            return null;
        Object ret = null;
        CacheEntry entry = cache.getEntry(baseurl);
        if (entry == null)
            return null;
        else {
            byte[] data = entry.getData();
            try {
                ret = deserialize(data, type);

            } catch (IOException e) {
                CrashlyticsLogger.logException(e);

                return null;

            } catch (ClassNotFoundException e) {
                CrashlyticsLogger.logException(e);
                return null;
            }
            if (entry.getTimeLive() != -1 && !entry.getType().equals("CITYDETAIL")&& !type.equals("CITYDETAIL")) {
                long currenttime = System.currentTimeMillis();
                boolean expired = currenttime >= entry.getTimestamp() + (entry.getTimeLive() * 1000L);
                if (expired) {
                    cache.deleteEntry(baseurl);
                    return ret;
                } else {
                    return ret;
                }

            } else {
                return ret;
            }
        }
    }

    /**
     * Serializes ret and writes it under baseurl. It updates the entry if getEntry finds one and
     * inserts a new one otherwise, using the current time as timestamp and passing timeLive
     * through. Serialization exceptions are only logged locally, not sent to CrashlyticsLogger,
     * and skip the write. cache is used without a null check, so init must run first.
     */
    public static void saveCached(String baseurl, Object ret, String type, int timeLive) {
        CacheEntry entryForUpdate = cache.getEntry(baseurl);
        if (entryForUpdate != null) {
            try {
                byte[] data = NetworkUtils.serialize(ret);
                long timestamp = System.currentTimeMillis();
                long timel = -1;
                CacheEntry newentry = new CacheEntry(baseurl, type, timeLive, timestamp, timel, data);
                cache.updateEntry(newentry);

            } catch (Exception e) {
                AppUtils.logInfo("Error", "Serialization Error");

            } catch (OutOfMemoryError e) {
                CrashlyticsLogger.logException(e);

            }

        } else {
            try {
                byte[] data = NetworkUtils.serialize(ret);
                long timestamp = System.currentTimeMillis();
                long timel = -1;
                CacheEntry newentry = new CacheEntry(baseurl, type, timeLive, timestamp, timel, data);
                cache.insertEntry(newentry);

            } catch (Exception e) {
                AppUtils.logInfo("Error", "Serialization Error");

            } catch (OutOfMemoryError e) {
                CrashlyticsLogger.logException(e);

            }
        }
    }

    /**
     * Always goes to the network and never reads or writes the cache. A failed fetch returns null;
     * otherwise parseStream parses the body and closes it.
     */
    public static Object fetchDirect(String url, String type, int timeLive) {

        InputStream is;

        // These two keys use fetchHttpRaw, which executes without retry.
        if (type.equals("CITYDETAIL") || type.equals("GOOGLE_RESTAURANT_DISTANCE"))
            is = fetchHttpRaw(url);
        else
            is = fetchHttp(url);

        if (is == null)
            return null;

        return parseStream(is, type);

    }

    /**
     * Fetches a fresh copy of url and saves it to the cache. It falls back to fetchCached when
     * fetching or parsing yields null, because a null stream from fetchHttp makes parseStream
     * return null.
     */
    public static Object refreshFeedCache(String url, String type, int timeLive) {

        InputStream is = fetchHttp(url);

        Object ret = parseStream(is, type);

        if (ret != null) {
            if (type.equals("feed")) {
                NewsfeedPage newsPage = (NewsfeedPage) ret;
                // A feed page with no items is neither merged nor saved, but it is still returned.
                if (newsPage != null && newsPage.getFeedItems() != null && newsPage.getFeedItems().size() > 0) {
                    // The cache key drops the paging part, so "feed?x=1&after=abc" becomes
                    // "feed?x=1". The url must contain "&after", since indexOf would otherwise
                    // give -1 and substring(0, -1) throws.
                    String baseurl = url.substring(0, url.indexOf("&after"));
                    int count = newsPage.getFeedItems().size();

                    // Only a page with fewer than 20 items is merged with the cached one. A fuller
                    // page is saved alone and replaces the cached page.
                    if (count < 20) {
                        // readCached deletes an expired page while still returning it, so an
                        // expired page is merged once and then replaced by the save below.
                        NewsfeedPage oldnfc = (NewsfeedPage) readCached(baseurl, type);
                        if (oldnfc != null) {
                            ArrayList<FeedItem> oldfeedItems = oldnfc.getFeedItems();
                            // The old page's more value is carried over, so the paging state
                            // follows the cached page rather than the fresh one.
                            newsPage.setMore(oldnfc.getMore());
                            if (oldfeedItems != null && oldfeedItems.size() > 0) {
                                // Removes old items equal to any new item, so an item present in
                                // both pages appears once, in the new part.
                                oldfeedItems.removeAll(newsPage.getFeedItems());
                                ArrayList<FeedItem> newfeedItems = newsPage.getFeedItems();

                                // A removeOld of 1 appends a marker item with timestamp -1 and the
                                // page's minScore as its score. Long.parseLong throws
                                // NumberFormatException on a non-numeric minScore, and that
                                // exception leaves this method uncaught.
                                if(newsPage.getRemoveOld() == 1 ) {
                                    FeedItem removal= new FeedItem();
                                    removal.setTimestamp(-1L);
                                    long minScore = Long.parseLong(newsPage.getMinScore());
                                    removal.setScore(minScore);
                                    newfeedItems.add(removal);
                                    newsPage.setFeedItems(newfeedItems);
                                }

                                // Caps the merge using count, which was taken before any marker
                                // was added. With 5 new and 30 old items, 15 old ones are appended
                                // for 20 in all, or 21 with the marker. With 5 new and 10 old
                                // items, all 10 are appended for 15.
                                if (oldfeedItems.size() + count > 20) {
                                    newfeedItems.addAll(oldfeedItems.subList(0, 20 - count));
                                    newsPage.setFeedItems(newfeedItems);
                                } else {
                                    newfeedItems.addAll(oldfeedItems);
                                    newsPage.setFeedItems(newfeedItems);
                                }


                            }
                        } else {
                            AppUtils.logInfo("feed", "news feed from cache null");
                        }
                    }
                    // Saved under the trimmed key, so readCached(baseurl, "feed") finds it, while
                    // fetchCached with the full url looks under a different key.
                    saveCached(baseurl, newsPage, type, timeLive);
                }

            } else {
                // Every other type is saved under the full url.
                saveCached(url, ret, type, timeLive);
            }


            return ret;
        } else {
            // Both a failed fetch and a parse that returned null reach this fallback, which may
            // serve a cached copy or try the network again.
            return fetchCached(url, type, timeLive);
        }

    }

}
