/*
 * Holds the display data for one aerobar entry (texts, image URLs, deeplink, flags, a listener)
 * plus the values AerobarManager uses to order and prune it. The priority is fixed at
 * construction. AerobarManager drops entries whose priority is exactly 4 on every data callback,
 * and exactly 3 after a successful action result. It also stamps sortOrder with the stack size
 * when it pushes the entry.
 */
package com.zomato.ui.android.aerobar;

import android.support.annotation.ColorRes;

import java.io.Serializable;

public class AerobarEntry implements Serializable {

  @ColorRes
  private int backgroundColorRes;

  /**
   * Identity used by AerobarManager.addEntries: an entry whose key is null or empty is skipped,
   * and a new entry replaces a stored entry with an equal key.
   */
  private String key;

  private String title;

  private String subtitle;

  private String actionText;

  private AerobarListener listener;

  private String deeplink;

  private boolean expanded = false;

  /**
   * Stored as an int so integer flags can be kept as given; only the value 1 reads as dismissible,
   * so 0, 2 or -1 all read as not dismissible.
   */
  private int dismissible;

  private boolean visible;

  private boolean clickable;

  private String iconUrl;
  private String imageUrl;

  private String footerText;

  private String backgroundUrl;

  private boolean persistent;

  /**
   * Has no setter, so the constructor argument is final in practice; AerobarManager compares it by
   * exact value, 4 and 3 being the values it removes.
   */
  private int priority = 0;

  private boolean pending = false;

  private int layoutType;

  /**
   * Set by AerobarManager.addEntries to the stack size just before the push: the first entry gets
   * 0, the next 1. If an entry with a repeated key replaces an older one, the stack shrinks first,
   * so values can repeat; with A(0) and B(1) stored, re-adding A's key gives the new entry 1.
   */
  private int sortOrder;

  public AerobarEntry(int priority) {
    this.priority = priority;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public AerobarListener getListener() {
    return listener;
  }

  public void setListener(AerobarListener listener) {
    this.listener = listener;
  }

  public int getPriority() {
    return priority;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public String getActionText() {
    return actionText;
  }

  public void setActionText(String textButton) {
    this.actionText = textButton;
  }

  public void setPersistent(boolean persistent) {
    this.persistent = persistent;
  }

  public void setLayoutType(int layoutType) {
    this.layoutType = layoutType;
  }

  public String getDeeplink() {
    return deeplink;
  }

  public void setDeeplink(String deeplink) {
    this.deeplink = deeplink;
  }

  public boolean isDismissible() {
    return dismissible == 1;
  }

  public void setDismissible(int dismissible) {
    this.dismissible = dismissible;
  }

  public void setDismissible(boolean dismissible) {
    // Maps true to 1 and false to 0, which keeps both setters consistent with the == 1 check in
    // isDismissible.
    this.dismissible = dismissible ? 1 : 0;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isClickable() {
    return clickable;
  }

  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getBackgroundUrl() {
    return backgroundUrl;
  }

  public void setBackgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
  }

  public String getFooterText() {
    return footerText;
  }

  public void setFooterText(String footerText) {
    this.footerText = footerText;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setBackgroundColorRes(@ColorRes int backgroundRes) {
    this.backgroundColorRes = backgroundRes;
  }
}
