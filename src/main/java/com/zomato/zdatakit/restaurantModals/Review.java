/*
 * Models a review as Gson reads it from JSON: text, rating, timestamps, counts, the author and
 * restaurant, tagged users, photos, comments and management replies. Photos, comments and
 * management replies are stored as lists of wrapper objects matching the JSON shape, and the list
 * getters and setters wrap or unwrap them so callers deal in Photo, Comment and ManagementComment
 * directly. The id is a string, and getReviewIdNumber and setReviewIdNumber convert it to and from
 * an int. Fields without @Expose hold client-side state that a Gson configured to require @Expose
 * neither reads nor writes.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Review implements Identifiable,Serializable {

    public ArrayList<Photo.PhotoItem> getPhotos() {
        return photos;
    }

    /**
     * Matches a JSON object whose "review" key holds the review; getReview returns null when that
     * key is absent.
     */
    public static class ReviewWrapper implements Serializable{
        @Expose
        @SerializedName("review")
        Review review;

        public Review getReview() {
            return review;
        }
    }

    /**
     * Stays null when absent, unlike the lists below, which start empty.
     */
    @Expose
    @SerializedName("oldest_management_comment")
    ManagementComment oldestManagementComment;
    @Expose
    @SerializedName("id")
    String reviewId = "";
    @Expose
    @SerializedName("photos_count")
    int photosCount;
    @Expose
    @SerializedName("management_comments_count")
    int managementCommentsCount;
    @Expose
    @SerializedName("review_time")
    String reviewTime = "";
    @Expose
    @SerializedName("review_time_friendly")
    String reviewTimeFriendly = "";
    @Expose
    @SerializedName("review_last_updated_time_friendly")
    String reviewLastUpdatedTimeFriendly = "";
    @Expose
    @SerializedName("rating")
    double rating = 0;
    @Expose
    @SerializedName("rating_color")
    String ratingColor = "";
    @Expose
    @SerializedName("rating_text")
    String ratingText = "";
    @Expose
    @SerializedName("timestamp")
    long timestamp = 0;
    @Expose
    @SerializedName("review_text")
    String reviewText = "";
    @Expose
    @SerializedName("comments_count")
    int commentsCount = 0;
    @Expose
    @SerializedName("likes")
    int likes = 0;
    @Expose
    @SerializedName("liked_by_user")
    int likedByUser = 0;
    /**
     * Final and created empty, so setPhotos refills this same list in place instead of replacing
     * it, and getPhotos hands out that live list.
     */
    @Expose
    @SerializedName("photos")
    private final ArrayList<Photo.PhotoItem> photos = new ArrayList<>();
    @Expose
    @SerializedName("comments")
    ArrayList<Comment.CommentWrapper> comments = new ArrayList<>();
    @Expose
    @SerializedName("impressions")
    String impressions = "";
    private String extra = "";
    @Expose
    @SerializedName("review_type")
    String reviewType = "";
    @Expose
    @SerializedName("external_u_r_l")
    String externalUrl = "";
    @Expose
    @SerializedName("urbanspoon_status")
    int urbanspoonStatus = 0;
    /**
     * Both user directories start non-null, so getTags, setTags and getWiths can delegate without
     * a null check when the JSON omits these keys.
     */
    @Expose
    @SerializedName("tag_struct_array")
    UserDirectory tagStructArray = new UserDirectory();
    @Expose
    @SerializedName("with_struct_array")
    UserDirectory withStructArray = new UserDirectory();
    @Expose
    @SerializedName("user")
    User2 user = new User2();
    @Expose
    @SerializedName("restaurant")
    Restaurant2 restaurant = new Restaurant2();
    /**
     * Starts empty; setManagementCommentList recreates it if it has been set to null.
     */
    @Expose
    @SerializedName("management_comments")
    ArrayList<ManagementComment.ManagementCommentWrapper> managementComments = new ArrayList<>(0);
    private boolean dirty = false;
    private int loadCount = 0;
    @Expose
    @SerializedName("deleted_flag")
    int deletedFlag = 0;
    /**
     * -1 marks a missing key, distinct from a real count of 0; restaurantUserPhotosCount uses the
     * same default.
     */
    @Expose
    @SerializedName("user_photo_count")
    int userPhotoCount = -1;
    @Expose
    @SerializedName("restaurant_user_photos_count")
    int restaurantUserPhotosCount = -1;
    private boolean fetched = false;
    private String lastError = "";
    private int pageIndex = 0;

    @Expose
    @SerializedName("all_comments_count")
    int allCommentsCount = 0;

    /**
     * Matches any run of carriage returns, line feeds and spaces, so a CR, an LF and two spaces in
     * a row count as one match.
     */
    private static final Pattern newlineOrSpacePattern = Pattern.compile("[\r\n ]+");

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getReviewTimeFriendly() {
        return reviewTimeFriendly;
    }

    public void setReviewTimeFriendly(String reviewTimeFriendly) {
        this.reviewTimeFriendly = reviewTimeFriendly;
    }

    public String getReviewLastUpdatedTimeFriendly() {
        return reviewLastUpdatedTimeFriendly;
    }


    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getReviewText() {
        // Returns the stored text passed through StringUtils.htmlToText, so the result can differ
        // from the raw value given to setReviewText.
        return StringUtils.htmlToText(reviewText);
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public boolean isLikedByUser() {
        // True only for exactly 1; setLikedByUser writes 1 or 0, but JSON may deliver other
        // values, which read as false.
        return likedByUser == 1;
    }

    public void setLikedByUser(boolean likedByUser) {
        this.likedByUser = likedByUser ? 1 : 0;
    }

    public List<Photo> getPhotoList() {
        // A null field gives an immutable empty list; otherwise a new list is built, so adding to
        // the result does not change the review.
        if (photos == null)
            return Collections.emptyList();

        List<Photo> list = new ArrayList<>(photos.size());
        for (Photo.PhotoItem p : photos) {
            // Unwraps each PhotoItem in order, one Photo per wrapper, including any null photo a
            // wrapper holds.
            list.add(p.getPhoto());
        }
        return list;
    }

    public void setPhotos(Iterable<Photo> list) {
        // The list is cleared even for a null argument, but photosCount is updated only when a
        // list is given, so a null call empties the photos and keeps the old count.
        photos.clear();
        if (list != null) {
            for (Photo p : list) {
                Photo.PhotoItem pi = new Photo.PhotoItem();
                pi.setPhoto(p);
                photos.add(pi);
            }
            // For example, three photos set photosCount to 3, replacing whatever count the server
            // sent.
            setPhotosCount(photos.size());
        }
    }



    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public List<Comment> getCommentList() {
        if (comments == null)
            return Collections.emptyList();

        List<Comment> ret = new ArrayList<>(comments.size());
        for (Comment.CommentWrapper c : comments) {
            // Null wrappers are skipped, but a wrapper whose getComment returns null still adds a
            // null entry.
            if (c != null)
                ret.add(c.getComment());
        }
        return ret;
    }

    public void setCommentList(Collection<Comment> list) {
        // Unlike setPhotos, a null list leaves the existing comments untouched.
        if (list == null)
            return;
        // A fresh list replaces the field, so lists obtained earlier keep the old wrappers;
        // commentsCount is not updated here.
        comments = new ArrayList<>(list.size());
        for (Comment c : list) {
            Comment.CommentWrapper cw = new Comment.CommentWrapper();
            cw.setComment(c);
            comments.add(cw);
        }
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }





    public Map<Integer, String> getTags() {
        return tagStructArray.getUserNames();
    }

    public void setTags(Map<Integer, String> tags) {
        tagStructArray.setUserNames(tags);
    }

    public Map<Integer, String> getWiths() {
        return withStructArray.getUserNames();
    }





    public String getImpressions() {
        return impressions;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public int getUrbanspoonStatus() {
        return urbanspoonStatus;
    }

    public User2 getUser() {
        return user;
    }

    public void setUser(User2 user) {
        this.user = user;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant2 restaurant) {
        this.restaurant = restaurant;
    }


    public int getManagementCommentsCount() {
        return managementCommentsCount;
    }

    public void setManagementCommentsCount(int managementCommentsCount) {
        this.managementCommentsCount = managementCommentsCount;
    }


    public List<ManagementComment> getManagementCommentList() {
        // As with comments, a null field yields an immutable empty list.
        if (managementComments == null)
            return Collections.emptyList();
        List<ManagementComment> ret = new ArrayList<>(managementComments.size());
        if (managementComments != null) {
            for (ManagementComment.ManagementCommentWrapper n : managementComments) {
                ManagementComment mc = n.getComment();
                // Wrappers holding a null comment are dropped rather than added as null entries.
                if (mc != null) {
                    ret.add(mc);
                }
            }
        }
        return ret;
    }

    public void setManagementCommentList(Iterable<ManagementComment> list) {
        if (managementComments == null)
            managementComments = new ArrayList<>(0);
        managementComments.clear();
        // managementCommentsCount is not changed here and must be set separately through
        // setManagementCommentsCount.
        if (list != null && managementComments != null) {
            for (ManagementComment n : list) {
                ManagementComment.ManagementCommentWrapper cw = new ManagementComment.ManagementCommentWrapper();
                cw.setComment(n);
                managementComments.add(cw);
            }
        }
    }


    public ManagementComment getOldestManagementComment() {
        return oldestManagementComment;
    }

    @Override
    public String getId() {
        // Returns the raw string from the "id" key, "" by default.
        return reviewId;
    }

    public int getAllCommentsCount() {
        return allCommentsCount;
    }

    public void setAllCommentsCount(int allCommentsCount) {
        this.allCommentsCount = allCommentsCount;
    }

    // Parses the id as an integer; 0 when the id is empty.
    public int getReviewIdNumber() {
        // TextUtils.isEmpty treats both null and "" as empty, and that case gives 0.
        if (!TextUtils.isEmpty(reviewId)) {
            // "42" returns 42, but a non-numeric id such as "r12" makes parseInt throw
            // NumberFormatException.
            return Integer.parseInt(reviewId);
        }
        return 0;
    }

    // Stores the given number as the id string.
    public void setReviewIdNumber(int n) {
        // setReviewIdNumber(0) stores "0", which is not empty, so getReviewIdNumber parses it back
        // to 0 rather than taking the empty branch.
        reviewId = String.valueOf(n);
    }

}
