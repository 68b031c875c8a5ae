/*
 * Lighter user record, built either from JSON or by User2.toFollow through the positional
 * constructor. Identity is the user id alone: equals and hashCode both use userId, so two profiles
 * with the same id compare equal and collapse in hash-based collections whatever their other
 * fields. The instance initializer seeds every string with "" and profileImage with an empty
 * object, so the thumbnail accessors can dereference it. Flags are stored as 0/1 ints behind
 * boolean accessors, and UserWrapper turns the name into plain text as it hands the user out.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;

import java.io.Serializable;

public class UserProfile implements Serializable {

    // The value computed before hashCode was added, so stored profiles still read.
    private static final long serialVersionUID = -6566275791248711939L;

    @Expose
    @SerializedName("user_type")
    String userType;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("foodie_level")
    String foodieLevel;

    @Expose
    @SerializedName("no_of_followers")
    int followersCount;

    @Expose
    @SerializedName("friendly_joining_date_time")
    String friendlyJoiningDate;

    @Expose
    @SerializedName("joining_date_time")
    String joiningDate;

    @Expose
    @SerializedName("id")
    int userId;

    @Expose
    @SerializedName("no_of_reviews")
    int reviewsCount;

    @Expose
    @SerializedName("no_of_blog_posts")
    int blogsCount;

    @Expose
    @SerializedName("is_followed")
    int followed;

    @Expose
    @SerializedName("is_verified")
    int verified;

    @Expose
    @SerializedName("city_name")
    String cityName;

    @Expose
    @SerializedName("foodie_color")
    String foodieColor;

    @Expose
    @SerializedName("profile_image")
    ProfileImage profileImage;


    boolean flagged;

    {
        userType = "";
        name="";
        email = "";
        foodieLevel = "";
        followersCount = 0;
        friendlyJoiningDate = "";
        joiningDate = "";
        userId = 0;
        reviewsCount = 0;
        blogsCount= 0;
        followed = 0;
        verified = 0;
        cityName = "";
        foodieColor = "";
        profileImage = new ProfileImage();
    }

    /**
     * The no-argument constructor lets a parser create the object, and the instance initializer
     * then supplies every default.
     */
    public UserProfile(){}

    /**
     * Builds a profile from positional arrays. texts needs at least 7 entries: name, email,
     * foodie level, city, joining date, friendly joining date and foodie color. counts needs at
     * least 3 entries: followers, reviews and user id, with an optional fourth for the blogs
     * count.
     */
    public UserProfile(String[] texts, int[] counts, boolean is_followed, boolean is_verified, String userType) {

        // Entries are taken as given, with no null check or HTML conversion, so a null entry
        // overrides the "" default.
        name = texts[0];
        email = texts[1];
        foodieLevel = texts[2];
        cityName = texts[3];
        joiningDate = texts[4];
        friendlyJoiningDate = texts[5];
        foodieColor = texts[6];
        this.userType = userType;

        followersCount = counts[0];
        reviewsCount = counts[1];
        userId = counts[2];
        // A three-element counts, such as the one User2.toFollow passes, leaves blogsCount at 0.
        if(counts.length>3)
            blogsCount = counts[3];
        // Stored as 1 or 0, like the JSON's is_followed and is_verified ints.
        followed = is_followed ? 1 : 0;
        verified = is_verified ? 1 : 0;

        // Replaces the initializer's ProfileImage with another empty one, so the thumb and large
        // URLs start as "" until setThumbUrl is called.
        profileImage = new ProfileImage();
    }

    @Override
    public boolean equals(Object o) {

        if(o instanceof UserProfile) {
            // Equality rests on the id alone, so two profiles for id 42 with different names are
            // equal; any other type, including null, gives false.
            return userId == ((UserProfile) o).getUserId();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, e.g. two profiles with id 42
        // both hash to 42.
        return userId;
    }

    public String getThumbUrl() {
        // Reads through profileImage, which both constructors leave non-null.
        return profileImage.thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        profileImage.thumbUrl = thumbUrl;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setFollowed(boolean is_followed) {

        followed = is_followed ? 1 : 0;
    }

    public boolean isFollowed() {

        // Only a stored 1 reads as followed.
        return followed==1;
    }

    public boolean isVerified() {
        // Only a stored 1 reads as verified.
        return verified==1;
    }

    public boolean isCelebrity() {
        // Exact, case-sensitive match, and a null userType gives false.
        return userType != null && userType.equals("CELEBRITY");
    }

    public void setFlagged(boolean flagged) {

        this.flagged = flagged;
    }

    public int getBlogsCount() {
        return blogsCount;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    /**
     * Maps profile_image, with the JSON keys thumb and large held under the Java names thumbUrl
     * and largeUrl.
     */
    public static class ProfileImage implements Serializable{

        @Expose
        @SerializedName("thumb")
        String thumbUrl;

        @Expose
        @SerializedName("large")
        String largeUrl;

        {
            thumbUrl = "";
            largeUrl = "";
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }


    public static class UserWrapper implements Serializable{

        @Expose
        @SerializedName("user")
        UserProfile user;

        // Converts the user's name to plain text before handing it out
        public UserProfile getUser() {
            if (user.getName() != null) {
                // Writes the converted name back into the stored profile, so later getName calls
                // on the same object also return the converted text.
                user.name = StringUtils.htmlToText(user.getName());
            }
            return user;
        }
    }

}
