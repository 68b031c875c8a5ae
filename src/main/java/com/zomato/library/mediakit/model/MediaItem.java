/*
 * Describes one photo: its ids, links, text, rating, time, status and display colour, plus
 * integer-keyed maps of extras and labels and a list of DeviceInfo variants. Items are compared
 * and hashed by photoId alone. Two objects with the same photoId therefore count as one item in
 * lists, sets and map keys, whatever their other fields hold.
 */
package com.zomato.library.mediakit.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class MediaItem implements Serializable {
  /**
   * A fixed serialVersionUID keeps Java serialization of these items working across builds, as
   * long as field changes stay compatible.
   */
  private static final long serialVersionUID = 5323229738202773292L;
  private Map<Integer, String> extras;
  private int status;
  private String title;
  private float rating;
  private long timestamp;
  private String url;
  private long photoId;
  private String thumbnail;
  private String caption;
  private String colorHex;
  private String author;
  private String source;
  private int position;
  private ArrayList<DeviceInfo> variants;
  private Map<Integer, String> labels;

  // Defaults apply only to the no-arg constructor; the other constructors leave unset fields null.
  public MediaItem() {
    status = 0;
    title = "";
    rating = 0;
    timestamp = 0;
    url = "";
    photoId = 0;
    thumbnail = "";
    caption = "";
    // The default colour is six hex digits with no leading '#'.
    colorHex = "2d2d2d";
    author = "";
    source = "";
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getColorHex() {
    return colorHex;
  }

  public void setColorHex(String colorHex) {
    this.colorHex = colorHex;
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  /**
   * Leaves timestamp and position at 0. The caption, colorHex, author and source fields and the
   * collection fields stay null.
   */
  public MediaItem(String thumbnail, long photoId, String url, float rating, String title) {
    this.thumbnail = thumbnail;
    this.url = url;
    this.photoId = photoId;
    this.rating = rating;
    this.title = title;
  }

  /**
   * Unlike the other field-filling constructor, this one takes timestamp and position instead of
   * url, so url stays null.
   */
  public MediaItem(String thumbnail, long photoId, long timestamp, float rating, String title,
      int position) {
    this.thumbnail = thumbnail;
    this.timestamp = timestamp;
    this.photoId = photoId;
    this.rating = rating;
    this.title = title;
    this.position = position;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setRating(float rating) {
    this.rating = rating;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setPhotoId(long photoId) {
    this.photoId = photoId;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public String getUrl() {
    return url;
  }

  public String getTitle() {
    return title;
  }

  public float getRating() {
    return rating;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public long getPhotoId() {
    return photoId;
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show through getVariants.
   */
  public void setVariants(ArrayList<DeviceInfo> deviceInfos) {
    this.variants = deviceInfos;
  }

  public ArrayList<DeviceInfo> getVariants() {
    return variants;
  }

  public Map<Integer, String> getLabels() {
    return labels;
  }

  public void setLabels(Map<Integer, String> labels) {
    this.labels = labels;
  }

  public Map<Integer, String> getExtras() {
    return extras;
  }

  public void setExtras(Map<Integer, String> extras) {
    this.extras = extras;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public String getSource() {
    return source;
  }

  /**
   * Equality depends on photoId alone: two items with photoId 42 but different urls or titles are
   * equal.
   */
  @Override public boolean equals(Object obj) {
    if (obj instanceof MediaItem) {
      return ((MediaItem) obj).photoId == photoId;
    } else {
      return false;
    }
  }

  /**
   * Folds the 64-bit photoId into an int by XORing its high and low halves. For photoId 4294967297
   * (0x100000001), the high half is 1 and the low half is 1, so 1 ^ 1 gives 0, the same hash as
   * photoId 0.
   */
  @Override public int hashCode() {
    return (int) (photoId ^ (photoId >>> 32));
  }
}
