/*
 * Lists the states a search load reports: two running states, success and failure.
 */
package com.library.zomato.ordering.nitro.home.searchV2

enum class Status {
    RUNNING,PRE_SEARCH_RUNNING,
    SUCCESS,
    FAILED,
}
