/*
 * Static getters and setters over AppPreferences keys that hold the chat session state. Getters
 * return defaults when a key is absent. clearChatPrefs drops the stored session keys, so later
 * reads fall back to those defaults: version "1.2.2" and a header taken from a string resource.
 */
package com.library.zomato.chat;

import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;

public class ChatPreferences {
    /**
     * Only "crystal" and "crystal_no" pass through unchanged; "account_details", "o2_config" and
     * any unknown type map to "". A null type throws NullPointerException, because Java's switch
     * on a String dereferences it.
     */
    public static String normalizeConfigKey(String type) {
        switch (type) {
            case "account_details":
            case "o2_config":
                return "";
            case "crystal":
                return "crystal";
            case "crystal_no":
                return "crystal_no";
            default:
                return "";
        }
    }

    public static String getChatAccessToken() {
        return AppPreferences.getString("chat_access_token", "");
    }

    /**
     * An absent key and a stored empty string both count as having no token.
     */
    public static boolean hasAccessToken() {
        return !TextUtils.isEmpty(AppPreferences.getString("chat_access_token", ""));
    }

    public static void setAccessToken(String accessToken) {
        AppPreferences.putString("chat_access_token", accessToken);
    }

    public static String getChatHeader() {
        return AppPreferences.getString(
                "chat_header", ResourceUtils.getString(R.string.chatsdk_chat_support));
    }

    public static void setChatHeader(String chatHeader) {
        AppPreferences.putString("chat_header", chatHeader);
    }

    /**
     * The "1.2.2" default is the same literal that ChatSdk.configureBundle compares against and
     * that BundleDownloader writes back after a failed copy.
     */
    public static String getChatVersion() {
        return AppPreferences.getString("chat_version", "1.2.2");
    }

    public static void setChatVersion(String chatVersion) {
        AppPreferences.putString("chat_version", chatVersion);
    }

    public static void setUpdateRequired(boolean updateRequired) {
        AppPreferences.putBoolean("chat_update_required", updateRequired);
    }

    public static void setChatUrl(String chatUrl) {
        AppPreferences.putString("chat_url", chatUrl);
    }

    public static void setChatClient(String chatClient) {
        AppPreferences.putString("chat_client", chatClient);
    }

    public static void setBundlePath(String bundlePath) {
        AppPreferences.putString("chat_bundle_path", bundlePath);
    }

    /**
     * Developer support is enabled only when both the stored flag and DebugLogger.enabled are
     * true.
     */
    public static boolean isDebugEnabled() {
        return AppPreferences.getBoolean("chat_debug_enabled", false) && DebugLogger.enabled;
    }

    /**
     * Removes seven keys; chat_debug_enabled is not among them, so the debug flag survives a
     * session clear.
     */
    public static void clearChatPrefs() {
        AppPreferences.remove("chat_bundle_path");
        AppPreferences.remove("chat_client");
        AppPreferences.remove("chat_url");
        AppPreferences.remove("chat_update_required");
        AppPreferences.remove("chat_version");
        AppPreferences.remove("chat_header");
        AppPreferences.remove("chat_access_token");
    }
}
