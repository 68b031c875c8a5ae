/*
 * Supplies the settings that NetworkConfig copies at construction. NetworkConfig reads neither
 * getConfigString nor setAccessUuid.
 */
package com.zomato.commons.network;

public interface ConfigProvider {
    String getApiKey();
    String getClientId();
    String getUserAgent();
    int getAppVersion();
    String getBaseUrl();
    String getAuthToken();
    String getConfigString();

    String getAccessUuid();
    void setAccessUuid(String accessUuid);

    String getVersionName();
    boolean isAuthRequired();
    boolean isCookiesEnabled();
    String getCookieName();
    String getCookieValue();
    boolean isLoggingEnabled();
    int getLogLevel();
}
