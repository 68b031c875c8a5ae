/*
 * Enumerates location search sources, each holding a fixed string in source; ORDER_HOME holds
 * "home", and the others hold their lowercase names.
 */
package com.library.zomato.ordering.location.search

enum class LocationSearchSource(val source: String) {
    ORDER_HOME("home"),
    ORDER_SEARCH("order_search"),
    CONSUMER_SEARCH("consumer_search"),
    CONSUMER_SEARCH_RESULT("consumer_search_result"),
    GO_OUT_HOME("go_out_home"),
    GO_OUT_SEARCH_RESULTS("go_out_search_results"),
    EXPLORE_HOME("explore_home"),
    PROFILE("profile"),
    MEMBERSHIP("membership")
}
