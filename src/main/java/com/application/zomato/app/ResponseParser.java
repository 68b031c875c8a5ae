/*
 * Turns JSON response bodies from the app's network calls into model objects, with one static
 * method per response shape and no instance state. Each method wraps the given stream in an
 * InputStreamReader, which uses the platform default charset, and hands it to the shared gson
 * instance inherited from the base parser. Many methods then unwrap an envelope by calling a
 * getter on the parsed object and return only the inner value. The nested response classes do that
 * unwrapping for list payloads by turning each wrapper element into its inner model. The methods
 * are independent of one another, so no call order is needed.
 */
package com.application.zomato.app;

import com.application.zomato.activities.brandpage.model.data.BrandPageResponse;
import com.application.zomato.model.AdsTrackingConfig;
import com.application.zomato.model.CountryConfig;
import com.application.zomato.model.CuisineInfo;
import com.application.zomato.model.FoodiePoints;
import com.application.zomato.model.LeaderboardInfo;
import com.application.zomato.model.LikesAndThanks;
import com.application.zomato.model.NewsfeedPage;
import com.application.zomato.model.NotificationSettingsResponse;
import com.application.zomato.model.Notifications;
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
import com.application.zomato.red.feedback.VisitFeedbackForm;
import com.application.zomato.red.gold.CheckoutResponse;
import com.application.zomato.red.gold.PaymentResponse;
import com.application.zomato.red.gold.RedStatus;
import com.application.zomato.red.screens.search.RedSearchResponse;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;
import com.application.zomato.search2.SearchResponse2;
import com.application.zomato.tabbed.model.HomeData;
import com.application.zomato.upload.PhotoUploader2;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.data.FilterCategoryResponse;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.library.mediakit.model.UserList;
import com.zomato.restaurantkit.newRestaurant.model.EstablishmentType;
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified;
import com.zomato.ui.android.aerobar.ChannelResponse;
import com.zomato.ui.android.appblocker.AppBlockerConfig;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Comment;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Location3;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.NotificationCampaign;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * The list wrappers declared below follow two rules when their JSON key is absent:
 * CuisineListResponse, LocationSuggestionsResponse, ManagementCommentsResponse, CommentsResponse
 * and UsersResponse return null, while RestaurantsResponse, UserConnectionsResponse and
 * ReviewsResponse.ReviewList return an empty list. Malformed JSON surfaces as Gson's unchecked
 * JsonParseException subclasses, not as a checked exception.
 */
public class ResponseParser extends com.zomato.commons.network.ResponseParser {
    /**
     * The body is read as a Location3.LocationSuggestions object, and only the list its getter
     * returns reaches the caller; everything else in the payload is dropped.
     */
    public static ArrayList<Location3> parseLocations(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), Location3.LocationSuggestions.class).getLocationSuggestions();
    }

    public static UserCollection parseUserCollection(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserCollection.class);
    }

    /**
     * The checked exceptions in this signature are not thrown by the Gson call itself, but callers
     * must still catch or declare them because the signature lists them.
     */
    public static RestaurantPhotos parseRestaurantPhotos(InputStream input) throws ParserConfigurationException, SAXException, IOException {
        return gson.fromJson(new InputStreamReader(input), RestaurantPhotos.class);
    }

    public static RestaurantReviews parseRestaurantReviews(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RestaurantReviews.class);
    }

    public static ArrayList<Review> parseRestaurantReviewList(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RestaurantReviews.class).getReviews();
    }

    /**
     * The declared checked exceptions come only from the signature, since Gson raises unchecked
     * exceptions, but callers must handle them all the same; the list comes from the
     * SuggestionListResponse envelope's getter.
     */
    public static ArrayList<SuggestionItem> parseNitroSuggestions(InputStream input) throws ParserConfigurationException, IOException, SAXException {
        return gson.fromJson(new InputStreamReader(input), SuggestionItem.SuggestionListResponse.class).getSuggestionItems();
    }

    /**
     * apiName picks the envelope: only the exact string "multiple photo details for sub expert"
     * selects PhotoResponse, while any other value, null included, falls through to PhotoList,
     * because equals is called on the literal and so never dereferences apiName.
     */
    public static ArrayList<Photo> parsePhotoDetails(InputStream input, String apiName) {
        // sub-expert photo details come in a different envelope
        if ("multiple photo details for sub expert".equals(apiName)) {
            return gson.fromJson(new InputStreamReader(input), Photo.PhotoResponse.class).getPhotos();
        }
        return gson.fromJson(new InputStreamReader(input), Photo.PhotoList.class).getPhotoList();
    }

    public static SearchResponse2 parseSearchResponse(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), SearchResponse2.class);
    }

    public static DistanceMatrix parseDistanceMatrix(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), DistanceMatrix.class);
    }

    public static ArrayList<EstablishmentType> parseEstablishmentTypes(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), EstablishmentType.EstablishmentTypeList.class).getEstablishmentTypes();
    }

    /**
     * The list comes from RestaurantsResponse.getRestaurants, so it is never null and is empty
     * when the "restaurants" key is missing; this follows the same path as parseRestaurantList.
     */
    public static ArrayList<RestaurantData> parseRestaurants(InputStream input) {
        ArrayList<RestaurantData> entities = new ArrayList();
        return gson.fromJson(new InputStreamReader(input), RestaurantsResponse.class).getRestaurants();
    }

    public static NotificationCampaign parseNotificationCampaign(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), NotificationCampaign.class);
    }

    public static UserCollections parseUserCollections(InputStream input) {
        // The collections are read straight from the wrapper's userCollections field, not through
        // a getter.
        return gson.fromJson(new InputStreamReader(input), UserCollections.UserCollectionWrapper.class).userCollections;
    }

    /**
     * The top-level JSON is an array, so a TypeToken subclass carries the generic element type
     * that a plain Class object cannot express after erasure.
     */
    public static ArrayList<Recommendation> parseRecommendations(InputStream input) {
        InputStreamReader reader = new InputStreamReader(input);
        ArrayList<Recommendation.RecommendationResponse> recommendations = gson.fromJson(reader, new TypeToken<ArrayList<Recommendation.RecommendationResponse>>() {
        }.getType());
        // Gson yields null for a body holding only the literal null, and for an empty body, so
        // this method returns null in those cases; otherwise an array of two entries gives a
        // two-element list in the same order.
        if (recommendations != null) {
            ArrayList<Recommendation> recommendations2 = new ArrayList();
            Iterator it = recommendations.iterator();
            while (it.hasNext()) {
                recommendations2.add(((Recommendation.RecommendationResponse) it.next()).getRecommendation());
            }
            return recommendations2;
        }
        return null;
    }

    public static RecommendationList parseRecommendationList(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RecommendationList.class);
    }

    /**
     * Parses the same RecommendationList shape that parseRecommendationList returns whole, but
     * hands back only the unwrapped Recommendation2 items.
     */
    public static ArrayList<Recommendation2> parseRecommendations2(InputStream input) {
        ArrayList<Recommendation2.RecommendationEnvelope> recommendations = gson.fromJson(new InputStreamReader(input), RecommendationList.class).getRecommendations();
        // A missing recommendations list makes this method return null rather than an empty list.
        if (recommendations != null) {
            ArrayList<Recommendation2> recommendations2 = new ArrayList();
            Iterator it = recommendations.iterator();
            while (it.hasNext()) {
                recommendations2.add(((Recommendation2.RecommendationEnvelope) it.next()).getRecommendation());
            }
            return recommendations2;
        }
        return null;
    }

    public static OffersList parseOffers(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), OffersList.OffersWrapper.class).getResponse();
    }

    public static LeaderboardInfo parseLeaderboard(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), LeaderboardInfo.class);
    }

    /**
     * The whole restaurant payload is deserialized, and only the signed-in user's review from
     * getMyReview is kept.
     */
    public static Review parseReviewFromRestaurant(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RestaurantData.class).getMyReview();
    }

    public static NotificationSettingsResponse parseNotificationSettings(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), NotificationSettingsResponse.class);
    }

    public static ReviewData parseReviewData(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), ReviewData.ResponseWrapper.class).getResponse();
    }

    /**
     * The fully qualified name is required because the imported UserProfile is the app's own
     * model, not the mediakit one that UserList returns.
     */
    public static ArrayList<com.zomato.library.mediakit.model.UserProfile> parseMediaUsers(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserList.class).getProfiles();
    }

    /** The home answer (tabs and the location's place), as tabbed/home gives it. */
    public static HomeData parseHomePageResponse(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), HomeData.class);
    }

    public static UserProfile parseUserProfile(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserProfile.class);
    }

    /**
     * This method, parseFollowers, parseReviewLimit and parseWishlist each deserialize a full
     * UserProfile and return one field of it, so one profile payload shape serves all four, and
     * each call consumes its stream entirely.
     */
    public static ArrayList<User2> parseFollows(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserProfile.class).getFollows();
    }

    public static ArrayList<User2> parseFollowers(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserProfile.class).getFollowedBy();
    }

    public static ReviewLimit parseReviewLimit(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserProfile.class).getReviewsLimitStatus();
    }

    /**
     * The result is a raw ArrayList, so its element type is whatever UserProfile.getWishlist
     * produces and callers must cast.
     */
    public static ArrayList parseWishlist(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserProfile.class).getWishlist();
    }

    public static Review parseReview(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), Review.class);
    }

    /**
     * The reviews are reached through a two-pass parse inside ReviewsResponse, unlike
     * parseRestaurantReviewList, which reads them from RestaurantReviews.
     */
    public static ArrayList<Review> parseReviews(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), ReviewsResponse.class).getReviews();
    }

    public static NewsfeedPage parseNewsfeedPage(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), NewsfeedPage.class);
    }

    public static FoodiePoints parseFoodiePoints(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), FoodiePoints.FoodiePointsResponseWrapper.class).getResponse();
    }

    public static AppBlockerConfig parseAppBlockerItem(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), AppBlockerConfig.class);
    }

    public static RestaurantData parseRestaurant(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RestaurantData.class);
    }

    public static ArrayList<Event> parseEvents(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), Event.EventListWrapper.class).getEvents();
    }

    public static Photo parsePhoto(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), Photo.class);
    }

    /**
     * Same parse path as parseUserConnectionList: the result is never null and holds one User2 per
     * entry under "users".
     */
    public static ArrayList<User2> parseUserConnections(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserConnectionsResponse.class).getUserConnections();
    }

    /**
     * Identical in result to parseRestaurants, including the empty list when "restaurants" is
     * absent.
     */
    public static ArrayList<RestaurantData> parseRestaurantList(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RestaurantsResponse.class).getRestaurants();
    }

    public static LikesAndThanks parseLikesAndThanks(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), LikesAndThanks.class);
    }

    public static Notifications parseNotifications(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), Notifications.class);
    }

    /**
     * Unlike parseUserProfile, this expects a "users" array and returns null, not an empty list,
     * when that key is missing.
     */
    public static ArrayList<UserProfile> parseUserProfiles(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UsersResponse.class).getUsers();
    }

    public static ArrayList<Comment> parseComments(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), CommentsResponse.class).getComments();
    }

    public static ArrayList<ManagementComment> parseManagementComments(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), ManagementCommentsResponse.class).getManagementComments();
    }

    public static ArrayList<User2> parseUserConnectionList(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), UserConnectionsResponse.class).getUserConnections();
    }

    /**
     * The list returned is a fresh copy built by LocationSuggestionsResponse, so changing it does
     * not alter the parsed object.
     */
    public static ArrayList<CountryConfig> parseLocationSuggestions(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), LocationSuggestionsResponse.class).getLocationSuggestions();
    }

    /**
     * The map keeps response order; see CuisineListResponse for how repeated ids are handled.
     */
    public static LinkedHashMap<Integer, CuisineInfo> parseCuisineMap(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), CuisineListResponse.class).getCuisineMap();
    }

    public static MenuClassified parseMenuClassified(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), MenuClassified.class);
    }

    /**
     * The upload result sits inside PhotoUploadEnvelope, and only the inner response is returned.
     */
    public static PhotoUploader2.PhotoUploadResponse parsePhotoUpload(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), PhotoUploader2.PhotoUploadEnvelope.class).getResponse();
    }

    public static AdsTrackingConfig parseAdsTrackingConfig(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), AdsTrackingConfig.class);
    }

    public static PaymentResponse parsePaymentResponse(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), PaymentResponse.PaymentResponseWrapper.class).getResponse();
    }

    public static RedStatus parseRedStatus(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RedStatus.RedStatusWrapper.class).getResponse();
    }

    public static RedSearchResponse parseRedSearchResponse(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), RedSearchResponse.class);
    }

    /**
     * The String-keyed map is built by FilterCategoryResponse's static getFiltersData from the
     * parsed response, not by Gson directly.
     */
    public static HashMap<String, FilterCategory> parseFilterCategories(InputStream input) {
        return FilterCategoryResponse.getFiltersData(gson.fromJson(new InputStreamReader(input), FilterCategoryResponse.class));
    }

    public static CheckoutResponse parseCheckoutResponse(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), CheckoutResponse.CheckoutResponseWrapper.class).getResponse();
    }

    public static BrandPageResponse parseBrandPageItem(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), BrandPageResponse.class);
    }

    public static ChannelResponse parseChannelResponse(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), ChannelResponse.class);
    }

    /**
     * Unlike the other wrapper-based methods here, this returns the wrapper itself and leaves
     * unwrapping to the caller.
     */
    public static VisitFeedbackForm.FeedbackResponseWrapper parseFeedbackResponse(InputStream input) {
        return gson.fromJson(new InputStreamReader(input), VisitFeedbackForm.FeedbackResponseWrapper.class);
    }

    /**
     * Holds the "cuisines" array, where each element is an envelope around one CuisineInfo, and
     * flattens it into an id-keyed map.
     */
    public static class CuisineListResponse implements Serializable {
        @Expose
        @SerializedName("cuisines")
        ArrayList<CuisineInfo.CuisineEnvelope> cuisines;

        // keyed by cuisine id, in response order
        public LinkedHashMap<Integer, CuisineInfo> getCuisineMap() {
            // Returns null when the key is absent, and an empty map when the array is present but
            // empty.
            if (cuisines != null) {
                LinkedHashMap<Integer, CuisineInfo> cuisineMap = new LinkedHashMap<>();
                for (CuisineInfo.CuisineEnvelope wrapper : cuisines) {
                    // For ids 3, 7, 3 the map ends as {3, 7}: the second id-3 cuisine replaces the
                    // first value, but a LinkedHashMap keeps the key where it was first inserted.
                    cuisineMap.put(wrapper.getCuisine().getId(), wrapper.getCuisine());
                }
                return cuisineMap;
            }
            return null;
        }
    }

    /**
     * Elements are CountryConfig objects with no envelope, so the getter only copies them.
     */
    public static class LocationSuggestionsResponse implements Serializable {
        @Expose
        @SerializedName("location_suggestions")
        ArrayList<CountryConfig> locationSuggestions;

        public ArrayList<CountryConfig> getLocationSuggestions() {
            if (locationSuggestions != null) {
                // A new list is built on each call, so two calls return distinct lists with the
                // same elements in the same order.
                ArrayList<CountryConfig> suggestions = new ArrayList<>();
                for (CountryConfig suggestion : locationSuggestions) {
                    suggestions.add(suggestion);
                }
                return suggestions;
            }
            return null;
        }
    }

    /**
     * Each element of "management_comments" is an envelope whose getComment gives the
     * ManagementComment returned to callers.
     */
    public static class ManagementCommentsResponse implements Serializable {
        @Expose
        @SerializedName("management_comments")
        ArrayList<ManagementComment.ManagementCommentWrapper> managementComments;

        public ArrayList<ManagementComment> getManagementComments() {
            if (managementComments != null) {
                ArrayList<ManagementComment> comments = new ArrayList<>();
                for (ManagementComment.ManagementCommentWrapper wrapper : managementComments) {
                    comments.add(wrapper.getComment());
                }
                return comments;
            }
            return null;
        }
    }

    /**
     * The "response" value is kept as a raw JsonObject so that its reviews can be deserialized in
     * a second pass.
     */
    public static class ReviewsResponse implements Serializable {
        @Expose
        @SerializedName("response")
        JsonObject response;

        // the reviews sit inside the raw "response" object, which is parsed a second time
        public ArrayList<Review> getReviews() {
            // JsonObject.toString gives the object's JSON text, so String.valueOf turns the tree
            // back into a string for the second parse.
            String json = String.valueOf(response);
            // This second parse uses the same inherited gson instance as the outer one, so the
            // same configuration applies to both passes.
            return gson.fromJson(json, ReviewList.class).getReviews();
        }

        /**
         * Maps the "reviews" array inside the inner response object, where each element is an
         * envelope around one Review.
         */
        static class ReviewList implements Serializable {
            @Expose
            @SerializedName("reviews")
            ArrayList<Review.ReviewWrapper> reviews;

            public ArrayList<Review> getReviews() {
                // The list is created before the null check, so callers get an empty list, not
                // null, when "reviews" is absent.
                ArrayList<Review> reviewList = new ArrayList<>();
                if (reviews != null) {
                    for (Review.ReviewWrapper wrapper : reviews) {
                        reviewList.add(wrapper.getReview());
                    }
                }
                return reviewList;
            }
        }
    }

    /**
     * Each element of "comments" is a CommentWrapper, and only the wrapped Comment is returned.
     */
    public static class CommentsResponse implements Serializable {
        @Expose
        @SerializedName("comments")
        ArrayList<Comment.CommentWrapper> comments;

        /**
         * Returns null when "comments" is absent, and keeps response order otherwise.
         */
        public ArrayList<Comment> getComments() {
            if (comments != null) {
                ArrayList<Comment> commentList = new ArrayList<>();
                for (Comment.CommentWrapper wrapper : comments) {
                    commentList.add(wrapper.getComment());
                }
                return commentList;
            }
            return null;
        }
    }

    /**
     * Reads the same "users" key as UserConnectionsResponse but wraps UserProfile entries, and
     * returns null rather than an empty list when the key is missing.
     */
    public static class UsersResponse implements Serializable {
        @Expose
        @SerializedName("users")
        ArrayList<UserProfile.UserResponse> users;

        public ArrayList<UserProfile> getUsers() {
            if (users != null) {
                ArrayList<UserProfile> userList = new ArrayList<>();
                for (UserProfile.UserResponse wrapper : users) {
                    userList.add(wrapper.getUser());
                }
                return userList;
            }
            return null;
        }
    }

    /**
     * Each "restaurants" element is a RestaurantWrapper whose getRestaurant supplies the returned
     * item.
     */
    public static class RestaurantsResponse implements Serializable {
        @Expose
        @SerializedName("restaurants")
        ArrayList<RestaurantData.RestaurantWrapper> restaurants;

        /**
         * Allocating the list first means the result is never null; two wrappers in the array give
         * two RestaurantData in order.
         */
        public ArrayList<RestaurantData> getRestaurants() {
            ArrayList<RestaurantData> restaurantList = new ArrayList<>();
            if (restaurants != null) {
                for (RestaurantData.RestaurantWrapper wrapper : restaurants) {
                    restaurantList.add(wrapper.getRestaurant());
                }
            }
            return restaurantList;
        }
    }

    /**
     * Shares the "users" key with UsersResponse but produces User2 items through
     * User2.UserWrapper.
     */
    public static class UserConnectionsResponse implements Serializable {
        @Expose
        @SerializedName("users")
        ArrayList<User2.UserWrapper> users;

        /**
         * The list is never null and is empty when "users" is missing or empty, which
         * parseUserConnections and parseUserConnectionList both rely on.
         */
        public ArrayList<User2> getUserConnections() {
            ArrayList<User2> userList = new ArrayList<>();
            if (users != null) {
                for (User2.UserWrapper wrapper : users) {
                    userList.add(wrapper.getUser());
                }
            }
            return userList;
        }
    }
}
