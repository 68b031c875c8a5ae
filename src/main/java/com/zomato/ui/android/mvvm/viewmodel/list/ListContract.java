package com.zomato.ui.android.mvvm.viewmodel.list;

import android.support.v7.widget.RecyclerView;

/**
 * A list screen's view model as its layout sees it: it sets up the recycler view, owns its
 * adapter and may page in more rows on scroll.
 */
public interface ListContract extends RecyclerViewSetup {
    RecyclerView.Adapter getAdapter();

    RecyclerView.OnScrollListener getScrollListenerForLoadMore();
}
