/*
 * Builds a horizontal strip of thumbnail cells from photo models or from plain URLs. setPhotos
 * reduces the photos to their thumbnail URLs and passes them to setPhotoUrls, which rebuilds every
 * cell. Each cell is a frame holding a center-cropped image, and the last cell can also hold a
 * dark count overlay. Taps go to the listener given to setOnImageClickListener.
 */
package com.zomato.ui.android.CollectionViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of up to four square photo thumbnails. When the set holds more photos than the row
 * shows, the last thumbnail says how many more ("+3"). A tap reports the thumbnail's position.
 */
public class ZPhotoRow extends LinearLayout {

    /**
     * Caps the number of cells and also divides the cell size, so cells are always sized for four
     * slots and a row of two leaves the rest of the width empty.
     */
    private static final int MAX_SHOWN = 4;

    private ItemClickListener imageClickListener;

    public ZPhotoRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ZPhotoRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnImageClickListener(ItemClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Shows the thumbnails of photos; count is how many photos the whole set holds.
     */
    public void setPhotos(List<Photo> photos, int count) {
        List<String> urls = new ArrayList<>();
        if (photos != null) {
            for (Photo photo : photos) {
                // A null photo still adds a null entry, so each URL keeps its photo's index and
                // tap positions match the list given.
                urls.add(photo == null ? null : photo.getThumbUrl());
            }
        }
        setPhotoUrls(urls, count);
    }

    /**
     * Shows the images at urls; count is how many images the whole set holds.
     */
    public void setPhotoUrls(List<String> urls, int count) {
        // Each call rebuilds the row from nothing, so calling it again replaces the earlier
        // thumbnails instead of adding to them.
        removeAllViews();
        // A null list shows no cells, and a list longer than four shows only its first four.
        int shown = urls == null ? 0 : Math.min(urls.size(), MAX_SHOWN);
        int gap = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);
        for (int i = 0; i < shown; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            ZImageView image = new ZImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageBindingAdapter.loadImage(image, urls.get(i), R.drawable.images_background);
            // Counts the photos beyond the shown cells. With count 7 and four URLs, more is 3 and
            // the fourth cell reads "+3"; with two URLs and count 5, the second cell reads "+3". A
            // count no higher than shown gives no overlay.
            int more = count - shown;
            if (i == shown - 1 && more > 0) {
                TextView moreView = new TextView(getContext());
                moreView.setText("+" + more);
                moreView.setTextColor(Color.WHITE);
                moreView.setGravity(Gravity.CENTER);
                moreView.setBackgroundColor(Color.argb(128, 0, 0, 0));
                cell.addView(moreView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            // Copied into a final local so each cell's listener reports its own index.
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it can be set before or after the
                    // photos; without one, taps do nothing.
                    if (imageClickListener != null) {
                        imageClickListener.onItemClick(position, v);
                    }
                }
            });
            LayoutParams params = new LayoutParams(getSquareSide(gap), getSquareSide(gap));
            // Only cells after the first get a start margin, which gives three gaps between four
            // cells, matching the three gaps getSquareSide subtracts.
            if (i > 0) {
                params.setMarginStart(gap);
            }
            addView(cell, params);
        }
    }

    private int getSquareSide(int gap) {
        // Before layout the width is 0, so the screen width stands in; the size is fixed when the
        // photos are set.
        int width = getWidth() > 0 ? getWidth() : ResourceUtils.getDisplayMetrics().widthPixels;
        // Width 1080 with gap 24 gives (1080 - 72) / 4 = 252, and integer division drops any
        // remainder.
        return (width - gap * (MAX_SHOWN - 1)) / MAX_SHOWN;
    }
}
