/*
 * Gson model mapping the JSON comment object to an IdResponse; getComment returns null when that
 * key is missing.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentWrapper {
    @SerializedName("comment")
    @Expose
    private IdResponse comment;

    public IdResponse getComment() {
        return comment;
    }
}
