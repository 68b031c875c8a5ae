/*
 * Gson model for a restaurant unlock screen: the restaurant, help text, info and button texts, up
 * to three major points with subtitles, user details, a deeplink, and exclusion and visit flags. A
 * second group of gold, benefit, title and button fields is declared further down. No field has an
 * initialiser or constructor default, so every absent key reads back as null, 0 or false. Two
 * server flags arrive as ints and are turned into booleans by their accessors; the rest are
 * returned as stored.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantUnlockData implements Serializable {
     /**
      * Nested Restaurant2 object parsed with the rest of this model; null if the JSON has no
      * "restaurant" key.
      */
     @Expose
     @SerializedName("restaurant")
     private Restaurant2 restaurant;

     /**
      * Returned as the same list reference by getHelpText, so a caller that modifies it changes
      * this object.
      */
     @Expose
     @SerializedName("help_text")
     private ArrayList<String> helpText;

     @Expose
     @SerializedName("info_title")
     private String infoTitle;

     @Expose
     @SerializedName("info_subtitle")
     private String infoSubtitle;

     @Expose
     @SerializedName("unlock_button_text")
     private String unlockButtonText;

     @Expose
     @SerializedName("unlock_button_subtext")
     private String unlockButtonSubtext;

     @Expose
     @SerializedName("major_point_1")
     private String majorPoint1;

     @Expose
     @SerializedName("major_point_1_subtitle")
     private String majorPoint1Subtitle;

     @Expose
     @SerializedName("major_point_2")
     private String majorPoint2;

     @Expose
     @SerializedName("major_point_2_subtitle")
     private String majorPoint2Subtitle;

     @Expose
     @SerializedName("major_point_3")
     private String majorPoint3;

     @Expose
     @SerializedName("res_type_text")
     private String resTypeText;

     /**
      * Int flag from the JSON; isShowRequestCallback treats only exactly 1 as true.
      */
     @Expose
     @SerializedName("show_request_callback")
     private int showRequestCallback;

     /**
      * Same int convention as showRequestCallback, read through hasPhoneNumber.
      */
     @Expose
     @SerializedName("has_phone_number")
     private int hasPhoneNumber;

     @Expose
     @SerializedName("user_details")
     private UserDetails userDetails;

     @Expose
     @SerializedName("deeplink")
     private String deeplink;

     /**
      * Declared boolean, so the JSON value is expected as true or false rather than the 0/1 ints
      * used by the two flags above.
      */
     @Expose
     @SerializedName("is_today_excluded")
     private boolean todayExcluded;

     @Expose
     @SerializedName("today_excluded_message")
     private String todayExcludedMessage;

     /**
      * A plain boolean returned unchanged, unlike the int-backed hasPhoneNumber.
      */
     @Expose
     @SerializedName("has_visits")
     private boolean hasVisits;

     public Restaurant2 getRestaurant() {
          return this.restaurant;
     }

     public ArrayList<String> getHelpText() {
          return this.helpText;
     }

     public String getInfoTitle() {
          return this.infoTitle;
     }

     public String getInfoSubtitle() {
          return this.infoSubtitle;
     }

     public String getUnlockButtonText() {
          return this.unlockButtonText;
     }

     public String getUnlockButtonSubtext() {
          return this.unlockButtonSubtext;
     }

     public boolean isShowRequestCallback() {
          // Returns true only when the flag equals 1; 0, 2, -1 or a missing key (int default 0)
          // all give false.
          if (this.showRequestCallback == 1) {
               return true;
          }
          return false;
     }

     public boolean isTodayExcluded() {
          return this.todayExcluded;
     }

     public String getTodayExcludedMessage() {
          return this.todayExcludedMessage;
     }

     public boolean hasPhoneNumber() {
          // Same rule as isShowRequestCallback: only the value 1 counts as having a phone number.
          if (this.hasPhoneNumber == 1) {
               return true;
          }
          return false;
     }

     public UserDetails getUserDetails() {
          return this.userDetails;
     }

     public String getDeeplink() {
          return this.deeplink;
     }

     public String getMajorPoint1() {
          return this.majorPoint1;
     }

     public String getMajorPoint1Subtitle() {
          return this.majorPoint1Subtitle;
     }

     public String getMajorPoint2() {
          return this.majorPoint2;
     }

     public String getMajorPoint2Subtitle() {
          return this.majorPoint2Subtitle;
     }

     public String getMajorPoint3() {
          return this.majorPoint3;
     }

     public String getResTypeText() {
          return this.resTypeText;
     }

     public boolean hasVisits() {
          return this.hasVisits;
     }

     /**
      * Start of the gold group: strings returned unchanged by the matching getGold getters, null
      * when missing.
      */
     @Expose
     @SerializedName("gold_title")
     private String goldTitle;

     @Expose
     @SerializedName("gold_subtitle")
     private String goldSubtitle;

     @Expose
     @SerializedName("gold_description")
     private String goldDescription;

     @Expose
     @SerializedName("gold_footer")
     private String goldFooter;

     @Expose
     @SerializedName("gold_button_text")
     private String goldButtonText;

     @Expose
     @SerializedName("gold_image_url")
     private String goldImageUrl;

     @Expose
     @SerializedName("gold_link")
     private String goldLink;

     /**
      * Returned by getBenefits as the stored reference; null when the key is absent.
      */
     @Expose
     @SerializedName("benefits")
     private ArrayList<String> benefits;

     @Expose
     @SerializedName("title")
     private String title;

     @Expose
     @SerializedName("subtitle")
     private String subtitle;

     @Expose
     @SerializedName("message")
     private String message;

     /**
      * eligible, renewable and shareable are plain JSON booleans returned directly by isEligible,
      * isRenewable and isShareable.
      */
     @Expose
     @SerializedName("is_eligible")
     private boolean eligible;

     @Expose
     @SerializedName("is_renewable")
     private boolean renewable;

     @Expose
     @SerializedName("is_shareable")
     private boolean shareable;

     /**
      * Button details parsed into UnlockButtonData, the same type UnlockPage uses for its
      * button_data.
      */
     @Expose
     @SerializedName("button_data")
     private UnlockButtonData buttonData;

     @Expose
     @SerializedName("banner")
     private String banner;

     public String getGoldTitle() {
          return this.goldTitle;
     }

     public String getGoldSubtitle() {
          return this.goldSubtitle;
     }

     public String getGoldDescription() {
          return this.goldDescription;
     }

     public String getGoldFooter() {
          return this.goldFooter;
     }

     public String getGoldButtonText() {
          return this.goldButtonText;
     }

     public String getGoldImageUrl() {
          return this.goldImageUrl;
     }

     public String getGoldLink() {
          return this.goldLink;
     }

     public ArrayList<String> getBenefits() {
          return this.benefits;
     }

     public String getTitle() {
          return this.title;
     }

     public String getSubtitle() {
          return this.subtitle;
     }

     public String getMessage() {
          return this.message;
     }

     public boolean isEligible() {
          return this.eligible;
     }

     public boolean isRenewable() {
          return this.renewable;
     }

     public boolean isShareable() {
          return this.shareable;
     }

     public UnlockButtonData getButtonData() {
          return this.buttonData;
     }

     public String getBanner() {
          return this.banner;
     }

     public boolean hasBanner() {
          // True only for a non-null, non-empty banner; there is no trim, so a banner of just
          // spaces such as " " still counts.
          return this.banner != null && !this.banner.isEmpty();
     }
}
