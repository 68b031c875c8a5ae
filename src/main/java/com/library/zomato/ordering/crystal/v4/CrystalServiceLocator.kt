/*
 * Declares the shared dependencies of the order-tracking code and keeps one process-wide locator.
 * The locator is built from the application context on the first instance call and returned to
 * every later caller. Tests can replace it through swap, after which instance returns the
 * replacement.
 */
package com.library.zomato.ordering.crystal.v4

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.HandlerThread
import android.support.annotation.VisibleForTesting
import com.library.zomato.ordering.crystal.v4.api.CrystalApi
import com.library.zomato.ordering.crystal.v4.db.CrystalDao
import com.library.zomato.ordering.crystal.v4.db.CrystalV4Db
import com.library.zomato.ordering.crystal.v4.repository.CrystalRepository
import java.util.concurrent.Executor

interface CrystalServiceLocator {
    val database: CrystalV4Db

    val api: CrystalApi

    val dao: CrystalDao

    val diskExecutor: Executor

    val repository: CrystalRepository

    val pollingThread: HandlerThread

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CrystalServiceLocator? = null
        private val LOCK = Any()

        fun instance(context: Context): CrystalServiceLocator {
            synchronized(LOCK) {
                if (instance == null) {
                    // Casting applicationContext keeps an Application, never an Activity, in this
                    // static field, so no screen is held past its life.
                    instance = DefaultServiceLocator(context.applicationContext as Application)
                }
                return instance!!
            }
        }

        @VisibleForTesting
        fun swap(locator: CrystalServiceLocator) {
            instance = locator
        }
    }
}
