/*
 * A Gson-mapped, Serializable model holding a cover image string, a title and subtitle as
 * TitleText, group navigation styles and review screen details. Each field is filled only from the
 * JSON key named in its SerializedName annotation. The plain getters and setters let callers read
 * or replace values after parsing. @Expose matters only when the Gson instance is built to exclude
 * unannotated fields.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.tips.ReviewScreenDetails;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;

public class ComboDetails implements Serializable {

    /**
     * No default is assigned, so this stays null when the JSON has no cover_img key; the same
     * holds for every field in this class.
     */
    @SerializedName("cover_img")
    @Expose
    private String coverImg;
    @SerializedName("title")
    @Expose
    private TitleText title;
    @SerializedName("subtitle")
    @Expose
    private TitleText subtitle;
    /**
     * Holds the active, default and selected Active styles plus the checked color, as modelled in
     * GroupNavigationDetails.
     */
    @SerializedName("group_navigation_details")
    @Expose
    private GroupNavigationDetails groupNavigationDetails;
    @SerializedName("review_screen_details")
    @Expose
    private ReviewScreenDetails reviewScreenDetails;

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public TitleText getTitle() {
        return title;
    }

    public void setTitle(TitleText title) {
        this.title = title;
    }

    public TitleText getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(TitleText subtitle) {
        this.subtitle = subtitle;
    }

    public GroupNavigationDetails getGroupNavigationDetails() {
        return groupNavigationDetails;
    }

    public void setGroupNavigationDetails(GroupNavigationDetails groupNavigationDetails) {
        this.groupNavigationDetails = groupNavigationDetails;
    }

    public ReviewScreenDetails getReviewScreenDetails() {
        return reviewScreenDetails;
    }

    public void setReviewScreenDetails(ReviewScreenDetails reviewScreenDetails) {
        this.reviewScreenDetails = reviewScreenDetails;
    }


}
