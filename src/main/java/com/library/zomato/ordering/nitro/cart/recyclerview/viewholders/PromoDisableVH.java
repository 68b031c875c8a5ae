/*
 * Binds a single-title row for the disabled-promo state, hiding the title when the data supplies
 * none.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoDisabledRVData;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class PromoDisableVH extends RecyclerView.ViewHolder {
    private NitroTextView title;

    public PromoDisableVH(View itemView) {
        super(itemView);
        title = (NitroTextView) itemView.findViewById(R.id.title);
    }

    public void bind(PromoDisabledRVData data) {
        title.setTextOrHide(data.getTitle());
    }
}
