package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Colours of a combo group's tab in one state (active, default or selected): border, background and text.
 */
public class Active implements Serializable {

    @SerializedName("border_color")
    @Expose
    private String borderColor;

    @SerializedName("bg_color")
    @Expose
    private String bgColor;

    @SerializedName("txt_color")
    @Expose
    private String txtColor;

    public String getBorderColor() {
        return borderColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTxtColor() {
        return txtColor;
    }
}
