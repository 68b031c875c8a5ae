/*
 * Fixed data for one timeline list entry. All values arrive through the constructor and only
 * getters are exposed, so a change needs a new instance.
 */
package com.zomato.ui.android.nitro.timeline.items;

import com.zomato.ui.android.model.TypedItem;

public class TimelineItem extends TypedItem {
    private String title;
    private String subtitle;
    private String body;
    private String imageUrl;
    private boolean expanded;
    private boolean highlighted;
    private int count;
    private int position;
    private boolean visible;
    private String actionUrl;

    /**
     * The parameters come in a different order from the fields: count, highlighted and expanded
     * come before position and imageUrl, so callers must follow this signature, not the field
     * list. Every instance sets the inherited TypedItem type to 8.
     */
    public TimelineItem(String title, String subtitle, String body, int count,
                        boolean highlighted, boolean expanded, int position, String imageUrl,
                        boolean visible, String actionUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.count = count;
        this.highlighted = highlighted;
        this.expanded = expanded;
        this.position = position;
        this.imageUrl = imageUrl;
        this.visible = visible;
        this.actionUrl = actionUrl;
        this.type = 8;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getPosition() {
        return position;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
