/*
 * Abstract list row of view type 132 that wraps a DiscountInfo with its list position, an expanded
 * flag, a section key and a FlagListener used for impression tracking. Equality and hashing follow
 * the wrapped data when present and fall back to identity otherwise. Tracking stops once the
 * listener reports the row's key as flagged.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo;
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener;
import com.zomato.ui.android.mvvm.view.ImpressionTrackable;

public abstract class BaseItem implements NitroItem, ImpressionTrackable {
    // The value computed before hashCode was added, so stored items still read.
    private static final long serialVersionUID = 2750845023206236788L;
    protected int position;
    private DiscountInfo data;
    protected FlagListener tracker;
    private boolean expanded;
    private String sectionKey;

    public BaseItem(int position, DiscountInfo item, FlagListener listener) {
        this.data = item;
        this.tracker = listener;
        this.position = position;
    }

    @Override
    public int getType() {
        return 132;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public DiscountInfo getData() {
        return data;
    }

    /**
     * Two items match when this one's data is non-null and equal to the other's; without data only
     * identity matches, which keeps equals in line with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseItem) {
            BaseItem other = (BaseItem) o;
            if (data != null && data.equals(other.data)) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return data != null ? data.hashCode() : super.hashCode();
    }

    @Override
    public boolean shouldTrack() {
        if (tracker == null)
            return false;
        return !tracker.isFlag(getTrackingKey());
    }

    /**
     * The key is the item type followed by the data's type, or by "null" without data, so every
     * row with the same type and data type shares one flag.
     */
    public String getTrackingKey() {
        return getType() + (data == null ? "null" : data.getType());
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }
}
