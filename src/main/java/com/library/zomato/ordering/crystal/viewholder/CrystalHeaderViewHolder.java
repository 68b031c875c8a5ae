/*
 * Binds the page header: a title, a subtitle that opens the order summary screen for the header's
 * tab ID when tapped, and a call button that passes the phone number back to the owner through
 * CrystalHeaderInteraction. Each of the title, subtitle and call button is hidden when its value
 * is empty. The separator view is looked up, but bind does not change it.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalPageHeaderData;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView titleTextView;
    TextView subtitleTextView;
    View separator;
    View callButton;
    CrystalHeaderInteraction crystalHeaderInteraction;

    public interface CrystalHeaderInteraction {
        void onHeaderCallClicked(String phone);
    }

    public CrystalHeaderViewHolder(View itemView, CrystalHeaderInteraction crystalHeaderInteraction) {
        super(itemView);
        // The views are cast to NitroTextView but held as plain TextView fields, which compiles
        // only because NitroTextView is a TextView subtype.
        titleTextView = (NitroTextView) itemView.findViewById(R.id.title);
        subtitleTextView = (NitroTextView) itemView.findViewById(R.id.subtitle);
        separator = itemView.findViewById(R.id.separator);
        callButton = itemView.findViewById(R.id.call_button);
        this.crystalHeaderInteraction = crystalHeaderInteraction;
    }

    public void bind(final CrystalPageHeaderData crystalPageHeaderData) {
        // A null header leaves every view as it was.
        if (crystalPageHeaderData == null) {
            return;
        }
        if (TextUtils.isEmpty(crystalPageHeaderData.getTitleText())) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(crystalPageHeaderData.getTitleText());
            titleTextView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(crystalPageHeaderData.getSubtitleText())) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            subtitleTextView.setText(crystalPageHeaderData.getSubtitleText());
            subtitleTextView.setVisibility(View.VISIBLE);
            // The order summary is started directly from the tapped view's Context, not through
            // the interaction callback.
            subtitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderSummaryActivity.startOrderSummaryActivity(v.getContext(), crystalPageHeaderData.getTabID());
                }
            });
        }

        if (!TextUtils.isEmpty(crystalPageHeaderData.getPhoneNumber())) {
            callButton.setVisibility(View.VISIBLE);
            // The phone number is read again from the bound data object at tap time.
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    crystalHeaderInteraction.onHeaderCallClicked(crystalPageHeaderData.getPhoneNumber());
                }
            });
        } else {
            callButton.setVisibility(View.GONE);
        }
    }

}
