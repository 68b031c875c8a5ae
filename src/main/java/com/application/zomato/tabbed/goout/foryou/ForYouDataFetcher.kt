/*
 * Loads the For You feed page by page from the tabbed/for_you endpoint through Retrofit and turns
 * each response into adapter items. Both load methods run the call synchronously with execute(),
 * post LOADING to loadingState before the call, and post LOADED or FAILED after it. The response
 * title is published through titleLiveData on the initial load only. Each card becomes two items:
 * a TextElement heading and a HomeSnippetList holding either its brands or its restaurants and
 * bank offers. Location ids are read once, when the fetcher is constructed.
 */
package com.application.zomato.tabbed.goout.foryou

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PositionalDataSource
import com.application.zomato.newRestaurant.items.RestaurantCardItem
import com.application.zomato.nitro.home.card.CardType
import com.application.zomato.nitro.home.card.HomeCard
import com.application.zomato.nitro.home.element.impl.HomeCardViewModel
import com.application.zomato.nitro.home.element.impl.HomeSnippetList
import com.application.zomato.nitro.home.element.impl.TextElement
import com.application.zomato.tabbed.paging.datasource.PagedListProvider
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter.ContentItem
import com.zomato.ui.android.util.ViewUtils
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Both loads request cards from startOffset, which buildItems moves forward by one per card
 * received, so each range load picks up where the previous one stopped; the initial load starts
 * again from 0.
 */
class ForYouDataFetcher : PagedListProvider<ContentItem>() {

    private val networkService = RetrofitProvider
            .createService(ForYouNetworkService::class.java)
    /**
     * The next card index to request. loadInitialPage resets it to 0 and buildItems advances it,
     * so it is state shared across loads and is not taken from the paging params.
     */
    private var startOffset = 0
    private val scale = 1
    /**
     * Brand images are requested as squares half the screen width wide, for example 540 by 540 on
     * a 1080-pixel-wide screen. The same height is also sent as ad_height.
     */
    private val brandImageWidth = ViewUtils.getScreenWidth() / 2
    private val brandImageHeight = brandImageWidth
    private val entityId = LocationKit.entityId
    private val entityType = LocationKit.entityType
    private val cityId = LocationKit.cityId
    /**
     * Sent as count on every request, so each call asks for up to 10 cards whatever page size the
     * paging params hold.
     */
    private var pageSize2 = 10

    val loadingState = MutableLiveData<LoadState>()
    val titleLiveData = MutableLiveData<String>()

    override fun loadInitialPage(params: PositionalDataSource.LoadInitialParams,
                             callback: PositionalDataSource.LoadInitialCallback<ContentItem>) {
        // postValue lets the state be set from the paging background thread where this load runs.
        loadingState.postValue(LoadState.LOADING)
        startOffset = 0
        try {
            val response = networkService.getForYouResponse(entityId,
                    entityType,
                    cityId,
                    startOffset,
                    pageSize2,
                    brandImageHeight,
                    brandImageWidth,
                    brandImageHeight,
                    scale,
                    NetworkUtils.getLocaleParamsMap()).execute()

            // A response counts only when it is successful, has a body, and that body has a cards
            // list; an empty cards list still counts as loaded.
            if (response?.isSuccessful == true && response.body() != null && response.body()?.cards != null) {
                // The offset is read before buildItems runs, because buildItems advances
                // startOffset, so the initial page is reported at position 0.
                val offset = startOffset
                titleLiveData.postValue(response.body()?.title)
                callback.onResult(buildItems(response.body()!!), offset)
                loadingState.postValue(LoadState.LOADED)
                return
            }
            loadingState.postValue(LoadState.FAILED)
        } catch (throwable: Throwable) {
            // Any exception from the call, parsing or item building is reported only as FAILED.
            loadingState.postValue(LoadState.FAILED)
        }
    }

    override fun loadRangePage(params: PositionalDataSource.LoadRangeParams,
                           callback: PositionalDataSource.LoadRangeCallback<ContentItem>) {
        loadingState.postValue(LoadState.LOADING)
        try {
            // The request starts at whatever startOffset the previous load left, not at a position
            // from the range params.
            val response = networkService.getForYouResponse(entityId,
                    entityType,
                    cityId,
                    startOffset,
                    pageSize2,
                    brandImageHeight,
                    brandImageWidth,
                    brandImageHeight,
                    scale,
                    NetworkUtils.getLocaleParamsMap()).execute()

            if (response?.isSuccessful == true && response.body() != null && response.body()?.cards != null) {
                callback.onResult(buildItems(response.body()!!))
                loadingState.postValue(LoadState.LOADED)
                return
            }
            loadingState.postValue(LoadState.FAILED)
        } catch (throwable: Throwable) {
            loadingState.postValue(LoadState.FAILED)
        }
    }

    private fun buildItems(response: ForYouResponse): List<ContentItem> {
        val cardsList = response.cards
        // Sized to the card count even though each card adds two items; a null cards list gives an
        // empty result.
        val itemsList = ArrayList<ContentItem>(cardsList?.size ?: 0)

        // For example, 3 cards produce 6 items and move startOffset from 0 to 3.
        cardsList?.forEach { card ->
            itemsList.add((TextElement(card.title,
                    card.subtitle,
                    card.deeplink,
                    card.productImageUrl,
                    card.cardId)))
            // BRAND cards list their brands; every other card type lists its restaurant tiles
            // followed by its bank offers.
            val section = when (card.cardType) {
                CardType.BRAND -> buildBrandSection(card)
                else -> buildCardSection(card)
            }
            itemsList.add(section)
            startOffset++
        }

        return itemsList
    }

    private fun buildBrandSection(card: HomeCard): HomeSnippetList<TypedItem> {
        val viewModels = ArrayList<TypedItem>()
        card.brands.forEach { brand ->
            viewModels.add(HomeBrandData(brand))
        }
        return HomeSnippetList(viewModels, 116)
    }

    private fun buildCardSection(card: HomeCard): HomeSnippetList<TypedItem> {
        val viewModels = ArrayList<TypedItem>()
        // Restaurants come before bank offers, and a null list of either kind is skipped.
        card.resTiles?.forEach { res ->
            viewModels.add(RestaurantCardItem(res))
        }
        card.bankOffers?.forEach { offer ->
            viewModels.add(HomeCardViewModel(offer))
        }
        return HomeSnippetList(viewModels, 116)
    }

    private interface ForYouNetworkService {
        @GET("tabbed/for_you")
        fun getForYouResponse(@Query("entity_id") entityId: Int?,
                              @Query("entity_type") entityType: String?,
                              @Query("city_id") cityId: Int?,
                              @Query("start") start: Int?,
                              @Query("count") count: Int,
                              @Query("brand_image_height") brandHeight: Int,
                              @Query("brand_image_width") brandWidth: Int,
                              @Query("ad_height") adHeight: Int,
                              @Query("scale") scale: Int,
                              @QueryMap localeParams: Map<String, String>?):
                Call<ForYouResponse>
    }
}
