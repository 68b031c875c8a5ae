/*
 * Records the fetch state of three requests, for suggestions, ads and sections, and reports when
 * all three have finished.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.viewmodel

class FetchStatusTracker {
    /**
     * Each setter is synchronized on the tracker instance.
     */
    @set:Synchronized
    var suggestionsStatus = FetchStatus.NOT_FETCHED

    @set:Synchronized
    var adsStatus = FetchStatus.NOT_FETCHED

    @set:Synchronized
    var sectionsStatus = FetchStatus.NOT_FETCHED


    // True once every request has either succeeded or failed
    val isComplete: Boolean
        get() = (suggestionsStatus == FetchStatus.FETCHED || suggestionsStatus == FetchStatus.ERROR) && (adsStatus == FetchStatus.FETCHED || adsStatus == FetchStatus.ERROR) && (sectionsStatus == FetchStatus.FETCHED || sectionsStatus == FetchStatus.ERROR)

    /**
     * NOT_FETCHED and FETCHING both count as unfinished for isComplete.
     */
    enum class FetchStatus {
        NOT_FETCHED,
        FETCHED,
        FETCHING,
        ERROR
    }
}
