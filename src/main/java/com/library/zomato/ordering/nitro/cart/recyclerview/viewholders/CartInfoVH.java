/*
 * Binds one cart info row. The constructor looks up the title view once, and each bind hands the
 * data's title to setTextOrHide.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartInfoData;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CartInfoVH extends RecyclerView.ViewHolder {

    private NitroTextView title;

    public CartInfoVH(View itemView) {
        super(itemView);

        title = (NitroTextView) itemView.findViewById(R.id.title);
    }

    public void bind(CartInfoData data) {
        title.setTextOrHide(data.getTitle());
    }
}
