/*
 * Page identifiers for sub-tabs. SubTab resolves its page_type string with valueOf, which matches
 * constant names exactly and case-sensitively, so a server string must equal one of these names.
 * Any other value maps to PAGE_INVALID. The private value repeats each name.
 */
package com.application.zomato.tabbed.model

enum class PageType(private val value: String) {
    PAGE_ORDER("PAGE_ORDER"),
    PAGE_TAKEAWAY("PAGE_TAKEAWAY"),
    PAGE_FOR_YOU("PAGE_FOR_YOU"),
    PAGE_COLLECTIONS("PAGE_COLLECTIONS"),
    PAGE_SEARCH("PAGE_SEARCH"),
    PAGE_CUISINES("PAGE_CUISINES"),
    PAGE_EDITORIAL_VIDEOS("PAGE_EDITORIAL_VIDEOS"),
    PAGE_TABLE_FINDER("PAGE_TABLE_FINDER"),
    PAGE_GOLD("PAGE_GOLD"),
    PAGE_RED_WEBVIEW("PAGE_RED_WEBVIEW"),
    PAGE_WEBVIEW("PAGE_WEBVIEW"),
    PAGE_GOLD_PLAN("PAGE_GOLD_PLAN"),
    PAGE_SEARCH_BAR("PAGE_SEARCH_BAR"),
    PAGE_PROFILE("PAGE_PROFILE"),
    PAGE_EVENTS("PAGE_EVENTS"),
    PAGE_FAVOURITE_ORDERS("PAGE_FAVOURITE_ORDERS"),
    PAGE_ORDER_HISTORY("PAGE_ORDER_HISTORY"),
    PAGE_ORDER_PROFILE("PAGE_ORDER_PROFILE"),
    PAGE_ZOMALAND_PRE_REGISTER("PAGE_ZOMALAND_PRE_REGISTER"),
    PAGE_ZOMALAND("PAGE_ZOMALAND"),
    PAGE_TRENDING_SEARCH("PAGE_TRENDING_SEARCH"),
    /**
     * Fallback that SubTab.pageType returns when no other constant matches.
     */
    PAGE_INVALID("PAGE_INVALID"),
}
