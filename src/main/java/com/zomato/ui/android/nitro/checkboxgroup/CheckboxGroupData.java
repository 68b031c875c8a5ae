/*
 * Holds the title, subtitle and item list for a checkbox group. CheckboxGroupViewModel.applyData
 * reads them into its bindable fields, and setItems keeps the caller's list reference rather than
 * copying it.
 */
package com.zomato.ui.android.nitro.checkboxgroup;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

import java.util.ArrayList;

public class CheckboxGroupData<T extends ZCheckLabel.CheckLabelItem> {

    private String title;

    private String subtitle;

    /**
     * Items are check-label items of type T, and the same T is used by the view model that reads
     * them.
     */
    private ArrayList<T> items;

    public CheckboxGroupData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }
}
