/*
 * Holds membership flags, visit counts, links, texts and unlock page data read from JSON by Gson.
 * Flags arrive as ints and are exposed as booleans that are true only for the value 1. isEnabled,
 * isVisible and isActive delegate to isRed, isUserRed and the negation of isExpired, so each pair
 * always returns the same answer.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedDetails implements Serializable {

    @Expose
    @SerializedName("red_referral_link")
    private String redReferralLink;
    /**
     * Private with no initializer, so a missing show_visits key leaves 0 and isShowVisits returns
     * false.
     */
    @Expose
    @SerializedName("show_visits")
    private int showVisits;
    /**
     * Plain counts that default to 0 when the key is absent; no method here relates visitsLeft to
     * maxVisitsAllowed.
     */
    @SerializedName("max_visits_allowed")
    @Expose
    int maxVisitsAllowed;

    @Expose
    @SerializedName("visits_left")
    int visitsLeft;
    /**
     * Defaults to 0 when absent, so isExpired is false and isActive is true unless the JSON sends
     * exactly 1.
     */
    @Expose
    @SerializedName("is_expired")
    private int isExpired;
    /**
     * A 0/1 flag: isRed and isEnabled report true only for 1, so 0, 2 or -1 all read as false;
     * isUserRed follows the same rule.
     */
    @Expose
    @SerializedName("is_red")
    int isRed = 0;
    @Expose
    @SerializedName("is_user_red")
    int isUserRed = 0;
    @SerializedName("tag_caption")
    @Expose
    String tagCaption;

    @SerializedName("title")
    @Expose
    String title = "";

    @SerializedName("description")
    @Expose
    String description = "";
    @SerializedName("landing_page")
    @Expose
    String landingPage = "";
    @SerializedName("red_logo")
    @Expose
    String redLogo = "";
    @SerializedName("red_plan_link")
    @Expose
    String redPlanLink = "";
    @SerializedName("red_saving_link")
    @Expose
    String redSavingLink = "";
    @SerializedName("red_tag_image")
    @Expose
    String redTagImage = "";
    @SerializedName("ongoing_visit")
    @Expose
    int ongoingVisit = 0;
    @SerializedName("ongoing_visit_text")
    @Expose
    String ongoingVisitText = "";
    @SerializedName("show_menu_flag")
    @Expose
    int showMenuFlag = 0;
    @SerializedName("menu_title")
    @Expose
    String menuTitle = "";
    @SerializedName("menu_subtitle")
    @Expose
    String menuSubtitle = "";
    @SerializedName("deeplink")
    @Expose
    String deeplink = "";

    /**
     * Both page objects stay null when their keys are absent, so callers of getUnlockPageData and
     * getUnlockedPageData must handle null.
     */
    @SerializedName("unlock_page_data")
    @Expose
    RestaurantUnlockData unlockPageData;

    @SerializedName("unlocked_page_data")
    @Expose
    UnlockPage unlockedPageData;


    public int getMaxVisitsAllowed() {
        return maxVisitsAllowed;
    }

    public int getVisitsLeft() {
        return visitsLeft;
    }

    public boolean isRed() {
        return isRed == 1;
    }

    public boolean isUserRed() {
        return isUserRed == 1;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getRedSavingLink() {
        return redSavingLink;
    }

    public String getRedPlanLink() {
        return redPlanLink;
    }

    public String getRedTagImage() {
        return redTagImage;
    }

    public String getRedReferralLink() {
        return redReferralLink;
    }

    /**
     * Only a showMenuFlag of exactly 1 gives true; a missing key keeps the initializer 0.
     */
    public boolean isShowMenu() {
        return showMenuFlag == 1;
    }

    public String getMenuSubtitle() {
        return menuSubtitle;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getTagCaption() {
        return tagCaption;
    }

    public boolean isShowVisits() {
        return showVisits ==1;
    }

    public RestaurantUnlockData getUnlockPageData() {
        return unlockPageData;
    }

    public UnlockPage getUnlockedPageData() {
        return unlockedPageData;
    }

    public boolean isExpired() {
        return isExpired == 1;
    }

    public String getTitle() {
        return title;
    }

    public String getDeeplink() {
        return deeplink;
    }

    /** The restaurant takes Gold. */
    public boolean isEnabled() {
        return isRed();
    }

    /** Shown to a Gold member. */
    public boolean isVisible() {
        return isUserRed();
    }

    /** The membership has not expired. */
    public boolean isActive() {
        return !isExpired();
    }
}
