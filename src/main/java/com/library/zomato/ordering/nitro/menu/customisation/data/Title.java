package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tab titles of a combo group: one for the active tab, one while not yet picked (default), one once picked (selected), and the label under it.
 */
public class Title implements Serializable {

    @SerializedName("active")
    @Expose
    private String active;

    @SerializedName("default")
    @Expose
    private String _default;

    @SerializedName("selected")
    @Expose
    private String selected;

    @SerializedName("label_txt")
    @Expose
    private String labelTxt;

    public String getActive() {
        return active;
    }

    public String getDefault() {
        return _default;
    }

    public String getSelected() {
        return selected;
    }

    public String getLabelTxt() {
        return labelTxt;
    }
}
