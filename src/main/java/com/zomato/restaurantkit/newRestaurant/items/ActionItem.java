/*
 * Holds the display data for an action row: title, subtitle, icon, color, key, image and action
 * URLs, tag text, span and enabled state, all given to the constructor. After construction only
 * the detail text, click listener, hint, level, selection and flag listener change, through
 * setters. The style is not stored; it is computed from the key through ViewUtils.getColorIndex
 * each time, and isCustom builds on that same lookup. The item reports view type 105.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.util.ViewUtils;

public class ActionItem extends ValueItem implements NitroItem {
    private String title;
    private String subtitle;
    private String detailText;
    private String icon;
    private String color;
    /**
     * Taken from the constructor and returned unchanged by getSpan; no range check is applied.
     */
    private int span;
    private ZListItem.ListItemSize clickListener;
    private int level;
    private String key;
    private String imageUrl;
    private String actionUrl;
    private String tagText;
    private String tagName = "";
    private boolean enabled;
    private String hint;
    private FlagListener listener;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    /**
     * Every argument is positional and most are Strings, so swapping two of them compiles without
     * error; the enabled argument is the last assignment and is the value that remains.
     */
    public ActionItem(String title, String subtitle, String icon, String color, String key, String imageUrl, String actionUrl, String tagText, int span, boolean enabled) {
        // Hint starts empty rather than null, so getHint returns "" until setHint is called.
        this.hint = "";
        this.level = 0;
        this.enabled = false;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.key = key;
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
        this.tagText = tagText;
        this.span = span;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public void setClickListener(ZListItem.ListItemSize clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Recomputed on every call from the key; with a null key the result is whatever
     * ViewUtils.getColorIndex returns for null.
     */
    public int getStyle() {
        return this.resolveStyle(this.getKey());
    }

    public String getDetailText() {
        return this.detailText;
    }

    public ZListItem.ListItemSize getClickListener() {
        return this.clickListener;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getColor() {
        return this.color;
    }

    public int getSpan() {
        return this.span;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public String getTagText() {
        return this.tagText;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Runs the same lookup as getStyle, so isCustom() is always equal to getStyle() != 5.
     */
    public boolean isCustom() {
        return this.resolveStyle(this.getKey()) != 5;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getDefaultSpan() {
        if (this.span == 3) {
            return 0;
        }
        return 0;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private int resolveStyle(String key) {
        return ViewUtils.getColorIndex(key);
    }

    /**
     * Because span is an int and icon a String, + concatenates: span 2, icon "star" and color
     * "#fff" give "2star#fff", and a null icon gives "2null#fff".
     */
    @Override
    public String toString() {
        return this.span + this.icon + this.color;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getHint() {
        return this.hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListener(FlagListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return 105;
    }
}
