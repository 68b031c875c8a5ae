/*
 * Tag list row of view type 104 with a title, a list of tags and two label arrays, plus selectable
 * and multiline flags set later and a compact flag set only by the five-argument constructor.
 * ValueItem equality uses toString, which joins only the tags.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.RestaurantHelper;

import java.util.ArrayList;
import java.util.List;

public class TagListItem extends ValueItem implements NitroItem {
    private String title;
    private ArrayList<String> tags;
    private String[] labels;
    private String[] labelValues;
    private boolean selectable = false;
    private boolean multiline = false;
    private boolean compact = false;

    public TagListItem(String title, ArrayList<String> tags, String[] labels, String[] labelValues) {
        this.title = title;
        this.tags = tags;
        this.labels = labels;
        this.labelValues = labelValues;
    }

    public TagListItem(String title, ArrayList<String> tags, String[] labels, String[] labelValues, boolean compact) {
        this(title, tags, labels, labelValues);
        this.compact = compact;
    }

    @Override
    public int getType() {
        return 104;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item's equality and
     * hash.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Title, labels and flags take no part, so two items with the same tags are equal.
     */
    @Override
    public String toString() {
        return RestaurantHelper.joinStrings(tags, false);
    }

    public String[] getLabels() {
        return labels;
    }

    public String[] getLabelValues() {
        return labelValues;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public boolean isCompact() {
        return compact;
    }
}
