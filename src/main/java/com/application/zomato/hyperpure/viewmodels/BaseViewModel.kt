package com.application.zomato.hyperpure.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.application.zomato.hyperpure.contract.HyperPureFetcher
import com.zomato.commons.network.Callback
import com.zomato.commons.network.Resource

/**
 * Base class for ViewModels that load their data through a [HyperPureFetcher]. It exposes the
 * data and its loading status as LiveData.
 *
 * It provides the basic structure for the ViewModel and provides a generic [com.zomato.commons.network.Callback]
 * override
 */
abstract class BaseViewModel<T>(private val fetcher: HyperPureFetcher<T>) : ViewModel() {
    protected var statusLiveData: MutableLiveData<Resource.Status>? = null
        private set
    protected var dataLiveData: MutableLiveData<T>? = null
        private set

    /**
     * Creating this LiveData never starts a load; call it before observeData, or states set while
     * it is null are dropped.
     */
    fun observeStatus(): LiveData<Resource.Status> {
        if (statusLiveData == null) {
            statusLiveData = MutableLiveData()
        }
        return statusLiveData as MutableLiveData<Resource.Status>
    }

    /**
     * Reloads on every call, but before observeData the result is dropped because dataLiveData is
     * still null.
     */
    fun refresh() {
        loadData()
    }

    fun observeData(): LiveData<T> {
        if (dataLiveData == null) {
            dataLiveData = MutableLiveData()
            // Only the first observeData call starts a load; later calls return the same LiveData.
            loadData()
        }
        return dataLiveData as MutableLiveData<T>
    }

    private fun loadData() {
        statusLiveData?.value = Resource.Status.LOADING
        fetcher.fetch(object : Callback<T> {
            override fun onSuccess(data: T) {
                statusLiveData?.value = Resource.Status.SUCCESS
                dataLiveData?.value = data
            }

            override fun onFailure(throwable: Throwable?) {
                // A failure keeps the last data; only the status changes.
                statusLiveData?.value = Resource.Status.ERROR
            }
        })
    }

}
