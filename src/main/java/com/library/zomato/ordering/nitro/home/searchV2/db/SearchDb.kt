/*
 * A Room database that exposes SearchDao through searchItems; create builds it either in memory or
 * in the search.db file.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

abstract class SearchDb : RoomDatabase() {
    companion object {

        fun create(context: Context, useInMemory: Boolean): SearchDb {
            val databaseBuilder = if (useInMemory) {
                Room.inMemoryDatabaseBuilder(context, SearchDb::class.java)
            } else {
                Room.databaseBuilder(context, SearchDb::class.java, "search.db")
            }
            // On a schema version change with no migration, Room drops and recreates the tables,
            // so stored search rows are lost.
            return databaseBuilder.fallbackToDestructiveMigration().build()
        }
    }

    abstract fun searchItems(): SearchDao
}
