/*
 * A Gson-mapped, Serializable group of three popup configurations keyed repeat_select, no_select
 * and multi_select. It has getters but no setters, so its fields are filled by deserialization.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorPopups implements Serializable {

    @SerializedName("repeat_select")
    @Expose
    private RepeatSelect repeatSelect;
    @SerializedName("no_select")
    @Expose
    private NoSelect noSelect;
    @SerializedName("multi_select")
    @Expose
    private MultiSelect multiSelect;

    public RepeatSelect getRepeatSelect() {
        return repeatSelect;
    }

    public NoSelect getNoSelect() {
        return noSelect;
    }

    public MultiSelect getMultiSelect() {
        return multiSelect;
    }
}
