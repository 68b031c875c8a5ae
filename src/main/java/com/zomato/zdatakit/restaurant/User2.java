/*
 * Full user model parsed from JSON, holding identity, counts, foodie level, follow and
 * verification flags, contact details and a nested ProfileImage. Several JSON flags arrive as ints
 * and are kept that way, with boolean getters that treat only 1 as true and setters that write
 * back 1 or 0. The instance initializer gives most strings "" and profileImage an empty object, so
 * the image accessors read through it without a null check. toFollow copies a subset of fields
 * into the lighter UserProfile, and UserWrapper and ProfileImage map the nested user and
 * profile_image objects.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.notifications.ShareInfo;

import java.io.Serializable;

public class User2 implements Serializable {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("foodie_level_num")
    int levelNum;

    @Expose
    @SerializedName("foodie_level")
    String level;

    @Expose
    @SerializedName("foodie_color")
    String levelColor;

    @Expose
    @SerializedName("no_of_followers")
    int followersCount;

    @Expose
    @SerializedName("no_of_reviews")
    int reviewsCount = 0;

    @Expose
    @SerializedName("no_of_photos")
    int photosCount;

    @Expose
    @SerializedName("no_of_blog_posts")
    int blogsCount;

    /**
     * Kept as the JSON int; getFollowedByBrowser and setFollowedByBrowser convert it to and from a
     * boolean.
     */
    @Expose
    @SerializedName("is_followed")
    int followedByBrowser;

    @Expose
    @SerializedName("is_following_back")
    int followingBack;

    @Expose
    @SerializedName("is_verified")
    int verifiedUser;

    @Expose
    @SerializedName("zomato_handle")
    String vanityUrl;

    /**
     * Has no JSON annotations and is read and written only through getFollowStatus and
     * setFollowStatus, independently of followedByBrowser.
     */
    private boolean followStatus;

    @Expose
    @SerializedName("joining_date_time")
    String joining_date;

    @Expose
    @SerializedName("friendly_joining_date_time")
    String friendly_joining_date;

    @Expose
    @SerializedName("template_text")
    String templateText;

    @Expose
    @SerializedName("app_indexing_info")
    ShareInfo appIndexData;

    @Expose
    @SerializedName("profile_url")
    String url;

    @Expose
    @SerializedName("city_name")
    String city;

    /**
     * Not seeded in the initializer, so it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("city_id")
    int cityId;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("phone_country_id")
    int phoneCountryId;

    @Expose
    @SerializedName("instagram_user_name")
    String instagramUsername;

    @Expose
    @SerializedName("online_ordering_enabled")
    boolean isOnlineOrderingEnabled;

    /**
     * isSubzoneExpert, subzoneExpertText and userType carry no JSON annotations; userType still
     * starts as "" and feeds isCelebrity and toFollow.
     */
    private boolean isSubzoneExpert;

    private String subzoneExpertText;

    @Expose
    @SerializedName("show_leader_board")
    private int showLeaderboard;


    @Expose
    @SerializedName("profile_image")
    ProfileImage profileImage;

    private String userType;

    {
        id = 0;
        name = "";
        phone = "";
        // Starts at -1 rather than 0, so an absent phone_country_id reads back as -1.
        phoneCountryId = -1;
        reviewsCount = 0;
        url = "";
        // profileImage must stay non-null: the image getters and setters, isThumbExists,
        // setThumbExists and toFollow all dereference it.
        profileImage = new ProfileImage();
        city ="";
        email = "";
        vanityUrl = "";
        subzoneExpertText = "";
        templateText = "";
        instagramUsername = "";
        joining_date = "";
        friendly_joining_date = "";
        level = "";
        levelColor = "";
        userType = "";
        showLeaderboard = 0;
    }


    public int getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(int phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public String getVanityUrl() {
        return vanityUrl;
    }


    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    public int getCityId() {
        return cityId;
    }


    public void setCityId(int cityId) {
        this.cityId = cityId;
    }


    public boolean isSubzoneExpert() {
        return isSubzoneExpert;
    }


    public void setSubzoneExpert(boolean subzoneExpert) {
        isSubzoneExpert = subzoneExpert;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isCelebrity() {
        // Exact, case-sensitive match: "celebrity" or a null userType gives false.
        return userType != null && userType.equals("CELEBRITY");
    }

    public String getSubzoneExpertText() {
        return subzoneExpertText;
    }

    public void setSubzoneExpertText(String subzoneExpertText) {
        this.subzoneExpertText = subzoneExpertText;
    }

    public void setFollowedByBrowser(boolean followed) {

        // Stored as 1 or 0 to match the JSON's int is_followed.
        followedByBrowser = followed ? 1 : 0;
    }

    public boolean getFollowedByBrowser() {

        // Any value other than 1, e.g. 2, reads as not followed.
        return followedByBrowser==1;
    }

    public String get_name() {

        // Runs the stored name through StringUtils.htmlToText on each call; setName stores the
        // value as given, and toFollow passes the stored name unconverted.
        return StringUtils.htmlToText(name);
    }

    public String get_phone() {
        return phone;
    }

    public String get_city() {
        return city;
    }

    public String get_url() {
        return url;
    }

    public String get_large_image() {
        return profileImage.large;
    }

    public String get_thumb_image() {
        return profileImage.thumb;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLargeImage(String large) {
        profileImage.large = large;
    }

    public void setThumbImage(String thumb) {
        profileImage.thumb = thumb;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public boolean isFollowingBack() {

        return followingBack==1;
    }

    public void setFollowingBack(boolean following_back) {

        followingBack = following_back ? 1 : 0;
    }

    public boolean isVerifiedUser() {

        return verifiedUser==1;
    }


    public void setVerifiedUser(boolean verified) {

        verifiedUser = verified ? 1 : 0;
    }

    public boolean isThumbExists() {
        return profileImage.thumbExists;
    }

    public void setThumbExists(boolean thumbExists) {
        profileImage.thumbExists = thumbExists;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setReviewsCount(int reviewsCount){
        this.reviewsCount = reviewsCount;
    }

    public int getReviewsCount() {

        return reviewsCount;
    }

    public void setFollowersCount(int followersCount){

        this.followersCount = followersCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setLevelNum(int levelNum) {

        this.levelNum = levelNum;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public int getBlogsCount() {
        return blogsCount;
    }

    public void setBlogsCount(int blogsCount) {
        this.blogsCount = blogsCount;
    }

    public String getInstagramUsername() {
        // Same conversion as get_name; setInstagramUsername stores the value as given.
        return StringUtils.htmlToText(instagramUsername);
    }

    public void setInstagramUsername(final String instagramUsername) {
        this.instagramUsername = instagramUsername;
    }


    public boolean isOnlineOrderingEnabled() {

        return isOnlineOrderingEnabled;
    }


    public void setOnlineOrderingEnabled(boolean onlineOrderingEnabled) {

        isOnlineOrderingEnabled = onlineOrderingEnabled;
    }

    public String getTemplateText() {

        return templateText;
    }


    public void setTemplateText(String templateText) {

        this.templateText = templateText;
    }

    public void setFollowStatus(boolean followStatus) {

        this.followStatus = followStatus;
    }

    public boolean getFollowStatus() {

        return followStatus;
    }

    public UserProfile toFollow(){

        // Order expected by the UserProfile constructor: name, email, level, city, joining date,
        // friendly joining date, colour. Email is passed as "", so the new profile never carries
        // this user's email.
        String[] texts = new String[]{name, "", level, city, joining_date, friendly_joining_date, levelColor};
        // Holds followers, reviews and id only, so with three entries the profile's blogsCount
        // stays 0 even though this user has a blogsCount.
        int[] counts = new int[]{followersCount, reviewsCount, id};

        // The follow and verified flags go through the int-to-boolean getters, so only stored
        // values of 1 become true.
        UserProfile following = new UserProfile(texts, counts, getFollowedByBrowser(), isVerifiedUser(), userType);

        // Only the thumbnail is copied, and the profile's large image URL stays "".
        following.setThumbUrl(profileImage.thumb);

        return following;

    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }

    public void setFriendly_joining_date(String friendly_joining_date) {
        this.friendly_joining_date = friendly_joining_date;
    }

    public ShareInfo getAppIndexData() {
        return appIndexData;
    }

    public void setAppIndexData(ShareInfo appIndexData) {
        this.appIndexData = appIndexData;
    }

    public boolean shouldShowLeaderboard(){
        // Only exactly 1 enables it; the default 0 hides it.
        return showLeaderboard == 1;
    }

    public String getPhone() {
        return phone;
    }

    public static class UserWrapper implements Serializable{

        @Expose
        @SerializedName("user")
        User2 user;

        public User2 getUser() {
            return user;
        }

    }

    /**
     * Maps profile_image, with thumb and large starting as "" and thumbExists as false; User2
     * reads and writes these package-visible fields directly.
     */
    public static class ProfileImage implements Serializable{

        @Expose
        @SerializedName("thumb_exists")
        boolean thumbExists;

        @Expose
        @SerializedName("thumb")
        String thumb;

        @Expose
        @SerializedName("large")
        String large;

        {
            thumb = "";
            large = "";
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public boolean isThumbExists() {
            return thumbExists;
        }
    }

}
