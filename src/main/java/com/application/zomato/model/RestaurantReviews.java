/*
 * Gson model of a restaurant's review counts, tab labels and filtered review lists. ReviewsData
 * holds four wrapped lists and unwraps just one of them. The outer getReviews delegates to it and
 * stores the result in the reviews field, replacing it on every call.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantReviews implements Serializable {

    @Expose
    @SerializedName("top_reviews_count")
    int topReviewsCount = 0;
    @Expose
    @SerializedName("network_reviews_count")
    int networkReviewsCount = 0;
    @Expose
    @SerializedName("total_reviews_count")
    int totalReviewsCount = 0;
    @Expose
    @SerializedName("blog_posts_count")
    int blogPostsCount = 0;
    @Expose
    @SerializedName("popular_tab_text")
    String popularTabText = "";
    @Expose
    @SerializedName("network_tab_text")
    String networkTabText = "";
    @Expose
    @SerializedName("everyone_tab_text")
    String everyoneTabText = "";
    @Expose
    @SerializedName("blog_tab_text")
    String blogTabText = "";

    @Expose
    @SerializedName("filtered_reviews")
    ReviewsData filteredReviews = new ReviewsData();

    /**
     * Has no mapping annotations; getReviews overwrites it on each call, so it holds only the most
     * recently computed list.
     */
    private ArrayList<Review> reviews;

    public static class ReviewsData implements Serializable {

        @Expose
        @SerializedName("top_reviews")
        ArrayList<Review.ReviewWrapper> topReviews = new ArrayList<>();
        @Expose
        @SerializedName("network_reviews")
        ArrayList<Review.ReviewWrapper> networkReviews = new ArrayList<>();
        @Expose
        @SerializedName("everyone_reviews")
        ArrayList<Review.ReviewWrapper> everyoneReviews = new ArrayList<>();
        @Expose
        @SerializedName("blog_posts")
        ArrayList<Review.ReviewWrapper> blogPosts = new ArrayList<>();

        /**
         * Returns reviews from the first non-empty list in the order top, network, everyone, blog,
         * and ignores the rest. E.g. top empty, network with 3 and everyone with 10 gives the 3
         * network reviews. If all four are empty or null, the result is an empty list.
         */
        public ArrayList<Review> getReviews() {
            ArrayList<Review> list = new ArrayList<>();
            if (topReviews != null && topReviews.size() > 0) {
                for (Review.ReviewWrapper r : topReviews) {
                    list.add(r.getReview());
                }

            } else if (networkReviews != null && networkReviews.size() > 0) {
                for (Review.ReviewWrapper r : networkReviews) {
                    list.add(r.getReview());
                }

            } else if (everyoneReviews != null && everyoneReviews.size() > 0) {
                for (Review.ReviewWrapper r : everyoneReviews) {
                    list.add(r.getReview());
                }

            } else if (blogPosts != null && blogPosts.size() > 0) {
                for (Review.ReviewWrapper r : blogPosts) {
                    list.add(r.getReview());
                }

            }
            return list;
        }
    }

    public ArrayList<Review> getReviews() {

        // A filtered_reviews value sent as null yields an empty list instead of null.
        if (filteredReviews != null) {
            reviews = filteredReviews.getReviews();
        } else {
            reviews = new ArrayList<>();
        }

        return reviews;
    }

}
