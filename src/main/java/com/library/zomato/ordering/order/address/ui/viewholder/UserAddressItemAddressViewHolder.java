package com.library.zomato.ordering.order.address.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.ui.UserAddressRecyclerViewAdapter;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

/**
 * View holder for a single saved user address in the address list.
 */
public class UserAddressItemAddressViewHolder extends RecyclerView.ViewHolder {
    ZListItem zListItem;

    public UserAddressItemAddressViewHolder(View itemView,
                                            final UserAddressRecyclerViewAdapter.UserAddressesAdapterInterface
                                                    adapterInterface) {
        super(itemView);
        // The layout must contain zli_user_address; the cast and every setter below rely on it.
        zListItem = (ZListItem) itemView.findViewById(R.id.zli_user_address);
        ZListItem.bindClickListener(zListItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter position minus one, so the row at position 1 is reported as
                // index 0. A holder with no position (RecyclerView.NO_POSITION) reports nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                adapterInterface.addressPressed(v, getAdapterPosition() - 1);
                ZUtil.ZLog("item", "long pressed" + (getAdapterPosition() - 1));
            }
        });


        }

    public void setZListItemTitleText(String titleText) {
        zListItem.setTitleText(titleText);
    }

    public void setZListItemSecondaryDescriptionText(String descText) {
        zListItem.setSecondaryDescriptionText(descText);
    }

    public void setFontIcon(String fontIcon) {
        zListItem.setRightIconFontSource(fontIcon);
    }

}
