/*
 * Defines the SQLite schema of twenty tables, each keyed by a single integer column (tabId, or
 * tabID in map_visibility), and connects it to Room's open helper and invalidation tracker.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate whose methods Room calls at
 * lifecycle points: createAllTables on first creation, dropAllTables when rebuilding
 * destructively, validateMigration after migrations, and onCreate/onOpen to reach registered
 * callbacks. Each execSQL call goes either straight to the SupportSQLiteDatabase or through
 * SQLiteInstrumentation.execSQL, depending on the handle's runtime type. clearAllTables empties
 * the same tables in one transaction, and getCrystalDao lazily creates one shared CrystalDao_Impl.
 * The twenty-table list is repeated in five places that must stay in step.
 */
package com.library.zomato.ordering.crystal.v4.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of CrystalV4Db that supplies the open helper, the invalidation tracker, the
 * table-clearing routine and the DAO instance. Adding a table means editing createAllTables,
 * dropAllTables, validateMigration, createInvalidationTracker and clearAllTables together; if any
 * one is missed, schema checks, change notifications or clearing silently disagree with the
 * others.
 */
public class CrystalV4Db_Impl extends CrystalV4Db {
    /**
     * Holds the single DAO instance once built. It is volatile so a reference assigned inside the
     * synchronized block in getCrystalDao is visible to threads that read it on the unlocked fast
     * path.
     */
    private volatile CrystalDao _crystalDao;

    /**
     * Builds the open helper Room uses for every connection. The RoomOpenHelper created here is
     * registered as the SQLite callback, so table creation, upgrades and opens all flow through
     * the delegate methods below rather than through code in this class.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is created with schema version 1. The first trailing string passed to
        // RoomOpenHelper matches the value that createAllTables writes into room_master_table, and
        // RoomOpenHelper checks the stored value on open, so changing the schema without changing
        // both leads to an identity mismatch at startup.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs on a fresh database and after a destructive drop. Each statement uses CREATE
            // TABLE IF NOT EXISTS, so re-running it over tables that already exist leaves their
            // rows alone and cannot fail on a name clash. The runtime-type test is done once and
            // reused, since the same handle is passed for every statement.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Statements go through the instrumentation only for a plain SQLiteDatabase
                boolean p = (Object) db instanceof SQLiteDatabase;
                // order_details has five nullable columns; tabId is the sole PRIMARY KEY, so a
                // later write with the same tabId collides with the existing row instead of adding
                // a second one.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `order_details` (`title` TEXT, `button` TEXT, `phone` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `order_details` (`title` TEXT, `button` TEXT, `phone` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // order_status_details has ten columns; only tabId is a key, and nothing here is
                // NOT NULL, matching the notNull=false flags that validateMigration expects for
                // this table.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `order_status_details` (`header` TEXT, `subHeading` TEXT, `title` TEXT, `subtitle` TEXT, `subtitle2` TEXT, `icon` INTEGER, `orderStatusText` TEXT, `tabId` INTEGER, `button` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `order_status_details` (`header` TEXT, `subHeading` TEXT, `title` TEXT, `subtitle` TEXT, `subtitle2` TEXT, `icon` INTEGER, `orderStatusText` TEXT, `tabId` INTEGER, `button` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // In delivery_details, tipAdded is the only NOT NULL column, while rating is REAL
                // here but INTEGER in the two rating tables below. Whoever edits these types must
                // keep them matching the TableInfo entries in validateMigration.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_details` (`image` TEXT, `rating` REAL, `title` TEXT, `subtitle` TEXT, `phone` TEXT, `button` TEXT, `deliveryStatusText` TEXT, `tipAdded` INTEGER NOT NULL, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `delivery_details` (`image` TEXT, `rating` REAL, `title` TEXT, `subtitle` TEXT, `phone` TEXT, `button` TEXT, `deliveryStatusText` TEXT, `tipAdded` INTEGER NOT NULL, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // delivery_rating_details puts tabId first and marks showRating NOT NULL; column
                // order in the statement does not affect the validation check, which compares
                // columns by name through a map.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_rating_details` (`tabId` INTEGER, `title` TEXT, `subtitle` TEXT, `image` TEXT, `rating` INTEGER, `showRating` INTEGER NOT NULL, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `delivery_rating_details` (`tabId` INTEGER, `title` TEXT, `subtitle` TEXT, `image` TEXT, `rating` INTEGER, `showRating` INTEGER NOT NULL, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // tip_details holds its payload in a single TEXT column, tipData, next to the key
                // and operation.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `tip_details` (`tabId` INTEGER, `tipData` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `tip_details` (`tabId` INTEGER, `tipData` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // food_rating_details has exactly the same column list as delivery_rating_details,
                // so a change to one is usually expected in the other; the two are still validated
                // and cleared independently.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `food_rating_details` (`tabId` INTEGER, `title` TEXT, `subtitle` TEXT, `image` TEXT, `rating` INTEGER, `showRating` INTEGER NOT NULL, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `food_rating_details` (`tabId` INTEGER, `title` TEXT, `subtitle` TEXT, `image` TEXT, `rating` INTEGER, `showRating` INTEGER NOT NULL, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // loyalty_details: six columns, nothing NOT NULL, keyed by tabId.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `loyalty_details` (`image` TEXT, `title` TEXT, `subtitle` TEXT, `button` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `loyalty_details` (`image` TEXT, `title` TEXT, `subtitle` TEXT, `button` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // The three map_* tables store latitude and longitude as TEXT NOT NULL, unlike
                // order_misc_details, which stores them as nullable REAL. Inserting a null
                // coordinate here fails with a constraint error rather than storing an empty
                // value.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `map_customer_details` (`tabId` INTEGER, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `infotext` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `map_customer_details` (`tabId` INTEGER, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `infotext` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // map_rider_details repeats the map_customer_details columns and adds pathResponse
                // as a leading nullable TEXT column.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `map_rider_details` (`pathResponse` TEXT, `tabId` INTEGER, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `infotext` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `map_rider_details` (`pathResponse` TEXT, `tabId` INTEGER, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `infotext` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // map_restaurant_details has the same columns as map_customer_details.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `map_restaurant_details` (`tabId` INTEGER, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `infotext` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `map_restaurant_details` (`tabId` INTEGER, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `infotext` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // path_details has no operation column, unlike most tables here; its three columns
                // are polyline, type and the tabId key.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `path_details` (`polyline` TEXT, `type` INTEGER, `tabId` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `path_details` (`polyline` TEXT, `type` INTEGER, `tabId` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // order_misc_details has three NOT NULL integer columns (hasSeenLocationPrompt,
                // logistics, userLocation) and stores coordinates as REAL. resId is a plain
                // nullable column, not part of the key, so two rows may share a resId.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `order_misc_details` (`latitude` REAL, `longitude` REAL, `hasSeenLocationPrompt` INTEGER NOT NULL, `status` TEXT, `logistics` INTEGER NOT NULL, `image` TEXT, `userLocation` INTEGER NOT NULL, `tabId` INTEGER, `resId` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `order_misc_details` (`latitude` REAL, `longitude` REAL, `hasSeenLocationPrompt` INTEGER NOT NULL, `status` TEXT, `logistics` INTEGER NOT NULL, `image` TEXT, `userLocation` INTEGER NOT NULL, `tabId` INTEGER, `resId` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // The cards table has a column also named cards; the backticks keep both names
                // valid SQL identifiers.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`cards` TEXT, `title` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `cards` (`cards` TEXT, `title` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // ask_if_delivered marks showLoader NOT NULL and is the only table here with a
                // snake_case column, button_title, which must be spelled the same way in
                // validateMigration.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ask_if_delivered` (`image` TEXT, `title` TEXT, `subtitle` TEXT, `showLoader` INTEGER NOT NULL, `tabId` INTEGER, `operation` INTEGER, `button_title` TEXT, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ask_if_delivered` (`image` TEXT, `title` TEXT, `subtitle` TEXT, `showLoader` INTEGER NOT NULL, `tabId` INTEGER, `operation` INTEGER, `button_title` TEXT, PRIMARY KEY(`tabId`))");
                }
                // map_visibility spells its key tabID with a capital D, unlike every other table.
                // validateMigration uses the same spelling as its map key, and HashMap keys are
                // case-sensitive, so renaming it in only one place makes validation fail.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `map_visibility` (`shouldShowMap` INTEGER, `tabID` INTEGER, PRIMARY KEY(`tabID`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `map_visibility` (`shouldShowMap` INTEGER, `tabID` INTEGER, PRIMARY KEY(`tabID`))");
                }
                // directions_button_details has just three columns and, like path_details, no
                // operation column.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `directions_button_details` (`tabId` INTEGER, `title` TEXT, `image` TEXT, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `directions_button_details` (`tabId` INTEGER, `title` TEXT, `image` TEXT, PRIMARY KEY(`tabId`))");
                }
                // takeaway_details shares most of its text columns with delivery_details but has
                // no rating or tipAdded column.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `takeaway_details` (`tabId` INTEGER, `title` TEXT, `image` TEXT, `subtitle` TEXT, `phone` TEXT, `button` TEXT, `deliveryStatusText` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `takeaway_details` (`tabId` INTEGER, `title` TEXT, `image` TEXT, `subtitle` TEXT, `phone` TEXT, `button` TEXT, `deliveryStatusText` TEXT, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // chat_support_details: five nullable columns keyed by tabId.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `chat_support_details` (`title` TEXT, `subtitle` TEXT, `image` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `chat_support_details` (`title` TEXT, `subtitle` TEXT, `image` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // scratch_card_details stores status and states as TEXT alongside the key and
                // operation.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `scratch_card_details` (`status` TEXT, `states` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `scratch_card_details` (`status` TEXT, `states` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // app_rating_details has the same column list as loyalty_details.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `app_rating_details` (`image` TEXT, `title` TEXT, `subtitle` TEXT, `button` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `app_rating_details` (`image` TEXT, `title` TEXT, `subtitle` TEXT, `button` TEXT, `tabId` INTEGER, `operation` INTEGER, PRIMARY KEY(`tabId`))");
                }
                // room_master_table is created last and is never dropped or cleared by the methods
                // below, so the stored identity value survives dropAllTables and clearAllTables.
                if (!p) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                // INSERT OR REPLACE on the fixed id keeps room_master_table at a single row: on a
                // rebuild after dropAllTables, the existing row is overwritten instead of a
                // duplicate being added, and the stored value becomes the one this schema expects.
                if (!p) {
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ae319db0b081559bd2b8a4a1750b7d9e\")");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ae319db0b081559bd2b8a4a1750b7d9e\")");
                }
            }

            // Drops the twenty data tables, used when Room rebuilds the database destructively.
            // DROP TABLE IF EXISTS tolerates tables that were never created. room_master_table is
            // left in place because createAllTables overwrites its row anyway.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The handle's type does not change within one call, so a single test serves all
                // twenty drops.
                boolean p = (Object) db instanceof SQLiteDatabase;
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `order_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `order_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `order_status_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `order_status_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `delivery_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `delivery_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `delivery_rating_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `delivery_rating_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `tip_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `tip_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `food_rating_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `food_rating_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `loyalty_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `loyalty_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `map_customer_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `map_customer_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `map_rider_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `map_rider_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `map_restaurant_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `map_restaurant_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `path_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `path_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `order_misc_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `order_misc_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `cards`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `cards`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `ask_if_delivered`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ask_if_delivered`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `map_visibility`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `map_visibility`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `directions_button_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `directions_button_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `takeaway_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `takeaway_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `chat_support_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `chat_support_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `scratch_card_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `scratch_card_details`");
                }
                if (!p) {
                    db.execSQL("DROP TABLE IF EXISTS `app_rating_details`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `app_rating_details`");
                }
            }

            // Called once, after the tables have been created for a new database file. It only
            // forwards to user callbacks, so any seeding done in a callback runs against an
            // already complete schema.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // The callback list is inherited state and may be null, in which case nothing is
                // notified. Callbacks run in list order, and one that throws stops the rest.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            // Runs on every open, including the first, after any creation or migration.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the live handle in the inherited mDatabase field before anything else, so
                // RoomDatabase operations made from the callbacks below already have a database to
                // act on.
                mDatabase = db;
                // Sets up change tracking on this handle before callbacks run, so writes a
                // callback makes in onOpen are visible to observers of the tables named in
                // createInvalidationTracker.
                internalInitInvalidationTracker(db);
                // Same null-tolerant forwarding as onCreate, but to each callback's onOpen.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Runs after migrations to prove that the migrated schema equals what this code
            // expects. For each table it builds an expected TableInfo, reads the actual one from
            // the database with TableInfo.read, and throws IllegalStateException with both
            // descriptions on the first mismatch, so later tables are not checked once one fails.
            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // The initial capacity equals the column count. A column missing from the map, or
                // an extra column in the database, makes the equality check fail.
                HashMap<String, TableInfo.Column> HashMapOrderDetails = new HashMap(5);
                HashMapOrderDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapOrderDetails.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                HashMapOrderDetails.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                // TableInfo.Column arguments are name, declared type, notNull flag and primary-key
                // position. Position 1 marks tabId as the first and only key column and 0 means
                // not in the key. notNull is false for tabId because the CREATE statement never
                // says NOT NULL on it, and that flag is what SQLite reports for the column.
                HashMapOrderDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapOrderDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                // The empty sets state that order_details should have no foreign keys and no
                // indices; if a migration adds either, the comparison no longer matches.
                HashSet<TableInfo.ForeignKey> HashSetForeignOrderDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesOrderDetails = new HashSet(0);
                TableInfo hashOrderDetails = new TableInfo("order_details", HashMapOrderDetails, HashSetForeignOrderDetails, HashSetIndicesOrderDetails);
                // Reads the actual column, foreign-key and index layout of the existing table, so
                // the comparison reflects the file on disk rather than what this code assumes.
                TableInfo hashOrderDetails2 = TableInfo.read(db, "order_details");
                // A mismatch throws instead of continuing, so a bad migration stops the open
                // instead of handing later queries a schema they do not expect.
                if (!hashOrderDetails.equals(hashOrderDetails2))
                    throw new IllegalStateException("Migration didn't properly handle order_details(com.library.zomato.ordering.crystal.v4.response.OrderDetails).\n Expected:\n" + hashOrderDetails + "\n Found:\n" + hashOrderDetails2);
                // Ten columns; every flag is notNull=false because order_status_details declares
                // no NOT NULL constraints.
                HashMap<String, TableInfo.Column> HashMapOrderStatusDetails = new HashMap(10);
                HashMapOrderStatusDetails.put("header", new TableInfo.Column("header", "TEXT", false, 0));
                HashMapOrderStatusDetails.put("subHeading", new TableInfo.Column("subHeading", "TEXT", false, 0));
                HashMapOrderStatusDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapOrderStatusDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapOrderStatusDetails.put("subtitle2", new TableInfo.Column("subtitle2", "TEXT", false, 0));
                HashMapOrderStatusDetails.put("icon", new TableInfo.Column("icon", "INTEGER", false, 0));
                HashMapOrderStatusDetails.put("orderStatusText", new TableInfo.Column("orderStatusText", "TEXT", false, 0));
                HashMapOrderStatusDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapOrderStatusDetails.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                HashMapOrderStatusDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignOrderStatusDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesOrderStatusDetails = new HashSet(0);
                TableInfo hashOrderStatusDetails = new TableInfo("order_status_details", HashMapOrderStatusDetails, HashSetForeignOrderStatusDetails, HashSetIndicesOrderStatusDetails);
                TableInfo hashOrderStatusDetails2 = TableInfo.read(db, "order_status_details");
                if (!hashOrderStatusDetails.equals(hashOrderStatusDetails2))
                    throw new IllegalStateException("Migration didn't properly handle order_status_details(com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails).\n Expected:\n" + hashOrderStatusDetails + "\n Found:\n" + hashOrderStatusDetails2);
                // delivery_details expects ten columns. rating must be REAL here, and tipAdded is
                // the one column with notNull=true, matching its NOT NULL declaration.
                HashMap<String, TableInfo.Column> HashMapDeliveryDetails = new HashMap(10);
                HashMapDeliveryDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapDeliveryDetails.put("rating", new TableInfo.Column("rating", "REAL", false, 0));
                HashMapDeliveryDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapDeliveryDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapDeliveryDetails.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                HashMapDeliveryDetails.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                HashMapDeliveryDetails.put("deliveryStatusText", new TableInfo.Column("deliveryStatusText", "TEXT", false, 0));
                HashMapDeliveryDetails.put("tipAdded", new TableInfo.Column("tipAdded", "INTEGER", true, 0));
                HashMapDeliveryDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapDeliveryDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignDeliveryDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesDeliveryDetails = new HashSet(0);
                TableInfo hashDeliveryDetails = new TableInfo("delivery_details", HashMapDeliveryDetails, HashSetForeignDeliveryDetails, HashSetIndicesDeliveryDetails);
                // The result of read is compared with equals; for example, a migration that
                // created tipAdded without NOT NULL would yield a column reporting notNull=false,
                // the columns would differ, and the exception below would be thrown.
                TableInfo validateDeliveryDetails = TableInfo.read(db, "delivery_details");
                if (!hashDeliveryDetails.equals(validateDeliveryDetails))
                    throw new IllegalStateException("Migration didn't properly handle delivery_details(com.library.zomato.ordering.crystal.v4.response.DeliveryDetails).\n Expected:\n" + hashDeliveryDetails + "\n Found:\n" + validateDeliveryDetails);
                // delivery_rating_details expects seven columns, with showRating as the only
                // notNull=true column and rating typed INTEGER, not REAL as in delivery_details.
                HashMap<String, TableInfo.Column> HashMapDeliveryRatingDetails = new HashMap(7);
                HashMapDeliveryRatingDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapDeliveryRatingDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapDeliveryRatingDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapDeliveryRatingDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapDeliveryRatingDetails.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0));
                HashMapDeliveryRatingDetails.put("showRating", new TableInfo.Column("showRating", "INTEGER", true, 0));
                HashMapDeliveryRatingDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignDeliveryRatingDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesDeliveryRatingDetails = new HashSet(0);
                TableInfo hashDeliveryRatingDetails = new TableInfo("delivery_rating_details", HashMapDeliveryRatingDetails, HashSetForeignDeliveryRatingDetails, HashSetIndicesDeliveryRatingDetails);
                TableInfo validateDeliveryRatingDetails = TableInfo.read(db, "delivery_rating_details");
                if (!hashDeliveryRatingDetails.equals(validateDeliveryRatingDetails))
                    throw new IllegalStateException("Migration didn't properly handle delivery_rating_details(com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails).\n Expected:\n" + hashDeliveryRatingDetails + "\n Found:\n" + validateDeliveryRatingDetails);
                // tip_details expects three columns; the small map size mirrors that count.
                HashMap<String, TableInfo.Column> HashMapTipDetails = new HashMap(3);
                HashMapTipDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapTipDetails.put("tipData", new TableInfo.Column("tipData", "TEXT", false, 0));
                HashMapTipDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignTipDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesTipDetails = new HashSet(0);
                TableInfo hashTipDetails = new TableInfo("tip_details", HashMapTipDetails, HashSetForeignTipDetails, HashSetIndicesTipDetails);
                TableInfo validateTipDetails = TableInfo.read(db, "tip_details");
                if (!hashTipDetails.equals(validateTipDetails))
                    throw new IllegalStateException("Migration didn't properly handle tip_details(com.library.zomato.ordering.crystal.v4.response.TipDetails).\n Expected:\n" + hashTipDetails + "\n Found:\n" + validateTipDetails);
                // Same seven-column expectation as delivery_rating_details, checked against
                // food_rating_details.
                HashMap<String, TableInfo.Column> HashMapFoodRatingDetails = new HashMap(7);
                HashMapFoodRatingDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapFoodRatingDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapFoodRatingDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapFoodRatingDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapFoodRatingDetails.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0));
                HashMapFoodRatingDetails.put("showRating", new TableInfo.Column("showRating", "INTEGER", true, 0));
                HashMapFoodRatingDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignFoodRatingDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesFoodRatingDetails = new HashSet(0);
                TableInfo hashFoodRatingDetails = new TableInfo("food_rating_details", HashMapFoodRatingDetails, HashSetForeignFoodRatingDetails, HashSetIndicesFoodRatingDetails);
                TableInfo validateFoodRatingDetails = TableInfo.read(db, "food_rating_details");
                if (!hashFoodRatingDetails.equals(validateFoodRatingDetails))
                    throw new IllegalStateException("Migration didn't properly handle food_rating_details(com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails).\n Expected:\n" + hashFoodRatingDetails + "\n Found:\n" + validateFoodRatingDetails);
                // loyalty_details expects six columns, all nullable apart from none, with tabId as
                // key position 1.
                HashMap<String, TableInfo.Column> HashMapLoyaltyDetails = new HashMap(6);
                HashMapLoyaltyDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapLoyaltyDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapLoyaltyDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapLoyaltyDetails.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                HashMapLoyaltyDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapLoyaltyDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignLoyaltyDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesLoyaltyDetails = new HashSet(0);
                TableInfo hashLoyaltyDetails = new TableInfo("loyalty_details", HashMapLoyaltyDetails, HashSetForeignLoyaltyDetails, HashSetIndicesLoyaltyDetails);
                TableInfo validateLoyaltyDetails = TableInfo.read(db, "loyalty_details");
                if (!hashLoyaltyDetails.equals(validateLoyaltyDetails))
                    throw new IllegalStateException("Migration didn't properly handle loyalty_details(com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails).\n Expected:\n" + hashLoyaltyDetails + "\n Found:\n" + validateLoyaltyDetails);
                // map_customer_details expects latitude and longitude with notNull=true and type
                // TEXT, both of which a migration must keep to pass.
                HashMap<String, TableInfo.Column> HashMapMapCustomerDetails = new HashMap(5);
                HashMapMapCustomerDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapMapCustomerDetails.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
                HashMapMapCustomerDetails.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
                HashMapMapCustomerDetails.put("infotext", new TableInfo.Column("infotext", "TEXT", false, 0));
                HashMapMapCustomerDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignMapCustomerDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesMapCustomerDetails = new HashSet(0);
                TableInfo hashMapCustomerDetails = new TableInfo("map_customer_details", HashMapMapCustomerDetails, HashSetForeignMapCustomerDetails, HashSetIndicesMapCustomerDetails);
                TableInfo validateMapCustomerDetails = TableInfo.read(db, "map_customer_details");
                if (!hashMapCustomerDetails.equals(validateMapCustomerDetails))
                    throw new IllegalStateException("Migration didn't properly handle map_customer_details(com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails).\n Expected:\n" + hashMapCustomerDetails + "\n Found:\n" + validateMapCustomerDetails);
                // map_rider_details expects six columns: the five of map_customer_details plus
                // pathResponse.
                HashMap<String, TableInfo.Column> HashMapMapRiderDetails = new HashMap(6);
                HashMapMapRiderDetails.put("pathResponse", new TableInfo.Column("pathResponse", "TEXT", false, 0));
                HashMapMapRiderDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapMapRiderDetails.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
                HashMapMapRiderDetails.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
                HashMapMapRiderDetails.put("infotext", new TableInfo.Column("infotext", "TEXT", false, 0));
                HashMapMapRiderDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignMapRiderDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesMapRiderDetails = new HashSet(0);
                TableInfo hashMapRiderDetails = new TableInfo("map_rider_details", HashMapMapRiderDetails, HashSetForeignMapRiderDetails, HashSetIndicesMapRiderDetails);
                TableInfo validateMapRiderDetails = TableInfo.read(db, "map_rider_details");
                if (!hashMapRiderDetails.equals(validateMapRiderDetails))
                    throw new IllegalStateException("Migration didn't properly handle map_rider_details(com.library.zomato.ordering.crystal.v4.response.MapRiderDetails).\n Expected:\n" + hashMapRiderDetails + "\n Found:\n" + validateMapRiderDetails);
                // map_restaurant_details is checked against the same five-column layout as
                // map_customer_details.
                HashMap<String, TableInfo.Column> HashMapMapRestaurantDetails = new HashMap(5);
                HashMapMapRestaurantDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapMapRestaurantDetails.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
                HashMapMapRestaurantDetails.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
                HashMapMapRestaurantDetails.put("infotext", new TableInfo.Column("infotext", "TEXT", false, 0));
                HashMapMapRestaurantDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignMapRestaurantDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesMapRestaurantDetails = new HashSet(0);
                TableInfo hashMapRestaurantDetails = new TableInfo("map_restaurant_details", HashMapMapRestaurantDetails, HashSetForeignMapRestaurantDetails, HashSetIndicesMapRestaurantDetails);
                TableInfo validateMapRestaurantDetails = TableInfo.read(db, "map_restaurant_details");
                if (!hashMapRestaurantDetails.equals(validateMapRestaurantDetails))
                    throw new IllegalStateException("Migration didn't properly handle map_restaurant_details(com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails).\n Expected:\n" + hashMapRestaurantDetails + "\n Found:\n" + validateMapRestaurantDetails);
                // path_details expects three columns and, unlike most tables, no operation column;
                // adding one in a migration without adding it here fails the check.
                HashMap<String, TableInfo.Column> HashMapPathDetails = new HashMap(3);
                HashMapPathDetails.put("polyline", new TableInfo.Column("polyline", "TEXT", false, 0));
                HashMapPathDetails.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
                HashMapPathDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashSet<TableInfo.ForeignKey> HashSetForeignPathDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesPathDetails = new HashSet(0);
                TableInfo hashPathDetails = new TableInfo("path_details", HashMapPathDetails, HashSetForeignPathDetails, HashSetIndicesPathDetails);
                TableInfo validatePathDetails = TableInfo.read(db, "path_details");
                if (!hashPathDetails.equals(validatePathDetails))
                    throw new IllegalStateException("Migration didn't properly handle path_details(com.library.zomato.ordering.crystal.v4.response.PathDetails).\n Expected:\n" + hashPathDetails + "\n Found:\n" + validatePathDetails);
                // order_misc_details expects nine columns. latitude and longitude are REAL and
                // nullable here, and resId has key position 0 because only tabId forms the primary
                // key.
                HashMap<String, TableInfo.Column> HashMapOrderMiscDetails = new HashMap(9);
                HashMapOrderMiscDetails.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
                HashMapOrderMiscDetails.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
                // hasSeenLocationPrompt, logistics and userLocation are the three notNull=true
                // columns, matching the NOT NULL declarations in createAllTables.
                HashMapOrderMiscDetails.put("hasSeenLocationPrompt", new TableInfo.Column("hasSeenLocationPrompt", "INTEGER", true, 0));
                HashMapOrderMiscDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                HashMapOrderMiscDetails.put("logistics", new TableInfo.Column("logistics", "INTEGER", true, 0));
                HashMapOrderMiscDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapOrderMiscDetails.put("userLocation", new TableInfo.Column("userLocation", "INTEGER", true, 0));
                HashMapOrderMiscDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapOrderMiscDetails.put("resId", new TableInfo.Column("resId", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignOrderMiscDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesOrderMiscDetails = new HashSet(0);
                TableInfo hashOrderMiscDetails = new TableInfo("order_misc_details", HashMapOrderMiscDetails, HashSetForeignOrderMiscDetails, HashSetIndicesOrderMiscDetails);
                TableInfo validateOrderMiscDetails = TableInfo.read(db, "order_misc_details");
                if (!hashOrderMiscDetails.equals(validateOrderMiscDetails))
                    throw new IllegalStateException("Migration didn't properly handle order_misc_details(com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails).\n Expected:\n" + hashOrderMiscDetails + "\n Found:\n" + validateOrderMiscDetails);
                // The cards table expects four columns, including one also named cards.
                HashMap<String, TableInfo.Column> HashMapCards = new HashMap(4);
                HashMapCards.put("cards", new TableInfo.Column("cards", "TEXT", false, 0));
                HashMapCards.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapCards.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapCards.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignCards = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesCards = new HashSet(0);
                TableInfo hashCards = new TableInfo("cards", HashMapCards, HashSetForeignCards, HashSetIndicesCards);
                TableInfo validateCards = TableInfo.read(db, "cards");
                if (!hashCards.equals(validateCards))
                    throw new IllegalStateException("Migration didn't properly handle cards(com.library.zomato.ordering.crystal.network.data.Cards).\n Expected:\n" + hashCards + "\n Found:\n" + validateCards);
                // ask_if_delivered expects seven columns with showLoader as the only notNull=true
                // column.
                HashMap<String, TableInfo.Column> HashMapAskIfDelivered = new HashMap(7);
                HashMapAskIfDelivered.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapAskIfDelivered.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapAskIfDelivered.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapAskIfDelivered.put("showLoader", new TableInfo.Column("showLoader", "INTEGER", true, 0));
                HashMapAskIfDelivered.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapAskIfDelivered.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                // The key must stay button_title with an underscore, the way the CREATE statement
                // names it.
                HashMapAskIfDelivered.put("button_title", new TableInfo.Column("button_title", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignAskIfDelivered = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesAskIfDelivered = new HashSet(0);
                TableInfo hashAskIfDelivered = new TableInfo("ask_if_delivered", HashMapAskIfDelivered, HashSetForeignAskIfDelivered, HashSetIndicesAskIfDelivered);
                TableInfo validateAskIfDelivered = TableInfo.read(db, "ask_if_delivered");
                if (!hashAskIfDelivered.equals(validateAskIfDelivered))
                    throw new IllegalStateException("Migration didn't properly handle ask_if_delivered(com.library.zomato.ordering.crystal.v4.response.AskIfDelivered).\n Expected:\n" + hashAskIfDelivered + "\n Found:\n" + validateAskIfDelivered);
                // map_visibility expects two columns, with its key stored under tabID; this
                // spelling must match the CREATE statement exactly or the maps differ.
                HashMap<String, TableInfo.Column> HashMapMapVisibility = new HashMap(2);
                HashMapMapVisibility.put("shouldShowMap", new TableInfo.Column("shouldShowMap", "INTEGER", false, 0));
                HashMapMapVisibility.put("tabID", new TableInfo.Column("tabID", "INTEGER", false, 1));
                HashSet<TableInfo.ForeignKey> HashSetForeignMapVisibility = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesMapVisibility = new HashSet(0);
                TableInfo hashMapVisibility = new TableInfo("map_visibility", HashMapMapVisibility, HashSetForeignMapVisibility, HashSetIndicesMapVisibility);
                TableInfo validateMapVisibility = TableInfo.read(db, "map_visibility");
                if (!hashMapVisibility.equals(validateMapVisibility))
                    throw new IllegalStateException("Migration didn't properly handle map_visibility(com.library.zomato.ordering.crystal.v4.response.MapVisibility).\n Expected:\n" + hashMapVisibility + "\n Found:\n" + validateMapVisibility);
                // directions_button_details expects three columns and no operation column.
                HashMap<String, TableInfo.Column> HashMapDirectionsButtonDetails = new HashMap(3);
                HashMapDirectionsButtonDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapDirectionsButtonDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapDirectionsButtonDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignDirectionsButtonDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesDirectionsButtonDetails = new HashSet(0);
                TableInfo hashDirectionsButtonDetails = new TableInfo("directions_button_details", HashMapDirectionsButtonDetails, HashSetForeignDirectionsButtonDetails, HashSetIndicesDirectionsButtonDetails);
                TableInfo validateDirectionsButtonDetails = TableInfo.read(db, "directions_button_details");
                if (!hashDirectionsButtonDetails.equals(validateDirectionsButtonDetails))
                    throw new IllegalStateException("Migration didn't properly handle directions_button_details(com.library.zomato.ordering.crystal.v4.response.DirectionsButton).\n Expected:\n" + hashDirectionsButtonDetails + "\n Found:\n" + validateDirectionsButtonDetails);
                // takeaway_details expects eight columns, all nullable, keyed by tabId.
                HashMap<String, TableInfo.Column> HashMapTakeawayDetails = new HashMap(8);
                HashMapTakeawayDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapTakeawayDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapTakeawayDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapTakeawayDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapTakeawayDetails.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                HashMapTakeawayDetails.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                HashMapTakeawayDetails.put("deliveryStatusText", new TableInfo.Column("deliveryStatusText", "TEXT", false, 0));
                HashMapTakeawayDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignTakeawayDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesTakeawayDetails = new HashSet(0);
                TableInfo hashTakeawayDetails = new TableInfo("takeaway_details", HashMapTakeawayDetails, HashSetForeignTakeawayDetails, HashSetIndicesTakeawayDetails);
                TableInfo validateTakeawayDetails = TableInfo.read(db, "takeaway_details");
                if (!hashTakeawayDetails.equals(validateTakeawayDetails))
                    throw new IllegalStateException("Migration didn't properly handle takeaway_details(com.library.zomato.ordering.crystal.v4.response.TakeawayDetails).\n Expected:\n" + hashTakeawayDetails + "\n Found:\n" + validateTakeawayDetails);
                // chat_support_details expects five columns.
                HashMap<String, TableInfo.Column> HashMapChatSupportDetails = new HashMap(5);
                HashMapChatSupportDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapChatSupportDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapChatSupportDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapChatSupportDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapChatSupportDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignChatSupportDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesChatSupportDetails = new HashSet(0);
                TableInfo hashChatSupportDetails = new TableInfo("chat_support_details", HashMapChatSupportDetails, HashSetForeignChatSupportDetails, HashSetIndicesChatSupportDetails);
                TableInfo validateChatSupportDetails = TableInfo.read(db, "chat_support_details");
                if (!hashChatSupportDetails.equals(validateChatSupportDetails))
                    throw new IllegalStateException("Migration didn't properly handle chat_support_details(com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails).\n Expected:\n" + hashChatSupportDetails + "\n Found:\n" + validateChatSupportDetails);
                // scratch_card_details expects four columns: status, states, tabId and operation.
                HashMap<String, TableInfo.Column> HashMapScratchCardDetails = new HashMap(4);
                HashMapScratchCardDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                HashMapScratchCardDetails.put("states", new TableInfo.Column("states", "TEXT", false, 0));
                HashMapScratchCardDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapScratchCardDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignScratchCardDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesScratchCardDetails = new HashSet(0);
                TableInfo hashScratchCardDetails = new TableInfo("scratch_card_details", HashMapScratchCardDetails, HashSetForeignScratchCardDetails, HashSetIndicesScratchCardDetails);
                TableInfo validateScratchCardDetails = TableInfo.read(db, "scratch_card_details");
                if (!hashScratchCardDetails.equals(validateScratchCardDetails))
                    throw new IllegalStateException("Migration didn't properly handle scratch_card_details(com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails).\n Expected:\n" + hashScratchCardDetails + "\n Found:\n" + validateScratchCardDetails);
                // app_rating_details is the last table checked; passing it means all twenty tables
                // matched.
                HashMap<String, TableInfo.Column> HashMapAppRatingDetails = new HashMap(6);
                HashMapAppRatingDetails.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                HashMapAppRatingDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                HashMapAppRatingDetails.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                HashMapAppRatingDetails.put("button", new TableInfo.Column("button", "TEXT", false, 0));
                HashMapAppRatingDetails.put("tabId", new TableInfo.Column("tabId", "INTEGER", false, 1));
                HashMapAppRatingDetails.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0));
                HashSet<TableInfo.ForeignKey> HashSetForeignAppRatingDetails = new HashSet(0);
                HashSet<TableInfo.Index> HashSetIndicesAppRatingDetails = new HashSet(0);
                TableInfo hashAppRatingDetails = new TableInfo("app_rating_details", HashMapAppRatingDetails, HashSetForeignAppRatingDetails, HashSetIndicesAppRatingDetails);
                TableInfo validateAppRatingDetails = TableInfo.read(db, "app_rating_details");
                // As with every table above, the first difference ends the method with an
                // exception carrying the expected and found descriptions.
                if (!hashAppRatingDetails.equals(validateAppRatingDetails))
                    throw new IllegalStateException("Migration didn't properly handle app_rating_details(com.library.zomato.ordering.crystal.v4.response.AppRatingDetails).\n Expected:\n" + hashAppRatingDetails + "\n Found:\n" + validateAppRatingDetails);
            }
        }, "ae319db0b081559bd2b8a4a1750b7d9e", "12e506056fa23d688da0e2c577a3f92a");
        // The file name comes from the Room configuration; a null name gives an in-memory
        // database, so nothing persists across process restarts in that case. Passing
        // roomOpenHelper as the callback is what routes lifecycle events into the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        // The factory in the configuration decides which SupportSQLiteOpenHelper implementation is
        // built, so the runtime type of the handles later passed to the delegate depends on it.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    /**
     * Lists the tables whose changes Room reports to observers. It names the same twenty tables as
     * createAllTables but not room_master_table, so writes to that table trigger no notification.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "order_details", "order_status_details", "delivery_details", "delivery_rating_details", "tip_details", "food_rating_details", "loyalty_details", "map_customer_details", "map_rider_details", "map_restaurant_details", "path_details", "order_misc_details", "cards", "ask_if_delivered", "map_visibility", "directions_button_details", "takeaway_details", "chat_support_details", "scratch_card_details", "app_rating_details");
    }

    /**
     * Deletes every row from the twenty data tables while keeping the tables and
     * room_master_table. It must not be called on the main thread, and the writes are
     * all-or-nothing: if any DELETE throws, earlier ones are rolled back.
     */
    @Override
    public void clearAllTables() {
        // Throws when called from the main thread (unless the database allows main-thread
        // queries), before any connection is opened.
        super.assertNotMainThread();
        // Gets the writable handle first so the finally block below can still run the checkpoint
        // and VACUUM on it after a failure inside the transaction.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through the RoomDatabase wrapper rather than on the raw
            // handle, so Room's own transaction bookkeeping covers these deletes.
            super.beginTransaction();
            // One type test covers all twenty DELETE statements, since the handle does not change
            // within the call.
            boolean p = (Object) db instanceof SQLiteDatabase;
            // Example of the rollback rule: if the thirteenth statement, on cards, throws,
            // setTransactionSuccessful is never reached and endTransaction undoes the twelve
            // deletes already run, so the tables end up as they were before the call.
            if (!p) {
                db.execSQL("DELETE FROM `order_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `order_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `order_status_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `order_status_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `delivery_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `delivery_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `delivery_rating_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `delivery_rating_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `tip_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `tip_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `food_rating_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `food_rating_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `loyalty_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `loyalty_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `map_customer_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `map_customer_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `map_rider_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `map_rider_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `map_restaurant_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `map_restaurant_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `path_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `path_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `order_misc_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `order_misc_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `cards`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `cards`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `ask_if_delivered`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `ask_if_delivered`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `map_visibility`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `map_visibility`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `directions_button_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `directions_button_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `takeaway_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `takeaway_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `chat_support_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `chat_support_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `scratch_card_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `scratch_card_details`");
            }
            if (!p) {
                db.execSQL("DELETE FROM `app_rating_details`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DELETE FROM `app_rating_details`");
            }
            // Marking success is the last step in the try block, so the transaction commits only
            // when all twenty deletes have run without an exception.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path: it commits after success and rolls back when an
            // exception skipped setTransactionSuccessful. The exception still propagates after
            // this finally block finishes.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so deleted pages are moved into the main
            // database file before VACUUM; the returned cursor is closed at once because only the
            // side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it is skipped when the caller
            // is still inside an outer transaction; in that case the rows are deleted but the file
            // is not compacted.
            if (!db.inTransaction()) {
                // The earlier type test is scoped to the try block, so it is recomputed here for
                // the VACUUM statement.
                boolean p = (Object) db instanceof SQLiteDatabase;
                if (!p) {
                    db.execSQL("VACUUM");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "VACUUM");
                }
            }
        }
    }

    /**
     * Returns one DAO per database instance, created on first use. Later calls from any thread get
     * the same object.
     */
    @Override
    public CrystalDao getCrystalDao() {
        // Fast path without locking once the DAO exists; it relies on the field being volatile.
        if (this._crystalDao != null)
            return this._crystalDao;
        // The lock on this instance plus a second null check stops two threads that both missed
        // the fast path from creating two DAO objects.
        synchronized (this) {
            if (this._crystalDao == null)
                this._crystalDao = new CrystalDao_Impl(this);
            // Returns from inside the lock, so the caller sees the instance this thread either
            // found or just stored.
            return this._crystalDao;
        }
    }
}
