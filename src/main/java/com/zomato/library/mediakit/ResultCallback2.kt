package com.zomato.library.mediakit

/**
 * Generic callback that delivers either a typed result or a Throwable.
 */
public interface ResultCallback2<T> {
    /**
     * Delivers a successful result.
     * @param result The result.
     */
    fun onSuccess(result: T?)

    /**
     * Delivers a failure.
     * @param error The throwable response.
     */
    fun onError(error: Throwable?)
}
