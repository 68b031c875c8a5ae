/*
 * A Gson-mapped, Serializable model holding a Title, a plain-string subtitle, onward state and
 * onward text strings, and an ErrorPopups group. Each field is bound to the snake_case JSON key in
 * its annotation.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComboSelectionDetails implements Serializable {

    /**
     * Unlike ComboDetails, the title here is a Title object and the subtitle is a plain String
     * rather than a TitleText.
     */
    @SerializedName("title")
    @Expose
    private Title title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Kept as the raw JSON string; this class neither parses nor checks its value.
     */
    @SerializedName("onward_state")
    @Expose
    private String onwardState;
    @SerializedName("onward_text")
    @Expose
    private String onwardText;
    @SerializedName("error_popups")
    @Expose
    private ErrorPopups errorPopups;


    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getOnwardState() {
        return onwardState;
    }

    public void setOnwardState(String onwardState) {
        this.onwardState = onwardState;
    }

    public String getOnwardText() {
        return onwardText;
    }

    public void setOnwardText(String onwardText) {
        this.onwardText = onwardText;
    }

    public ErrorPopups getErrorPopups() {
        return errorPopups;
    }

    public void setErrorPopups(ErrorPopups errorPopups) {
        this.errorPopups = errorPopups;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }
}
