/*
 * Supplies the shared search dependencies: it returns the cuisine list and image it was built
 * with, a single-thread executor for disk work and a five-thread pool for network work. The
 * database and API client are created lazily on first use and then reused. Repositories are wired
 * to those same instances.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.app.Application
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchDb
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DefaultServiceLocator(
    val app: Application,
    val useInMemoryDb: Boolean,
    private val cuisineList: ArrayList<PopularCuisineData>,
    private val cuisineImage: String
) : ServiceLocator {

    override fun getCuisineList(): ArrayList<PopularCuisineData> = cuisineList

    override fun getCuisineImage(): String? = cuisineImage

    // thread pool used for disk access
    @Suppress("PrivatePropertyName")
    private val DISK_IO: ExecutorService = Executors.newSingleThreadExecutor()

    // thread pool used for network requests
    @Suppress("PrivatePropertyName")
    private val NETWORK_IO: ExecutorService = Executors.newFixedThreadPool(5)

    /**
     * Created only when first read, so the database is not opened until a repository is requested;
     * useInMemoryDb is passed straight to SearchDb.create.
     */
    private val db by lazy {
        SearchDb.create(app, useInMemoryDb)
    }

    private val api by lazy {
        SearchApi.create()
    }

    override fun getNetworkExecutor(): Executor = NETWORK_IO

    override fun getDiskIOExecutor(): Executor = DISK_IO

    /**
     * Each call builds a new repository, but every one shares the same db, api and single-thread
     * disk executor, so their disk work runs in sequence.
     */
    override fun getRepository(type: SearchRepository.Type): SearchRepository {
        return when (type) {
            SearchRepository.Type.DB -> DbSearchResultRepository(db, getSearchApi(), getDiskIOExecutor(), cuisineList = cuisineList, cuisineImage = cuisineImage)
        }
    }


    override fun getSearchApi(): SearchApi = api

}
