/*
 * A list item holding a title, subtitle, description, action text, icon text and a highlighted
 * flag, reported with a fixed view type. Instances come only from Builder, which sets just the
 * title, subtitle and highlighted flag. The other three fields stay null until their public
 * setters are called, and every field can still be changed after building.
 */
package com.zomato.ui.android.nitro.item;

import com.zomato.ui.android.model.TypedItem;

public class ItemData extends TypedItem {

    private String title;
    private String subtitle;
    private String description;
    private String actionText;
    private String iconText;
    private boolean highlighted;

    /**
     * Private, so Builder is the only way to create an instance; it copies all six builder fields
     * through the setters.
     */
    private ItemData(Builder builder) {
        setTitle(builder.title);
        setSubtitle(builder.subtitle);
        setDescription(builder.description);
        setHighlighted(builder.highlighted);
        setActionText(builder.actionText);
        setIconText(builder.iconText);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public int getType() {
        // Returns the same constant for every instance, whatever the content.
        return 13;
    }

    /**
     * Fluent builder in which each method returns this for chaining. description, actionText and
     * iconText have no builder methods, so they are always null when copied.
     */
    public static class Builder {

        private String title;
        private String subtitle;

        private String description;
        private String actionText;

        private String iconText;
        private boolean highlighted;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder highlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        /**
         * Each call creates a new ItemData from the current builder state, so one builder can
         * produce several items.
         */
        public ItemData build() {
            return new ItemData(this);
        }
    }
}
