/*
 * Defines the Room database implementation behind search suggestions and default search entries,
 * kept in two tables, suggestions and default_data. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops and verifies these tables and stores an identity hash. It then
 * passes that delegate to the open helper factory from the configuration. When the database opens,
 * the handle is stored and the invalidation tracker starts, watching the same two tables listed in
 * createInvalidationTracker. clearAllTables empties both tables in one transaction off the main
 * thread, and searchItems lazily builds one shared DAO per instance. Each execSQL goes through
 * SQLiteInstrumentation when the handle is a framework SQLiteDatabase, and straight to the support
 * handle otherwise.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The table names and column layouts written below must match each other in three places: the
 * CREATE statements, the expected TableInfo maps in validateMigration, and the table list given to
 * the invalidation tracker.
 */
public class SearchDb_Impl extends SearchDb {
  /**
   * Declared volatile so that a thread passing the unlocked null check in searchItems sees a fully
   * built DAO. It is written only inside the synchronized block there.
   */
  private volatile SearchDao _searchDao;

  /**
   * Builds the helper Room opens the database through. The delegate supplies table creation,
   * dropping, open and create hooks, and schema verification, and the configured factory wraps it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the Delegate is the schema version the helper opens with. The first
    // trailing string is the identity hash and must equal the value written into room_master_table
    // below. The second is another hash that the helper also accepts as matching a stored value.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(319) {
      // Runs when the database file is first created, and again after dropAllTables during a
      // destructive rebuild. Every statement uses IF NOT EXISTS or OR REPLACE, so a repeated run
      // does not fail on objects that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both branches run identical SQL. The framework-handle case is routed through
        // SQLiteInstrumentation.execSQL, while any other support handle executes the statement
        // directly.
        if ((Object) _db instanceof SQLiteDatabase) {
          // In suggestions only id, search_order and processedRank are NOT NULL, so a row needs
          // just those three values and every prefixed column may be null. Because id is the TEXT
          // primary key, two rows can never share an id.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `suggestions` (`id` TEXT NOT NULL, `type` TEXT, `search_order` INTEGER NOT NULL, `processedRank` INTEGER NOT NULL, `cuisine_link` TEXT, `cuisine_name` TEXT, `cuisine_cuisineCount` TEXT, `cuisine_image` TEXT, `cuisine_searchTitle` TEXT, `cuisine_cuisineId` INTEGER, `cuisine_alertMessage` TEXT, `dish_link` TEXT, `dish_name` TEXT, `dish_dishList` TEXT, `dish_alertMessage` TEXT, `dish_searchTitle` TEXT, `rest_type` INTEGER, `rest_isFirst` INTEGER, `rest_preAddress` INTEGER, `rest_vendorID` INTEGER, `rest_resId` INTEGER, `rest_isRestaurantDelivering` INTEGER, `rest_isZomatoExclusive` INTEGER, `rest_zomatoExclusiveText` TEXT, `rest_discount` TEXT, `rest_discountString` TEXT, `rest_openTimings` TEXT, `rest_deliveryClosingInfo` TEXT, `rest_title` TEXT, `rest_cuisines` TEXT, `rest_deliveyTime` TEXT, `rest_cft` TEXT, `rest_costPerPerson` TEXT, `rest_imageUrl` TEXT, `rest_deliveryEstimationInfo` TEXT, `rest_treatsText` TEXT, `rest_paymentText` TEXT, `rest_lifetimeOrders` TEXT, `rest_deliveredByZomato` TEXT, `rest_outlets` TEXT, `rest_highlightedDishes` TEXT, `rest_location` TEXT, `rest_locality` TEXT, `rest_searchTitle` TEXT, `rest_isLoadMore` INTEGER, `rest_loadMoreCount` INTEGER, `rest_brandLogo` TEXT, `rest_isBoostedAd` INTEGER, `rest_isPickUp` INTEGER, `rest_loyaltyText` TEXT, `rest_cardVersion` REAL, `rest_chainOutlets` TEXT, `rest_isShouldShowShimmer` INTEGER, `rest_piggyImage` TEXT, `rest_piggyTopRowText` TEXT, `rest_piggyTopRowTextColor` TEXT, `rest_piggyTopRowImage` TEXT, `rest_pickupTime` TEXT, `rest_pickupDistance` TEXT, `rest_loyaltyObj` BLOB, `rest_ddtObject` BLOB, `rest_cftObject` BLOB, `rest_runnerObject` BLOB, `rest_o2InfoString` BLOB, `rest_takeawayPickupTime` BLOB, `rest_takeawayDistance` BLOB, `rest_searchTrackingData` TEXT, `rest_impressionTracked` INTEGER, `rest_brandLogoBackground` TEXT, `rest_searchDisplayTitle` TEXT, `rest_deepLink` TEXT, `rest_alertMessage` TEXT, `rest_isSimilar` INTEGER, `rest_user_rating` REAL, `rest_user_aggregateRating` TEXT, `rest_user_ratingText` TEXT, `rest_user_customRatingText` TEXT, `rest_user_ratingColor` TEXT, `rest_user_customRatingColor` TEXT, `rest_user_ratingTooltip` TEXT, `rest_user_votes` TEXT, `rest_user_timestamp` INTEGER, `rest_user_hasFakeReviews` INTEGER, `rest_tracking_orderSDKHashMap` TEXT, `rest_tracking_analyticsUtilHashMap` TEXT, `rest_promo_promo_leftsmallText` TEXT, `rest_promo_promo_leftlargeText` TEXT, `rest_promo_promo_leftbackgroundColor` TEXT, `rest_promo_promo_lefttextColor` TEXT, `rest_promo_promo_righttext` TEXT, `rest_promo_promo_rightbackgroundColor` TEXT, `rest_promo_promo_righttextColor` TEXT, `rest_promo_promo_rightvoucherCode` TEXT, `footer_text` TEXT, `footer_title` TEXT, `footer_moreCount` INTEGER, `header_text` TEXT, `header_title` TEXT, `header_tagLine` TEXT, `header_tagLineColor` TEXT, `header_showTopThickSeparator` INTEGER, `no_results_errorMessage` TEXT, `no_results_searchTitle` TEXT, PRIMARY KEY(`id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestions` (`id` TEXT NOT NULL, `type` TEXT, `search_order` INTEGER NOT NULL, `processedRank` INTEGER NOT NULL, `cuisine_link` TEXT, `cuisine_name` TEXT, `cuisine_cuisineCount` TEXT, `cuisine_image` TEXT, `cuisine_searchTitle` TEXT, `cuisine_cuisineId` INTEGER, `cuisine_alertMessage` TEXT, `dish_link` TEXT, `dish_name` TEXT, `dish_dishList` TEXT, `dish_alertMessage` TEXT, `dish_searchTitle` TEXT, `rest_type` INTEGER, `rest_isFirst` INTEGER, `rest_preAddress` INTEGER, `rest_vendorID` INTEGER, `rest_resId` INTEGER, `rest_isRestaurantDelivering` INTEGER, `rest_isZomatoExclusive` INTEGER, `rest_zomatoExclusiveText` TEXT, `rest_discount` TEXT, `rest_discountString` TEXT, `rest_openTimings` TEXT, `rest_deliveryClosingInfo` TEXT, `rest_title` TEXT, `rest_cuisines` TEXT, `rest_deliveyTime` TEXT, `rest_cft` TEXT, `rest_costPerPerson` TEXT, `rest_imageUrl` TEXT, `rest_deliveryEstimationInfo` TEXT, `rest_treatsText` TEXT, `rest_paymentText` TEXT, `rest_lifetimeOrders` TEXT, `rest_deliveredByZomato` TEXT, `rest_outlets` TEXT, `rest_highlightedDishes` TEXT, `rest_location` TEXT, `rest_locality` TEXT, `rest_searchTitle` TEXT, `rest_isLoadMore` INTEGER, `rest_loadMoreCount` INTEGER, `rest_brandLogo` TEXT, `rest_isBoostedAd` INTEGER, `rest_isPickUp` INTEGER, `rest_loyaltyText` TEXT, `rest_cardVersion` REAL, `rest_chainOutlets` TEXT, `rest_isShouldShowShimmer` INTEGER, `rest_piggyImage` TEXT, `rest_piggyTopRowText` TEXT, `rest_piggyTopRowTextColor` TEXT, `rest_piggyTopRowImage` TEXT, `rest_pickupTime` TEXT, `rest_pickupDistance` TEXT, `rest_loyaltyObj` BLOB, `rest_ddtObject` BLOB, `rest_cftObject` BLOB, `rest_runnerObject` BLOB, `rest_o2InfoString` BLOB, `rest_takeawayPickupTime` BLOB, `rest_takeawayDistance` BLOB, `rest_searchTrackingData` TEXT, `rest_impressionTracked` INTEGER, `rest_brandLogoBackground` TEXT, `rest_searchDisplayTitle` TEXT, `rest_deepLink` TEXT, `rest_alertMessage` TEXT, `rest_isSimilar` INTEGER, `rest_user_rating` REAL, `rest_user_aggregateRating` TEXT, `rest_user_ratingText` TEXT, `rest_user_customRatingText` TEXT, `rest_user_ratingColor` TEXT, `rest_user_customRatingColor` TEXT, `rest_user_ratingTooltip` TEXT, `rest_user_votes` TEXT, `rest_user_timestamp` INTEGER, `rest_user_hasFakeReviews` INTEGER, `rest_tracking_orderSDKHashMap` TEXT, `rest_tracking_analyticsUtilHashMap` TEXT, `rest_promo_promo_leftsmallText` TEXT, `rest_promo_promo_leftlargeText` TEXT, `rest_promo_promo_leftbackgroundColor` TEXT, `rest_promo_promo_lefttextColor` TEXT, `rest_promo_promo_righttext` TEXT, `rest_promo_promo_rightbackgroundColor` TEXT, `rest_promo_promo_righttextColor` TEXT, `rest_promo_promo_rightvoucherCode` TEXT, `footer_text` TEXT, `footer_title` TEXT, `footer_moreCount` INTEGER, `header_text` TEXT, `header_title` TEXT, `header_tagLine` TEXT, `header_tagLineColor` TEXT, `header_showTopThickSeparator` INTEGER, `no_results_errorMessage` TEXT, `no_results_searchTitle` TEXT, PRIMARY KEY(`id`))");
        }
        // In default_data every column except rail and the details_ columns is NOT NULL. A row
        // lacking, for example, titleText or timeStamp is rejected by SQLite.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `default_data` (`shouldTrackImpression` INTEGER NOT NULL, `id` TEXT NOT NULL, `titleText` TEXT NOT NULL, `titleColor` TEXT NOT NULL, `iconText` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `type` TEXT NOT NULL, `rail` TEXT, `isHeader` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `shouldShow` INTEGER NOT NULL, `isPickup` INTEGER NOT NULL, `shouldShowTopSeparator` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `details_entityType` TEXT, `details_entityId` TEXT, `details_titleText` TEXT, `details_titleColor` TEXT, `details_tagText` TEXT, `details_tagColor` TEXT, `details_image` TEXT, `details_deeplink` TEXT, `details_showPlaceholder` INTEGER, PRIMARY KEY(`id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `default_data` (`shouldTrackImpression` INTEGER NOT NULL, `id` TEXT NOT NULL, `titleText` TEXT NOT NULL, `titleColor` TEXT NOT NULL, `iconText` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `type` TEXT NOT NULL, `rail` TEXT, `isHeader` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `shouldShow` INTEGER NOT NULL, `isPickup` INTEGER NOT NULL, `shouldShowTopSeparator` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `details_entityType` TEXT, `details_entityId` TEXT, `details_titleText` TEXT, `details_titleColor` TEXT, `details_tagText` TEXT, `details_tagColor` TEXT, `details_image` TEXT, `details_deeplink` TEXT, `details_showPlaceholder` INTEGER, PRIMARY KEY(`id`))");
        }
        // This bookkeeping table holds the identity hash that the helper reads back on open. If
        // the stored value matches neither hash passed to RoomOpenHelper, opening fails instead of
        // using a schema this code does not describe.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE keyed on id keeps exactly one bookkeeping row even when
        // createAllTables runs again after a drop.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"de863bd6f4bca510dd7b050433b8aaeb\")");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"de863bd6f4bca510dd7b050433b8aaeb\")");
        }
      }

      // Used when the helper rebuilds the database instead of migrating it. It drops the two
      // entity tables only, and createAllTables then recreates them and overwrites the bookkeeping
      // row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run against a database where either table is already missing without
        // throwing.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `suggestions`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `suggestions`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `default_data`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `default_data`");
        }
      }

      // Called once after the tables are first created. It forwards the event to every callback
      // registered on the database, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped. The list
        // size is read once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first. The order matters: the handle is stored and the
      // tracker initialised before user callbacks run, so those callbacks already see a working
      // database and change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the database object, which the inherited transaction and query
        // methods then use.
        mDatabase = _db;
        // Sets up change tracking on this connection for the two tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // The helper calls this after migrations have run. It builds the schema this code expects
      // for each table, reads the real schema back from the database and throws on the first
      // mismatch. A migration that leaves any difference therefore stops the open with an
      // exception instead of letting the DAO run against a wrong layout.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity equals the 103 columns put below, one entry per column in the
        // suggestions CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSuggestions = new HashMap<String, TableInfo.Column>(103);
        // Column arguments are the name, the declared type, whether it is NOT NULL, and its
        // position in the primary key. Only id has position 1, matching PRIMARY KEY(`id`). Every
        // other entry uses 0.
        _columnsSuggestions.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSuggestions.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        // search_order and processedRank are the only columns besides id marked NOT NULL here,
        // mirroring the CREATE statement. If a migration added one of them without NOT NULL, the
        // read-back schema would differ and the open would throw.
        _columnsSuggestions.put("search_order", new TableInfo.Column("search_order", "INTEGER", true, 0));
        _columnsSuggestions.put("processedRank", new TableInfo.Column("processedRank", "INTEGER", true, 0));
        _columnsSuggestions.put("cuisine_link", new TableInfo.Column("cuisine_link", "TEXT", false, 0));
        _columnsSuggestions.put("cuisine_name", new TableInfo.Column("cuisine_name", "TEXT", false, 0));
        _columnsSuggestions.put("cuisine_cuisineCount", new TableInfo.Column("cuisine_cuisineCount", "TEXT", false, 0));
        _columnsSuggestions.put("cuisine_image", new TableInfo.Column("cuisine_image", "TEXT", false, 0));
        _columnsSuggestions.put("cuisine_searchTitle", new TableInfo.Column("cuisine_searchTitle", "TEXT", false, 0));
        _columnsSuggestions.put("cuisine_cuisineId", new TableInfo.Column("cuisine_cuisineId", "INTEGER", false, 0));
        _columnsSuggestions.put("cuisine_alertMessage", new TableInfo.Column("cuisine_alertMessage", "TEXT", false, 0));
        _columnsSuggestions.put("dish_link", new TableInfo.Column("dish_link", "TEXT", false, 0));
        _columnsSuggestions.put("dish_name", new TableInfo.Column("dish_name", "TEXT", false, 0));
        _columnsSuggestions.put("dish_dishList", new TableInfo.Column("dish_dishList", "TEXT", false, 0));
        _columnsSuggestions.put("dish_alertMessage", new TableInfo.Column("dish_alertMessage", "TEXT", false, 0));
        _columnsSuggestions.put("dish_searchTitle", new TableInfo.Column("dish_searchTitle", "TEXT", false, 0));
        _columnsSuggestions.put("rest_type", new TableInfo.Column("rest_type", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_isFirst", new TableInfo.Column("rest_isFirst", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_preAddress", new TableInfo.Column("rest_preAddress", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_vendorID", new TableInfo.Column("rest_vendorID", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_resId", new TableInfo.Column("rest_resId", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_isRestaurantDelivering", new TableInfo.Column("rest_isRestaurantDelivering", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_isZomatoExclusive", new TableInfo.Column("rest_isZomatoExclusive", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_zomatoExclusiveText", new TableInfo.Column("rest_zomatoExclusiveText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_discount", new TableInfo.Column("rest_discount", "TEXT", false, 0));
        _columnsSuggestions.put("rest_discountString", new TableInfo.Column("rest_discountString", "TEXT", false, 0));
        _columnsSuggestions.put("rest_openTimings", new TableInfo.Column("rest_openTimings", "TEXT", false, 0));
        _columnsSuggestions.put("rest_deliveryClosingInfo", new TableInfo.Column("rest_deliveryClosingInfo", "TEXT", false, 0));
        _columnsSuggestions.put("rest_title", new TableInfo.Column("rest_title", "TEXT", false, 0));
        _columnsSuggestions.put("rest_cuisines", new TableInfo.Column("rest_cuisines", "TEXT", false, 0));
        _columnsSuggestions.put("rest_deliveyTime", new TableInfo.Column("rest_deliveyTime", "TEXT", false, 0));
        _columnsSuggestions.put("rest_cft", new TableInfo.Column("rest_cft", "TEXT", false, 0));
        _columnsSuggestions.put("rest_costPerPerson", new TableInfo.Column("rest_costPerPerson", "TEXT", false, 0));
        _columnsSuggestions.put("rest_imageUrl", new TableInfo.Column("rest_imageUrl", "TEXT", false, 0));
        _columnsSuggestions.put("rest_deliveryEstimationInfo", new TableInfo.Column("rest_deliveryEstimationInfo", "TEXT", false, 0));
        _columnsSuggestions.put("rest_treatsText", new TableInfo.Column("rest_treatsText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_paymentText", new TableInfo.Column("rest_paymentText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_lifetimeOrders", new TableInfo.Column("rest_lifetimeOrders", "TEXT", false, 0));
        _columnsSuggestions.put("rest_deliveredByZomato", new TableInfo.Column("rest_deliveredByZomato", "TEXT", false, 0));
        _columnsSuggestions.put("rest_outlets", new TableInfo.Column("rest_outlets", "TEXT", false, 0));
        _columnsSuggestions.put("rest_highlightedDishes", new TableInfo.Column("rest_highlightedDishes", "TEXT", false, 0));
        _columnsSuggestions.put("rest_location", new TableInfo.Column("rest_location", "TEXT", false, 0));
        _columnsSuggestions.put("rest_locality", new TableInfo.Column("rest_locality", "TEXT", false, 0));
        _columnsSuggestions.put("rest_searchTitle", new TableInfo.Column("rest_searchTitle", "TEXT", false, 0));
        _columnsSuggestions.put("rest_isLoadMore", new TableInfo.Column("rest_isLoadMore", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_loadMoreCount", new TableInfo.Column("rest_loadMoreCount", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_brandLogo", new TableInfo.Column("rest_brandLogo", "TEXT", false, 0));
        _columnsSuggestions.put("rest_isBoostedAd", new TableInfo.Column("rest_isBoostedAd", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_isPickUp", new TableInfo.Column("rest_isPickUp", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_loyaltyText", new TableInfo.Column("rest_loyaltyText", "TEXT", false, 0));
        // REAL here must agree with the REAL declared in the CREATE statement. A column re-added
        // by a migration with another type, such as TEXT, fails the comparison below.
        _columnsSuggestions.put("rest_cardVersion", new TableInfo.Column("rest_cardVersion", "REAL", false, 0));
        _columnsSuggestions.put("rest_chainOutlets", new TableInfo.Column("rest_chainOutlets", "TEXT", false, 0));
        _columnsSuggestions.put("rest_isShouldShowShimmer", new TableInfo.Column("rest_isShouldShowShimmer", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_piggyImage", new TableInfo.Column("rest_piggyImage", "TEXT", false, 0));
        _columnsSuggestions.put("rest_piggyTopRowText", new TableInfo.Column("rest_piggyTopRowText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_piggyTopRowTextColor", new TableInfo.Column("rest_piggyTopRowTextColor", "TEXT", false, 0));
        _columnsSuggestions.put("rest_piggyTopRowImage", new TableInfo.Column("rest_piggyTopRowImage", "TEXT", false, 0));
        _columnsSuggestions.put("rest_pickupTime", new TableInfo.Column("rest_pickupTime", "TEXT", false, 0));
        _columnsSuggestions.put("rest_pickupDistance", new TableInfo.Column("rest_pickupDistance", "TEXT", false, 0));
        // BLOB columns are checked the same way as text and numeric ones. Any change in the
        // declared type is treated as a schema mismatch.
        _columnsSuggestions.put("rest_loyaltyObj", new TableInfo.Column("rest_loyaltyObj", "BLOB", false, 0));
        _columnsSuggestions.put("rest_ddtObject", new TableInfo.Column("rest_ddtObject", "BLOB", false, 0));
        _columnsSuggestions.put("rest_cftObject", new TableInfo.Column("rest_cftObject", "BLOB", false, 0));
        _columnsSuggestions.put("rest_runnerObject", new TableInfo.Column("rest_runnerObject", "BLOB", false, 0));
        _columnsSuggestions.put("rest_o2InfoString", new TableInfo.Column("rest_o2InfoString", "BLOB", false, 0));
        _columnsSuggestions.put("rest_takeawayPickupTime", new TableInfo.Column("rest_takeawayPickupTime", "BLOB", false, 0));
        _columnsSuggestions.put("rest_takeawayDistance", new TableInfo.Column("rest_takeawayDistance", "BLOB", false, 0));
        _columnsSuggestions.put("rest_searchTrackingData", new TableInfo.Column("rest_searchTrackingData", "TEXT", false, 0));
        _columnsSuggestions.put("rest_impressionTracked", new TableInfo.Column("rest_impressionTracked", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_brandLogoBackground", new TableInfo.Column("rest_brandLogoBackground", "TEXT", false, 0));
        _columnsSuggestions.put("rest_searchDisplayTitle", new TableInfo.Column("rest_searchDisplayTitle", "TEXT", false, 0));
        _columnsSuggestions.put("rest_deepLink", new TableInfo.Column("rest_deepLink", "TEXT", false, 0));
        _columnsSuggestions.put("rest_alertMessage", new TableInfo.Column("rest_alertMessage", "TEXT", false, 0));
        _columnsSuggestions.put("rest_isSimilar", new TableInfo.Column("rest_isSimilar", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_user_rating", new TableInfo.Column("rest_user_rating", "REAL", false, 0));
        _columnsSuggestions.put("rest_user_aggregateRating", new TableInfo.Column("rest_user_aggregateRating", "TEXT", false, 0));
        _columnsSuggestions.put("rest_user_ratingText", new TableInfo.Column("rest_user_ratingText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_user_customRatingText", new TableInfo.Column("rest_user_customRatingText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_user_ratingColor", new TableInfo.Column("rest_user_ratingColor", "TEXT", false, 0));
        _columnsSuggestions.put("rest_user_customRatingColor", new TableInfo.Column("rest_user_customRatingColor", "TEXT", false, 0));
        _columnsSuggestions.put("rest_user_ratingTooltip", new TableInfo.Column("rest_user_ratingTooltip", "TEXT", false, 0));
        _columnsSuggestions.put("rest_user_votes", new TableInfo.Column("rest_user_votes", "TEXT", false, 0));
        _columnsSuggestions.put("rest_user_timestamp", new TableInfo.Column("rest_user_timestamp", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_user_hasFakeReviews", new TableInfo.Column("rest_user_hasFakeReviews", "INTEGER", false, 0));
        _columnsSuggestions.put("rest_tracking_orderSDKHashMap", new TableInfo.Column("rest_tracking_orderSDKHashMap", "TEXT", false, 0));
        _columnsSuggestions.put("rest_tracking_analyticsUtilHashMap", new TableInfo.Column("rest_tracking_analyticsUtilHashMap", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_leftsmallText", new TableInfo.Column("rest_promo_promo_leftsmallText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_leftlargeText", new TableInfo.Column("rest_promo_promo_leftlargeText", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_leftbackgroundColor", new TableInfo.Column("rest_promo_promo_leftbackgroundColor", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_lefttextColor", new TableInfo.Column("rest_promo_promo_lefttextColor", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_righttext", new TableInfo.Column("rest_promo_promo_righttext", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_rightbackgroundColor", new TableInfo.Column("rest_promo_promo_rightbackgroundColor", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_righttextColor", new TableInfo.Column("rest_promo_promo_righttextColor", "TEXT", false, 0));
        _columnsSuggestions.put("rest_promo_promo_rightvoucherCode", new TableInfo.Column("rest_promo_promo_rightvoucherCode", "TEXT", false, 0));
        _columnsSuggestions.put("footer_text", new TableInfo.Column("footer_text", "TEXT", false, 0));
        _columnsSuggestions.put("footer_title", new TableInfo.Column("footer_title", "TEXT", false, 0));
        _columnsSuggestions.put("footer_moreCount", new TableInfo.Column("footer_moreCount", "INTEGER", false, 0));
        _columnsSuggestions.put("header_text", new TableInfo.Column("header_text", "TEXT", false, 0));
        _columnsSuggestions.put("header_title", new TableInfo.Column("header_title", "TEXT", false, 0));
        _columnsSuggestions.put("header_tagLine", new TableInfo.Column("header_tagLine", "TEXT", false, 0));
        _columnsSuggestions.put("header_tagLineColor", new TableInfo.Column("header_tagLineColor", "TEXT", false, 0));
        _columnsSuggestions.put("header_showTopThickSeparator", new TableInfo.Column("header_showTopThickSeparator", "INTEGER", false, 0));
        _columnsSuggestions.put("no_results_errorMessage", new TableInfo.Column("no_results_errorMessage", "TEXT", false, 0));
        _columnsSuggestions.put("no_results_searchTitle", new TableInfo.Column("no_results_searchTitle", "TEXT", false, 0));
        // Both sets are empty because neither table declares foreign keys or indices, so the
        // expected schema contains none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestions = new HashSet<TableInfo.Index>(0);
        // Assembles the expected description of suggestions from the column map and the two empty
        // sets, for comparison with what is actually on disk.
        final TableInfo _infoSuggestions = new TableInfo("suggestions", _columnsSuggestions, _foreignKeysSuggestions, _indicesSuggestions);
        // TableInfo.read inspects the live database for the named table's columns, foreign keys
        // and indices.
        final TableInfo _existingSuggestions = TableInfo.read(_db, "suggestions");
        // Equality compares the columns by name together with their type, nullability and key
        // position, plus the foreign keys and indices. Map insertion order plays no part.
        if (! _infoSuggestions.equals(_existingSuggestions)) {
          // The message prints both the expected and the found descriptions, so a failing
          // migration shows exactly which column differs.
          throw new IllegalStateException("Migration didn't properly handle suggestions(com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions).\n"
                  + " Expected:\n" + _infoSuggestions + "\n"
                  + " Found:\n" + _existingSuggestions);
        }
        // Capacity 23 matches the 23 columns of default_data. Here 14 of them are NOT NULL,
        // against only three in suggestions.
        final HashMap<String, TableInfo.Column> _columnsDefaultData = new HashMap<String, TableInfo.Column>(23);
        _columnsDefaultData.put("shouldTrackImpression", new TableInfo.Column("shouldTrackImpression", "INTEGER", true, 0));
        // id is again the only primary-key column, at position 1, even though it is not the first
        // column declared in the table.
        _columnsDefaultData.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDefaultData.put("titleText", new TableInfo.Column("titleText", "TEXT", true, 0));
        _columnsDefaultData.put("titleColor", new TableInfo.Column("titleColor", "TEXT", true, 0));
        _columnsDefaultData.put("iconText", new TableInfo.Column("iconText", "TEXT", true, 0));
        _columnsDefaultData.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0));
        _columnsDefaultData.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        // rail is the only nullable column among the non-details columns, matching the CREATE
        // statement.
        _columnsDefaultData.put("rail", new TableInfo.Column("rail", "TEXT", false, 0));
        _columnsDefaultData.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", true, 0));
        _columnsDefaultData.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        _columnsDefaultData.put("shouldShow", new TableInfo.Column("shouldShow", "INTEGER", true, 0));
        _columnsDefaultData.put("isPickup", new TableInfo.Column("isPickup", "INTEGER", true, 0));
        _columnsDefaultData.put("shouldShowTopSeparator", new TableInfo.Column("shouldShowTopSeparator", "INTEGER", true, 0));
        _columnsDefaultData.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
        _columnsDefaultData.put("details_entityType", new TableInfo.Column("details_entityType", "TEXT", false, 0));
        _columnsDefaultData.put("details_entityId", new TableInfo.Column("details_entityId", "TEXT", false, 0));
        _columnsDefaultData.put("details_titleText", new TableInfo.Column("details_titleText", "TEXT", false, 0));
        _columnsDefaultData.put("details_titleColor", new TableInfo.Column("details_titleColor", "TEXT", false, 0));
        _columnsDefaultData.put("details_tagText", new TableInfo.Column("details_tagText", "TEXT", false, 0));
        _columnsDefaultData.put("details_tagColor", new TableInfo.Column("details_tagColor", "TEXT", false, 0));
        _columnsDefaultData.put("details_image", new TableInfo.Column("details_image", "TEXT", false, 0));
        _columnsDefaultData.put("details_deeplink", new TableInfo.Column("details_deeplink", "TEXT", false, 0));
        _columnsDefaultData.put("details_showPlaceholder", new TableInfo.Column("details_showPlaceholder", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultData = new HashSet<TableInfo.Index>(0);
        // Built the same way as the suggestions description, and it also expects no foreign keys
        // or indices.
        final TableInfo _infoDefaultData = new TableInfo("default_data", _columnsDefaultData, _foreignKeysDefaultData, _indicesDefaultData);
        final TableInfo _existingDefaultData = TableInfo.read(_db, "default_data");
        // A mismatch here throws only after suggestions has already passed, so the exception names
        // whichever table failed first.
        if (! _infoDefaultData.equals(_existingDefaultData)) {
          throw new IllegalStateException("Migration didn't properly handle default_data(com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch).\n"
                  + " Expected:\n" + _infoDefaultData + "\n"
                  + " Found:\n" + _existingDefaultData);
        }
      }
    }, "de863bd6f4bca510dd7b050433b8aaeb", "285eff75458ab692f826e93b7904e491");
    // Wraps the delegate-backed callback together with the context and database name from the
    // configuration. These are the settings the factory needs to open the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which concrete open helper is built. This
    // class only provides the callback and settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Room uses this tracker to notify observers when the listed tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two tables are tracked, so writes to any table missing from this list would not
    // notify observers.
    return new InvalidationTracker(this, "suggestions","default_data");
  }

  /**
   * Deletes every row from both tables but keeps their schema. It then tries to shrink the
   * database file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below can
    // block.
    super.assertNotMainThread();
    // Opening the writable database here also triggers onOpen on first use, which prepares the
    // tracker before any rows are deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      // No foreign keys link the tables, so the order of the two deletes has no effect on the
      // result.
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `suggestions`");
      } else {
        _db.execSQL("DELETE FROM `suggestions`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `default_data`");
      } else {
        _db.execSQL("DELETE FROM `default_data`");
      }
      // Marks the transaction successful. If either delete throws first, this is skipped and
      // endTransaction rolls both back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete fails, so the transaction is always closed before the maintenance
      // steps below.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file, so VACUUM can then
      // reclaim the freed pages. The returned cursor is closed at once because its rows are not
      // used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already inside an outer
      // transaction, endTransaction leaves it open, this check fails and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  /**
   * Returns the single DAO for this database, creating it on first call. Later calls return the
   * same instance.
   */
  @Override
  public SearchDao searchItems() {
    // Fast path that skips locking once the DAO exists. This relies on the field being volatile.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      // Locks on the database instance so that concurrent first calls cannot each build a DAO.
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_searchDao == null) {
          // The DAO receives this database, so its queries run through the same open helper and
          // invalidation tracker.
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
