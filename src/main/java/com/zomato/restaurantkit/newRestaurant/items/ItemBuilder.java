/*
 * Fluent builder that collects optional fields for an ActionItem and creates it in build. Each
 * with method stores one value and returns the same builder, so calls chain in any order and a
 * later call replaces an earlier value.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class ItemBuilder {
    private String address;
    private String title;
    private String subtitle;
    private String detail;
    private String caption;
    private String label;
    private ZListItem.ListItemSize icon;
    private String hint;
    private String footer;
    private int count;
    private String tag;
    private boolean enabled = false;

    public ItemBuilder withAddress(String address) {
        this.address = address;
        return this;
    }

    public ItemBuilder withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ItemBuilder withDetail(String detail) {
        this.detail = detail;
        return this;
    }

    /**
     * Label and icon are set together; build hands the icon to setClickListener and the label to
     * setDetailText rather than to the constructor.
     */
    public ItemBuilder withLabel(String label, ZListItem.ListItemSize icon) {
        this.label = label;
        this.icon = icon;
        return this;
    }

    public ItemBuilder withCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public ItemBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public ItemBuilder withHint(String hint) {
        this.hint = hint;
        return this;
    }

    public ItemBuilder withFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public ItemBuilder withCount(int count) {
        this.count = count;
        return this;
    }

    public ItemBuilder withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ItemBuilder withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Unset fields go through as null, zero or false; build may be called again and creates a new
     * ActionItem from the current values each time.
     */
    public ActionItem build() {
        ActionItem item = new ActionItem(address, title, hint, footer, tag, subtitle, detail, caption, count, enabled);
        item.setClickListener(icon);
        item.setDetailText(label);
        return item;
    }
}
