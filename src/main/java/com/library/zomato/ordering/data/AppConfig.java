/*
 * Carries app-wide configuration read by Gson from a JSON reply whose payload sits under a
 * "response" key, which OuterContainer handles. Most on/off flags arrive as integers, and their
 * getters turn them into booleans by testing for exactly 1, while the boolean setters write back 1
 * or 0. The class has an implicit no-argument constructor, so Gson runs the field initializers
 * first. Keys missing from the JSON therefore keep the defaults set here, such as "failed" for
 * status and 0 for the flags. Setters let code override parsed values afterwards.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.common.CommonLib;

import java.io.Serializable;
import java.util.HashMap;

public class AppConfig implements Serializable {

    /**
     * Envelope for the JSON reply. The config is read from the "response" key and starts as a
     * default AppConfig, so a container built in code already holds one whose status is "failed".
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("response")
        AppConfig config = new AppConfig();

        public AppConfig getAppConfigObject() {
            return config;
        }
    }

    /**
     * Only the exact string "success" counts as success in isStatus. Any other value, including
     * this default, reads as failure.
     */
    @Expose
    @SerializedName("status")
    private String status = "failed";

    @Expose
    @SerializedName("referrals_enabled")
    private int referralsEnabled = 0;

    @Expose
    @SerializedName("loyalty_enabled")
    private int loyaltyEnabled = 0;

    @Expose
    @SerializedName("user_blocked")
    private int userBlocked = 0;

    /**
     * Kept as a raw int count rather than a flag, and it has no initializer, so it reads 0 when
     * the key is absent.
     */
    @Expose
    @SerializedName("unread_notifications")
    private int unread_notifications;

    @Expose
    @SerializedName("chat_header")
    private String chatHeaderText = "";

    @Expose
    @SerializedName("can_apply_referral_promo")
    private int canApplyReferralPromo = 0;

    @Expose
    @SerializedName("is_rating_optional")
    private int isRatingOptional = 0;

    @Expose
    @SerializedName("track_user")
    private int isTrackUser = 0;

    @Expose
    @SerializedName("blocker_message")
    private String blockerMessage = "";

    @Expose
    @SerializedName("support_email")
    private String supportEmail = "";

    @Expose
    @SerializedName("total_orders_value_display")
    private String totalOrdersValueDisplay = "";

    @Expose
    @SerializedName("total_orders_count")
    private int totalOrdersCount = 0;

    @Expose
    @SerializedName("membership_url")
    private String treatsMembershipUrl = "";

    /**
     * Parsed directly as a JSON boolean, not the 1/0 int encoding used by most flags here.
     */
    @Expose
    @SerializedName("is_subscribed")
    private boolean isTreatsSubscribed;

    @Expose
    @SerializedName("membership_status_color")
    private String treatsMembershipStatusColor = "";

    @Expose
    @SerializedName("membership_status")
    private String treatsMembershipStatus = "";

    @Expose
    @SerializedName("access_token_invalid")
    private int accessTokenInvalid = 0;

    /**
     * Unlike the strings above, which default to an empty string, the chat fields have no
     * initializer. They stay null when their keys are absent.
     */
    @Expose
    @SerializedName("chat_title")
    private String chatTitle;

    @Expose
    @SerializedName("chat_client")
    private String chatClient;

    @Expose
    @SerializedName("chat_url")
    private String chatUrl;

    @Expose
    @SerializedName("chat_version")
    private String chatVersion;

    @Expose
    @SerializedName("chat_build_checksum")
    private String chatBundleCheckSum;

    /**
     * Has no initializer, so it is null when "chat_tags" is absent. The getter returns this same
     * map, so changes made through it change this object.
     */
    @Expose
    @SerializedName("chat_tags")
    private HashMap<String, String> chatTags;

    @Expose
    @SerializedName("dortarix_browser_support")
    private int supportDortarixBrowser;

    @Expose
    @SerializedName("is_priority")
    private int isPriority;

    @Expose
    @SerializedName("image_url_params")
    private String imageUrlParams;

    /**
     * True only when the stored value is exactly 1, so a server value of 2 or -1 reads as false.
     * The other boolean getters backed by an int field here follow the same rule.
     */
    public boolean getIsTrackUser() {
        return isTrackUser == 1;
    }

    /**
     * The default is computed from CommonLib.isPreCrystal when the object is constructed, so it
     * reflects that flag at that moment. A "show_crystal_flow" key in the parsed JSON then
     * overwrites it.
     */
    @Expose
    @SerializedName("show_crystal_flow")
    private boolean showCrystalFlow = !CommonLib.isPreCrystal;

    public boolean getIsShowCrystalFlow() {
        return showCrystalFlow;
    }

    public void setIsShowCrystalFlow(boolean isShowCrystalFlow) {
        this.showCrystalFlow = isShowCrystalFlow;
    }

    public void setIsTrackUser(boolean isTrackUser) {
        if(isTrackUser) {
            this.isTrackUser = 1;
        } else {
            this.isTrackUser = 0;
        }
    }

    public String getBlockerMessage() {
        return blockerMessage;
    }

    public void setBlockerMessage(String blockerMessage) {
        this.blockerMessage = blockerMessage;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public boolean isCanApplyReferralPromo() {
        return canApplyReferralPromo == 1;
    }

    public void setCanApplyReferralPromo(boolean canApplyReferralPromo) {
        if (canApplyReferralPromo) {
            this.canApplyReferralPromo = 1;
        } else {
            this.canApplyReferralPromo = 0;
        }
    }

    /**
     * Takes a raw int rather than a boolean. Passing 2 stores 2, and getIsPriority then returns
     * false.
     */
    public void setIsPriority(int isPriority) {
        this.isPriority = isPriority;
    }

    public boolean getIsPriority() {
        return isPriority == 1;
    }

    /**
     * With the default "failed" this returns false; only a parsed or set "success" makes it true.
     */
    public boolean isStatus() {
        return status.equals("success");
    }

    /**
     * Stores "success" for true and "failed" for false, the only two status strings this class
     * writes.
     */
    public void setStatus(boolean status) {
        if (status) {
            this.status = "success";
        } else {
            this.status = "failed";
        }
    }

    public boolean isReferralsEnabled() {
        return referralsEnabled == 1;
    }

    public void setReferralsEnabled(boolean referralsEnabled) {
        if (referralsEnabled) {
            this.referralsEnabled = 1;
        } else {
            this.referralsEnabled = 0;
        }
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled == 1;
    }

    public void setLoyaltyEnabled(boolean isLoyaltyEnabled) {
        if (isLoyaltyEnabled) {
            this.loyaltyEnabled = 1;
        } else {
            this.loyaltyEnabled = 0;
        }
    }

    public boolean isUserBlocked() {
        return userBlocked == 1;
    }

    public void setUserBlocked(boolean userBlocked) {
        if (userBlocked) {
            this.userBlocked = 1;
        } else {
            this.userBlocked = 0;
        }
    }

    public int getUnread_notifications() {
        return unread_notifications;
    }

    public void setUnread_notifications(int unread_notifications) {
        this.unread_notifications = unread_notifications;
    }

    public String getChatHeaderText() {
        return chatHeaderText;
    }

    public void setChatHeaderText(String chatHeaderText) {
        this.chatHeaderText = chatHeaderText;
    }

    /**
     * No setter exists in this class, so the value comes only from the parsed "is_rating_optional"
     * key. Otherwise it stays 0 and this returns false.
     */
    public boolean getIsRatingOptional() {
        return isRatingOptional == 1;
    }

    public String getTotalOrdersValueDisplay() {
        return totalOrdersValueDisplay;
    }

    public int getTotalOrdersCount() {
        return totalOrdersCount;
    }

    public String getTreatsMembershipUrl() {
        return treatsMembershipUrl;
    }

    public void setTreatsMembershipUrl(String treatsMembershipUrl) {
        this.treatsMembershipUrl = treatsMembershipUrl;
    }

    public boolean isTreatsSubscribed() {
        return isTreatsSubscribed;
    }

    public void setTreatsSubscribed(boolean treatsSubscribed) {
        isTreatsSubscribed = treatsSubscribed;
    }

    public String getTreatsMembershipStatusColor() {
        return treatsMembershipStatusColor;
    }

    public void setTreatsMembershipStatusColor(String treatsMembershipStatusColor) {
        this.treatsMembershipStatusColor = treatsMembershipStatusColor;
    }

    public String getTreatsMembershipStatus() {
        return treatsMembershipStatus;
    }

    public void setTreatsMembershipStatus(String treatsMembershipStatus) {
        this.treatsMembershipStatus = treatsMembershipStatus;
    }

    /**
     * Raw int view of the field that isAccessTokenInvalid tests against 1. Both views see any
     * value stored through setAccessTokenInvalid.
     */
    public int getAccessTokenInvalid() {
        return accessTokenInvalid;
    }

    public void setAccessTokenInvalid(int accessTokenInvalid) {
        this.accessTokenInvalid = accessTokenInvalid;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getChatClient() {
        return chatClient;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public String getChatVersion() {
        return chatVersion;
    }

    public String getChatBundleCheckSum() {
        return chatBundleCheckSum;
    }

    public HashMap<String, String> getChatTags() {
        return chatTags;
    }

    /**
     * Returned as a raw int with no boolean mapping. The backing field is declared just below
     * rather than with the other fields.
     */
    public int getChatUpdateAvailable() {
        return chatUpdateAvailable;
    }

    @Expose
    @SerializedName("chat_update_available")
    private int chatUpdateAvailable;

    public boolean isAccessTokenInvalid() {
        return this.accessTokenInvalid == 1;
    }

    public void setChatTags(HashMap<String, String> chatTags) {
        this.chatTags = chatTags;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public void setChatClient(String chatClient) {
        this.chatClient = chatClient;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public void setChatVersion(String chatVersion) {
        this.chatVersion = chatVersion;
    }

    public void setChatUpdateAvailable(int chatUpdateAvailable) {
        this.chatUpdateAvailable = chatUpdateAvailable;
    }

    public void setChatBundleCheckSum(String chatBundleCheckSum) {
        this.chatBundleCheckSum = chatBundleCheckSum;
    }

    /**
     * True only for exactly 1, while setSupportDortarixBrowser stores whatever int it receives.
     */
    public boolean getSupportDortarixBrowser() {
        return supportDortarixBrowser == 1;
    }

    public void setSupportDortarixBrowser(int supportDortarixBrowser) {
        this.supportDortarixBrowser = supportDortarixBrowser;
    }

    public String getImageUrlParams() {
        return imageUrlParams;
    }
}
