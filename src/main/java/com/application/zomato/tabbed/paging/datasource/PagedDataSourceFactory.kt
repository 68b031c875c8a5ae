/*
 * Creates paging data sources whose initial and range loads forward to the subclass's loadInitial
 * and loadRange. Each source is wrapped so that its last load can be retried on the given
 * executor. Every source created is also posted to sourceLiveData, so callers can reach the newest
 * one.
 */
package com.application.zomato.tabbed.paging.datasource

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import android.arch.paging.PositionalDataSource
import java.util.concurrent.Executor

abstract class PagedDataSourceFactory<ITEM_TYPE>(
        private val retryExecutor: Executor
) : DataSource.Factory<Int, ITEM_TYPE>() {

    /**
     * Set through postValue, so the value updates on the main thread later, and a read just after
     * create may still see the previous source.
     */
    val sourceLiveData = MutableLiveData<RetryablePositionalDataSource<ITEM_TYPE>>()

    override fun create(): DataSource<Int, ITEM_TYPE> {
        return createDataSource()
    }

    /**
     * Called each time the paging library needs a fresh source, and each call posts a new one.
     */
    open fun createDataSource(): RetryablePositionalDataSource<ITEM_TYPE> {
        val dataSource = object : RetryablePositionalDataSource<ITEM_TYPE>(retryExecutor) {
            override fun loadInitialData(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>) {
                this@PagedDataSourceFactory.loadInitial(params, callback)
            }

            override fun loadRangeData(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>) {
                this@PagedDataSourceFactory.loadRange(params, callback)
            }
        }

        sourceLiveData.postValue(dataSource)
        return dataSource
    }

    abstract fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>)

    abstract fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>)
}
