/*
 * A Gson-mapped, Serializable set of navigation styles: three Active objects for the active,
 * default and selected states, plus a checked-color string.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupNavigationDetails implements Serializable {

    @SerializedName("active")
    @Expose
    private Active active;
    @SerializedName("checked_color")
    @Expose
    private String checkedColor;
    /**
     * The field is named _default because default is a reserved word in Java. The annotation still
     * binds it to the JSON key default, and getDefault/setDefault expose it.
     */
    @SerializedName("default")
    @Expose
    private Active _default;
    @SerializedName("selected")
    @Expose
    private Active selected;

    public Active getSelected() {
        return selected;
    }

    public void setSelected(Active selected) {
        this.selected = selected;
    }

    public Active getActive() {
        return active;
    }

    public void setActive(Active active) {
        this.active = active;
    }

    public Active getDefault() {
        return _default;
    }

    public void setDefault(Active _default) {
        this._default = _default;
    }

    public String getCheckedColor() {
        return checkedColor;
    }

    public void setCheckedColor(String checkedColor) {
        this.checkedColor = checkedColor;
    }
}
