/*
 * Model of a user's review and photo activity parsed from JSON: subzone details, counts,
 * thresholds, progress, likes, lists of wrapped photos and reviews, and the author as a User2. The
 * instance initializer seeds every field with 0, "", an empty list or an empty User2, so keys
 * missing from the JSON leave usable defaults rather than null. getPhotos and getReviews unwrap
 * the stored wrapper lists into fresh lists on each call. isLiked and setLiked translate the
 * JSON's 0/1 is_liked into a boolean, and ResponseWrapper reads the outer "response" object.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Like;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewData implements Serializable{

    @Expose
    @SerializedName("subzone_id")
    int subzoneId;

    @Expose
    @SerializedName("subzone_name")
    String subzoneName;

    @Expose
    @SerializedName("real_city")
    String realCity;

    @Expose
    @SerializedName("num_reviews")
    int numReviews;

    @Expose
    @SerializedName("reviews_count")
    int reviewsCount;

    @Expose
    @SerializedName("num_photos")
    int numPhotos;

    @Expose
    @SerializedName("review_threshold")
    int reviewThreshold;

    @Expose
    @SerializedName("photo_threshold")
    int photoThreshold;

    @Expose
    @SerializedName("progress")
    int progress;

    @Expose
    @SerializedName("is_expert")
    int isExpert;

    @Expose
    @SerializedName("unique_id")
    String uniqueId;

    @Expose
    @SerializedName("unique_hash")
    String uniqueHash;

    @Expose
    @SerializedName("user_id")
    int userId;

    @Expose
    @SerializedName("stats_string")
    String statsString;

    @Expose
    @SerializedName("share_url")
    String shareUrl;

    @Expose
    @SerializedName("photos_count")
    int photosCount;

    /**
     * Stored as wrappers, as they arrive in the JSON; getPhotos unwraps them.
     */
    @Expose
    @SerializedName("photos")
    ArrayList<Photo.PhotoItem> photos;

    @Expose
    @SerializedName("user_likes")
    ArrayList<Like> userLikes;

    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("likes_count")
    int likesCount;

    @Expose
    @SerializedName("comments_count")
    int commentsCount;

    /**
     * Kept as the JSON int 0 or 1; go through isLiked and setLiked rather than reading it
     * directly.
     */
    @Expose
    @SerializedName("is_liked")
    int liked;

    @Expose
    @SerializedName("user")
    User2 user;

    @Expose
    @SerializedName("reviews")
    ArrayList<Review.ReviewWrapper> reviews;

    String displayText;

    {

        subzoneId = 0;
        subzoneName = "";
        realCity = "";
        numReviews = 0;
        reviewsCount = 0;
        numPhotos = 0;
        reviewThreshold = 0;
        photoThreshold = 0;
        progress = 0;
        isExpert = 0;
        uniqueId = "";
        uniqueHash = "";
        userId = 0;
        statsString = "";
        shareUrl = "";
        photosCount = 0;
        photos = new ArrayList<>();
        userLikes = new ArrayList<>();
        reviews = new ArrayList<>();
        url = "";
        likesCount = 0;
        commentsCount = 0;
        liked = 0;
        // The empty default keeps getUser non-null when the user key is absent.
        user = new User2();
        displayText = "";
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUniqueHash() {
        return uniqueHash;
    }

    public int getUserId() {
        return userId;
    }

    public String getStatsString() {
        return statsString;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public ArrayList<Photo> getPhotos() {
        // Builds a new list on each call by taking the photo out of each wrapper in order, so
        // edits to the result don't touch the stored list and two calls return different list
        // objects.
        ArrayList<Photo> photos1 =  new ArrayList<>();
        for(Photo.PhotoItem photoItem : photos){
            photos1.add(photoItem.getPhoto());
        }
        return photos1;
    }

    /**
     * Like photos, reviews gets an empty default, so this loop also works when the reviews key is
     * absent from the JSON.
     */
    public ArrayList<Review> getReviews() {

        ArrayList<Review> reviews1 = new ArrayList<>();
        for(Review.ReviewWrapper reviewWrapper : reviews){
            reviews1.add(reviewWrapper.getReview());
        }
        return reviews1;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public boolean isLiked() {
        // Only exactly 1 reads as liked; any other stored value reads as not liked.
        return liked == 1;
    }

    public void setLiked(boolean like) {

        // Writes 1 or 0 so isLiked reads the value back, e.g. setLiked(true) then isLiked() gives
        // true.
        if (like) {
            liked = 1;
        } else {
            liked = 0;
        }
    }

    public int getProgress() {
        return progress;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public int getNumPhotos() {
        return numPhotos;
    }

    public User2 getUser() {
        return user;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getDisplayText() {
        return displayText;
    }

    public static class ResponseWrapper implements Serializable{

        /**
         * Unlike the other wrappers, response has no default here, so getResponse returns null
         * when the response key is missing.
         */
        @Expose
        @SerializedName("response")
        ReviewData response;

        public ReviewData getResponse() {
            return response;
        }

    }

}
