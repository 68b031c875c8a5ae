/*
 * Gives a second, independent numbering for tab and page types, built the same way: arrays sized
 * by values().length, filled once in the static block, and read at a constant's ordinal(). It
 * assigns fewer constants than FullTabSwitchMap and in a different order, so the same constant can
 * carry a different number here. Any constant left out reads as 0 and reaches a default branch.
 */
package com.application.zomato.tabbed.fragment;

import com.application.zomato.tabbed.model.TabType;

/* Maps tab type and page type ordinals to switch case indices. */
public final class ReducedTabSwitchMap {
    public static final int[] $SwitchMap$com$application$zomato$tabbed$model$TabType = new int[TabType.values().length];
    public static final int[] $SwitchMap$com$application$zomato$tabbed$model$PageType;

    static {
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_HOME.ordinal()] = 1;
        // TAB_TYPE_GOOUT is 2 here but 3 in FullTabSwitchMap, so a switch written against one
        // map's case numbers must read from that same map.
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_GOOUT.ordinal()] = 2;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_EXPLORE.ordinal()] = 3;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_MEMBERSHIP.ordinal()] = 4;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_SEARCH.ordinal()] = 5;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_PROFILE.ordinal()] = 6;
        // TAB_TYPE_ORDER_FAVORITE, TAB_TYPE_ORDER_HISTORY and TAB_TYPE_ORDER_ACCOUNT are not
        // assigned in this map, so they read 0 and reach the default branch.
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_INVALID.ordinal()] = 7;
        $SwitchMap$com$application$zomato$tabbed$model$PageType = new int[com.application.zomato.tabbed.model.PageType.values().length];
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_FOR_YOU.ordinal()] = 1;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_COLLECTIONS.ordinal()] = 2;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_CUISINES.ordinal()] = 3;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_EDITORIAL_VIDEOS.ordinal()] = 4;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_TABLE_FINDER.ordinal()] = 5;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_GOLD.ordinal()] = 6;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_SEARCH_BAR.ordinal()] = 7;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_PROFILE.ordinal()] = 8;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_ZOMALAND_PRE_REGISTER.ordinal()] = 9;
        // PAGE_INVALID is 10, ahead of PAGE_TAKEAWAY and PAGE_ORDER, so the highest case number
        // here does not mark the invalid page.
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_INVALID.ordinal()] = 10;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_TAKEAWAY.ordinal()] = 11;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_ORDER.ordinal()] = 12;
    }
}
