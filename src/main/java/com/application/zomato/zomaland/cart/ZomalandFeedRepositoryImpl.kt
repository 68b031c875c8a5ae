/*
 * Loads the sections page for the label's id and type and exposes its sections and other-zone
 * collection through nullable getters. refresh() publishes LOADING and calls getShows. On success
 * it stores the page before publishing LOADED. On failure it clears the page before publishing
 * FAILED, so every getter returns null after a failed load, just as before the first response.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.application.zomato.zomaland.collections.PopUpItem
import com.application.zomato.zomaland.network.ShowsApi
import com.application.zomato.zomaland.sections.Section
import com.application.zomato.zomaland.sections.SectionPage
import com.application.zomato.zomaland.tickets.TypedLabel
import com.zomato.commons.network.Callback
import com.zomato.commons.network.LoadState

class ZomalandFeedRepositoryImpl(
        private val dataFetcher: ShowsApi,
        private val initModel: TypedLabel
) : ZomalandFeedView {

    private val loadStateLiveData = MutableLiveData<LoadState>()
    /**
     * Every getter below reads this value through safe calls, so none of them throws while it is
     * null.
     */
    private val sectionPageLiveData = MutableLiveData<SectionPage>()

    override val loadingState: LiveData<LoadState>
        get() = loadStateLiveData

    override val otherZonesTitle: String?
        get() = sectionPageLiveData.value?.collections?.title

    override val otherZones: List<PopUpItem>?
        get() = sectionPageLiveData.value?.collections?.collections

    override val sections: List<Section>?
        get() = sectionPageLiveData.value?.sections

    override fun refresh() {
        // Uses setValue, which LiveData only allows on the main thread, so refresh must be called
        // there.
        loadStateLiveData.value = LoadState.LOADING
        dataFetcher.getShows(
                initModel.id,
                initModel.type,
                object : Callback<SectionPage> {
                    override fun onSuccess(response: SectionPage) {
                        sectionPageLiveData.value = response
                        loadStateLiveData.value = LoadState.LOADED
                    }

                    override fun onFailure(t: Throwable?) {
                        sectionPageLiveData.value = null
                        loadStateLiveData.value = LoadState.FAILED
                    }
                }
        )
    }
}
