/*
 * Binds one earn-more item to a row's action view and forwards taps on it to an optional listener.
 */
package com.zomato.library.payments.wallets.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.model.EarnMoreItem;
import com.zomato.ui.android.nitro.actionviews.ZActionView;

public class ActionViewHolder extends RecyclerView.ViewHolder {

    private final ZActionView actionView;
    private ActionClickListener clickListener;

    public ActionViewHolder(View itemView, ActionClickListener clickListener) {
        super (itemView);
        actionView = (ZActionView) itemView.findViewById (R.id.zlist_view);
        this.clickListener = clickListener;
    }

    public void bind(EarnMoreItem item) {

        // A null title or subtitle is shown as an empty string rather than passed to the view.
        actionView.setTitleText (item.getTitle () == null ? "" : item.getTitle ());
        actionView.setDescriptionText (item.getSubtitle () == null ? "" : item.getSubtitle ());
        actionView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a holder built with a null
                // listener ignores taps without failing.
                if (clickListener != null) {
                    clickListener.onActionClicked ();
                }
            }
        });

    }

    public interface ActionClickListener {
        void onActionClicked();
    }

}
