/*
 * Holds a section header row: the constructor looks up the title and discard button once, and bind
 * sets the title and shows the button only when the data asks for it.
 */
package com.library.zomato.ordering.order.orderstatus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class OrderStatusHeaderViewHolder extends RecyclerView.ViewHolder {

    NitroTextView pageHeader;
    ZTextButton discardButton;

    public OrderStatusHeaderViewHolder(View itemView) {
        super(itemView);
        pageHeader = (NitroTextView) itemView.findViewById(R.id.section_title);
        discardButton = (ZTextButton) itemView.findViewById(R.id.text_button_discard);
    }

    public void bind(HeaderData headerData) {
        pageHeader.setText(headerData.getHeaderTitle());
        // GONE, not INVISIBLE, so the hidden button takes no space.
        discardButton.setVisibility(headerData.isShowDiscardButton() ? View.VISIBLE : View.GONE);
    }
}
