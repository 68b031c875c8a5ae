/*
 * Holds a header row's text view and fills it with the header's title on each bind.
 */
package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.menucustomization.models.Header;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView zTextView;

    public HeaderViewHolder(View view) {
        super(view);
        zTextView = (NitroTextView) view.findViewById(R.id.header_text);
    }

    /**
     * Replaces the text every time, since the holder may be bound again to another header.
     */
    public void bindData(Header header) {
        zTextView.setText(header.getTitle());
    }


}
