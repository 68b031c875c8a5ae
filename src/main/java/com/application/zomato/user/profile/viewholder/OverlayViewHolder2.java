/*
 * List row whose view is a NitroOverlay, typed for PlaceholderFeedItem. The overlay is passed to
 * the base holder as both the view and the view model. create forwards the adapter listener as the
 * overlay's click handler only when that listener implements OverlayClickListener.
 */
package com.application.zomato.user.profile.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.application.zomato.user.profile.feed.PlaceholderFeedItem;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.overlay.NitroOverlay;

public class OverlayViewHolder2 extends ItemViewHolder<PlaceholderFeedItem, NitroOverlay<PlaceholderFeedItem>> {
    public OverlayViewHolder2(NitroOverlay<PlaceholderFeedItem> nitroOverlay) {
        super(nitroOverlay, nitroOverlay);
        // Because the overlay is built in code rather than inflated against a parent, explicit
        // RecyclerView params are set: full list width and wrapped height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
    }

    public static OverlayViewHolder2 create(ViewGroup parent, AdapterInteractionListener listener) {
        NitroOverlay<PlaceholderFeedItem> overlay = new NitroOverlay(parent.getContext(), 2);
        if (listener instanceof NitroOverlay.OverlayClickListener) {
            overlay.setOverlayClickInterface((NitroOverlay.OverlayClickListener) listener);
        }
        return new OverlayViewHolder2(overlay);
    }
}
