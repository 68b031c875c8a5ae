package com.zomato.ui.android.mvvm.viewmodel.list;

import android.support.v7.widget.RecyclerView;

/**
 * Whatever gives a recycler view its layout manager, adapter and listeners.
 */
public interface RecyclerViewSetup {
    void setupRecyclerView(RecyclerView recyclerView);
}
