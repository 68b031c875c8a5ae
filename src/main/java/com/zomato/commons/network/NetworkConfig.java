/*
 * A mutable snapshot of a ConfigProvider's values, copied once in the constructor, so later
 * changes in the provider are not seen. ApiHttpClient reads the public fields directly and writes
 * accessUuid back through its setter, so that field can differ from the provider's.
 */
package com.zomato.commons.network;

public class NetworkConfig {
    public String apiKey;
    public String clientId;
    public String userAgent;
    public int appVersion;
    public boolean authRequired;
    public boolean cookiesEnabled;
    public String cookieName;
    public String cookieValue;
    public boolean loggingEnabled;
    public int logLevel;
    public String baseUrl;
    public String accessUuid;
    public String versionName;
    public String authToken;

    /**
     * Calls each listed getter once, and copies null strings as they are.
     */
    public NetworkConfig(ConfigProvider configProvider) {
        this.apiKey = configProvider.getApiKey();
        this.clientId = configProvider.getClientId();
        this.userAgent = configProvider.getUserAgent();
        this.appVersion = configProvider.getAppVersion();
        this.authRequired = configProvider.isAuthRequired();
        this.cookiesEnabled = configProvider.isCookiesEnabled();
        this.cookieName = configProvider.getCookieName();
        this.cookieValue = configProvider.getCookieValue();
        this.loggingEnabled = configProvider.isLoggingEnabled();
        this.logLevel = configProvider.getLogLevel();
        this.baseUrl = configProvider.getBaseUrl();
        this.accessUuid = configProvider.getAccessUuid();
        this.versionName = configProvider.getVersionName();
        this.authToken = configProvider.getAuthToken();
    }
}
