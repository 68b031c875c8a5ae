package com.library.zomato.ordering.nitro.home.searchV2.db

import android.arch.c.b.e_2
import android.arch.c.b.f
import android.content.Context

abstract class SearchDb : f() {
    companion object {

        fun create(context: Context, useInMemory: Boolean): SearchDb {
            // useInMemory selects the builder call without a file name. Otherwise the data goes to
            // "search.db".
            val databaseBuilder = if (useInMemory) {
                e_2.a(context, SearchDb::class.java)
            } else {
                e_2.a(context, SearchDb::class.java, "search.db")
            }
            return databaseBuilder.a().b()
        }
    }

    abstract fun searchItems(): SearchDao
}
