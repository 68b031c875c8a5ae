/*
 * Flattens a ZLoyalty response and its LoyaltyMembership into plain strings for the loyalty member
 * card row of the home list. All the work happens once, in the constructor. It copies each
 * text-and-colour pair and each deeplink into its own field, and in most cases turns a missing
 * source object into an empty string. The getters then hand those values to whatever binds the
 * row. The only state that changes later is the impression flag, and getType tags the item with
 * the adapter's loyalty-member view type.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata;

import com.library.zomato.ordering.data.loyalty.LoyaltyMembership;
import com.library.zomato.ordering.data.loyalty.ZLoyalty;
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.zomato.ui.android.model.TypedItem;

public class ZloyaltyMemberCardData extends TypedItem{
    private String balanceTitle;
    private String balance;
    private String balanceInfoDeeplink;
    private String loyaltyIcon;
    private String title1;
    private String buttonTitle;
    private String buttonDeeplink;
    private String shareSeparatorColor;
    private String shareBgColor;
    private String shareTitle;
    private String shareSubTitle;
    private String shareButtonTitle;
    private String piggyImage;
    private String balanceTitleColor;
    private String membershipDeeplink;
    private String balanceColor;
    private String title1Color;
    private String buttonTitleColor;
    private String shareTitleColor;
    private String shareSubTitleColor;
    private String shareButtonTitleColor;
    private String shareButtonSubtitle;
    private String shareButtonMessage;
    private String shareButtonBgColor;
    private String shareButtonBorderColor;
    private String shareButtonSubTitleColor;
    private String restaurantsDeeplink;
    private String balanceDeeplink;
    private String bgColor;
    private String earnText;
    private String burnText;
    private String earnImage;
    private String burnImage;
    private String earnTextColor;
    private String burnTextColor;
    private boolean shouldShowShareCross;
    private String shareText;

    /**
     * Requires a non-null zLoyalty whose getLoyaltyMembership() is non-null; if either is null,
     * the first dereference throws a NullPointerException. Each titled element (balance title,
     * balance, title1, button title, share title, share subtitle, share button title and subtitle)
     * is a text-plus-colour object read twice, once for getText() and once for getColor(). So a
     * null object yields "" for both: when getBalance() is null, balance and balanceColor both
     * become "".
     */
    public ZloyaltyMemberCardData(ZLoyalty zLoyalty)
    {
        LoyaltyMembership loyaltyMembership = zLoyalty.getLoyaltyMembership();
        // piggyImage and bgColor are copied without a null check, so they can be null where most
        // other fields fall back to "".
        piggyImage = loyaltyMembership.getLoyaltyImage();
        bgColor = zLoyalty.getBgColor();
        balanceTitle = loyaltyMembership.getBalanceTitle()!=null? loyaltyMembership.getBalanceTitle().getText():"";

        balance = loyaltyMembership.getBalance()!=null? loyaltyMembership.getBalance().getText():"";
        // Plain-string values such as this deeplink, the icon, the share colours and the share
        // message fall back to "" when null, so their getters never return null.
        balanceInfoDeeplink = loyaltyMembership.getBalanceInfoDeeplink()!=null? loyaltyMembership.getBalanceInfoDeeplink():"";
        loyaltyIcon = loyaltyMembership.getLoyaltyIcon()!=null? loyaltyMembership.getLoyaltyIcon():"";
        title1 = loyaltyMembership.getTitle1()!=null? loyaltyMembership.getTitle1().getText():"";
        buttonTitle = loyaltyMembership.getButtonTitle()!=null? loyaltyMembership.getButtonTitle().getText():"";
        buttonDeeplink = loyaltyMembership.getButtonDeeplink()!=null? loyaltyMembership.getButtonDeeplink():"";
        shareSeparatorColor = loyaltyMembership.getShareSeparatorColor()!=null? loyaltyMembership.getShareSeparatorColor():"";
        shareBgColor = loyaltyMembership.getShareBgColor()!=null? loyaltyMembership.getShareBgColor():"";
        shareTitle = loyaltyMembership.getShareTitle()!=null? loyaltyMembership.getShareTitle().getText():"";
        shareSubTitle = loyaltyMembership.getShareSubTitle()!=null? loyaltyMembership.getShareSubTitle().getText():"";
        shareButtonSubtitle = loyaltyMembership.getShareButtonSubtitle()!=null? loyaltyMembership.getShareButtonSubtitle().getText():"";
        shareButtonTitle = loyaltyMembership.getShareButtonTitle()!=null? loyaltyMembership.getShareButtonTitle().getText():"";
        shareButtonMessage = loyaltyMembership.getShareButtonMessage()!=null? loyaltyMembership.getShareButtonMessage():"";
        // Colours are read in a second pass from the same objects checked in the text pass; each
        // guard here must match its text counterpart, or a missing object would throw on
        // getColor().
        balanceTitleColor = loyaltyMembership.getBalanceTitle()!=null? loyaltyMembership.getBalanceTitle().getColor():"";
        balanceColor = loyaltyMembership.getBalance()!=null? loyaltyMembership.getBalance().getColor():"";
        title1Color = loyaltyMembership.getTitle1()!=null? loyaltyMembership.getTitle1().getColor():"";
        buttonTitleColor = loyaltyMembership.getButtonTitle()!=null? loyaltyMembership.getButtonTitle().getColor():"";
        shareTitleColor = loyaltyMembership.getShareTitle()!=null? loyaltyMembership.getShareTitle().getColor():"";
        shareSubTitleColor = loyaltyMembership.getShareSubTitle()!=null? loyaltyMembership.getShareSubTitle().getColor():"";
        shareButtonTitleColor = loyaltyMembership.getShareButtonTitle()!=null? loyaltyMembership.getShareButtonTitle().getColor():"";
        shareButtonBgColor = loyaltyMembership.getShareButtonBgColor()!=null? loyaltyMembership.getShareButtonBgColor():"";
        shareButtonBorderColor = loyaltyMembership.getShareButtonBorderColor()!=null? loyaltyMembership.getShareButtonBorderColor():"";
        shareButtonSubTitleColor = loyaltyMembership.getShareButtonSubtitle()!=null? loyaltyMembership.getShareButtonSubtitle().getColor():"";
        // These three are copied raw, so they stay null when the source is null. balanceDeeplink
        // and restaurantsDeeplink come from the same getters as balanceInfoDeeplink and
        // buttonDeeplink, which instead fall back to "".
        membershipDeeplink = loyaltyMembership.getMembershipDeeplink();
        balanceDeeplink = loyaltyMembership.getBalanceInfoDeeplink();
        restaurantsDeeplink = loyaltyMembership.getButtonDeeplink();
    }

    public String getBalanceTitle() {
        return balanceTitle;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalanceInfoDeeplink() {
        return balanceInfoDeeplink;
    }

    public String getLoyaltyIcon() {
        return loyaltyIcon;
    }

    public String getTitle1() {
        return title1;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonDeeplink() {
        return buttonDeeplink;
    }

    public String getShareSeparatorColor() {
        return shareSeparatorColor;
    }

    public String getShareBgColor() {
        return shareBgColor;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public String getShareButtonTitle() {
        return shareButtonTitle;
    }

    public String getPiggyImage() {
        return piggyImage;
    }

    public String getBalanceTitleColor() {
        return balanceTitleColor;
    }
    public String getBalanceColor() {
        return balanceColor;
    }
    public String getTitle1Color() {
        return title1Color;
    }
    public String getButtonTitleColor() {
        return buttonTitleColor;
    }
    public String getShareTitleColor() {
        return shareTitleColor;
    }
    public String getShareSubTitleColor() {
        return shareSubTitleColor;
    }
    public String getShareButtonTitleColor() {
        return shareButtonTitleColor;
    }

    public String getShareButtonSubTitleColor() {
        return shareButtonSubTitleColor;
    }

    public  String getShareButtonSubtitle()
    {
        return shareButtonSubtitle;
    }

    public String getBalanceDeeplink() {
        return balanceDeeplink;
    }

    public String getRestaurantsDeeplink() {
        return restaurantsDeeplink;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getMembershipDeeplink() {
        return membershipDeeplink;
    }

    public String getShareButtonBorderColor() {
        return shareButtonBorderColor;
    }

    public String getShareButtonBgColor() {
        return shareButtonBgColor;
    }

    public String getEarnText()
    {
        return earnText;
    }

    public String getBurnText()
    {
        return burnText;
    }

    public String getEarnImage()
    {
        return earnImage;
    }

    public String getBurnImage()
    {
        return burnImage;
    }

    public String getEarnTextColor()
    {
        return earnTextColor;
    }

    public String getBurnTextColor()
    {
        return burnTextColor;
    }

    public boolean isShouldShowShareCross()
    {
        return shouldShowShareCross;
    }

    /**
     * Returns shareButtonMessage, which is "" when the membership has no share button message.
     */
    public String getShareText()
    {
        return shareButtonMessage;
    }

    /**
     * Unlike the card content, this can change after construction; it starts false and changes
     * only through setImpressionTracked.
     */
    private boolean isImpressionTracked;

    public boolean isImpressionTracked() {
        return isImpressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        isImpressionTracked = impressionTracked;
    }

    /**
     * The adapter's ITEM_LOYALTY_MEMBER constant identifies this item as the loyalty member row
     * among the list's TypedItem entries.
     */
    @Override
    public int getType() {
        return NitroHomeRvAdapter.ITEM_LOYALTY_MEMBER;
    }
}
