/*
 * Flattens a loyalty intro response into the texts, colors and images that the home list's loyalty
 * intro card shows. The ZLoyalty constructor reads each styled-text element once for its text and
 * again for its color, and it turns a missing element into empty strings. It copies a few plain
 * values directly. After construction the object is a set of getters and some setters, and
 * setFailure lets a caller mark the card as failed with a message. getType ties it to the
 * adapter's loyalty intro view type.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata;

import com.library.zomato.ordering.data.loyalty.LoyaltyIntro;
import com.library.zomato.ordering.data.loyalty.ZLoyalty;
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.zomato.ui.android.model.TypedItem;

public class ZLoyaltyIntroCardData extends TypedItem {

    /**
     * Leaves every String field null and failure false; only the ZLoyalty constructor fills the
     * display fields.
     */
    public ZLoyaltyIntroCardData() {
        super();
    }

    /**
     * Display fields; most texts have a matching Color field holding that element's color.
     */
    private String topTitle;
    private String bgColor;
    private String loyaltyImage;
    private String topSeparatorColor;
    /**
     * Stays false until setFailure is called, because neither constructor sets it.
     */
    private boolean failure;
    private String failureMessage;
    private String skipButtonTitle;
    private String skipButtonTitleColor;
    private String topTitleColor;
    private String topSubTitle;
    private String topSubTitleColor;
    /**
     * Two feature rows, each with a title, subtitle, icon and their colors.
     */
    private String title1;
    private String title1Color;
    private String subTitle1;
    private String subTitle1Color;
    private String title2;
    private String title2Color;
    private String subTitle2;
    private String subTitle2Color;
    /**
     * Labels for the invite-code input: its title and placeholder text, each with a color.
     */
    private String inviteCodeFieldTitle;
    private String inviteCodeFieldTitleColor;
    private String buttonBgColor;
    private String buttonBgColorColor;
    /**
     * Texts and colors for the main button.
     */
    private String buttonTitle;
    private String buttonTitleColor;
    private String buttonSubTitle;
    private String buttonSubTitleColor;
    private String inviteCodeFieldPlaceholder;
    private String inviteCodeFieldPlaceholderColor;
    /**
     * A deeplink and two icon values, copied as they are.
     */
    private String introDeeplink;
    private String title1Icon;
    private String title2Icon;


    /**
     * data and its loyalty intro must be non-null; every element read from them is null-checked
     * before it is dereferenced.
     */
    public ZLoyaltyIntroCardData(ZLoyalty data) {
        super();


        LoyaltyIntro loyaltyIntro = data.getLoyaltyIntro();
        // Each styled text follows the same pattern: the element's text, or "" when the element is
        // absent. A missing skip button gives "" here and also for its color below.
        skipButtonTitle = loyaltyIntro.getSkipButtonTitle() != null ? loyaltyIntro.getSkipButtonTitle().getText() : "";
        topTitle = loyaltyIntro.getTopTitle() != null ? loyaltyIntro.getTopTitle().getText() : "";
        topSubTitle = loyaltyIntro.getTopSubTitle() != null ? loyaltyIntro.getTopSubTitle().getText() : "";
        title1 = loyaltyIntro.getTitle1() != null ? loyaltyIntro.getTitle1().getText() : "";

        subTitle1 = loyaltyIntro.getSubTitle1() != null ? loyaltyIntro.getSubTitle1().getText() : "";
        title2 = loyaltyIntro.getTitle2() != null ? loyaltyIntro.getTitle2().getText() : "";
        subTitle2 = loyaltyIntro.getSubTitle2() != null ? loyaltyIntro.getSubTitle2().getText() : "";
        inviteCodeFieldTitle = loyaltyIntro.getInviteCodeFieldTitle() != null ? loyaltyIntro.getInviteCodeFieldTitle().getText() : "";
        // A plain string rather than styled text, so the value itself is kept, or "" when it is
        // null.
        buttonBgColor = loyaltyIntro.getButtonBgColor() != null ? loyaltyIntro.getButtonBgColor() : "";

        buttonTitle = loyaltyIntro.getButtonTitle() != null ? loyaltyIntro.getButtonTitle().getText() : "";
        buttonSubTitle = loyaltyIntro.getButtonSubTitle() != null ? loyaltyIntro.getButtonSubTitle().getText() : "";
        loyaltyImage = loyaltyIntro.getLoyaltyImage() != null ? loyaltyIntro.getLoyaltyImage() : "";
        // The background and separator colors come from the outer ZLoyalty, not from the intro.
        bgColor = data.getBgColor() != null ? data.getBgColor() : "";
        topSeparatorColor = data.getSeparatorColor() != null ? data.getSeparatorColor() : "";

        // A second pass over the same elements collects their colors, with the same "" fallback
        // for a missing element. A present element's color is passed on as it is.
        skipButtonTitleColor = loyaltyIntro.getSkipButtonTitle() != null ? loyaltyIntro.getSkipButtonTitle().getColor() : "";
        topTitleColor = loyaltyIntro.getTopTitle() != null ? loyaltyIntro.getTopTitle().getColor() : "";
        topSubTitleColor = loyaltyIntro.getTopSubTitle() != null ? loyaltyIntro.getTopSubTitle().getColor() : "";
        title1Color = loyaltyIntro.getTitle1() != null ? loyaltyIntro.getTitle1().getColor() : "";

        subTitle1Color = loyaltyIntro.getSubTitle1() != null ? loyaltyIntro.getSubTitle1().getColor() : "";
        title2Color = loyaltyIntro.getTitle2() != null ? loyaltyIntro.getTitle2().getColor() : "";
        subTitle2Color = loyaltyIntro.getSubTitle2() != null ? loyaltyIntro.getSubTitle2().getColor() : "";
        inviteCodeFieldTitleColor = loyaltyIntro.getInviteCodeFieldTitle() != null ? loyaltyIntro.getInviteCodeFieldTitle().getColor() : "";

        buttonTitleColor = loyaltyIntro.getButtonTitle() != null ? loyaltyIntro.getButtonTitle().getColor() : "";
        buttonSubTitleColor = loyaltyIntro.getButtonSubTitle() != null ? loyaltyIntro.getButtonSubTitle().getColor() : "";

        // The placeholder is split the same way into its text and its color.
        inviteCodeFieldPlaceholder = loyaltyIntro.getInviteCodeFieldPlaceholder() != null ? loyaltyIntro.getInviteCodeFieldPlaceholder().getText() : "";
        inviteCodeFieldPlaceholderColor = loyaltyIntro.getInviteCodeFieldPlaceholder() != null ? loyaltyIntro.getInviteCodeFieldPlaceholder().getColor() : "";

        // These three are copied without a fallback, so they can be null where the other fields
        // hold "".
        introDeeplink = loyaltyIntro.getIntroDeeplink();
        title1Icon = loyaltyIntro.getTitle1Icon();
        title2Icon = loyaltyIntro.getTitle2Icon();

    }

    public String getSkipButtonTitle() {
        return skipButtonTitle;
    }

    public void setSkipButtonTitle(String skipButtonTitle) {
        this.skipButtonTitle = skipButtonTitle;
    }

    public String getTopSubTitle() {
        return topSubTitle;
    }

    public void setTopSubTitle(String topSubTitle) {
        this.topSubTitle = topSubTitle;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getSubTitle1() {
        return subTitle1;
    }

    public void setSubTitle1(String subTitle1) {
        this.subTitle1 = subTitle1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getSubTitle2() {
        return subTitle2;
    }

    public void setSubTitle2(String subTitle2) {
        this.subTitle2 = subTitle2;
    }

    public String getInviteCodeFieldPlaceholder() {
        return inviteCodeFieldPlaceholder;
    }

    public void setInviteCodeFieldPlaceholder(String inviteCodeFieldPlaceholder) {
        this.inviteCodeFieldPlaceholder = inviteCodeFieldPlaceholder;
    }

    public String getInviteCodeFieldTitle() {
        return inviteCodeFieldTitle;
    }

    public void setInviteCodeFieldTitle(String inviteCodeFieldTitle) {
        this.inviteCodeFieldTitle = inviteCodeFieldTitle;
    }

    public String getButtonBgColor() {
        return buttonBgColor;
    }

    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonSubTitle() {
        return buttonSubTitle;
    }

    public void setButtonSubTitle(String buttonSubTitle) {
        this.buttonSubTitle = buttonSubTitle;
    }

    /**
     * The text colors below have getters only, so they keep what the constructor set.
     */
    public String getSkipButtonTitleColor() {
        return skipButtonTitleColor;
    }

    public String getTopTitleColor() {
        return topTitleColor;
    }

    public String getTopSubTitleColor() {
        return topSubTitleColor;
    }

    public String getTitle1Color() {
        return title1Color;
    }

    public String getSubTitle1Color() {
        return subTitle1Color;
    }

    public String getTitle2Color() {
        return title2Color;
    }

    public String getSubTitle2Color() {
        return subTitle2Color;
    }

    public String getInviteCodeFieldPlaceholderColor() {
        return inviteCodeFieldPlaceholderColor;
    }

    public String getInviteCodeFieldTitleColor() {
        return inviteCodeFieldTitleColor;
    }

    public String getButtonTitleColor() {
        return buttonTitleColor;
    }

    public String getButtonSubTitleColor() {
        return buttonSubTitleColor;
    }

    public String getButtonBgColorColor() {
        return buttonBgColorColor;
    }

    @Override
    public int getType() {
        // The adapter's loyalty intro view type, which links this data to its card.
        return NitroHomeRvAdapter.ITEM_LOYALTY_INTRO;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    /**
     * topTitle and topSeparatorColor have no setters, unlike most other texts, so they keep their
     * constructor values.
     */
    public String getTopTitle() {
        return topTitle;
    }

    public String getTopSeparatorColor() {
        return topSeparatorColor;
    }

    public boolean isFailure() {
        return failure;
    }

    /**
     * Updates the flag and the message together, so the message always belongs to the latest call.
     */
    public void setFailure(boolean failure, String failureMessage) {
        this.failure = failure;
        this.failureMessage = failureMessage;
    }

    /**
     * Null until a setFailure call supplies a message.
     */
    public String getFailureMessage() {
        return failureMessage;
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
