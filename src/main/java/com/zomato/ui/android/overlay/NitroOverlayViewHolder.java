/*
 * Hosts a newly built NitroOverlay as a full-width, wrap-content RecyclerView item and forwards
 * both the bound overlay data and the retry listener to it.
 */
package com.zomato.ui.android.overlay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class NitroOverlayViewHolder extends ItemViewHolder {
    private NitroOverlay overlay;

    public NitroOverlayViewHolder(Context context) {
        // Size type 2 matches the overlay's XML default.
        super(new NitroOverlay(context, 2), null);
        overlay = (NitroOverlay) itemView;
        // RecyclerView children need RecyclerView.LayoutParams.
        overlay.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public NitroOverlayViewHolder(Context context, int i) {
        super(new NitroOverlay(context, i), null);
        overlay = (NitroOverlay) itemView;
        overlay.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bindOverlayData(NitroOverlayData data) {
        if (overlay != null)
            overlay.setItem(data);
    }

    @Override
    public void setItem(Object item) {
        // Any item that is not overlay data is ignored, so the overlay keeps its previous binding.
        if (item != null && item instanceof NitroOverlayData) {
            NitroOverlayData data = (NitroOverlayData) item;
            bindOverlayData(data);
        }
    }

    public void setClickListener(NitroOverlay.OverlayClickListener listener) {
        overlay.setOverlayClickInterface(listener);
    }
}
