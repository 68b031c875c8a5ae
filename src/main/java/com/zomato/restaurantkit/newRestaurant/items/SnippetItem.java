/*
 * Abstract list row of view type 131 wrapping FeaturedMenuLogo data, a position and a FlagListener
 * that gates impression tracking.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.model.FeaturedMenuLogo;
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener;
import com.zomato.ui.android.mvvm.view.ImpressionTrackable;

public abstract class SnippetItem implements NitroItem, ImpressionTrackable {
    protected FlagListener tracker;
    protected FeaturedMenuLogo data;
    protected int position;

    public SnippetItem(FeaturedMenuLogo item, FlagListener listener, int position) {
        this.data = item;
        this.tracker = listener;
        this.position = position;
    }

    @Override
    public int getType() {
        return 131;
    }

    public FeaturedMenuLogo getData() {
        return data;
    }

    /**
     * No tracker means no tracking; otherwise the row is tracked until the tracker reports its key
     * as flagged.
     */
    @Override
    public boolean shouldTrack() {
        if (tracker == null)
            return false;
        return !tracker.isFlag(getTrackingKey());
    }

    /**
     * The key is only the type as text, "131" unless getType is overridden, so all such rows share
     * one flag unless a subclass overrides this.
     */
    protected String getTrackingKey() {
        return getType() + "";
    }
}
