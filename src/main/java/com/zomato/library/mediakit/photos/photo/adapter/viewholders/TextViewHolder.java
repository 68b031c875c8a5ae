/*
 * Wraps a NitroTextView as the grid's header row and, on each bind, fills it with the photos_count
 * format string applied to the given count.
 */
package com.zomato.library.mediakit.photos.photo.adapter.viewholders;

import android.support.v7.widget.RecyclerView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Shows the photo count above the photo grid.
 */
public class TextViewHolder extends RecyclerView.ViewHolder {

    private final NitroTextView textView;

    public TextViewHolder(NitroTextView textView) {
        super(textView);
        this.textView = textView;
    }

    public void bind(int count) {
        textView.setText(ResourceUtils.getFormattedString(R.string.photos_count, count));
    }
}
