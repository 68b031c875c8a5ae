package com.application.zomato.red.screens.search

import android.net.Uri
import android.os.AsyncTask
import com.application.zomato.app.RequestWrapper
import com.zomato.commons.network.ApiHttpClient
import com.zomato.commons.network3.NetworkUtils

/**
 * Searches the Gold partners for the typed text ("gold/search.json?q=", type "RED_SEARCH_RESULTS")
 * as soon as it is made. The listener is told that loading started, then gets the page when it
 * holds restaurants, or the no-results answer (with a null page when nothing could be fetched).
 */
class AutoSuggestFetcher(private val query: String?, private val listener: AutoSuggestListener) :
        AsyncTask<Void, Void, RedSearchResponse?>() {

    interface AutoSuggestListener {
        fun showLoader()
        fun showResults(response: RedSearchResponse?, query: String?)
        fun showNoResults(response: RedSearchResponse?, query: String?)
    }

    private val url = ApiHttpClient.getBaseUrl() + "gold/search.json?start=0&q=" + Uri.encode(query ?: "") +
            NetworkUtils.getCommonParams()

    init {
        listener.showLoader()
        execute()
    }

    override fun doInBackground(vararg params: Void?): RedSearchResponse? =
            RequestWrapper.fetchDirect(url, "RED_SEARCH_RESULTS", 0) as? RedSearchResponse

    override fun onPostExecute(result: RedSearchResponse?) {
        if (result?.restaurants.isNullOrEmpty()) {
            listener.showNoResults(result, query)
        } else {
            listener.showResults(result, query)
        }
    }
}
