/*
 * Gson model for one aerobar record. Only the fields marked @Expose are mapped, each from the JSON
 * key named in its @SerializedName. The two integer action-icon flags read as true only when they
 * equal 1. The two action texts are converted from HTML to plain text on every call, while the
 * other getters return the stored strings as parsed.
 */
package com.zomato.ui.android.aerobar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;

import java.io.Serializable;

public class AerobarItem implements Serializable {

  @SerializedName("icon")
  @Expose
  private String icon;

  @SerializedName("title")
  @Expose
  private String title;

  @SerializedName("description")
  @Expose
  private String description;

  @SerializedName("aerobar_id")
  @Expose
  private String aerobarId;

  /**
   * Any value other than 1, including the default 0 when the key is absent, makes
   * isSecondActionIcon return false.
   */
  @SerializedName("second_is_action_icon")
  @Expose
  private int secondIsActionIcon;

  @SerializedName("second_action_text")
  @Expose
  private String secondActionText;

  @SerializedName("second_deeplink")
  @Expose
  private String secondDeeplink;

  /**
   * Same rule as the second flag: only 1 makes isFirstActionIcon true.
   */
  @SerializedName("first_is_action_icon")
  @Expose
  private int firstIsActionIcon;

  @SerializedName("first_action_text")
  @Expose
  private String firstActionText;

  @SerializedName("first_deeplink")
  @Expose
  private String firstDeeplink;

  @SerializedName("tap_deeplink")
  @Expose
  private String tapDeeplink;

  @SerializedName("type")
  @Expose
  private int type;

  /**
   * @return The icon
   */
  public String getIcon() {
    return icon;
  }

  /**
   * @return The title
   */
  public String getTitle() {
    return title;
  }

  /**
   * @return The description
   */
  public String getDescription() {
    return description;
  }

  /**
   * @return The aerobarId
   */
  public String getAerobarId() {
    return aerobarId;
  }

  /**
   * @return The type
   */
  public int getType() {
    return type;
  }

  /**
   * @return The secondIsActionIcon
   */
  public boolean isSecondActionIcon() {
    return secondIsActionIcon == 1;
  }

  /**
   * @return The secondActionText
   */
  public String getSecondActionText() {
    // The conversion runs on each call and is not stored, so the field keeps the original HTML and
    // repeated calls repeat the work.
    return StringUtils.htmlToText(secondActionText);
  }

  /**
   * @return The secondDeeplink
   */
  public String getSecondDeeplink() {
    return secondDeeplink;
  }

  /**
   * @return The firstIsActionIcon
   */
  public boolean isFirstActionIcon() {
    return firstIsActionIcon == 1;
  }

  /**
   * @return The firstActionText
   */
  public String getFirstActionText() {
    // Same per-call HTML-to-text conversion as getSecondActionText.
    return StringUtils.htmlToText(firstActionText);
  }

  /**
   * @return The firstDeeplink
   */
  public String getFirstDeeplink() {
    return firstDeeplink;
  }

  /**
   * @return tapDeeplink
   */
  public String getTapDeeplink() {
    return tapDeeplink;
  }
}
