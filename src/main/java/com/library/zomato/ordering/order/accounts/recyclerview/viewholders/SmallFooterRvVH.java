/*
 * Shows a small footer as a single all-caps text button and reports its clicks by section tag to
 * the SmallFooterClickListener passed to the constructor.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SmallFooterData;
import com.zomato.ui.android.buttons.ZTextButton;

public class SmallFooterRvVH extends RecyclerView.ViewHolder {

    private SmallFooterClickListener listener;
    private ZTextButton zTextButton;

    /**
     * The item view must itself be a ZTextButton. Text size and caps are set once here because
     * they don't change between items, while bind sets only the text and the listener.
     */
    public SmallFooterRvVH(View itemView, SmallFooterClickListener clickListener) {
        super(itemView);
        zTextButton = (ZTextButton) itemView;
        listener = clickListener;
        zTextButton.setTextSizeType(2);
        zTextButton.setAllCaps(true);
    }

    public void bind(AccountPageRvData pageRvData) {
        final SmallFooterData data = (SmallFooterData) pageRvData;
        zTextButton.setButtonText(data.getTitle());
        // Replaced on each bind so clicks report the tag of the item now shown. A null listener
        // makes clicks do nothing.
        zTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSmallFooterClick(data.getSectionTag());
                }
            }
        });
    }

    public interface SmallFooterClickListener {
        void onSmallFooterClick(AccountConstants.RvSectionTag rvSectionTag);
    }
}
