/*
 * Gson fills the four strings from the keys on the fields, and the class offers only getters, so
 * its values are fixed once parsed.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The code an unlocked Gold visit shows: its title, subtitle, label and note.
 */
public class UnlockCode implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("note")
    private String note;

    /**
     * label has its own key and does not depend on title, and each is null when absent.
     */
    @Expose
    @SerializedName("label")
    private String label;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }
}
