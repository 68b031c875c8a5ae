/*
 * Enumerates six loading states, from in progress to partial load.
 */
package com.zomato.commons.network

enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    INTERNET_NOT_AVBL,
    NO_CONTENT,
    PARTIAL_LOAD
}
