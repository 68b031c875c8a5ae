/*
 * Gson reads a popup's flags, texts, colours and reasons from JSON; the int flags show_popup,
 * is_multiple and options_mandatory are exposed through boolean getters, and the remaining getters
 * return the parsed values unchanged.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A popup of reasons to pick from, with how it looks: those asked for once a diner says how the
 * visit went, and a booking's cancel reasons (CancelReasons).
 */
public class ReasonPopUp implements Serializable {

    /**
     * A missing key leaves 0, so each of the three flags reads as false unless the server sends
     * it.
     */
    @Expose
    @SerializedName("show_popup")
    private int showPopup;

    @Expose
    @SerializedName("is_multiple")
    private int multiple;

    @Expose
    @SerializedName("options_mandatory")
    private int optionsMandatory;

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("other_placeholder_text")
    private String otherPlaceholderText;

    @Expose
    @SerializedName("bottom_button_text")
    private String bottomButtonText;

    @Expose
    @SerializedName("bottom_button_color")
    private String bottomButtonColor;

    @Expose
    @SerializedName("reason_selected_color")
    private String reasonSelectedColor;

    /**
     * Has no default, so a popup sent without reasons returns null from getReasons; check before
     * iterating.
     */
    @Expose
    @SerializedName("reasons")
    private List<Reason> reasons;

    /**
     * Only exactly 1 counts: show_popup 1 gives true, while 0 or 2 gives false; the two getters
     * below work the same way.
     */
    public boolean shouldShowPopup() {
        return showPopup == 1;
    }

    public boolean isMultiple() {
        return multiple == 1;
    }

    public boolean isOptionsMandatory() {
        return optionsMandatory == 1;
    }

    public String getHeading() {
        return heading;
    }

    public String getOtherPlaceholderText() {
        return otherPlaceholderText;
    }

    public String getBottomButtonText() {
        return bottomButtonText;
    }

    public String getBottomButtonColor() {
        return bottomButtonColor;
    }

    public String getReasonSelectedColor() {
        return reasonSelectedColor;
    }

    public List<Reason> getReasons() {
        return reasons;
    }
}
