/*
 * Names an ArrayList of items, one group inside a response's results.
 */
package com.application.zomato.search.trending.model.data

class TrendingSearchDataList : ArrayList<TrendingSearchData>()
