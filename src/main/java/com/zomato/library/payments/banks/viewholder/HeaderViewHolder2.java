/*
 * Binds the title of the list header view and hides its subtitle, since this holder has no way to
 * set one.
 */
package com.zomato.library.payments.banks.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zomato.library.payments.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class HeaderViewHolder2 extends RecyclerView.ViewHolder {

    NitroTextView titleView;

    public HeaderViewHolder2(View itemView) {
        super(itemView);
        titleView = (NitroTextView) itemView.findViewById(R.id.section_title);
        itemView.findViewById(R.id.section_subtitle).setVisibility(View.GONE);
    }

    public void bindTitle(String title) {
        // A null or empty title hides the title view, and a later non-empty title makes it visible
        // again, which matters when the view is reused.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }
}
