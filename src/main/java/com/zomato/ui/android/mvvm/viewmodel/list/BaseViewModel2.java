package com.zomato.ui.android.mvvm.viewmodel.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * A view model that drives a whole list: setupRecyclerView gives the recycler view the layout
 * manager (createLayoutManager), the adapter (getAdapter) and the load-more scroll listener when
 * there is one.
 */
public abstract class BaseViewModel2<ADAPTER_T extends RecyclerView.Adapter> extends BaseViewModel implements ListContract {

    public BaseViewModel2() {
        super();
    }

    public BaseViewModel2(SavedState savedState) {
        super(savedState);
    }

    @Override
    public abstract ADAPTER_T getAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return null;
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getAdapter());
        RecyclerView.OnScrollListener loadMore = getScrollListenerForLoadMore();
        if (loadMore != null) {
            recyclerView.addOnScrollListener(loadMore);
        }
    }
}
