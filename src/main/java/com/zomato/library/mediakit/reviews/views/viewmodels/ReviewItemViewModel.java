package com.zomato.library.mediakit.reviews.views.viewmodels;

import android.databinding.BaseObservable;
import android.view.View;

/**
 * The restaurant's response shown under a review (management_comment_layout): the response text,
 * the responder's name and picture and when it was written. It stays hidden until made active.
 */
public class ReviewItemViewModel extends BaseObservable {

    private final String text;
    private final String imageUrl;
    private final String time;
    private final String responderName;
    private boolean active;
    private int maxItems;

    public ReviewItemViewModel(String text, String imageUrl, String time, String responderName) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.time = time;
        this.responderName = responderName;
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyChange();
    }

    public void setCommentsCount(boolean active) {
        setActive(active);
    }

    /**
     * The minimum height of the response row.
     */
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
        notifyChange();
    }

    public int getMaxItems() {
        return maxItems;
    }

    public int getVisibility() {
        return active ? View.VISIBLE : View.GONE;
    }

    /** The response text. */
    public String getName() {
        return text;
    }

    /** The responder's name. */
    public String getSubtitle() {
        return responderName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** When the response was written. */
    public String getLocation() {
        return time;
    }

    public float getCornerRadius() {
        return 0f;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }
}
