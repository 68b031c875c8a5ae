/*
 * Plain list-item model for header rows. It holds title, subtitle, action text, separator flag,
 * tag, rank, bottom padding, weight and position. It reports its view type through
 * ListItem.getType, and SectionHeaderViewModel reads the other values through the getters for data
 * binding. equals and hashCode cover every one of the ten fields, including position and weight,
 * so two items with the same texts but different positions are not equal.
 */
package com.zomato.ui.android.nitro.header.model;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.mvvm.view.ListItem;

public class NitroItemData implements ListItem {
    private String title;
    private String subtitle;
    private String actionText;
    private boolean separatorVisible;
    private String tag;
    private int rank;
    /**
     * Resolved through ResourceUtils once per instance, when the object is built; setBottomPadding
     * overrides it.
     */
    private int bottomPadding = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8);
    private float weight;
    protected int position;

    /**
     * Returned by getType. There is no setter, so it stays 0 unless the one-argument constructor
     * or a subclass sets it.
     */
    protected int viewType;

    public NitroItemData(){

    }


    public NitroItemData(int viewType){
        this.viewType = viewType;
    }

    /**
     * Leaves viewType at 0, and tag, rank and weight at their defaults (null, 0, 0f).
     */
    public NitroItemData(String title, String subtitle, String actionText, boolean separatorVisible) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.separatorVisible = separatorVisible;
    }

    @Override
    public int getType() {
        return viewType;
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

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public boolean isSeparatorVisible() {
        return separatorVisible;
    }

    public void setSeparatorVisible(boolean separatorVisible) {
        this.separatorVisible = separatorVisible;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setWeight(float weight){
        this.weight = weight;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRank() {
        return rank;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NitroItemData that = (NitroItemData) o;

        if (separatorVisible != that.separatorVisible) return false;
        if (rank != that.rank) return false;
        if (viewType != that.viewType) return false;
        if (position != that.position) return false;
        // Float.compare treats two NaN weights as equal and 0.0 and -0.0 as different, which
        // matches Float.floatToIntBits in hashCode.
        if (Float.compare(that.weight, weight) != 0) return false;
        if (bottomPadding != that.bottomPadding) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        if (actionText != null ? !actionText.equals(that.actionText) : that.actionText != null)
            return false;
        return tag != null ? tag.equals(that.tag) : that.tag == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields equals compares, counting null
        // strings as 0, so equal items hash alike.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
        result = 31 * result + (separatorVisible ? 1 : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + rank;
        result = 31 * result + bottomPadding;
        result = 31 * result + Float.floatToIntBits(weight);
        result = 31 * result + position;
        result = 31 * result + viewType;
        return result;
    }
}
