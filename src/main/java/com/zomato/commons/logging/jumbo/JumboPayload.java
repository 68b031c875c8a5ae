/*
 * Immutable record of URL, body, device, user, version, location, tag, session and timestamp
 * strings, assembled through the nested fluent Builder. The Builder starts every field as an empty
 * string, so unset fields reach the payload as "" rather than null. The only way to construct the
 * payload is Builder.build(). Builder.send() builds it and hands it to
 * JumboManager.trackUserLifecycle.
 */
package com.zomato.commons.logging.jumbo;

public class JumboPayload {
  public final String url;
  public final String body;
  public final String deviceId;
  public final String userId;
  public final String appVersion;
  public final String location;
  public final String tag;
  /**
   * Package-private, unlike the other fields, so only code in this package can read the session id
   * and timestamp.
   */
  final String sessionId;
  final String timestamp;

  private JumboPayload(final Builder builder) {
    this.url = builder.url;
    this.body = builder.body;
    this.deviceId = builder.deviceId;
    this.userId = builder.userId;
    this.appVersion = builder.appVersion;
    this.location = builder.location;
    this.tag = builder.tag;
    this.sessionId = builder.sessionId;
    this.timestamp = builder.timestamp;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String url;
    private String body;
    private String tag;
    private String deviceId;
    private String userId;
    private String appVersion;
    private String location;
    private String sessionId;
    private String timestamp;

    /**
     * Every field starts as "" so a payload built without calling a setter never holds null.
     * Passing null to a setter still stores null.
     */
    private Builder() {
      this.url = "";
      this.body = "";
      this.tag = "";
      this.deviceId = "";
      this.userId = "";
      this.appVersion = "";
      this.location = "";
      this.sessionId = "";
      this.timestamp = "";
    }

    public Builder setUrl(final String url) {
      this.url = url;
      return this;
    }

    public Builder setBody(final String body) {
      this.body = body;
      return this;
    }

    public Builder setTag(final String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setUserId(final String userId) {
      this.userId = userId;
      return this;
    }

    public Builder setDeviceId(final String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder setAppVersion(final String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    public Builder setLocation(final String location) {
      this.location = location;
      return this;
    }

    public Builder setSessionId(final String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public Builder setTimestamp(final String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public JumboPayload build() {
      return new JumboPayload(this);
    }

    /**
     * Builds a payload from the current builder state and passes it straight to
     * JumboManager.trackUserLifecycle. Nothing is returned, so the caller keeps no reference to
     * the payload.
     */
    public void send() {
      JumboManager.trackUserLifecycle(this.build());
    }
  }
}
