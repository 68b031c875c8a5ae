/*
 * Exposes one user snippet to data binding. bindData copies a UserSnippetData into its own fields
 * and then calls notifyChange, while later single-field setters send targeted notifications for
 * selection, tag, line counts, padding and followers text. Several getters derive view values
 * instead of returning fields: line visibility comes from whether the followers text is empty, the
 * badge colour from the celebrity and verified flags, and a ripple drawable exists only when
 * ripple is enabled. bindData never touches selection index or tag state, so those keep their
 * values across rebinds.
 */
package com.zomato.ui.android.nitro.snippets.user.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class UserSnippetViewModel<T extends UserSnippetData> extends BaseViewModel {
    private String userName;
    private String followersText;
    private String thumbImageUrl;
    private boolean reviewsVisible = true;
    private boolean followersVisible = true;
    private boolean canFollow = true;
    private boolean rippleEnabled = true;
    private boolean followedByBrowser;
    private String followLabel;
    private boolean verified;
    private boolean celebrity;
    private int textLines = 1;
    private int descriptionLines = 1;
    private int selectionIndex = -1;
    private int tagIndex = -1;
    private String tagText = "";
    private int sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    private int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);

    /**
     * Notifies only the selectionIndex property, so bound views update without a full rebind.
     */
    public void setSelectionIndex(int selectionIndex) {
        this.selectionIndex = selectionIndex;
        notifyPropertyChanged(BR.selectionIndex);
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Plain setters like this one raise no notification; their values reach the view through the
     * notifyChange at the end of bindData.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFollowersText() {
        return followersText;
    }

    public void setFollowersText(String followersText) {
        this.followersText = followersText;
        notifyPropertyChanged(BR.followersText);
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    /**
     * Visibility comes from the text alone, not from followersVisible: null or empty text gives
     * GONE, any other text gives VISIBLE.
     */
    public int getFollowersVisibility() {
        return TextUtils.isEmpty(followersText) ? View.GONE : View.VISIBLE;
    }

    public boolean isReviewsVisible() {
        return reviewsVisible;
    }

    public void setReviewsVisible(boolean reviewsVisible) {
        this.reviewsVisible = reviewsVisible;
    }

    public boolean isCanFollow() {
        return canFollow;
    }

    public boolean isFollowersVisible() {
        return followersVisible;
    }

    public void setFollowersVisible(boolean followersVisible) {
        this.followersVisible = followersVisible;
    }

    public void setFollowedByBrowser(boolean followedByBrowser) {
        this.followedByBrowser = followedByBrowser;
    }

    public void updateFollowersText(int reviews, int followers, int blogs) {
        if (blogs > reviews) {
            setFollowersText(ResourceUtils.getFormattedString(R.string.blogs_followers_string, blogs, followers));
        } else {
            setFollowersText(ResourceUtils.getFormattedString(R.string.reviews_followers_string, reviews, followers));
        }
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public boolean isFollowedByBrowser() {
        return followedByBrowser;
    }

    /**
     * Animates the toggle only when its current selected state differs from isFollowing, so
     * repeated binds with an unchanged value leave the button as it is.
     */
    public static void setButtonChecked(ZUKToggleButton follow, boolean isFollowing) {
        if (follow.getSelectedState() != isFollowing) {
            follow.setSelectedAnimated(isFollowing, false);
        }
    }

    public void setFollowLabel(String followLabel) {
        this.followLabel = followLabel;
    }

    public int getSelectionIndex() {
        return selectionIndex;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
        notifyPropertyChanged(BR.tagIndex);
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        notifyPropertyChanged(BR.tagText);
    }

    /**
     * Casts the list item to UserSnippetData; any other type throws ClassCastException, while null
     * passes the cast and is then ignored by bindData.
     */
    @Override
    public void setItem(Object object) {
        bindData((UserSnippetData) object);
    }

    /**
     * Copies every display field from data and ignores a null argument, so the previous state
     * stays. The followers text is assigned directly, skipping its setter's notification, and the
     * final notifyChange refreshes all bound properties at once.
     */
    public void bindData(UserSnippetData data) {
        if (data == null) {
            return;
        }
        setUserName(data.getUserName());
        followersText = data.getFollowersText();
        setThumbImageUrl(data.getThumbImageUrl());
        setReviewsVisible(data.isReviewsVisible());
        setFollowersVisible(data.isFollowersVisible());
        setCanFollow(data.isCanFollow());
        setFollowedByBrowser(data.isFollowedByBrowser());
        setFollowLabel(data.getFollowLabel());
        setVerified(data.isVerified());
        setCelebrity(data.isCelebrity());
        setDescriptionLines(data.getDescriptionLines());
        setTextLines(data.getTextLines());
        // Ripple follows the data's showDivider flag: true keeps the ripple drawable, while false
        // makes getRippleDrawable return null.
        setRippleEnabled(data.isShowDivider());
        setSidePadding(data.getSidePadding());
        setPadding(data.getPadding());
        notifyChange();
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setCelebrity(boolean celebrity) {
        this.celebrity = celebrity;
    }

    public int getVerifiedVisibility() {
        // Either flag is enough to show the badge; with both false it is GONE.
        return celebrity || verified ? View.VISIBLE : View.GONE;
    }

    public String getVerifiedIcon() {
        return ResourceUtils.getString(R.string.iconfont_verified_star_circle);
    }

    public int getVerifiedColor() {
        // Celebrity takes precedence: a user who is both celebrity and verified gets the gold
        // colour, and a verified-only user gets the blue one.
        if (celebrity) {
            return ResourceUtils.getColor(R.color.color_light_gold);
        } else {
            return ResourceUtils.getColor(R.color.color_zomato_verified_blue);
        }
    }

    public int getTextLines() {
        return textLines;
    }

    public void setTextLines(int textLines) {
        this.textLines = textLines;
        notifyPropertyChanged(BR.textLines);
    }

    public int getDescriptionLines() {
        return descriptionLines;
    }

    public void setDescriptionLines(int descriptionLines) {
        this.descriptionLines = descriptionLines;
        notifyPropertyChanged(BR.descriptionLines);
    }

    public void setRippleEnabled(boolean rippleEnabled) {
        this.rippleEnabled = rippleEnabled;
    }

    public Drawable getRippleDrawable() {
        // Returns null when ripple is off, so the bound view gets no drawable from here.
        return rippleEnabled ? ResourceUtils.getDrawable(R.drawable.universal_ripple_effect) : null;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(int padding) {
        this.sidePadding = padding;
        notifyPropertyChanged(BR.sidePadding);
    }

    public int getPadding() {
        return padding;
    }

    public int getAvatarPlaceholderId() {
        return R.drawable.zavatar;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        notifyPropertyChanged(BR.padding);
    }
}
