package com.zomato.commons.network

/**
 * onSuccess takes a T, so whether it may be null follows the type argument.
 */
interface Callback<T> {
    fun onSuccess(value: T)

    fun onFailure(t: Throwable)
}
