/*
 * Holds the footer row's view; there is nothing to bind.
 */
package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
    }

}
