/*
 * Shows one paragraph of body text in the cart list: the item view itself is cast to a TextView,
 * and bind copies the data's text into it.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TvBaseBodyParaRvData;

public class TvBaseBodyParaRvViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    public TvBaseBodyParaRvViewHolder(View view) {
        super(view);
        textView = (TextView) view;
    }

    public void bind(TvBaseBodyParaRvData data) {
        textView.setText(data.getText());
    }


}
