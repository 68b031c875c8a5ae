/*
 * Gives one menu tab its list. It reads the items at its menu index from the shared
 * DailyMenuDataSource when started, builds an adapter for them, and raises an empty flag that
 * bound views observe when there is nothing to show.
 */
package com.application.zomato.activities.dailytextmenu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;

public class DailyMenuListViewModel extends BaseViewModel2 {

    /**
     * Stays null when the data source has not been created; the lookup exception is only printed,
     * and loadMenus then reports the list as empty.
     */
    private DailyMenuDataSource dataSource;
    private boolean isEmpty = false;
    private int menuIndex;


    private DailyMenuAdapter adapter;

    /**
     * Returns null until onStart has loaded a non-empty menu.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return getMenuAdapter();
    }

    public DailyMenuListViewModel(int menuIndex) {
        this.menuIndex = menuIndex;
        try {
            dataSource = DailyMenuDataSource.getInstance();
        } catch (RepositoryNotInitializedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadMenus();
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Notifies data-binding observers so views bound to the empty state refresh.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
        notifyPropertyChanged(629);
    }

    public ItemAdapter getMenuAdapter() {
      return adapter;
    }

    private void loadMenus()
    {
        // Reads the data source's groups at the time of the call, so it reflects whatever the
        // latest fetch or the extras produced.
        if(dataSource != null && !ListUtils.isNullOrEmpty(dataSource.getMenuItems(menuIndex)))
        {
            adapter =new DailyMenuAdapter();
            adapter.setItems(dataSource.getMenuItems(menuIndex));
            setEmpty(false);
        }else
        {
            setEmpty(true);
        }
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context)
    {
        return new LinearLayoutManager(context);
    }


    /**
     * No paging: the whole menu is already in memory.
     */
    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return null;
    }
}
