/*
 * Gson model whose response object maps to CommentWrapper; ReviewsService returns it when posting
 * and editing comments.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentResponse {
    @SerializedName("response")
    @Expose
    private CommentWrapper response;

    public CommentWrapper getResponse() {
        return response;
    }
}
