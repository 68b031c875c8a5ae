/*
 * Sets up a paging pipeline. An anonymous factory forwards loads to loadInitialPage and
 * loadRangePage, and the config asks for pages of 20 with a prefetch distance of 4 and no
 * placeholders. getPagedList builds the LiveData of pages, using one fixed thread pool both to
 * fetch and to run retries. Subclasses implement the two load methods and report results through
 * their callbacks, and invalidate re-runs the newest source's last load.
 */
package com.application.zomato.tabbed.paging.datasource

import android.arch.lifecycle.LiveData
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.arch.paging.PositionalDataSource
import com.zomato.commons.common.SingleLiveEvent
import java.util.concurrent.Executors

abstract class PagedListProvider<ITEM_TYPE> {

    private val enablePlaceholders = false
    /**
     * The pool has one thread per available processor.
     */
    private val threadCount = Runtime.getRuntime().availableProcessors()
    private val initialLoadSize = 20
    private val pageSize = 20
    private val prefetchDistance = 4
    private val fetchExecutor = Executors.newFixedThreadPool(threadCount)
    val retryEvent = SingleLiveEvent<Void>()
    /**
     * Clears retryEvent once the paged list has loaded its last item.
     */
    private val boundaryCallback: PagedList.BoundaryCallback<ITEM_TYPE> = object : PagedList.BoundaryCallback<ITEM_TYPE>() {
        override fun onItemAtEndLoaded(itemAtEnd: ITEM_TYPE) {
            super.onItemAtEndLoaded(itemAtEnd)
            retryEvent.clear()
        }
    }
    private val pagedListConfig = PagedList.Config.Builder()
            .setInitialLoadSizeHint(initialLoadSize)
            .setPrefetchDistance(prefetchDistance)
            .setPageSize(pageSize)
            .setEnablePlaceholders(enablePlaceholders)
            .build()
    private val dataSourceFactory =
            object : PagedDataSourceFactory<ITEM_TYPE>(fetchExecutor) {
                override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>) {
                    loadInitialPage(params, callback)
                }

                override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>) {
                    loadRangePage(params, callback)
                }
            }

    abstract fun loadInitialPage(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>)

    abstract fun loadRangePage(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>)

    /** The items, paged; one LiveData for the provider's life. */
    val itemsLiveData: LiveData<PagedList<ITEM_TYPE>> by lazy { getPagedList() }

    /**
     * Each call builds a separate LiveData with its own sources, whereas itemsLiveData keeps a
     * single one.
     */
    fun getPagedList(): LiveData<PagedList<ITEM_TYPE>> {
        return LivePagedListBuilder(dataSourceFactory, pagedListConfig)
                .setBoundaryCallback(boundaryCallback)
                .setFetchExecutor(fetchExecutor)
                .build()
    }

    /**
     * Does not invalidate the source; it re-runs the last recorded load. Nothing happens if no
     * source has been posted yet or no load is pending.
     */
    fun invalidate() {
        dataSourceFactory.sourceLiveData.value?.retry()
    }
}
