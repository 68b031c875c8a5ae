/*
 * Gson model whose "response" object carries the chat token.
 */
package com.library.zomato.chat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatResponse {

    @SerializedName("response")
    @Expose
    private ChatToken response;

    public ChatToken getResponse() {
        return response;
    }
}
