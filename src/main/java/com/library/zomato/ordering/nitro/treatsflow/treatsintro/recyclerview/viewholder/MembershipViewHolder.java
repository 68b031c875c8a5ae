/*
 * Copies the three texts of a MembershipViewModel into their views, unchanged.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.MembershipViewModel;

/**
 * The member's active subscription: what it gives, its duration and its validity.
 */
public class MembershipViewHolder extends RecyclerView.ViewHolder {
    private final TextView membership;
    private final TextView duration;
    private final TextView validity;

    public MembershipViewHolder(View itemView) {
        super(itemView);
        membership = (TextView) itemView.findViewById(R.id.membership_text);
        duration = (TextView) itemView.findViewById(R.id.membership_duration);
        validity = (TextView) itemView.findViewById(R.id.membership_validity);
    }

    /**
     * Every bind sets all three texts, so a recycled row keeps nothing from its earlier item.
     */
    public void bind(MembershipViewModel data) {
        membership.setText(data.getMembership());
        duration.setText(data.getDuration());
        validity.setText(data.getValidity());
    }
}
