/*
 * Holds two lookup tables that turn a tab type or a page type into a small case number, so a
 * switch can branch on the number rather than on the constant's declared position. Each array is
 * sized by its enum's values() length and filled once, in the static block, when the class is
 * first loaded. Callers read the entry at a constant's ordinal() and switch on the result. A
 * constant the block never assigns keeps Java's default 0, which matches no case label and so
 * falls through to a default branch.
 */
package com.application.zomato.tabbed.fragment;

import com.application.zomato.tabbed.model.TabType;

/* Maps tab type and page type ordinals to switch case indices. */
public final class FullTabSwitchMap {
    /**
     * Sizing from values().length gives one slot for every TabType ordinal, so no lookup can index
     * past the end of the array.
     */
    public static final int[] $SwitchMap$com$application$zomato$tabbed$model$TabType = new int[TabType.values().length];
    /**
     * This array has no initializer and is created inside the static block, so it holds values
     * only once class initialization has finished.
     */
    public static final int[] $SwitchMap$com$application$zomato$tabbed$model$PageType;

    static {
        // The numbers are arbitrary case labels, not positions: TAB_TYPE_HOME reads 1 here
        // whatever its ordinal is, and the consuming switch must use case 1 for it.
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_HOME.ordinal()] = 1;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_EXPLORE.ordinal()] = 2;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_GOOUT.ordinal()] = 3;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_MEMBERSHIP.ordinal()] = 4;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_SEARCH.ordinal()] = 5;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_PROFILE.ordinal()] = 6;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_ORDER_FAVORITE.ordinal()] = 7;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_ORDER_HISTORY.ordinal()] = 8;
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_ORDER_ACCOUNT.ordinal()] = 9;
        // TAB_TYPE_INVALID gets its own case, 10, instead of the unassigned 0, so a switch can
        // handle it apart from constants that are not listed.
        $SwitchMap$com$application$zomato$tabbed$model$TabType[TabType.TAB_TYPE_INVALID.ordinal()] = 10;
        // The page table is allocated with one slot per PageType constant only after the TabType
        // table has been filled.
        $SwitchMap$com$application$zomato$tabbed$model$PageType = new int[com.application.zomato.tabbed.model.PageType.values().length];
        // Page numbering starts again at 1 and is separate from the tab numbers above, so a switch
        // must read the table that matches the enum it branches on.
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_ORDER.ordinal()] = 1;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_TAKEAWAY.ordinal()] = 2;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_FOR_YOU.ordinal()] = 3;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_COLLECTIONS.ordinal()] = 4;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_SEARCH.ordinal()] = 5;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_CUISINES.ordinal()] = 6;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_EDITORIAL_VIDEOS.ordinal()] = 7;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_TABLE_FINDER.ordinal()] = 8;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_RED_WEBVIEW.ordinal()] = 9;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_WEBVIEW.ordinal()] = 10;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_GOLD_PLAN.ordinal()] = 11;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_GOLD.ordinal()] = 12;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_SEARCH_BAR.ordinal()] = 13;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_PROFILE.ordinal()] = 14;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_ZOMALAND_PRE_REGISTER.ordinal()] = 15;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_ZOMALAND.ordinal()] = 16;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_FAVOURITE_ORDERS.ordinal()] = 17;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_ORDER_HISTORY.ordinal()] = 18;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_ORDER_PROFILE.ordinal()] = 19;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_EVENTS.ordinal()] = 20;
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_TRENDING_SEARCH.ordinal()] = 21;
        // PAGE_INVALID is given the last number, 22, which keeps it distinct from the default 0 of
        // any unassigned page type.
        $SwitchMap$com$application$zomato$tabbed$model$PageType[com.application.zomato.tabbed.model.PageType.PAGE_INVALID.ordinal()] = 22;
    }
}
