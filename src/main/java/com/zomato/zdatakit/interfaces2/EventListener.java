/*
 * Callback contract with two onEvent overloads, one carrying response code, timing, key, success
 * flag and raw response text, the other a token, type and message.
 */
package com.zomato.zdatakit.interfaces2;

public interface EventListener {

    void onEvent(int eventType, int responseCode,int startCallTime,Object extraObject,int key, boolean isConnectionSuccess, String rawResponse);

    void onEvent(int eventToken, int eventType, String message, Object extraObject);

}
