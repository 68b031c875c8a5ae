package com.zomato.library.mediakit

/**
 * The result callback under the name some callers use.
 */
typealias ResultCallback<T> = ResultCallback2<T>
