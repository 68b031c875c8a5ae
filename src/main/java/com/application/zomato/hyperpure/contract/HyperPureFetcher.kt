/*
 * Contract for loading a value of type T and handing the outcome to a Callback.
 */
package com.application.zomato.hyperpure.contract

import com.zomato.commons.network.Callback

interface HyperPureFetcher<T> {
    fun fetch(callback: Callback<in T>)
}
