/*
 * Records each initial or range load as a closure before running it, so retry can re-issue the
 * most recent load on the retry executor.
 */
package com.application.zomato.tabbed.paging.datasource

import android.arch.paging.PositionalDataSource
import java.util.concurrent.Executor

abstract class RetryablePositionalDataSource<ITEM_TYPE>(private val retryExecutor: Executor) : PositionalDataSource<ITEM_TYPE>() {

    /**
     * Only the latest load is kept, so a newer load replaces an older one.
     */
    private var retryAction: (() -> Any)? = null

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ITEM_TYPE>) {
        retryAction = { loadInitial(params, callback) }
        loadInitialData(params, callback)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ITEM_TYPE>) {
        retryAction = { loadRange(params, callback) }
        loadRangeData(params, callback)
    }

    fun retry() {
        val action = retryAction
        // Cleared before running, so repeated retry calls re-run a load only once; the re-run then
        // records itself again.
        retryAction = null
        if (action != null) {
            retryExecutor.execute { action() }
        }
    }

    abstract fun loadInitialData(params: LoadInitialParams, callback: LoadInitialCallback<ITEM_TYPE>)

    abstract fun loadRangeData(params: LoadRangeParams, callback: LoadRangeCallback<ITEM_TYPE>)
}
