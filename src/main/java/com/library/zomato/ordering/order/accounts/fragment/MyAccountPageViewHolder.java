/*
 * Looks up the account page's views once from a root view and keeps them in fields for direct
 * access.
 */
package com.library.zomato.ordering.order.accounts.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

class MyAccountPageViewHolder {

    ImageView userImage;
    NitroTextView userName;
    RecyclerView recyclerView;
    NoContentHolder overlayViewHolder;

    /**
     * Each findViewById result is cast, so a view of a different type under one of these IDs
     * throws ClassCastException. A missing ID leaves that field null. The no-data container is
     * wrapped in a NoContentHolder.
     */
    MyAccountPageViewHolder(View v) {
        userImage = (ImageView) v.findViewById(R.id.account_page_user_image);
        userName = (NitroTextView) v.findViewById(R.id.account_page_user_name);
        recyclerView = (RecyclerView) v.findViewById(R.id.account_page_recyclerview);
        overlayViewHolder = new NoContentHolder(v.findViewById(R.id.account_page_no_data_container));
    }
}
