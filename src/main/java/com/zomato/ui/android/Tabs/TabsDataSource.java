package com.zomato.ui.android.Tabs;

import com.zomato.ui.android.Tabs.customtablayout.TabItem;

/**
 * A pager adapter whose tabs the tab layouts build from the TabItem of each page.
 */
public interface TabsDataSource extends TabItem.TabItemProvider {
}
