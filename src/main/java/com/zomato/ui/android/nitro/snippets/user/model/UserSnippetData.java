/*
 * Holds the display state for one user snippet, built either empty or from a User2 record, and is
 * read field by field by UserSnippetViewModel.bindData. The User2 constructor copies the id, name
 * and image. It derives one summary line from the review, blog and follower counts and turns off
 * the separate reviews and followers flags. It also disables following when the record's id
 * matches the id stored in AppPreferences. Padding fields are read from dimension resources as
 * each instance is created, so resources must be reachable at that point.
 */
package com.zomato.ui.android.nitro.snippets.user.model;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.zdatakit.restaurant.User2;

public class UserSnippetData {
    private String userName;
    private String followersText;
    private String thumbImageUrl;
    private int userId;
    private boolean reviewsVisible = true;
    private boolean followersVisible = true;
    private boolean canFollow = true;
    private boolean followedByBrowser;
    private String followLabel;
    private boolean verified;
    private boolean celebrity;
    private int selectionIndex = -1;
    private int tagIndex = -1;
    private String tagText = "";
    private int textLines = 1;
    private int descriptionLines = 1;
    private boolean showDivider = true;

    /**
     * Both paddings are read from resources once per instance; callers can override them
     * afterwards with setSidePadding or setPadding.
     */
    private int sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    private int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);

    /**
     * Null-tolerant factory: a null user yields a default instance with null text fields, user id
     * 0, both visibility flags true and following allowed, instead of failing in the constructor,
     * which dereferences user on its first line.
     */
    public static UserSnippetData fromUser(User2 user) {
        if (user == null) return new UserSnippetData();
        return new UserSnippetData(user);
    }

    public UserSnippetData(User2 user) {
        setUserId(user.getId());
        setUserName(user.get_name());
        setThumbImageUrl(user.get_thumb_image());
        // Both flags are forced off here, unlike their field defaults of true; the combined
        // summary from updateFollowersText stands in for them.
        setReviewsVisible(false);
        setFollowersVisible(false);
        updateFollowersText(user.getReviewsCount(), user.getFollowersCount(), user.getBlogsCount());
        setFollowLabel(ResourceUtils.getString(R.string.user_follow));
        setFollowedByBrowser(user.getFollowedByBrowser());
        setVerified(user.isVerifiedUser());
        setCelebrity(user.isCelebrity());
        // Following is disabled only for the record whose id equals AppPreferences.getUserID();
        // with a stored id of 42, user 42 gets canFollow false and user 7 gets true.
        setCanFollow(user.getId() == AppPreferences.getUserID() ? false : true);
    }

    public UserSnippetData() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFollowersText() {
        return followersText;
    }

    public void setFollowersText(String followersText) {
        this.followersText = followersText;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public boolean isReviewsVisible() {
        return reviewsVisible;
    }

    public void setReviewsVisible(boolean reviewsVisible) {
        this.reviewsVisible = reviewsVisible;
    }

    public boolean isFollowersVisible() {
        return followersVisible;
    }

    public void setFollowersVisible(boolean followersVisible) {
        this.followersVisible = followersVisible;
    }

    public boolean isCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    /**
     * Picks whether blogs or reviews head the summary: blogs win only when strictly greater.
     * Reviews 3, blogs 5, followers 10 formats the blogs string with 5 and 10, while a tie of 4
     * and 4 formats the reviews string with 4 and 10. The result replaces followersText.
     */
    public void updateFollowersText(int reviews, int followers, int blogs) {
        if (blogs > reviews) {
            setFollowersText(ResourceUtils.getFormattedString(R.string.blogs_followers_string, blogs, followers));
        } else {
            setFollowersText(ResourceUtils.getFormattedString(R.string.reviews_followers_string, reviews, followers));
        }
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean isFollowedByBrowser() {
        return followedByBrowser;
    }

    public void setFollowedByBrowser(boolean followedByBrowser) {
        this.followedByBrowser = followedByBrowser;
    }

    public String getFollowLabel() {
        return followLabel;
    }

    public void setFollowLabel(String followLabel) {
        this.followLabel = followLabel;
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

    public int getTextLines() {
        return textLines;
    }

    public void setTextLines(int textLines) {
        this.textLines = textLines;
    }

    public int getDescriptionLines() {
        return descriptionLines;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setDescriptionLines(int descriptionLines) {
        this.descriptionLines = descriptionLines;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
