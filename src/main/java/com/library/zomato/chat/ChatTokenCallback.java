/*
 * Result callbacks for ChatHelper.fetchChatToken: the stored token, or a failure message.
 */
package com.library.zomato.chat;

public interface ChatTokenCallback {
    public void onTokenReceived(String token);
    public void onTokenFailed(String message);
}
