/*
 * Gson model of a user profile that extends User2 with account-link details, follower and
 * restaurant lists, counts, points and flags read from a user response; UserResponse is the
 * envelope that holds one profile under the user key. Integer flags from the server become
 * booleans through small getters whose tests differ (non-zero versus exactly 1). Getters for
 * wrapped lists build a fresh unwrapped list on each call, so edits to their results never reach
 * the profile. Equality and hashCode both rely on the inherited getId().
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.FilterResponseObject;
import com.zomato.commons.resources.StringUtils;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurant.Restaurant2;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserProfile extends User2 implements Serializable {

    // The value computed before hashCode was added, so stored profiles still read.
    private static final long serialVersionUID = -8524433291158261884L;

    /**
     * Returns the live list, not a copy. It is null when the response lacks transactions_info,
     * since that field has no initializer.
     */
    public List<TransactionInfo> getTransactionsInfo() {
        return transactionsInfo;
    }

    /**
     * Returns the live tabs list, which is null when the tabs key is absent.
     */
    public List<ProfileItem> getTabs() {
        return tabs;
    }

    public static class UserResponse implements Serializable {
        @Expose
        @SerializedName("user")
        UserProfile user;

        /**
         * Null when the envelope has no user key.
         */
        public UserProfile getUser() {
            return user;
        }
    }

    @Expose
    @SerializedName("delivery_alias")
    String deliveryAlias;

    @Expose
    @SerializedName("se_hidden")
    int seHidden;

    /**
     * Any non-zero value counts as hidden, e.g. 2 gives true; only 0 gives false.
     */
    public boolean isSeHidden() {
        return seHidden != 0;
    }

    public void setSeHidden(int seHidden) {
        this.seHidden = seHidden;
    }

    /**
     * Starts as a new ReviewLimit, so getReviewsLimitStatus returns an object even when the key is
     * missing, unless the response sends it as null.
     */
    @Expose
    @SerializedName("reviews_limit_status")
    ReviewLimit reviewsLimitStatus = new ReviewLimit();

    @Expose
    @SerializedName("twitter_handle")
    String twitterHandle = "";

    @Expose
    @SerializedName("website_link")
    String websiteLink = "";

    @Expose
    @SerializedName("facebook_connect_flag")
    String facebookConnectFlag = "";

    @Expose
    @SerializedName("facebook_name")
    String facebookName = "";

    @Expose
    @SerializedName("facebook_id")
    long facebookId = 0;

    @Expose
    @SerializedName("login_type")
    String loginType;

    @Expose
    @SerializedName("facebook_profile_image")
    String facebookProfileImage = "";

    @Expose
    @SerializedName("post_to_facebook_flag")
    String postToFacebookFlag = "";

    @Expose
    @SerializedName("twitter_id")
    String twitterId = "";

    @Expose
    @SerializedName("twitter_name")
    String twitterName = "";

    @Expose
    @SerializedName("twitter_status")
    int twitterStatus = 0;

    /**
     * Defaults to 1, unlike the other int flags here, which start at 0; a response without this
     * key leaves the flag set.
     */
    @Expose
    @SerializedName("twitter_popup_flag")
    int twitterPopupFlag = 1;

    @Expose
    @SerializedName("twitter_profile_image")
    String twitterProfileImage = "";

    @Expose
    @SerializedName("date_of_birth")
    String dateOfBirth = "";

    @Expose
    @SerializedName("user_type")
    String userType = "";

    @Expose
    @SerializedName("friendly_joining_date_time_journey")
    String friendlyJoiningDateTimeJourney = "";

    /**
     * followedBy, follows, wishlist and beenThere start as empty lists and hold JSON wrappers;
     * their getters below unwrap them into new lists.
     */
    @Expose
    @SerializedName("followed_by")
    ArrayList<User2.UserWrapper> followedBy = new ArrayList<>();

    @Expose
    @SerializedName("follows")
    ArrayList<User2.UserWrapper> follows = new ArrayList<>();

    @Expose
    @SerializedName("wishlist")
    ArrayList<Restaurant2.RestaurantWrapper> wishlist = new ArrayList<>();

    /** The filter sheet's choices for the wishlist (as a collection's available_filters). */
    @Expose
    @SerializedName("available_filters")
    FilterResponseObject availableFilters;

    @Expose
    @SerializedName("beenthere")
    ArrayList<Restaurant2.RestaurantWrapper> beenThere = new ArrayList<>();

    @Expose
    @SerializedName("reviews")
    ArrayList<Review.ReviewWrapper> reviews = new ArrayList<>();

    @Expose
    @SerializedName("blog_posts")
    ArrayList<Review.ReviewWrapper> blogPosts = new ArrayList<>();

    /**
     * Starts as an empty NewsfeedPage, so getActivities returns an object, not null, when the key
     * is absent.
     */
    @Expose
    @SerializedName("activities")
    NewsfeedPage activities = new NewsfeedPage();

    @Expose
    @SerializedName("expertise")
    ArrayList<ReviewData> expertise = new ArrayList<>();

    @Expose
    @SerializedName("no_of_favorites")
    int noOfFavorites = 0;

    @Expose
    @SerializedName("no_of_wishlists")
    int noOfWishlists = 0;

    @Expose
    @SerializedName("no_of_beenthere")
    int noOfBeenThere = 0;

    @Expose
    @SerializedName("no_of_ratings")
    int noOfRatings = 0;

    @Expose
    @SerializedName("no_of_follows")
    int noOfFollows = 0;

    @Expose
    @SerializedName("vat_number")
    String vatNumber;

    public String getVatNumber() {
        return vatNumber;
    }

    @Expose
    @SerializedName("more_activities_available")
    int moreActivitiesAvailable = 0;

    @Expose
    @SerializedName("photos")
    ArrayList<Photo.PhotoItem> photos = new ArrayList<>();

    @Expose
    @SerializedName("total_points")
    int totalPoints = 0;

    /**
     * position and networkPosition default to -1, which remains when the keys are absent and so
     * differs from a real 0 sent by the server.
     */
    @Expose
    @SerializedName("position")
    int position = -1;

    @Expose
    @SerializedName("network_position")
    int networkPosition = -1;

    @Expose
    @SerializedName("instagram_connect_flag")
    int instagramConnectFlag = 0;

    @Expose
    @SerializedName("instagram_access_token")
    String instagramAccessToken = "";

    @Expose
    @SerializedName("instagram_id")
    String instagramId = "";

    @Expose
    @SerializedName("instagram_profile_image")
    String instagramProfileImage = "";

    @Expose
    @SerializedName("has_ordered")
    int hasOrdered;

    @Expose
    @SerializedName("bio")
    String bio;

    /**
     * True only when has_ordered is exactly 0 or missing; any other value, including negatives,
     * means the user has ordered.
     */
    public boolean isOrderless() {
        return hasOrdered == 0;
    }

    @Expose
    @SerializedName("points_review")
    int pointsReview;

    @Expose
    @SerializedName("points_photo")
    int pointsPhoto;

    @Expose
    @SerializedName("points_blog")
    int pointsBlog;

    @Expose
    @SerializedName("mezzo_bookings_exist")
    int mezzoBookingsExist;

    @Expose
    @SerializedName("has_added_places")
    private int hasAddedPlaces;

    @Expose
    @SerializedName("no_of_collections")
    int collectionCount;

    public int getPointsReview() {
        return pointsReview;
    }

    public int getPointsPhoto() {
        return pointsPhoto;
    }

    public int getPointsBlog() {
        return pointsBlog;
    }

    /**
     * Both user-type overrides read and write this class's own userType field, which Gson fills
     * from user_type.
     */
    @Override
    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public boolean isCelebrity() {
        // Exact, case-sensitive match, so null, an empty string or celebrity in lower case all
        // give false.
        return userType != null && userType.equals("CELEBRITY");
    }

    public void setHasAddedPlaces(int hasAddedPlaces) {
        this.hasAddedPlaces = hasAddedPlaces;
    }

    @Expose
    @SerializedName("leaderboard_rank")
    int leaderboardRank;

    public int getLeaderboardRank() {
        return leaderboardRank;
    }

    @Expose
    @SerializedName("result_count")
    int resultCount;


    public int getResultCount() {
        return resultCount;
    }

    public int getNoOfWishlists() {
        return noOfWishlists;
    }

    public FilterResponseObject getAvailableFilters() {
        return availableFilters;
    }

    public int getNoOfBeenThere() {
        return noOfBeenThere;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getFacebookConnectFlag() {
        return facebookConnectFlag;
    }

    public void setFacebookConnectFlag(String facebookConnectFlag) {
        this.facebookConnectFlag = facebookConnectFlag;
    }

    public String getFacebookName() {
        // Converts the stored HTML to plain text on each call; the field itself keeps the HTML as
        // received.
        return StringUtils.htmlToText(facebookName);
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public int getTwitterStatus() {
        return twitterStatus;
    }

    public void setTwitterStatus(int twitterStatus) {
        this.twitterStatus = twitterStatus;
    }

    public NewsfeedPage getActivities() {
        return activities;
    }

    /**
     * Unwraps each UserWrapper into a new list. A null followedBy gives an empty list, and adding
     * to or removing from the result does not change this profile.
     */
    public ArrayList<User2> getFollowedBy() {
        ArrayList<User2> list = new ArrayList<>();
        if (followedBy != null) {
            for (User2.UserWrapper wrapper : followedBy) {
                list.add(wrapper.getUser());
            }
        }
        return list;
    }

    /**
     * Same unwrapping as getFollowedBy, applied to the users this profile follows.
     */
    public ArrayList<User2> getFollows() {
        ArrayList<User2> list = new ArrayList<>();
        if (follows != null) {
            for (User2.UserWrapper wrapper : follows) {
                list.add(wrapper.getUser());
            }
        }
        return list;
    }

    /**
     * Unwraps wishlist restaurants into a new list; null gives an empty list. getAvailableFilters
     * supplies the filter choices that go with this list.
     */
    public ArrayList<Restaurant2> getWishlist() {
        ArrayList<Restaurant2> list = new ArrayList<>();
        if (wishlist != null) {
            for (Restaurant2.RestaurantWrapper rw : wishlist) {
                list.add(rw.getRestaurant());
            }
        }
        return list;
    }

    /**
     * Same unwrapping as getWishlist, for the restaurants the user has been to.
     */
    public ArrayList<Restaurant2> getBeenThere() {
        ArrayList<Restaurant2> list = new ArrayList<>();
        if (beenThere != null) {
            for (Restaurant2.RestaurantWrapper rw : beenThere) {
                list.add(rw.getRestaurant());
            }
        }
        return list;
    }

    /**
     * Builds a new list of unwrapped reviews from the reviews field on each call.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> list = new ArrayList<>();
        for (Review.ReviewWrapper rw : reviews) {
            list.add(rw.getReview());
        }
        return list;
    }

    public ReviewLimit getReviewsLimitStatus() {
        return reviewsLimitStatus;
    }

    public int getNoOfFollows() {
        return noOfFollows;
    }

    /**
     * Builds a new list, unwrapping each PhotoItem into its Photo on every call.
     */
    public ArrayList<Photo> getPhotos() {
        ArrayList<Photo> list = new ArrayList<>();
        for (Photo.PhotoItem p : photos) {
            list.add(p.getPhoto());
        }
        return list;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public String getTwitterProfileImage() {
        StringUtils.htmlToText(twitterProfileImage);
        return twitterProfileImage;
    }

    public void setTwitterProfileImage(String twitterProfileImage) {
        this.twitterProfileImage = twitterProfileImage;
    }

    /**
     * Gson uses this no-argument constructor when it exists, so these defaults hold for keys the
     * response omits. deliveryAlias and loginType have no initializer and would otherwise be null.
     */
    public UserProfile() {
        friendlyJoiningDateTimeJourney = "";
        deliveryAlias = "";
        seHidden = 0;
        loginType = "";
    }

    @Override
    public boolean equals(Object obj) {

        // instanceof rejects null and other types and accepts subclasses. Only the ids are
        // compared, so two fetches of user 7 with different bios are equal.
        return obj instanceof UserProfile && ((UserProfile) obj).getId() == this.getId();
    }

    @Override
    public int hashCode() {
        // Uses the id directly so that profiles equals treats as the same always share a hash.
        return getId();
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getBio() {
        // Like getFacebookName, this returns plain text made from the stored HTML bio and leaves
        // the field unchanged.
        return StringUtils.htmlToText(bio);
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getInstagramConnectFlag() {
        return instagramConnectFlag;
    }

    public void setInstagramConnectFlag(int instagramConnectFlag) {
        this.instagramConnectFlag = instagramConnectFlag;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public void setInstagramAccessToken(String instagramAccessToken) {
        this.instagramAccessToken = instagramAccessToken;
    }

    public String getInstagramProfileImage() {
        StringUtils.htmlToText(instagramProfileImage);
        return instagramProfileImage;
    }

    public void setInstagramProfileImage(String instagramProfileImage) {
        this.instagramProfileImage = instagramProfileImage;
    }

    public boolean isMezzoBookingsExist() {
        // True only for exactly 1, so both 0 and 2 give false.
        return mezzoBookingsExist == 1;
    }

    public ArrayList<ReviewData> getExpertise() {
        // Returns the live list, so any change a caller makes alters this profile's expertise.
        return expertise;
    }

    public ArrayList<Review> getBlogPosts() {
        ArrayList<Review> list = new ArrayList<>();
        // Builds a new list of unwrapped blog-post reviews on each call, in the same way as
        // getReviews.
        for (Review.ReviewWrapper rw : blogPosts) {
            list.add(rw.getReview());
        }
        return list;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public boolean isUserRed() {
        // True only when is_user_red is exactly 1; the field itself is declared just below.
        return isUserRed == 1;
    }

    @Expose
    @SerializedName("show_ad_mob")
    int showAdMob = 0;

    @Expose
    @SerializedName("is_user_red")
    int isUserRed = 0;

    /**
     * Stays false when the response omits enable_chat_support.
     */
    @Expose
    @SerializedName("enable_chat_support")
    private boolean enableChatSupport;

    @Expose
    @SerializedName("transactions_info")
    private List<TransactionInfo> transactionsInfo;

    /**
     * No initializer, so tabs is null when the key is absent, and getTabs passes that null on.
     */
    @Expose
    @SerializedName("tabs")
    private List<ProfileItem> tabs;

    public boolean isEnableChatSupport() {
        return enableChatSupport;
    }
}
