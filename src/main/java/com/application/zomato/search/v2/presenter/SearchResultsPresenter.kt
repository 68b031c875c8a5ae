/*
 * Extends search state with the latest results model and a way to observe its loading resource
 * tied to a lifecycle owner.
 */
package com.application.zomato.search.v2.presenter

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.application.zomato.search.v2.model.SearchResultsModel
import com.zomato.commons.network.Resource

interface SearchResultsPresenter: SearchState {

    val searchResult: SearchResultsModel?

    fun observeResults(owner: LifecycleOwner, observer: Observer<Resource<SearchResultsModel>>)

}
