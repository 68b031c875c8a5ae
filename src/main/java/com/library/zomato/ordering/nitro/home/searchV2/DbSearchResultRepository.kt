/*
 * Backs the search screen by turning search and popular-search responses into rows of a local
 * SearchDb and exposing them as a paged LiveData list. searchItems builds the paged list from
 * default rows for an empty query or from stored results otherwise. It attaches a
 * SearchResultBoundaryCallback that is given the API, the executor and insertResultIntoDb as its
 * insertion function. insertResultIntoDb flattens a SearchResponse into ordered Suggestions rows,
 * or hands a PopularSearchResponse to insertInitialData. A manual load-more reads the restaurant
 * ids already stored, asks the API for more that exclude them, and appends rows that continue the
 * existing order.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.DataSource
import android.arch.paging.LivePagedListBuilder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.support.annotation.MainThread
import android.text.TextUtils
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantVHType
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.searchV2.data.BaseSearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.data.PopularData
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch.PopularSearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.CuisineSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.NoSuggestions
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchDb
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchRepositoryTracker
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.R
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.commons.resources.StringUtils
import retrofit2.Call
import retrofit2.Response
import java.util.Arrays
import java.util.concurrent.Executor

/**
 * Database writes are pushed onto ioExecutor rather than run on the caller's thread.
 * networkPageSize goes only to the boundary callback, while the page size for the local paged list
 * comes from each searchItems call.
 */
class DbSearchResultRepository(
        val db: SearchDb,
        private val searchApi: SearchApi,
        internal val ioExecutor: Executor,
        private val networkPageSize: Int = DEFAULT_NETWORK_PAGE_SIZE,
        val cuisineList: ArrayList<PopularCuisineData>,
        val cuisineImage: String
) : SearchRepository, SearchRepositoryTracker {

    companion object {
        private const val DEFAULT_NETWORK_PAGE_SIZE = 10
        private const val MANUAL_LOAD_MORE_THREAD = "MyThread"
        private const val DROP_TABLES_THREAD = "DropThread"
    }

    /**
     * Replaced on every searchItems call after the previous one is flagged cancelled. The retry
     * lambda in the returned Listing reads this field when invoked, so an older Listing retries
     * whichever callback is current at that moment.
     */
    private var boundaryCallback: SearchResultBoundaryCallback? = null

    /**
     * Empty until generateNewSearchId is first called; getCurrentSearchId returns whatever value
     * was stored last.
     */
    private var currentSearchId = ""

    /**
     * Runs on ioExecutor. After the insert it counts the recent-search rows and shows the recent
     * header only when there are at least two. For example, a count of 1 passes 0 and a count of 2
     * passes 1, matching the threshold used in insertInitialData.
     */
    override fun insertDefault(`default`: DefaultSearch) {
        ioExecutor.execute {
            `default`.rank = DefaultSearch.getRankByTypes("RECENT_SEARCHES", false)
            db.searchItems().insertDefault(`default`)
            val numberOfRecents = db.searchItems().getDefault("RECENT_SEARCHES")
            db.searchItems().showRecentHeader(if (numberOfRecents <= 1) 0 else 1)
        }
    }

    /**
     * Each call replaces the stored id with a new 32-character random string, so
     * getCurrentSearchId changes only through this method.
     */
    override fun generateNewSearchId(): String {
        currentSearchId = StringUtils.randomString(32)
        return currentSearchId
    }

    override fun getCurrentSearchId(): String {
        return currentSearchId
    }

    /**
     * Builds every DefaultSearch row on ioExecutor, then writes them in one insertDefaults call.
     * Sections are handled in response order, so ranks come from getRankByTypes while
     * shouldShowTopSeparator depends on how many rows were already added.
     */
    private fun insertInitialData(popularSearchResponse: PopularSearchResponse?, orderType: HomeDataManager.OrderType) {
        ioExecutor.execute {
            val result = ArrayList<DefaultSearch>()
            popularSearchResponse?.results?.forEach {
                // Only these two section types get a header row. The following if is a separate
                // check rather than an else, so these sections also reach the else branch below
                // and add one row per item.
                if ("POPULAR_SEARCHES" == it.type || "RECENT_SEARCHES" == it.type) {
                    // The header is ranked with getRankByTypes(type, true), unlike item rows,
                    // which pass false. The separator is set for every header except when it is
                    // the very first row added. A section whose title or icon is null fails at the
                    // !! here.
                    result.add(DefaultSearch(it.type, it.title!!.text, it.title!!.color, it.icon!!.text,
                            it.icon!!.color, it.type, null, null, true,
                            DefaultSearch.getRankByTypes(it.type, true),
                            isPickup = orderType == HomeDataManager.OrderType.PICK_UP,
                            shouldShowTopSeparator = result.size > 0))
                }
                // A popular-restaurants section becomes a single row carrying the whole rail. Each
                // RailNewData keeps its index within the section's data list.
                if ("POPULAR_RESTAURANTS" == it.type) {
                    val railData = ArrayList<RailNewData>()
                    // Ad tracking is fired for each restaurant that carries ad metadata, while the
                    // rail is still being built.
                    it.data?.forEachIndexed { index, item ->
                        item.restaurant?.adsMetaDeta?.let {
                            ZTracker.serveAdTracking(ZUtil.getMap(it))
                        }
                        railData.add(RailNewData(item.restaurant!!,
                                index,
                                item.deeplink,
                                item.entityType, orderType == HomeDataManager.OrderType.PICK_UP))
                    }
                    result.add(DefaultSearch(it.type, it.title!!.text, it.title!!.color,
                            it.icon!!.text,
                            it.icon!!.color, it.type, null, railData,
                            rank = DefaultSearch.getRankByTypes(it.type, false),
                            isPickup = orderType == HomeDataManager.OrderType.PICK_UP))
                } else {
                    // Each non-null item becomes its own row, keyed by its entityId, with the
                    // section's title and icon repeated on every row. Null items are dropped
                    // before the item's title and tag are dereferenced.
                    it.data?.filterNotNull()?.forEach { item ->
                        result.add(DefaultSearch(item.entityId, it.title!!.text, it.title!!.color,
                                it.icon!!.text,
                                it.icon!!.color, it.type,
                                PopularData(item.entityType, item.entityId,
                                        item.title!!.text, item.title!!.color,
                                        item.tag!!.text, item.tag!!.color, item.image, item.deeplink,
                                        item.showPlaceholder),
                                rank = DefaultSearch.getRankByTypes(it.type, false),
                                isPickup = orderType == HomeDataManager.OrderType.PICK_UP))
                    }
                }
            }
            // Order matters here. New rows are inserted first, the default section is made
            // visible, and the recent header is recomputed from the new count. deleteOldDefault
            // runs only after the fresh rows are in place.
            db.searchItems().insertDefaults(result)
            db.searchItems().showDefaultData()
            val numberOfRecents = db.searchItems().getDefault("RECENT_SEARCHES")
            db.searchItems().showRecentHeader(if (numberOfRecents > 1) 1 else 0)
            db.searchItems().deleteOldDefault()
        }
    }

    /**
     * Yields one past the highest stored rank for the given type, so a maximum rank of 4 gives 5.
     */
    private fun getNextRank(type: String): Int = db.searchItems().getMaxDefaultRank(type) + 1


    /**
     * The three clearing steps run in a single transaction on ioExecutor, so they commit together.
     */
    override fun dropTables(query: String?) {
        ioExecutor.execute {
            db.runInTransaction {
                db.searchItems().clearTables()
                db.searchItems().clearDefaultTable()
                db.searchItems().hideDefaultData()
            }
        }

    }

    /**
     * Callers in this class pass -2 as responseCode when the network is available and -1 when it
     * is not; the code is sent as a string in variable 1.
     */
    override fun trackNoResultsShown(responseCode: Int, searchQuery: String?) {
        JumboManager.trackJumboEvent(JumboEvent
                .builder()
                .setEventName("O2HomeSearchNoResultsShown")
                .setVariable1("$responseCode")
                .setVariable2(searchQuery)
                .build());
    }

    override fun trackResultsShown(numResults: Int, searchQuery: String?) {
        TrackerHelper.trackResultsShown(numResults, searchQuery)
    }

    /**
     * indexLast gives every row a global order, and the per-section itemIndex numbers items from 1
     * while headers use 0. Each section kind gets a header only on its first titled occurrence.
     * The has* flags are set after the first section of that kind whatever its title, so later
     * sections of the same kind never add a header.
     */
    private fun insertResultIntoDb(response: BaseSearchResponse?, query: String, flowType: String?,
                                   orderType: HomeDataManager.OrderType) {
        if (response is SearchResponse) {
            var footer: Footer? = null
            val listData = ArrayList<Suggestions>()
            // position given to the next suggestion
            var indexLast = 0
            // position at which the restaurant footer is inserted
            var footerIndex = 0
            var hasRestaurants = false
            var hasSimilarRestaurants = false
            var hasCuisines = false
            var hasDishes = false
            var cuisineCount = 0
            var dishCount = 0
            val isEmpty = ListUtils.isNullOrEmpty(response.results)
            if (!isEmpty) {
                // Sections are processed in response order, which fixes the order values. For
                // example, a titled restaurant section with three items gives header 0,
                // restaurants 1 to 3 and footerIndex 4.
                response.results!!.forEach {
                    if (it?.type.equals("restaurant", ignoreCase = true)) {
                        // The last SearchHeader argument is false only when the header would be
                        // the very first row in the list.
                        if (!hasRestaurants && !TextUtils.isEmpty(it?.title)) {
                            listData.add(Suggestions(it?.title ?: "",
                                    SearchHeader(it?.title
                                            ?: ResourceUtils.getString(R.string.restaurants),
                                            query, it?.tagLine, it?.tagLineColor,
                                            listData.size != 0),
                                    indexLast++, 0))
                        }
                        var itemIndex = 0
                        it?.data?.forEach { item ->
                            val restaurant = item?.data?.restaurant
                            val restaurantHomeVHData = ZUtil.getRestaurantHomeVHData(restaurant,
                                    query,
                                    it.footer?.text,
                                    getRestaurantCardVersion(response))
                            // Marks the first regular restaurant row. It stays true while every
                            // earlier row either is not of type restaurant or is flagged similar;
                            // such rows must carry non-null restaurantHomeVHData and isSimilar.
                            restaurantHomeVHData.isFirst = listData.all { data ->
                                (data.type != "restaurant" || data.restaurantHomeVHData!!.isSimilar!!)
                            }
                            //Adding searchData to restaurant
                            restaurantHomeVHData.searchDisplayTitle = item?.name
                            //Adding deep Link data it is a must for redirecting
                            restaurantHomeVHData.deepLink = item?.link

                            restaurantHomeVHData.alertMessage = item?.alertMessage

                            //Copying the card footer's title onto the section footer
                            it.footer?.apply {
                                // This runs once per item, so the section footer ends up with the
                                // last restaurant card's footer title, which may be null.
                                title = restaurantHomeVHData.footer?.title
                            }

                            listData.add(Suggestions(restaurantHomeVHData.resId.toString(),
                                    restaurantHomeVHData, indexLast++, ++itemIndex))
                        }

                        // Only the most recent restaurant section's footer is kept. Its moreCount
                        // plus one slots are then skipped in indexLast. For example, with
                        // footerIndex 4 and moreCount 5, indexLast jumps to 10, so the next
                        // section starts at 10 and orders 4 to 9 stay free for the footer and
                        // later rows.
                        footer = it?.footer
                        footerIndex = indexLast
                        it?.footer?.let { restaurantFooter ->
                            indexLast += restaurantFooter.moreCount + 1
                        }
                        hasRestaurants = true

                    } else if (it?.type.equals("similar_restaurant", ignoreCase = true)) {
                        if (!hasSimilarRestaurants && !TextUtils.isEmpty(it?.title)) {
                            listData.add(Suggestions(it?.title ?: "",
                                    SearchHeader(it?.title
                                            ?: ResourceUtils.getString(R.string.restaurants),
                                            query, it?.tagLine, it?.tagLineColor,
                                            listData.size != 0),
                                    indexLast++, 0))
                        }
                        var itemIndex = 0
                        it?.data?.forEach { item ->
                            val restaurant = item?.data?.restaurant
                            val restaurantHomeVHData = ZUtil.getRestaurantHomeVHData(restaurant,
                                    query,
                                    it.footer?.text,
                                    getRestaurantCardVersion(response))

                            // For similar restaurants, isFirst is true while no earlier row has
                            // type similar_restaurant. Unlike regular restaurants, these sections
                            // never set the footer or footerIndex.
                            restaurantHomeVHData.isFirst = listData.all { data ->
                                data.type != "similar_restaurant"
                            }
                            //Adding searchData to restaurant
                            restaurantHomeVHData.searchDisplayTitle = item?.name
                            //Adding deep Link data it is a must for redirecting
                            restaurantHomeVHData.deepLink = item?.link

                            restaurantHomeVHData.isSimilar = true

                            restaurantHomeVHData.alertMessage = item?.alertMessage

                            //Copying the card footer's title onto the section footer
                            it.footer?.apply {
                                title = restaurantHomeVHData.footer?.title
                            }

                            listData.add(Suggestions(restaurantHomeVHData.resId.toString(),
                                    restaurantHomeVHData, indexLast++, ++itemIndex))
                        }

                        hasSimilarRestaurants = true
                    } else if (it?.type.equals("cuisine", ignoreCase = true)) {
                        if (!hasCuisines && !TextUtils.isEmpty(it?.title)) {
                            listData.add(Suggestions(it?.title ?: "",
                                    SearchHeader(it?.title
                                            ?: ResourceUtils.getString(R.string.cuisines),
                                            query, it?.tagLine, it?.tagLineColor,
                                            listData.size != 0),
                                    indexLast++, 0))
                        }

                        var itemIndex = 0
                        // Missing fields fall back to an empty link, name and image, a count of
                        // "0" and cuisine id 0. The row id is the cuisine id concatenated onto an
                        // empty string.
                        it?.data?.forEach { item ->
                            listData.add(Suggestions("" + item?.data?.cuisineId,
                                    CuisineSuggestion(
                                            item?.link ?: "",
                                            item?.name ?: "",
                                            item?.data?.cuisineCount ?: "0",
                                            item?.data?.image ?: "",
                                            query,
                                            item?.data?.cuisineId ?: 0,
                                            item?.alertMessage),
                                    indexLast++, ++itemIndex))

                        }
                        // This adds the section's raw data size, so null entries in the list are
                        // counted too.
                        cuisineCount += it?.data?.size ?: 0

                        hasCuisines = true
                    } else if (it?.type.equals("o2_dish", ignoreCase = true) && !hasDishes
                            && !TextUtils.isEmpty(it?.title)) {
                        // Triggered by the first titled o2_dish section. It collects the items of
                        // every o2_dish section in the response, untitled ones included, into one
                        // suggestion placed right after this header. Once hasDishes is set, later
                        // dish sections are skipped.
                        listData.add(Suggestions(it?.title ?: ResourceUtils.getString(R.string.dishes),
                                SearchHeader(it?.title
                                        ?: ResourceUtils.getString(R.string.dishes),
                                        query, it?.tagLine, it?.tagLineColor,
                                        listData.size != 0),
                                indexLast++, 0))

                        // all dish results are collected into a single suggestion
                        val data = DishesSuggestion(query)

                        response.results!!.filter { dishResult ->
                            dishResult?.type.equals("o2_dish", ignoreCase = true)
                        }.forEach { dishResult ->
                            dishResult?.data?.forEach { dish ->
                                data.dishList.add(DishesSuggestion(dish?.link ?: "", dish?.name
                                        ?: "", query, dish?.alertMessage))
                            }
                            dishCount += dishResult?.data?.size ?: 0
                        }

                        listData.add(Suggestions(data.link, data, indexLast++, 0))
                        hasDishes = true
                    }

                }

                //add the footer in the list at the position following the restaurants
                footer?.let {
                    // The footer is inserted at list position footerIndex and given order
                    // footerIndex. These match when a single restaurant section came first,
                    // because each earlier row added one to both the list size and indexLast.
                    listData.add(footerIndex, Suggestions(it.title ?: "", it, footerIndex, 0))
                }

                // Reached when the results contained only unknown section types or no items. A
                // single no-results row is then placed at the current indexLast.
                if (listData.isEmpty()) {
                    val type = ResourceUtils.getString(R.string.order_search_no_results_found)
                    val data = NoSuggestions(ResourceUtils.getString(R.string.order_search_no_results_found), query)
                    listData.add(Suggestions(type, data, indexLast, 0))
                    OrderSDK.getInstance().apply {
                        trackNoResultsShown(if (isNetworkAvailable()) -2 else -1, query)
                        TrackerHelper.trackOnSearchResults(cuisineCount, 0, dishCount, query, true)
                    }
                } else {
                    // The reported count is the number of rows, so headers, the footer and the
                    // dish row are included alongside results. The second count passed to
                    // trackOnSearchResults is always 0 in this class.
                    trackResultsShown(listData.size, query);
                    TrackerHelper.trackOnSearchResults(cuisineCount, 0, dishCount, query, false)
                }
            } else {

                // With null or empty results, a single no-results row gets order 0, and all
                // tracked counts are zero.
                val type = ResourceUtils.getString(R.string.order_search_no_results_found)
                val data = NoSuggestions(ResourceUtils.getString(R.string.order_search_no_results_found), query)
                listData.add(Suggestions(type, data, 0, 0))
                OrderSDK.getInstance().apply {
                    trackNoResultsShown(if (isNetworkAvailable()) -2 else -1, query)
                    TrackerHelper.trackOnSearchResults(0, 0, 0, query, true)
                }

            }

            // Rows are only added here. Clearing earlier results for a new query is done in
            // searchItems.
            db.runInTransaction {
                db.searchItems().insert(listData)
            }
        } else if (response is PopularSearchResponse) {
            // insertInitialData posts its own work to ioExecutor. Response types other than these
            // two are ignored.
            insertInitialData(response, orderType)
        }
    }

    /**
     * Must run on the main thread, because the returned manualLoadMore lambda sets loadMorePaging
     * with setValue. For a non-empty query, the table clear is only queued on ioExecutor and is
     * not awaited before the data source factory is built.
     */
    @MainThread
    override fun searchItems(
            searchQuery: String, pageSize: Int,
            orderType: HomeDataManager.OrderType, searchId: String?,
            searchTag: String?
    ): Listing<BaseSearchData> {
        // create a boundary callback which will observe when the user reaches to the edges of
        // the list and update the database with extra data.
        boundaryCallback?.cancelled = true
        boundaryCallback = SearchResultBoundaryCallback(searchQuery, searchApi, ::insertResultIntoDb,
                ioExecutor, networkPageSize, orderType, searchId ?: "", searchTag)
        val dataSourceFactory = if (searchQuery.isEmpty()) {
            db.searchItems().getDefault()
        } else {
            ioExecutor.execute {
                db.searchItems().clearTables()
            }
            db.searchItems().getAllResults(searchQuery)
        }

        // Both DAO factories are cast to a factory of BaseSearchData keyed by Int, and the
        // boundary callback is attached so the paged list can report reaching its edges.
        val builder = LivePagedListBuilder(dataSourceFactory as DataSource.Factory<Int, BaseSearchData>, pageSize)
                .setBoundaryCallback(boundaryCallback)
        // every value set on loadMorePaging starts a manual load of more restaurants
        val loadMorePaging = MutableLiveData<Unit?>()

        // switchMap is lazy, so manualLoadMore runs only while loadMore is observed. Each new
        // value starts a fresh request and drops the previous one's LiveData.
        val loadMore = Transformations.switchMap(loadMorePaging, {
            manualLoadMore(searchQuery, orderType, searchId)
        })

        // manualLoadMore only posts a value to loadMorePaging; the actual load happens through the
        // switchMap above. networkState belongs to the callback created in this call.
        return Listing(
                pagedList = builder.build(),
                networkState = boundaryCallback!!.networkState,
                manualLoadMoreState = loadMore,
                manualLoadMore = {
                    loadMorePaging.value = null
                },
                retry = {
                    boundaryCallback!!.helper.retryAllFailed()
                }
        )
    }

    /**
     * Returns a LiveData already set to LOADING. Each call starts its own background HandlerThread
     * to read the stored restaurant ids, then switches to the main looper to enqueue the request.
     * Both success and failure finish at LOADED.
     */
    private fun manualLoadMore(searchQuery: String, orderType: HomeDataManager.OrderType, searchId: String?): LiveData<NetworkState> {
        val networkState: MutableLiveData<NetworkState> = MutableLiveData()
        // setValue is allowed here because switchMap invokes this method on the main thread.
        networkState.value = NetworkState.LOADING

        val handlerThread = HandlerThread(MANUAL_LOAD_MORE_THREAD, Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        val handler = Handler(handlerThread.looper)

        // the already shown restaurants are read on the background thread, the request is enqueued on the main thread
        handler.post {
            // These are the restaurant ids already stored for this query; the request excludes
            // them so it returns only new restaurants.
            val excludedIds = db.searchItems().getRestaurant(searchQuery)
            TrackerHelper.trackSearchLoadMore(excludedIds.size, searchQuery)
            Handler(Looper.getMainLooper()).post {
                enqueueAPI(searchQuery, excludedIds, networkState, orderType, searchId)
                // The thread is stopped only after the main-thread post has been made, so the
                // background read has already finished.
                handlerThread.interrupt()
                handlerThread.quit()
            }
        }

        return networkState
    }

    /**
     * The excluded ids are sent as a bracketed list, so ids 12 and 34 become "[12, 34]", and the
     * page argument is always 1. A null LocationKit.place sends null place fields.
     */
    internal fun enqueueAPI(searchQuery: String?, excludedIds: Array<out Int?>, networkState: MutableLiveData<NetworkState>,
                            orderType: HomeDataManager.OrderType, searchId: String?) {
        searchApi.getAllRestaurants(ZUtil.getOrderTypeString(orderType), searchQuery, 1, Arrays.toString(excludedIds),
                LocationKit.place?.placeId,
                LocationKit.place?.placeType,
                LocationKit.place?.placeName,
                searchId).enqueue(object : LoggingCallback<SearchResponse>() {
            // The database work moves to ioExecutor and runs in a transaction. postValue is used
            // because the state is updated from that executor thread. An empty body still ends at
            // LOADED with nothing inserted.
            override fun onResponseImpl(call: Call<SearchResponse>?, response: Response<SearchResponse>?) {
                ioExecutor.execute {
                    db.runInTransaction {
                        insertNewRestaurants(response?.body(), searchQuery)
                    }
                    networkState.postValue(NetworkState.LOADED)
                }
            }

            // A failure posts LOADED as well, leaving the existing rows unchanged.
            override fun onFailureImpl(call: Call<SearchResponse>?, e: Throwable?) {
                networkState.postValue(NetworkState.LOADED)

            }

        })
    }

    /**
     * The new rows continue the order and rank from the current maxima for restaurant rows.
     * Following the numbering in insertResultIntoDb, restaurants at orders 1 to 3 and a footer at
     * 4 lead to new orders 4, 5 and so on, filling the gap reserved before the next section.
     */
    internal fun insertNewRestaurants(response: SearchResponse?, searchQuery: String?) {
        val list = ArrayList<Suggestions>()

        var orderCount = db.searchItems().getMaxOrder("restaurant")
        var searchCount = db.searchItems().getMaxRank("restaurant")

        // A null response or null results returns here, so nothing is inserted.
        val restaurants = response?.results ?: return
        // Only restaurant sections are used; each result and its type must be non-null because of
        // the !! checks.
        restaurants.filter {
            it!!.type!!.equals("restaurant", ignoreCase = true)
        }.forEach {
            val footer = it?.footer?.text
            it?.data!!.forEach {
                val restaurant = it?.data?.restaurant
                val restaurantHomeVHData = ZUtil.getRestaurantHomeVHData(restaurant,
                        searchQuery,
                        footer,
                        true,
                        getRestaurantCardVersion(response!!))
                //Adding searchData to restaurant
                restaurantHomeVHData.searchDisplayTitle = it?.name

                list.add(Suggestions("" + it?.data?.restaurant?.id,
                        restaurantHomeVHData, ++orderCount, ++searchCount))
            }
        }

        // The footer row is deleted before the new rows are written, so after a load-more the list
        // no longer shows it; callers run this inside a transaction.
        db.searchItems().deleteRowByType("search_footer")
        db.searchItems().insert(list)
    }

    /**
     * Picks the restaurant card layout from the response's cardVersion through
     * OrderHomeRestaurantVHType.get.
     */
    private fun getRestaurantCardVersion(response: SearchResponse): OrderHomeRestaurantVHType =
            OrderHomeRestaurantVHType.get(response.cardVersion)
}
