package com.zomato.commons.network

/**
 * onSuccess takes a T, so whether it may be null follows the type argument. A failure may come
 * without a cause (null).
 */
interface Callback<T> {
    fun onSuccess(value: T)

    fun onFailure(t: Throwable?)
}
