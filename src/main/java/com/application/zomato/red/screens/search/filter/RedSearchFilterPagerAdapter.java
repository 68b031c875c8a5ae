/*
 * Supplies tab titles and blank placeholder pages to a pager, so the pages themselves carry no
 * content. setTabItems replaces the whole item list and notifies observers. getCount, getPageTitle
 * and getTabItem all read that list, and both title methods cast each entry to SortItem and show
 * its filter option's display title.
 */
package com.application.zomato.red.screens.search.filter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.activities.brandpage.model.sort.SortItem;
import com.zomato.ui.android.Tabs.customtablayout.TabItem;
import com.zomato.ui.android.Tabs.TabsDataSource;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public class RedSearchFilterPagerAdapter extends PagerAdapter implements TabsDataSource {

    /**
     * Every entry must be a SortItem, because both title methods cast to it; any other TypedItem
     * would throw ClassCastException.
     */
    private ArrayList<TypedItem> tabItems = new ArrayList<>();
    private Context context;


    public RedSearchFilterPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((SortItem) tabItems.get(position)).getFilterOption().getDisplayTitle();
    }

    /**
     * Copies newItems into the existing list rather than keeping the caller's list; a null
     * argument fails inside addAll.
     */
    public void setTabItems(List<TypedItem> newItems) {
        if (tabItems == null) {
            tabItems = new ArrayList<TypedItem>();
        }
        tabItems.clear();
        tabItems.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Pages are blank Views tagged with their boxed position, so a page already in the
        // container for this position is found by that tag and reused instead of being created
        // twice.
        if (container.findViewWithTag(position) == null) {
            view = new View(context);
            view.setTag(position);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = container.findViewWithTag(position);
        }

        // Adds the view only when no view with this tag is already in the container, which keeps a
        // reused page from being added a second time.
        if (container.findViewWithTag(position) == null) container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public TabItem getTabItem(int position) {
        return new TabItem(((SortItem) tabItems.get(position)).getFilterOption().getDisplayTitle());
    }

    /**
     * instantiateItem returns the page view itself, so an identity comparison is enough here.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
