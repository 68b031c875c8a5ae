/*
 * Tab identifiers matched by Tab.tabType through valueOf on their names; id repeats each name and,
 * unlike PageType's value, is public.
 */
package com.application.zomato.tabbed.model

enum class TabType(val id: String) {
    TAB_TYPE_HOME("TAB_TYPE_HOME"),
    TAB_TYPE_GOOUT("TAB_TYPE_GOOUT"),
    TAB_TYPE_EXPLORE("TAB_TYPE_EXPLORE"),
    TAB_TYPE_MEMBERSHIP("TAB_TYPE_MEMBERSHIP"),
    TAB_TYPE_SEARCH("TAB_TYPE_SEARCH"),
    TAB_TYPE_PROFILE("TAB_TYPE_PROFILE"),
    TAB_TYPE_ORDER_FAVORITE("TAB_TYPE_ORDER_FAVORITE"),
    TAB_TYPE_ORDER_HISTORY("TAB_TYPE_ORDER_HISTORY"),
    TAB_TYPE_ORDER_ACCOUNT("TAB_TYPE_ORDER_ACCOUNT"),
    /**
     * Returned for any tab id that names no other constant.
     */
    TAB_TYPE_INVALID("TAB_TYPE_INVALID"),
}
