/*
 * Search result types; LocationSearchResultsFetcherImpl sends DEFAULT as no type parameter.
 */
package com.library.zomato.ordering.location.search

enum class SearchType {
    DEFAULT, CITY, PRECIZE
}
