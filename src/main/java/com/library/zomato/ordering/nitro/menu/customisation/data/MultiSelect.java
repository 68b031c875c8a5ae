/*
 * A Gson-mapped, Serializable text set for the multi_select popup: a title, a button label and a
 * cancel button label, each read from its annotated JSON key.
 */
package com.library.zomato.ordering.nitro.menu.customisation.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultiSelect implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These fields are declared after the title accessors, but field order has no effect on Gson
     * mapping, which goes by the annotated names.
     */
    @SerializedName("cancel_btn_label")
    @Expose
    private String cancelBtnLabel;

    @SerializedName("btn_label")
    @Expose
    private String btnLabel;

    public String getCancelBtnLabel() {
        return cancelBtnLabel;
    }

    public void setCancelBtnLabel(String cancelBtnLabel) {
        this.cancelBtnLabel = cancelBtnLabel;
    }

    public String getBtnLabel() {
        return btnLabel;
    }

    public void setBtnLabel(String btnLabel) {
        this.btnLabel = btnLabel;
    }
}
