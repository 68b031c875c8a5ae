/*
 * Gson model of a reply to social actions: status, message and code, plus optional payloads
 * (users, comments, photo, offer, restaurant, review, collections, profile image, token) and three
 * counters. The counters default to -1, meaning not sent. buildResult flattens whichever payload
 * is present into a four-slot Object array, following a fixed priority order.
 * SocialResponseEnvelope unwraps the object from a "response" key and exposes that array.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.User2.ProfileImage;
import com.zomato.zdatakit.restaurantModals.Comment;
import com.zomato.zdatakit.restaurantModals.Offer2;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;

public class SocialResponse implements Serializable {
    @SerializedName("token")
    @Expose
    String token;

    @SerializedName("message")
    @Expose
    String message = "";

    @SerializedName("status")
    @Expose
    String status = "";

    @SerializedName("code")
    @Expose
    String code;

    @SerializedName("user")
    @Expose
    UserProfile user;

    @SerializedName("profile_image")
    @Expose
    ProfileImage profileImage;

    @SerializedName("comment")
    @Expose
    Comment comment;

    @SerializedName("review")
    @Expose
    Review review;

    @SerializedName("photo")
    @Expose
    Photo photo;

    @SerializedName("comments")
    @Expose
    ArrayList<Comment> comments;

    /**
     * buildResult tests the three counters against -1 to decide whether each was sent, so a real
     * value of -1 cannot be told apart from absence.
     */
    @SerializedName("likes_count")
    @Expose
    int likesCount = -1;

    @SerializedName("is_liked")
    @Expose
    int isLiked = -1;


    @SerializedName("comment_id")
    @Expose
    int commentId = -1;


    @SerializedName("users")
    @Expose
    ArrayList<com.zomato.zdatakit.restaurant.UserProfile> users;

    @SerializedName("offer")
    @Expose
    Offer2 offer;

    @SerializedName("user_collections")
    @Expose
    ArrayList<UserCollection.UserCollectionItemWrapper> userCollections;

    @SerializedName("restaurant")
    @Expose
    RestaurantData restaurant;

    public String getToken() {
        return this.token;
    }

    public String getMessage() {
        // Returns "" instead of null when the response sends an explicit null, so buildResult's
        // slot 1 is never null.
        if (this.message != null) {
            return this.message;
        } else {
            return "";
        }
    }

    public String getStatus() {
        return this.status;
    }

    public String getCode() {
        return this.code;
    }

    public UserProfile getUser() {
        return this.user;
    }

    public Review getReview() {
        return this.review;
    }

    public Photo getPhoto() {
        return this.photo;
    }

    public Comment getComment() {
        return this.comment;
    }

    public ArrayList<com.zomato.zdatakit.restaurant.UserProfile> getUsers() {
        return this.users;
    }

    public Offer2 getOffer() {
        return this.offer;
    }

    public UserCollection getUserCollection() {
        // Returns the collection from the first wrapper only. The result is null when the list is
        // null or empty, and later wrappers are ignored.
        if (userCollections != null) {
            for (UserCollection.UserCollectionItemWrapper userWrapper : userCollections) {
                return userWrapper.getUserCollection();
            }
        }
        return null;
    }

    public int getLikesCount() {
        return this.likesCount;
    }

    public int getLiked() {return this.isLiked;}

    public int getCommentId() {return this.commentId;}

    public ArrayList<Comment> getComments() {
        return this.comments;
    }

    public RestaurantData getRestaurant() {
        return this.restaurant;
    }

    public ProfileImage getProfileImage() {
        return this.profileImage;
    }

    public static class SocialResponseEnvelope implements Serializable {
        @SerializedName("response")
        @Expose
        SocialResponse response;

        public SocialResponseEnvelope() {
            // Gson uses this constructor and replaces response only when the key is present.
            // getResponseData therefore still works without the key, giving status "" and message
            // "".
            response = new SocialResponse();
        }

        public Object[] getResponseData() {
            return (response.buildResult());
        }

    }


    // Packs status, message and the first payload found into a four-slot result array
    public Object[] buildResult() {
        // Slots 0 and 1 are overwritten at once with status and message. Slots 2 and 3 keep plain
        // Object placeholders unless a branch below fills them.
        Object[] result = new Object[]{"failed", "could not connect", new Object(), new Object()};
        result[0] = getStatus();
        result[1] = getMessage();
        // Written first, so any branch below that writes slot 2 replaces the code. The code
        // survives only when no branch writes slot 2.
        if (getCode() != null) {
            result[2] = getCode();
        }

        // Only the first matching branch runs, in this order. Most branches fill slot 2, but
        // comments replace the status in slot 0, users replace the message in slot 1, and a bare
        // likes count replaces slot 0. For example, a reply with both a user and a photo gives
        // [status, message, user, placeholder].
        if (getUser() != null) {
            result[2] = getUser();
        } else if (getComments() != null && getComments().size() > 0) {
            result[0] = getComments();
        } else if (getComment() != null) {
            result[2] = getComment();
        } else if (getUsers() != null) {
            result[1] = getUsers();
        } else if (getPhoto() != null) {
            result[2] = getPhoto();
        } else if (getOffer() != null) {
            result[2] = getOffer();
        } else if (getRestaurant() != null) {
            result[2] = getRestaurant();
        } else if (getReview() != null) {
            result[2] = getReview();
        } else if (getUserCollection() != null && getUserCollection().getNumRestaurants()>0) {
            result[2] = new UserCollection();
            result[2] = getUserCollection();
        } else if (getProfileImage() != null) {
            result[2] = getProfileImage();
        } else if (getToken() != null) {
            result[2] = getToken();
        } else if (getComments() != null && getComments().size() > 0) {
            result[0] = getComments();
        } else if (getCommentId() != -1) {
            // Stored in slot 2 as a boxed Integer.
            result[2] = getCommentId();
        } else if (getCommentId() != -1) {
            result[2] = getCommentId();
        } else if (getLiked() != -1) {
            result = new Object[]{"failed", "could not connect", new Object(), new Object()};
            result[0] = getStatus();
            result[1] = getMessage();
            result[2] = getLikesCount();
            result[3] = getLiked();
        } else if (getLikesCount() != -1) {
            // Reached only when is_liked was not sent; the count then takes slot 0 in place of the
            // status.
            result[0] = getLikesCount();
        }

        return result;
    }

}
