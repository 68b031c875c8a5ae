/*
 * Gson model that exposes the JSON "token" field through getAccessToken.
 */
package com.library.zomato.chat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatToken {

    @SerializedName("token")
    @Expose
    private String token;

    public String getAccessToken() {
        return token;
    }
}
