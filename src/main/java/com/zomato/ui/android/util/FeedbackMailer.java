/*
 * Opens an email composer with feedback prefilled, and builds the plain-text diagnostic report
 * that can go in the body. sendFeedbackEmail builds a mailto intent, wraps it in an app chooser
 * and starts it for a result; if no activity can take the chooser, it shows a short toast.
 * FeedbackInfo.Builder collects diagnostic strings through chained setters. buildReport then turns
 * them into one labelled line per non-empty value, and that text is meant to be passed as the
 * body. The builder keeps its values in its own fields, so reusing one builder carries earlier
 * values into later reports.
 */
package com.zomato.ui.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.zomato.ui.android.R;

public class FeedbackMailer {
  /**
   * Send feedback email.
   * @param activity the activity for {@link Activity#startActivityForResult(Intent, int)}
   * @param emailIds the email ids
   * @param subject the subject
   * @param body the content or body
   * @param chooserTitle the title to show for email selector
   * @param requestCode the request code for {@link Activity#startActivityForResult(Intent, int)}
   */
  public static void sendFeedbackEmail(Activity activity, String[] emailIds, String subject,
      String body, String chooserTitle, int requestCode) {
    // ACTION_SENDTO with a bare "mailto:" URI matches only apps that handle mailto links, so the
    // chooser lists email clients and not every app that can share text.
    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
    sendIntent.setData(Uri.parse("mailto:"));
    // EXTRA_EMAIL expects a String array of recipients, which is why emailIds is passed as the
    // array itself.
    sendIntent.putExtra(Intent.EXTRA_EMAIL, emailIds);
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
    try {
      // The chosen app's result returns to the activity's onActivityResult with the same
      // requestCode, so the caller can tell this flow apart from its other requests.
      activity.startActivityForResult(Intent.createChooser(sendIntent, chooserTitle), requestCode);
    } catch (ActivityNotFoundException e) {
      // Reached when nothing can handle the chooser intent; the user gets a short message and no
      // exception escapes.
      Toast.makeText(activity,
          activity.getResources().getString(R.string.ui_kit_no_email_clients),
          Toast.LENGTH_SHORT).show();
    }
  }

  public static class FeedbackInfo {
    /**
     * Chained setters fill the fields, then buildReport reads them; the builder can be reused and
     * never resets itself.
     */
    public static class Builder {
      /**
       * Every field starts as the empty string, and buildReport leaves out empty values, so an
       * unset field adds no line.
       */
      private String appVersion = "";
      private String selectedCity = "";
      private String selectedEntity = "";
      private String geoCity = "";
      private String geoEntity = "";
      private String location = "";
      private String userId = "";
      private String userAgent = "";
      private String deviceInfo = "";
      private String uuid = "";
      private String connection = "";

      public Builder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
      }

      public Builder setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
        return this;
      }

      public Builder setSelectedEntity(String selectedEntity) {
        this.selectedEntity = selectedEntity;
        return this;
      }

      public Builder setGeoCity(String geoCity) {
        this.geoCity = geoCity;
        return this;
      }

      public Builder setGeoEntity(String geoEntity) {
        this.geoEntity = geoEntity;
        return this;
      }

      public Builder setLocation(String location) {
        this.location = location;
        return this;
      }

      public Builder setUserId(String userId) {
        this.userId = userId;
        return this;
      }

      public Builder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
      }

      public Builder setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
      }

      public Builder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
      }

      public Builder setConnection(String connection) {
        this.connection = connection;
        return this;
      }

      /**
       * Adds a line for each field that is neither null nor empty, in a fixed order, with labels
       * padded so the colons line up. For example, with only appVersion "5.0" and connection
       * "wifi" set, the report is two lines: the App Version line followed by the Connection line.
       * If nothing is set, the report is empty.
       */
      public String buildReport() {
        String body = "";
        if (!TextUtils.isEmpty(appVersion)) body += "App Version      : " + appVersion + "\n";
        if (!TextUtils.isEmpty(selectedCity)) body += "Selected City    : " + selectedCity + "\n";
        if (!TextUtils.isEmpty(selectedEntity)) {
          body += "Selected Entity  : " + selectedEntity + "\n";
        }
        if (!TextUtils.isEmpty(geoCity)) body += "Geo City         : " + geoCity + "\n";
        if (!TextUtils.isEmpty(geoEntity)) body += "Geo Entity       : " + geoEntity + "\n";
        if (!TextUtils.isEmpty(location)) body += "Location         : " + location + "\n";
        if (!TextUtils.isEmpty(userId)) body += "User Id          : " + userId + "\n";
        if (!TextUtils.isEmpty(userAgent)) body += "User Agent       : " + userAgent + "\n";
        if (!TextUtils.isEmpty(deviceInfo)) body += "Device Info      : " + deviceInfo + "\n";
        if (!TextUtils.isEmpty(uuid)) body += "Identifier(uuid) : " + uuid + "\n";
        if (!TextUtils.isEmpty(connection)) body += "Connection       : " + connection + "\n";
        return body;
      }
    }
  }
}
