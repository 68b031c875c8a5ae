/*
 * Shows an empty or error state as one RecyclerView row by wrapping a NitroOverlay as the row's
 * root view; each bind pushes new overlay data and, when one is given, a refresh click handler.
 */
package com.library.zomato.ordering.order.history.recyclerview.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class NoContentsViewHolder extends RecyclerView.ViewHolder {

    ClickHandler listener;
    NitroOverlay nitroOverlay;

    public NoContentsViewHolder(final NitroOverlay nitroOverlay) {
        super(nitroOverlay);
        this.nitroOverlay = nitroOverlay;
    }

    public void bindViewToData(@NonNull final NitroOverlayData data, @Nullable final ClickHandler listener) {
        this.nitroOverlay.setItem(data);
        this.listener = listener;
        // A null listener leaves whatever refresh handler the overlay got from an earlier bind,
        // because nothing here clears it.
        if (listener != null) {
            nitroOverlay.setCustomRefreshViewClickListener(listener);
        }
    }

}
