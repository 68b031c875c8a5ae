/*
 * Holds the page header for a tabbed feed, titled "Feed", and hands out the ViewPager and tab
 * adapter that a TabsProvider owns. Both pass-throughs return null when no provider was given. The
 * header model is created once in the constructor and returned on every call.
 */
package com.application.zomato.user.profile.viewModel;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.zomato.ui.android.Tabs.TabsDataSource;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class TabbedFeedViewModel extends BaseViewModel {

    TabsProvider listener;
    NitroPageHeaderViewModel feedTabs;

    public TabbedFeedViewModel(TabsProvider listener) {
        this.listener = listener;
        feedTabs = new NitroPageHeaderViewModel();
        feedTabs.setPageTitle("Feed");
    }

    public ViewPager getViewPager() {
        if (listener == null) {
            return null;
        }
        return listener.getViewPager();
    }

    /**
     * T is inferred at the call site and must be both a PagerAdapter and a TabsDataSource; the
     * provider decides which adapter is returned.
     */
    public <T extends PagerAdapter & TabsDataSource> T getTabAdapter() {
        if (listener == null) {
            return null;
        }
        return listener.getTabAdapter();
    }

    public NitroPageHeaderViewModel getTabsModel() {
        return feedTabs;
    }

    public interface TabsProvider {
        ViewPager getViewPager();
        <T extends PagerAdapter & TabsDataSource> T getTabAdapter();
    }
}
