/*
 * Pages between fragments added in order, each with its tab data, and hands tab items to the
 * custom tab layout.
 */
package com.application.zomato.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zomato.ui.android.Tabs.TabsDataSource;
import com.zomato.ui.android.Tabs.customtablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

public class FollowPagerAdapter extends FragmentPagerAdapter implements TabsDataSource, TabItem.TabItemProvider {

    /**
     * Parallel lists: the fragment and TabItem at the same index belong together, and addFragment
     * keeps them in step.
     */
    private final List<Fragment> fragments;
    private final List<TabItem> tabInfos;

    public FollowPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>(2);
        tabInfos = new ArrayList<>(2);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public TabItem getTabData(int position) {
        return tabInfos.get(position);
    }

    public void addFragment(Fragment fragment, TabItem tabData) {
        fragments.add(fragment);
        tabInfos.add(tabData);
    }

    @Override
    public TabItem getTabItem(int position) {
        // Builds a fresh TabItem from the stored title with an empty third argument, rather than
        // returning the stored one as getTabData does.
        return new TabItem(position, tabInfos.get(position).getTitle(), "");
    }
}
