/*
 * Binds the text of a "see all" row and, on tap, passes the row's deeplink to an optional
 * listener.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.BuyTreatsActionLinkViewModel;

/**
 * The "see all" link under the partner restaurants; a tap hands its deeplink to the listener.
 */
public class BuyTreatsActionLinkViewHolder extends RecyclerView.ViewHolder {

    /**
     * Implemented by the screen that opens the deeplink.
     */
    public interface SeeAllActionClickListener {
        void onSeeAllActionClicked(String deeplink);
    }

    private final TextView actionText;
    private final SeeAllActionClickListener listener;

    public BuyTreatsActionLinkViewHolder(View itemView, SeeAllActionClickListener listener) {
        super(itemView);
        this.listener = listener;
        actionText = (TextView) itemView.findViewById(R.id.action_text);
    }

    /**
     * A new click listener is set on each bind and captures that bind's data, so a recycled row
     * reports the deeplink of its current item.
     */
    public void bind(final BuyTreatsActionLinkViewModel data) {
        actionText.setText(data.getText());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, a tap does nothing.
                if (listener != null) {
                    listener.onSeeAllActionClicked(data.getDeeplink());
                }
            }
        });
    }
}
