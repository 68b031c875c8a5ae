/*
 * Holds the content of a loyalty introduction screen as deserialized by Gson. The TitleText labels
 * cover a skip button, a top title and subtitle, two numbered title and subtitle pairs, an invite
 * code field title and placeholder, and a main button with a subtitle. Plain strings hold two
 * title images, a button color, an empty-state error, a loyalty image, a separator color and a
 * deeplink. Every field has a getter, but loyaltyImage is the only one with a setter, so this
 * class's methods change no other field.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;

public class LoyaltyIntro implements Serializable {

    @Expose
    @SerializedName("skip_button_title")
    private TitleText skipButtonTitle;
    @Expose
    @SerializedName("top_title")
    private TitleText topTitle;
    @Expose
    @SerializedName("top_sub_title")
    private TitleText topSubTitle;
    @Expose
    @SerializedName("title1_image")
    private String title1Icon;
    @Expose
    @SerializedName("title_1")
    private TitleText title1;
    @Expose
    @SerializedName("sub_title_1")
    private TitleText subTitle1;
    @Expose
    @SerializedName("title2_image")
    private String title2Icon;
    @Expose
    @SerializedName("title_2")
    private TitleText title2;
    @Expose
    @SerializedName("sub_title_2")
    private TitleText subTitle2;
    @Expose
    @SerializedName("invite_code_field_title")
    private TitleText inviteCodeFieldTitle;
    @Expose
    @SerializedName("button_bg_color")
    private String buttonBgColor;
    @Expose
    @SerializedName("button_title")
    private TitleText buttonTitle;
    @Expose
    @SerializedName("button_sub_title")
    private TitleText buttonSubTitle;
    /**
     * A plain String rather than TitleText, unlike most labels here; null when the key is absent.
     */
    @Expose
    @SerializedName("empty_state_error")
    private String emptyStateError;
    @Expose
    @SerializedName("loyalty_image")
    private String loyaltyImage;
    @Expose
    @SerializedName("invite_code_field_placeholder")
    private TitleText inviteCodeFieldPlaceholder;

    @Expose
    @SerializedName("top_separator_color")
    private String topSeparatorColor;

    /**
     * A deeplink string handed back as is by getIntroDeeplink; this class neither parses nor
     * checks it.
     */
    @Expose
    @SerializedName("intro_deeplink")
    private String introDeeplink;

    public TitleText getSkipButtonTitle() {
        return skipButtonTitle;
    }

    public TitleText getTopTitle() {
        return topTitle;
    }

    public TitleText getTopSubTitle() {
        return topSubTitle;
    }

    public TitleText getTitle1() {
        return title1;
    }

    public TitleText getSubTitle1() {
        return subTitle1;
    }

    public TitleText getTitle2() {
        return title2;
    }

    public TitleText getSubTitle2() {
        return subTitle2;
    }

    public TitleText getInviteCodeFieldTitle() {
        return inviteCodeFieldTitle;
    }

    public String getButtonBgColor() {
        return buttonBgColor;
    }

    public TitleText getButtonTitle() {
        return buttonTitle;
    }

    public TitleText getButtonSubTitle() {
        return buttonSubTitle;
    }

    public String getEmptyStateError() {
        return emptyStateError;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public TitleText getInviteCodeFieldPlaceholder() {
        return inviteCodeFieldPlaceholder;
    }

    public String getTopSeparatorColor() {
        return topSeparatorColor;
    }

    public String getIntroDeeplink() {
        return introDeeplink;
    }

    public String getTitle1Icon() {
        return title1Icon;
    }

    public String getTitle2Icon() {
        return title2Icon;
    }
}
