/*
 * Keeps one process-wide ServiceLocator and declares what it supplies to search: repositories by
 * type, executors, the search API, and the cuisine list and image.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.app.Application
import android.content.Context
import android.support.annotation.VisibleForTesting

import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData

import java.util.concurrent.Executor

interface ServiceLocator {
    companion object {
        private val LOCK = Any()
        private var instance: ServiceLocator? = null
        /**
         * Runs under LOCK and builds a new locator when none exists or when the cached cuisine
         * image differs from the argument. Otherwise defaultList is ignored and the old instance
         * is returned.
         */
        fun instance(context: Context, defaultList: ArrayList<PopularCuisineData>, cuisineImage: String): ServiceLocator =
                synchronized(LOCK) {
                    if (instance == null) {
                        resetInstance(context, defaultList, cuisineImage)
                    } else if (instance != null) {
                        if(instance?.getCuisineImage()  != cuisineImage)
                        {
                            resetInstance(context, defaultList, cuisineImage)
                        }
                    }
                    instance!!
                }

        private fun resetInstance(context: Context, list: ArrayList<PopularCuisineData>, cuisineImage: String) {
            // Takes the application context, so a context whose applicationContext is not an
            // Application fails the cast.
            instance = DefaultServiceLocator(
                    app = context.applicationContext as Application,
                    useInMemoryDb = false, cuisineList = list, cuisineImage = cuisineImage)
        }

        @VisibleForTesting
        fun swap(locator: ServiceLocator) {
            instance = locator
        }
    }

    fun getRepository(type: SearchRepository.Type): SearchRepository
    fun getNetworkExecutor(): Executor
    fun getDiskIOExecutor(): Executor
    fun getSearchApi(): SearchApi
    fun getCuisineList(): ArrayList<PopularCuisineData>
    fun getCuisineImage(): String?

}
