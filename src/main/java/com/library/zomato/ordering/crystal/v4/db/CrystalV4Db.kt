/*
 * Room database holding one table per order-tracking section entity, all reached through a single
 * CrystalDao. create builds it in memory, so stored rows last only as long as that database object
 * and are never written to disk.
 */
package com.library.zomato.ordering.crystal.v4.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.library.zomato.ordering.crystal.network.data.Cards
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails
import com.library.zomato.ordering.crystal.v4.response.MapVisibility
import com.library.zomato.ordering.crystal.v4.response.OrderDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails
import com.library.zomato.ordering.crystal.v4.response.PathDetails
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails
import com.library.zomato.ordering.crystal.v4.response.TipDetails

/**
 * Every entity listed here needs matching queries in CrystalDao. Adding an entity or changing a
 * column means raising version, and with exportSchema false no schema file is written for it.
 */
@Database(entities = [OrderDetails::class,TakeawayDetails::class,DeliveryDetails::class,
    Cards::class,LoyaltyDetails::class,FoodRatingDetails::class,OrderMiscDetails::class, AppRatingDetails::class,
    AskIfDelivered::class, DeliveryRatingDetails::class, TipDetails::class, ChatSupportDetails::class,
    ScratchCardDetails::class, OrderStatusDetails::class, MapRestaurantDetails::class, MapVisibility::class, MapRiderDetails::class,
    MapCustomerDetails::class, PathDetails::class, DirectionsButton::class], version = 11,
        exportSchema = false)
abstract class CrystalV4Db : RoomDatabase() {

    abstract fun getCrystalDao(): CrystalDao

    companion object {
        fun create(context: Context): CrystalV4Db {

            // The database is in memory, so each call to create returns a separate, empty
            // database. Callers share data only by sharing one instance, which
            // DefaultServiceLocator keeps lazily.
            val databaseBuilder = Room.inMemoryDatabaseBuilder(context, CrystalV4Db::class.java)
            // On a version change with no migration, Room drops and recreates the tables instead
            // of failing.
            return databaseBuilder.fallbackToDestructiveMigration().build()
        }
    }
}
