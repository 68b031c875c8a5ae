/*
 * Carries a review-quota reply read with Gson. Each @Expose field is bound to the JSON key named
 * in its @SerializedName. When Gson builds the object through the default constructor, the field
 * initializers are the values kept for any missing key.
 */
package com.zomato.library.mediakit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewLimit implements Serializable {

  /**
   * is_allowed is read as an int, and getAllowed returns that raw number.
   */
  @Expose @SerializedName("is_allowed") private int allowed;

  @Expose @SerializedName("state") private String state = "no_limit";

  @Expose @SerializedName("user_limit") private int userLimit;

  @Expose @SerializedName("reviews_written_this_month") private int reviewsWritten;

  @Expose @SerializedName("limit_status_message") private String limitStatusMessage = "";

  @Expose @SerializedName("help_link_text") private String helpLinkText = "";

  @Expose @SerializedName("limit_reason") private String limitReason = "";

  @Expose @SerializedName("color") private String color = "#FFFFFF";

  @Expose @SerializedName("help_link_color") private String helpLinkColor = "'#CB202D";

  /**
   * blogLink and iconBackgroundColor have no initializer, so they are null when their keys are
   * missing. The other text fields fall back to "" or a colour string.
   */
  @Expose @SerializedName("blog_link") private String blogLink;

  @Expose @SerializedName("icon_background_color") private String iconBackgroundColor;

  public int getAllowed() {
    return allowed;
  }

  public int getUserLimit() {
    return userLimit;
  }

  public int getReviewsWritten() {
    return reviewsWritten;
  }

  public String getLimitStatusMessage() {
    return limitStatusMessage;
  }

  public String getHelpLinkText() {
    return helpLinkText;
  }

  public String getLimitReason() {
    return limitReason;
  }

  public String getBlogLink() {
    return blogLink;
  }

  public String getIconBackgroundColor() {
    return iconBackgroundColor;
  }
}
