/*
 * Gson model for ReviewsService.getMoreManagementComments, unwrapping the management_comments
 * array into ManagementComment objects.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ManagementComment;

import java.io.Serializable;
import java.util.ArrayList;

public class ManagementCommentsResponse implements Serializable {

    @SerializedName("management_comments")
    @Expose
    ArrayList<ManagementComment.ManagementCommentWrapper> managementComments;

    /**
     * Returns a fresh list, which is empty when the array is absent. Each wrapper's comment is
     * added without a null check, so a wrapper lacking a comment contributes a null element.
     */
    public ArrayList<ManagementComment> getManagementComments() {
        ArrayList<ManagementComment> managementCommentArrayList = new ArrayList<>(1);
        if (managementComments == null) return managementCommentArrayList;
        for (ManagementComment.ManagementCommentWrapper commentWrapper : managementComments) {
            managementCommentArrayList.add(commentWrapper.getComment());
        }
        return managementCommentArrayList;
    }
}
