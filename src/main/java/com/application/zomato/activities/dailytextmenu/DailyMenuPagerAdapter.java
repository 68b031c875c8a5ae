/*
 * Feeds the menu tabs to a view pager. It creates one DailyMenuFragment per tab index and gives
 * the tab layout each tab's title.
 */
package com.application.zomato.activities.dailytextmenu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zomato.ui.android.Tabs.customtablayout.TabItem;

import java.util.ArrayList;

public class DailyMenuPagerAdapter extends FragmentPagerAdapter implements TabItem.TabItemProvider {

    private ArrayList<TabItem> tabs;

    public DailyMenuPagerAdapter(FragmentManager fm,ArrayList<TabItem> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment receives only its index and reads its items from the shared data source by
        // that index.
        return DailyMenuFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Tab count follows the tabs list, which has the same length as the data source's menu
        // groups.
        return tabs.size();
    }

    @Override
    public TabItem getTabItem(int position)
    {
        // A null tab entry gets an empty title instead of failing.
        return new TabItem(position,(tabs.get(position)!=null) ? tabs.get(position).getTitle(): "",null);
    }
}
