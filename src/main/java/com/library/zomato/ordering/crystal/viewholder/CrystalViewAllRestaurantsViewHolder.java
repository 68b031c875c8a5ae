/*
 * Binds a single button whose label comes from CrystalViewAllRestaurantsData. A tap calls
 * onViewAllRestaurantsClicked on the listener passed in at construction. The call carries no data,
 * so the owner decides where to go.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalViewAllRestaurantsData;
import com.zomato.ui.android.buttons.ZUKButton;

public class CrystalViewAllRestaurantsViewHolder extends RecyclerView.ViewHolder {

    ZUKButton button;
    OnViewAllRestaurantsInteractionListener listener;

    public CrystalViewAllRestaurantsViewHolder(View itemView, OnViewAllRestaurantsInteractionListener listener) {
        super(itemView);
        button = (ZUKButton) itemView.findViewById(R.id.button);
        this.listener = listener;
    }

    public void bind(final CrystalViewAllRestaurantsData data) {
        button.setButtonPrimaryText(data.getViewAllString());
        // The label is set on every bind, but the click action does not depend on the bound data.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewAllRestaurantsClicked();
            }
        });

    }

    public interface OnViewAllRestaurantsInteractionListener {
        void onViewAllRestaurantsClicked();
    }
}
