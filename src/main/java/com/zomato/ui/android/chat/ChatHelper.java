/*
 * Starts a chat by sending an event through the shared commons instance. It also records the last
 * chat's type and time in app preferences under "last_chat_type" and "last_chat_timestamp", so
 * later calls can check for a recent chat and its type.
 */
package com.zomato.ui.android.chat;

import android.content.Context;
import android.text.TextUtils;

import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.resources.AppPreferences;

public class ChatHelper {


         public static void startChat(Context context, ChatType chatType) {
        // Sends an empty message.
        startChat(context, chatType, "");
    }

    public static void startChat(Context context, ChatType chatType, String msg) {
        // Passes the type's string value; for example, ORDER sends "delivery".
        ZomatoCommons.getInstance().sendEvent(context, chatType.value, msg);
    }


    /**
     * To check if there was a recent chat,say in last one hour
     */
    public static boolean hasRecentChat() {
        long lastTimeStamp = AppPreferences.getLong(
                "last_chat_timestamp", -1);
        // -1 is the default when recordChatTime has never run.
        if (lastTimeStamp == -1) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // Counts whole minutes rounded down: 60 min 59 s gives 60 and counts as recent, while 61
        // min does not.
        long diff = ((currentTime - lastTimeStamp) / (60 * 1000));
        //if its less than or equalTo 60mins,then there was a recent chat else no
        return (diff <= 60);
    }


    public static ChatType getLastChatType() {
        final String chatType = AppPreferences.
                getString("last_chat_type", ChatType.ORDER.value);
        return ChatType.fromValue(chatType);
    }


    public static void setLastChatType(String chatType) {
        // Null or empty input leaves the stored type unchanged.
        if (TextUtils.isEmpty(chatType)) {
            return;
        }
        AppPreferences.putString("last_chat_type", chatType);
    }

    public static void recordChatTime() {
        AppPreferences.putLong(
                "last_chat_timestamp",
                System.currentTimeMillis());
    }


}
