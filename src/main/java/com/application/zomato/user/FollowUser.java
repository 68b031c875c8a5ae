/*
 * Holds one row of a follow list: identity, display name and image, review and follower counts,
 * whether the signed-in user follows this person, and the verified and celebrity badges. As a
 * TypedItem it lives directly in the list adapter's dataset, and updates from follow events are
 * copied onto it through its setters.
 */
package com.application.zomato.user;

import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.restaurant.UserProfile;

public class FollowUser extends TypedItem {
    private int userId;
    private String name;
    private int reviewsCount;
    private int followersCount;
    /**
     * Whether the browsing user follows this person; the adapter flips it locally on each tap.
     */
    private boolean following;
    private UserProfile.ProfileImage imageData;
    private boolean verified;
    private boolean celebrity;

    /**
     * The verified and celebrity badges are not constructor parameters; they stay false until
     * their setters are called.
     */
    public FollowUser(int userId, String name, int reviews, int followers, boolean following, UserProfile.ProfileImage image) {
        this.userId = userId;
        this.name = name;
        this.reviewsCount = reviews;
        this.followersCount = followers;
        this.following = following;
        this.imageData = image;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int newCount) {
        reviewsCount = newCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int newCount) {
        followersCount = newCount;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean isFollowing) { following = isFollowing; }

    public UserProfile.ProfileImage getImageData() {
        return imageData;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isCelebrity() {
        return celebrity;
    }

    public void setCelebrity(boolean celebrity) {
        this.celebrity = celebrity;
    }
}
