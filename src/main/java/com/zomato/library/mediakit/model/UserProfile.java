/*
 * Holds a user's name, numeric id, handle and profile image as read by Gson. A static wrapper
 * matches the nested {"user": ...} shape that list replies use.
 */
package com.zomato.library.mediakit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;

public class UserProfile implements Serializable {

  @Expose @SerializedName("name") String name = "";

  @Expose @SerializedName("id") int userId = 0;

  @Expose @SerializedName("profile_image") User2.ProfileImage profileImage;

  @Expose @SerializedName("zomato_handle") String zomatoHandle = "";

  private String placeholder = "";

  public void setName(String name) {
    this.name = name;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  /**
   * Replaces any existing image object with a new one that carries only the thumb URL.
   */
  public void setProfileImageUrl(String url) {
    profileImage = new User2.ProfileImage();
    profileImage.setThumb(url);
  }

  /**
   * The stored name may hold HTML, which is converted to text on every read, while setName stores
   * the raw value.
   */
  public String getName() {
    return StringUtils.htmlToText(name);
  }

  public int getUserId() {
    return userId;
  }

  /**
   * Returns "" rather than null when no image was set or received.
   */
  public String getProfileImageUrl() {
    return profileImage != null ? profileImage.getThumb() : "";
  }

  public static class UserWrapper implements Serializable {

    public UserProfile getUser() {
      return user;
    }

    @Expose @SerializedName("user") UserProfile user;
  }
}
