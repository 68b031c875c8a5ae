/*
 * Gson model for the list that ReviewsService.getMoreReviewComments returns, flattening wrapped
 * comments into plain Comment objects.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.restaurantModals.Comment;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentsResponse implements Serializable {
    @SerializedName("comments")
    @Expose
    ArrayList<Comment.CommentWrapper> comments;

    /**
     * Builds a new list on each call. Null or empty input gives an empty list, and wrappers whose
     * comment is null are skipped, so three wrappers with one null comment yield two entries.
     */
    public ArrayList<Comment> getComments() {
        ArrayList<Comment> commentDataList = new ArrayList<>(1);
        if (ListUtils.isNullOrEmpty(comments))
            return commentDataList;

        for (Comment.CommentWrapper commentData :
                comments) {
            if (commentData.getComment() != null) {
                commentDataList.add(commentData.getComment());
            }
        }
        return commentDataList;
    }
}
