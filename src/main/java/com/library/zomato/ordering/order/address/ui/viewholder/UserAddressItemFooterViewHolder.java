/*
 * Holds the footer row of the address list and forwards a tap on its add-address view to the
 * adapter interface's footerPressed callback.
 */
package com.library.zomato.ordering.order.address.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.ui.UserAddressRecyclerViewAdapter;

public class UserAddressItemFooterViewHolder extends RecyclerView.ViewHolder {

    public UserAddressItemFooterViewHolder(View itemView, final UserAddressRecyclerViewAdapter.UserAddressesAdapterInterface adapterInterface) {
        super(itemView);
        // The layout must contain zav_add_an_address, because a null result here makes the
        // setOnClickListener call below throw.
        View addTextView = itemView.findViewById(R.id.zav_add_an_address);
        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterInterface.footerPressed();
            }
        });
    }

}
