/*
 * Looks up the history recycler view from a container view and wraps its no-data container in a
 * NoContentHolder.
 */
package com.library.zomato.ordering.order.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.EmptyStates.NoContentHolder;

class OrderHistoryViewHolder {
    /**
     * Both views are found once, at construction, so the container must already hold these IDs.
     */
    OrderHistoryViewHolder(View containerView) {
        recyclerView = containerView.findViewById(R.id.history_recycler_view);
        overlayViewHolder = new NoContentHolder(containerView.findViewById(R.id
                .history_no_data_container));
    }

    RecyclerView recyclerView;
    NoContentHolder overlayViewHolder;

}
