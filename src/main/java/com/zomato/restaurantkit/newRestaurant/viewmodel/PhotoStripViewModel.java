/*
 * Drives a strip of photo tiles from a PhotoItem, with slots above index 3 always hidden.
 * setPhotoItem loads the photo list, the expanded flag and the small padding, then refreshes the
 * binding. The per-slot getters decide visibility, margins and click routing from those values.
 * Size ratios and alpha come from fixed tables keyed on the photo count and on whether the strip
 * is expanded.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.PhotoItem;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.TextViewNew.TextViewNewData;
import com.zomato.ui.android.util.ViewUtils;

import java.util.List;

public class PhotoStripViewModel extends BaseViewModel {

    List<TextViewNewData> photos;
    RestaurantPageListener listener;
    private int startIndex = 0;
    private boolean expanded = true;
    private int padding;


    @Override
    public void setItem(Object item) {
        setPhotoItem((PhotoItem) item);
    }

    public PhotoStripViewModel(RestaurantPageListener listener) {
        this.listener = listener;
    }

    public void setPhotoItem(PhotoItem item) {
        padding = ResourceUtils.getDimensionSize(R.dimen.padding_small);
        photos = item.getPhotos();
        expanded = item.isExpanded();
        notifyChange();
    }

    /**
     * Returns null for a slot past the end of the list, so the layout can bind every slot without
     * its own bounds checks.
     */
    public TextViewNewData getItem(int i) {
        return !ListUtils.isNullOrEmpty(photos) && photos.size() > i ? photos.get(i) : null;
    }

    /**
     * With two photos slots 0 and 1 show; with three or more, slots 0 to 3 all show.
     */
    public int getVisibility(int i) {
        if (ListUtils.isNullOrEmpty(photos)) return View.GONE;
        if (i > 3) return View.GONE;
        return photos.size() >= 3 || i < photos.size() ? View.VISIBLE : View.GONE;
    }

    public void onItemClick(int i) {
        if (!ListUtils.isNullOrEmpty(photos) && photos.size() > i) {
            if (listener != null) listener.onTextClicked(photos.get(i), i);
        }
    }

    public void openLink() {
        if (listener == null) return;
        listener.onLinkClicked(null);
    }

    /**
     * Every tile gets the padding unless the strip is collapsed and this is the last tile; for
     * example, three collapsed photos leave index 2 with no end margin.
     */
    public int getMarginEnd(int index) {
        int size = photos != null ? photos.size() : 0;
        return (expanded || (index + 1) != size) ? padding : 0;
    }

    /**
     * Integer math for 55% of the screen width: 1080 pixels gives 59400 / 100 = 594.
     */
    public int getItemWidth() {
        int width = ViewUtils.getScreenWidth();
        int res = 55 * width;
        return res / 100;
    }

    public float getWidthRatio() {
        int size = photos != null ? photos.size() : 0;
        switch (size) {
            case 1:
                return expanded ? 0.6f : 1.0f;
            case 2:
                return 0.6f;
            case 3:
                return expanded ? 0.5f : 0.6f;
            default:
                // Counts of 0 or above 3 give 0 when expanded.
                return expanded ? 0 : 1.0f;
        }
    }

    public float getHeightRatio() {
        if (!expanded) return 1.0f;
        switch (photos != null ? photos.size() : 0) {
            case 1:
            case 2:
                return 0.6f;
            case 3:
                return 0.75f;
            default:
                return 0;
        }
    }

    public float getAlpha() {
        switch (photos != null ? photos.size() : 0) {
            case 1:
                return expanded ? 0 : 1.0f;
            case 2:
                return expanded ? 0.5f : 1.0f;
            case 3:
                return 0.5f;
            default:
                return expanded ? 0 : 1.0f;
        }
    }
}
