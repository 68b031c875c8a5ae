/*
 * Holds the content of a loyalty membership view as deserialized by Gson. It covers a balance with
 * its title and an info deeplink, an icon and an image, a title, a main button with its own
 * deeplink, and a membership deeplink. A share section adds colors, a title, a subtitle, a share
 * button and a share message. Most fields have a getter and a setter, but shareButtonBgColor,
 * shareButtonBorderColor and shareButtonSubtitle have getters only. No field is initialized, so
 * absent keys leave null values, and the class neither parses nor checks the color and deeplink
 * strings.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;

public class LoyaltyMembership implements Serializable {

    @Expose
    @SerializedName("balance_title")
    private TitleText balanceTitle;
    /**
     * The balance is a TitleText, not a number, so it arrives as display text and no arithmetic is
     * done on it here.
     */
    @Expose
    @SerializedName("balance")
    private TitleText balance;
    @Expose
    @SerializedName("balance_info_deeplink")
    private String balanceInfoDeeplink;
    @Expose
    @SerializedName("loyalty_icon")
    private String loyaltyIcon;
    @Expose
    @SerializedName("title_1")
    private TitleText title1;
    @Expose
    @SerializedName("button")
    private TitleText buttonTitle;
    /**
     * Paired with buttonTitle: the button's label and its deeplink come from separate keys, and
     * either may be absent on its own.
     */
    @Expose
    @SerializedName("button_deeplink")
    private String buttonDeeplink;
    @Expose
    @SerializedName("share_separator_color")
    private String shareSeparatorColor;
    @Expose
    @SerializedName("share_bg_color")
    private String shareBgColor;
    @Expose
    @SerializedName("share_title")
    private TitleText shareTitle;
    @Expose
    @SerializedName("share_sub_title")
    private TitleText shareSubTitle;
    /**
     * Separate from loyaltyIcon: each is read from its own key, so one can be present while the
     * other is null.
     */
    @Expose
    @SerializedName("loyalty_image")
    private String loyaltyImage;
    @Expose
    @SerializedName("membership_deeplink")
    private String membershipDeeplink;

    @Expose
    @SerializedName("share_button_bg_color")
    private String shareButtonBgColor;

    @Expose
    @SerializedName("share_button_title")
    private TitleText shareButtonTitle;

    @Expose
    @SerializedName("share_button_border_color")
    private String shareButtonBorderColor;

    /**
     * Spelled shareButtonSubtitle with a lowercase t, unlike shareSubTitle above;
     * getShareButtonSubtitle follows the field's spelling.
     */
    @Expose
    @SerializedName("share_button_sub_title")
    private TitleText shareButtonSubtitle;

    /**
     * A plain String, unlike the share button's TitleText labels; apart from the title, it is the
     * only share-button field with a setter.
     */
    @Expose
    @SerializedName("share_button_message")
    private String shareButtonMessage;


    public TitleText getBalanceTitle() {
        return balanceTitle;
    }

    public void setBalanceTitle(TitleText balanceTitle) {
        this.balanceTitle = balanceTitle;
    }

    public TitleText getBalance() {
        return balance;
    }

    public void setBalance(TitleText balance) {
        this.balance = balance;
    }

    public String getBalanceInfoDeeplink() {
        return balanceInfoDeeplink;
    }

    public void setBalanceInfoDeeplink(String balanceInfoDeeplink) {
        this.balanceInfoDeeplink = balanceInfoDeeplink;
    }

    public String getLoyaltyIcon() {
        return loyaltyIcon;
    }

    public void setLoyaltyIcon(String loyaltyIcon) {
        this.loyaltyIcon = loyaltyIcon;
    }

    public TitleText getTitle1() {
        return title1;
    }

    public void setTitle1(TitleText title1) {
        this.title1 = title1;
    }

    public TitleText getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(TitleText buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonDeeplink() {
        return buttonDeeplink;
    }

    public void setButtonDeeplink(String buttonDeeplink) {
        this.buttonDeeplink = buttonDeeplink;
    }

    public String getShareSeparatorColor() {
        return shareSeparatorColor;
    }

    public void setShareSeparatorColor(String shareSeparatorColor) {
        this.shareSeparatorColor = shareSeparatorColor;
    }

    public String getShareBgColor() {
        return shareBgColor;
    }

    public void setShareBgColor(String shareBgColor) {
        this.shareBgColor = shareBgColor;
    }

    public TitleText getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(TitleText shareTitle) {
        this.shareTitle = shareTitle;
    }

    public TitleText getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(TitleText shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public TitleText getShareButtonTitle() {
        return shareButtonTitle;
    }

    public void setShareButtonTitle(TitleText shareButtonTitle) {
        this.shareButtonTitle = shareButtonTitle;
    }

    public String getMembershipDeeplink() {
        return membershipDeeplink;
    }

    public void setMembershipDeeplink(String membershipDeeplink) {
        this.membershipDeeplink = membershipDeeplink;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public String getShareButtonBgColor() {
        return shareButtonBgColor;
    }

    public String getShareButtonBorderColor() {
        return shareButtonBorderColor;
    }

    public TitleText getShareButtonSubtitle() {
        return shareButtonSubtitle;
    }

    public String getShareButtonMessage() {
        return shareButtonMessage;
    }

    public void setShareButtonMessage(String shareButtonMessage) {
        this.shareButtonMessage = shareButtonMessage;
    }
}
