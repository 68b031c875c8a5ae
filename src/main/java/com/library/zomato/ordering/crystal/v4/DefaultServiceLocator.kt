/*
 * Default wiring for the locator: the Room database, its DAO and the Retrofit API are each built
 * lazily once and then reused, and disk work goes to a single-threaded executor.
 */
package com.library.zomato.ordering.crystal.v4

import android.app.Application
import android.os.HandlerThread
import android.os.Process
import com.library.zomato.ordering.crystal.v4.api.CrystalApi
import com.library.zomato.ordering.crystal.v4.db.CrystalDao
import com.library.zomato.ordering.crystal.v4.db.CrystalV4Db
import com.library.zomato.ordering.crystal.v4.repository.CrystalRepository
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DefaultServiceLocator(val app : Application) : CrystalServiceLocator {

    /**
     * One thread, so disk tasks run one at a time in the order they were submitted.
     */
    private val DISK_IO = Executors.newSingleThreadExecutor()

    private val db by lazy { CrystalV4Db.create(app)}

    private val repoDao by lazy {
        db.getCrystalDao()
    }

    private val crystalApi by lazy {
        CrystalApi.create()
    }

    override val database: CrystalV4Db
        get() {
            return db
        }

    override val api: CrystalApi
        get() = crystalApi

    override val dao: CrystalDao
        get() = repoDao

    override val diskExecutor: Executor
        get() {
            return DISK_IO
        }

    override val repository: CrystalRepository
        get() = CrystalRepository(api,dao,diskExecutor,pollingThread)

    override val pollingThread: HandlerThread
        get() = HandlerThread("pollingThread",Process.THREAD_PRIORITY_BACKGROUND)
}
