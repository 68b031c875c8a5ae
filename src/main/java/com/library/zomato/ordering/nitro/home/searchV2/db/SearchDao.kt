/*
 * Declares the storage operations for search suggestions and default searches: paged reads through
 * DataSource.Factory, Int queries per infoType for counts, orders and ranks, and deletes by type
 * or by table.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import android.arch.paging.DataSource

import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch

interface SearchDao {


    fun insert(list: List<Suggestions>)

    fun insertDefaults(list: List<DefaultSearch>)

    fun insertDefault(defaultSearch: DefaultSearch)

    /**
     * Returns a paging factory keyed by Int, so rows are loaded page by page through a paged list,
     * not read all at once.
     */
    fun getDefault(): DataSource.Factory<Int, DefaultSearch>

    fun getRestaurant(type: String): Array<Int>
    /**
     * Filters Suggestions by the type string and, like getDefault(), hands back a pageable source.
     */
    fun getAllResults(type: String): DataSource.Factory<Int, Suggestions>

    fun getHeaderCount(infoType: String): Int

    fun getMaxOrder(infoType: String): Int

    fun getMaxDefaultRank(infoType: String): Int

    fun getMaxRank(infoType: String): Int

    /**
     * This overload of getDefault takes an infoType and returns an Int, not the DataSource.Factory of
     * DefaultSearch rows that getDefault() returns.
     */
    fun getDefault(infoType: String): Int

    fun deleteRowByType(type: String)

    fun clearDefaultTable()
    fun clearEverythingButDefault()

    fun changeOrder(oldOrder: Int, newOrder: Int)

    fun showDefaultData()

    fun hideDefaultData()


    fun showRecentHeader(order: Int)

    fun clearTables(type: String)

    fun deleteOldDefault()

    fun clearTables()

}
