/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status and an optional message. Because the
 * constructor is private, instances come only from the companion factories.
 */
package com.zomato.commons.network

/**
 * A generic class that contains data and status about loading this data.
 */
class Resource<T> private constructor(val status: Status, val data: T?, val message: String?) {

    companion object factory {

        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Error and loading may still carry data, but only error keeps a message.
         */
        fun <T> error(message: String? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }

    enum class Status {
        SUCCESS, ERROR, LOADING
    }
}
