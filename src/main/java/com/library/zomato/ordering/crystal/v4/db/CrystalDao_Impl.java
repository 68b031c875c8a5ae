/*
 * Implements CrystalDao on a Room database in which each section of the order tracking screen
 * (order, status, delivery, takeaway, the three ratings, loyalty, cards, scratch card, tips, chat,
 * map visibility, the three map markers, the path, the directions button and the delivered prompt)
 * has its own table, and every query picks rows by the tab id. The constructor builds, per table,
 * one adapter each for insert, delete and update. The insert, delete and update methods each wrap
 * one adapter call in its own transaction. The get methods read a tab's row once, while the
 * getLive methods hand back LiveData that re-runs the same query whenever its table changes, and
 * object-valued fields pass through the shared Converters to a text column and back.
 */
package com.library.zomato.ordering.crystal.v4.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;
import com.library.zomato.ordering.crystal.data.runnr.Location;
import com.library.zomato.ordering.crystal.network.data.Card;
import com.library.zomato.ordering.crystal.network.data.Cards;
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered;
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails;
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton;
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails;
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails;
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails;
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails;
import com.library.zomato.ordering.crystal.v4.response.MapVisibility;
import com.library.zomato.ordering.crystal.v4.response.OrderDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails;
import com.library.zomato.ordering.crystal.v4.response.PathDetails;
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails;
import com.library.zomato.ordering.crystal.v4.response.ScratchCardState;
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails;
import com.library.zomato.ordering.crystal.v4.response.TipDetails;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.home.searchV2.db.Converters;
import java.lang.Boolean;
import java.lang.Double;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Set;

@SuppressWarnings("unchecked")
public class CrystalDao_Impl extends CrystalDao {
  /**
   * The database that every statement, query, transaction and invalidation observer in this class
   * goes through; it is handed to each adapter in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for app_rating_details and the bind step that copies an
   * entity's getters into its placeholders; the other insertion adapter fields follow the same
   * pattern for their own tables.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAppRatingDetails;

  /**
   * One Converters instance shared by every bind and read in this class; it turns a button, a list
   * of cards, a list of scratch card states, a list of path points and tip data into one String
   * column and back.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter __insertionAdapterOfDeliveryRatingDetails;

  private final EntityInsertionAdapter __insertionAdapterOfFoodRatingDetails;

  private final EntityInsertionAdapter __insertionAdapterOfOrderMiscDetails;

  private final EntityInsertionAdapter __insertionAdapterOfLoyaltyDetails;

  private final EntityInsertionAdapter __insertionAdapterOfCards;

  private final EntityInsertionAdapter __insertionAdapterOfDirectionsButton;

  private final EntityInsertionAdapter __insertionAdapterOfDeliveryDetails;

  private final EntityInsertionAdapter __insertionAdapterOfTakeawayDetails;

  private final EntityInsertionAdapter __insertionAdapterOfOrderDetails;

  private final EntityInsertionAdapter __insertionAdapterOfOrderStatusDetails;

  private final EntityInsertionAdapter __insertionAdapterOfScratchCardDetails;

  /**
   * Its statement spells the key column tabID, matching the getTabID and setTabID accessors of the
   * map visibility entity rather than the tabId used elsewhere.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMapVisibility;

  private final EntityInsertionAdapter __insertionAdapterOfMapRiderDetails;

  private final EntityInsertionAdapter __insertionAdapterOfMapRestaurantDetails;

  private final EntityInsertionAdapter __insertionAdapterOfMapCustomerDetails;

  private final EntityInsertionAdapter __insertionAdapterOfChatSupportDetails;

  private final EntityInsertionAdapter __insertionAdapterOfPathDetails;

  private final EntityInsertionAdapter __insertionAdapterOfTipDetails;

  private final EntityInsertionAdapter __insertionAdapterOfAskIfDelivered;

  /**
   * Holds a DELETE that matches on tabId alone; like the other deletion adapter fields, it ignores
   * every other field of the entity it is given.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrderDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFoodRatingDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMapRestaurantDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMapCustomerDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMapRiderDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMapVisibility;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrderStatusDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTakeawayDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoyaltyDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCards;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeliveryDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrderMiscDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeliveryRatingDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAppRatingDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScratchCardDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatSupportDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPathDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTipDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAskIfDelivered;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDirectionsButton;

  /**
   * Holds an UPDATE OR ABORT that rewrites every column of the rows matching the entity's tabId;
   * the other update adapter fields work the same way for their own tables.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDirectionsButton;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfScratchCardDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrderDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFoodRatingDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMapRestaurantDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMapCustomerDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMapRiderDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMapVisibility;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrderStatusDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTakeawayDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoyaltyDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCards;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeliveryDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrderMiscDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeliveryRatingDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAppRatingDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChatSupportDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPathDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTipDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAskIfDelivered;

  /**
   * Only builds the adapter objects and stores the database; no SQL is executed here, so a table
   * that is missing or out of date shows up only when a statement is first used.
   */
  public CrystalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppRatingDetails = new EntityInsertionAdapter<AppRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Six columns take six placeholders, and the column order here fixes the bind indexes
        // below, so adding or moving a column means renumbering every later bind. OR REPLACE makes
        // SQLite delete any existing row that clashes on a primary or unique key before inserting,
        // so writing a section again replaces it instead of failing.
        return "INSERT OR REPLACE INTO `app_rating_details`(`image`,`title`,`subtitle`,`button`,`tabId`,`operation`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppRatingDetails value) {
        // A null getter value is bound as SQL NULL through bindNull, because bindString and
        // bindLong cannot take a Java null.
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final String _tmp;
        // The button object is turned into text first, and the converter's result, not the button,
        // decides between NULL and a string in column 4.
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          // tabId is a boxed Integer widened to long for bindLong; for example, tabId 42 is bound
          // as 42 at index 5.
          stmt.bindLong(5, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfDeliveryRatingDetails = new EntityInsertionAdapter<DeliveryRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Seven columns with tabId first; rating goes in as an integer here, unlike the double
        // rating kept in delivery_details.
        return "INSERT OR REPLACE INTO `delivery_rating_details`(`tabId`,`title`,`subtitle`,`image`,`rating`,`showRating`,`operation`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryRatingDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getRating() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRating());
        }
        final int _tmp;
        // showRating is stored as 1 for true and 0 for false, and the readers below turn any
        // non-zero value back into true.
        _tmp = value.getShowRating() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // operation comes last, at index 7; this class only stores it and reads it back as a
        // nullable integer.
        if (value.getOperation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfFoodRatingDetails = new EntityInsertionAdapter<FoodRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Same seven columns in the same order as delivery_rating_details, but into
        // food_rating_details; each bind method has to track its own column list if the two tables
        // ever diverge.
        return "INSERT OR REPLACE INTO `food_rating_details`(`tabId`,`title`,`subtitle`,`image`,`rating`,`showRating`,`operation`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodRatingDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getRating() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRating());
        }
        final int _tmp;
        // Example: a food rating saved with showRating false binds 0 at index 6 and reads back as
        // false.
        _tmp = value.getShowRating() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getOperation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfOrderMiscDetails = new EntityInsertionAdapter<OrderMiscDetails>(__db) {
      @Override
      public String createQuery() {
        // Nine columns; latitude and longitude here are numbers bound with bindDouble, whereas the
        // three map marker tables keep their coordinates as text.
        return "INSERT OR REPLACE INTO `order_misc_details`(`latitude`,`longitude`,`hasSeenLocationPrompt`,`status`,`logistics`,`image`,`userLocation`,`tabId`,`resId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderMiscDetails value) {
        // A null coordinate stays NULL rather than becoming 0.0, so readers can tell an unknown
        // position from a real point at 0, 0.
        if (value.getLatitude() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLongitude());
        }
        // The three flags hasSeenLocationPrompt, logistics and userLocation are each flattened to
        // 1 or 0, at indexes 3, 5 and 7.
        final int _tmp;
        _tmp = value.getHasSeenLocationPrompt() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final int _tmp_1;
        _tmp_1 = value.getLogistics() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        final int _tmp_2;
        _tmp_2 = value.getUserLocation() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getTabId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTabId());
        }
        // resId is bound last, after tabId; both are nullable integers that stay NULL when
        // missing.
        if (value.getResId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getResId());
        }
      }
    };
    this.__insertionAdapterOfLoyaltyDetails = new EntityInsertionAdapter<LoyaltyDetails>(__db) {
      @Override
      public String createQuery() {
        // Same column layout as app_rating_details, so image, title, subtitle, button, tabId and
        // operation take indexes 1 to 6 here as well.
        return "INSERT OR REPLACE INTO `loyalty_details`(`image`,`title`,`subtitle`,`button`,`tabId`,`operation`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyDetails value) {
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final String _tmp;
        // The loyalty button is converted to text before binding at index 4, the same way as the
        // app rating button.
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfCards = new EntityInsertionAdapter<Cards>(__db) {
      @Override
      public String createQuery() {
        // Four columns; the whole list of cards for a tab sits in the single cards column as
        // converter text.
        return "INSERT OR REPLACE INTO `cards`(`title`,`cards`,`tabId`,`operation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cards value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        final String _tmp;
        // cardListConvert flattens the list of Card objects into one String; getCards reads it
        // back with cardListConvertBack, so the two converter methods must agree on the text form.
        _tmp = __converters.cardListConvert(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfDirectionsButton = new EntityInsertionAdapter<DirectionsButton>(__db) {
      @Override
      public String createQuery() {
        // Only three columns and no operation column, so the directions button row carries nothing
        // but its tab, title and image.
        return "INSERT OR REPLACE INTO `directions_button_details`(`tabId`,`title`,`image`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DirectionsButton value) {
        // tabId is bound first here, at index 1, to match the column list above.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
      }
    };
    this.__insertionAdapterOfDeliveryDetails = new EntityInsertionAdapter<DeliveryDetails>(__db) {
      @Override
      public String createQuery() {
        // Ten columns; besides text fields, delivery_details holds a double rating and a tipAdded
        // flag, with tabId ninth and operation tenth.
        return "INSERT OR REPLACE INTO `delivery_details`(`image`,`rating`,`title`,`subtitle`,`phone`,`button`,`deliveryStatusText`,`tipAdded`,`tabId`,`operation`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryDetails value) {
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        // rating is bound with bindDouble, so a value such as 4.5 is kept whole; the rating tables
        // bind their rating as an integer instead.
        if (value.getRating() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getRating());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        final String _tmp;
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDeliveryStatusText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryStatusText());
        }
        final int _tmp_1;
        // tipAdded becomes 1 or 0 at index 8, and getDeliveryDetails turns any non-zero value back
        // into true.
        _tmp_1 = value.getTipAdded() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // tabId and operation fill indexes 9 and 10; any column added before them shifts both.
        if (value.getTabId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfTakeawayDetails = new EntityInsertionAdapter<TakeawayDetails>(__db) {
      @Override
      public String createQuery() {
        // Eight columns: the delivery layout without rating and tipAdded, with tabId moved to the
        // front.
        return "INSERT OR REPLACE INTO `takeaway_details`(`tabId`,`title`,`image`,`subtitle`,`phone`,`button`,`deliveryStatusText`,`operation`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TakeawayDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        final String _tmp;
        // The takeaway button is converted and bound at index 6, the same position it has in
        // delivery_details although the other columns are ordered differently.
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDeliveryStatusText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryStatusText());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfOrderDetails = new EntityInsertionAdapter<OrderDetails>(__db) {
      @Override
      public String createQuery() {
        // Five columns; the order section keeps a title, a button, a phone number, the tab and the
        // operation.
        return "INSERT OR REPLACE INTO `order_details`(`title`,`button`,`phone`,`tabId`,`operation`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDetails value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        final String _tmp;
        // The button is converted before binding at index 2; whatever text the converter returns
        // is stored as is.
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfOrderStatusDetails = new EntityInsertionAdapter<OrderStatusDetails>(__db) {
      @Override
      public String createQuery() {
        // Ten columns with tabId eighth and the button ninth, so this bind order matches no other
        // table's and must follow this list exactly.
        return "INSERT OR REPLACE INTO `order_status_details`(`header`,`subHeading`,`title`,`subtitle`,`subtitle2`,`icon`,`orderStatusText`,`tabId`,`button`,`operation`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatusDetails value) {
        if (value.getHeader() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeader());
        }
        if (value.getSubHeading() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubHeading());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getSubtitle2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle2());
        }
        // icon is a nullable integer, bound with bindLong when present and NULL otherwise.
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIcon());
        }
        if (value.getOrderStatusText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderStatusText());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTabId());
        }
        final String _tmp;
        // The status button is converted after tabId has been bound, keeping to the column order
        // of the insert.
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getOperation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfScratchCardDetails = new EntityInsertionAdapter<ScratchCardDetails>(__db) {
      @Override
      public String createQuery() {
        // Four columns; all scratch card states of a tab share the single states column as
        // converter text.
        return "INSERT OR REPLACE INTO `scratch_card_details`(`status`,`states`,`tabId`,`operation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScratchCardDetails value) {
        if (value.getStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStatus());
        }
        final String _tmp;
        // scratchCardStateConvert flattens the list of states into one String; the readers use
        // scratchCardStateBack to rebuild it.
        _tmp = __converters.scratchCardStateConvert(value.getStates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfMapVisibility = new EntityInsertionAdapter<MapVisibility>(__db) {
      @Override
      public String createQuery() {
        // Two columns only, shouldShowMap and tabID.
        return "INSERT OR REPLACE INTO `map_visibility`(`shouldShowMap`,`tabID`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapVisibility value) {
        final Integer _tmp;
        // shouldShowMap is a nullable Boolean kept in three states: null stays NULL, true is
        // stored as 1 and false as 0. Example: Boolean.FALSE binds 0 at index 1, while null calls
        // bindNull.
        _tmp = value.getShouldShowMap() == null ? null : (value.getShouldShowMap() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.getTabID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTabID());
        }
      }
    };
    this.__insertionAdapterOfMapRiderDetails = new EntityInsertionAdapter<MapRiderDetails>(__db) {
      @Override
      public String createQuery() {
        // Six columns led by pathResponse, which holds the rider's list of path points as
        // converter text.
        return "INSERT OR REPLACE INTO `map_rider_details`(`pathResponse`,`tabId`,`latitude`,`longitude`,`infotext`,`operation`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapRiderDetails value) {
        final String _tmp;
        // latLngListConvert turns the list of points into one String; getMapRiderDetails rebuilds
        // the list with latLngListConvertBack.
        _tmp = __converters.latLngListConvert(value.getPathResponse());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTabId());
        }
        // The rider's latitude and longitude are Strings in this table and are bound as text, not
        // as numbers.
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongitude());
        }
        if (value.getInfotext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInfotext());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfMapRestaurantDetails = new EntityInsertionAdapter<MapRestaurantDetails>(__db) {
      @Override
      public String createQuery() {
        // Five columns: the restaurant marker keeps its tab, coordinates, info text and operation,
        // but no path.
        return "INSERT OR REPLACE INTO `map_restaurant_details`(`tabId`,`latitude`,`longitude`,`infotext`,`operation`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapRestaurantDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        // The restaurant coordinates are bound as text, in contrast with the numeric coordinates
        // of order_misc_details.
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getInfotext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfotext());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfMapCustomerDetails = new EntityInsertionAdapter<MapCustomerDetails>(__db) {
      @Override
      public String createQuery() {
        // Same five columns as map_restaurant_details, written to map_customer_details instead.
        return "INSERT OR REPLACE INTO `map_customer_details`(`tabId`,`latitude`,`longitude`,`infotext`,`operation`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapCustomerDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        // infotext is the marker's text, bound at index 4 or left NULL when the getter returns
        // null.
        if (value.getInfotext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfotext());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfChatSupportDetails = new EntityInsertionAdapter<ChatSupportDetails>(__db) {
      @Override
      public String createQuery() {
        // Five columns; title, subtitle and image are followed by tabId and operation.
        return "INSERT OR REPLACE INTO `chat_support_details`(`title`,`subtitle`,`image`,`tabId`,`operation`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSupportDetails value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // tabId is fourth here, so a column added among the text fields would shift it.
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfPathDetails = new EntityInsertionAdapter<PathDetails>(__db) {
      @Override
      public String createQuery() {
        // Three columns and no operation; the path is kept as one polyline string with a nullable
        // integer type.
        return "INSERT OR REPLACE INTO `path_details`(`polyline`,`type`,`tabId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathDetails value) {
        if (value.getPolyline() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPolyline());
        }
        // A null type stays NULL, and getPathDetails turns it back into a null Integer.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTabId());
        }
      }
    };
    this.__insertionAdapterOfTipDetails = new EntityInsertionAdapter<TipDetails>(__db) {
      @Override
      public String createQuery() {
        // Three columns; the whole TipData object lives in the tipData column as converter text.
        return "INSERT OR REPLACE INTO `tip_details`(`tabId`,`tipData`,`operation`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TipDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        final String _tmp;
        // tipDataConvert flattens the TipData into one String, and getTipDetails reads it back
        // through tipDataConvertBack.
        _tmp = __converters.tipDataConvert(value.getTipData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOperation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOperation());
        }
      }
    };
    this.__insertionAdapterOfAskIfDelivered = new EntityInsertionAdapter<AskIfDelivered>(__db) {
      @Override
      public String createQuery() {
        // Seven columns; the entity's button is stored in the column named button_title, and both
        // readers look it up under that name.
        return "INSERT OR REPLACE INTO `ask_if_delivered`(`image`,`title`,`subtitle`,`showLoader`,`tabId`,`button_title`,`operation`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AskIfDelivered value) {
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final int _tmp;
        // showLoader becomes 1 or 0 at index 4.
        _tmp = value.getShowLoader() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTabId());
        }
        final String _tmp_1;
        // The converted button fills index 6, the button_title column.
        _tmp_1 = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getOperation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOperation());
        }
      }
    };
    this.__deletionAdapterOfOrderDetails = new EntityDeletionOrUpdateAdapter<OrderDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes every order_details row whose tabId equals the entity's tabId, whatever its
        // other fields hold.
        return "DELETE FROM `order_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDetails value) {
        // A null tabId binds NULL, and tabId = NULL is never true in SQL, so such a delete removes
        // no rows.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfFoodRatingDetails = new EntityDeletionOrUpdateAdapter<FoodRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the food rating rows of the entity's tab; the title, rating and other fields of
        // the passed object play no part.
        return "DELETE FROM `food_rating_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodRatingDetails value) {
        // Only the one placeholder is bound, from the entity's tabId.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfMapRestaurantDetails = new EntityDeletionOrUpdateAdapter<MapRestaurantDetails>(__db) {
      @Override
      public String createQuery() {
        // Removes the restaurant marker rows of one tab, matched on tabId alone.
        return "DELETE FROM `map_restaurant_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapRestaurantDetails value) {
        // With a null tabId nothing matches, so the call deletes no rows.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfMapCustomerDetails = new EntityDeletionOrUpdateAdapter<MapCustomerDetails>(__db) {
      @Override
      public String createQuery() {
        // Removes the customer marker rows of one tab, matched on tabId alone.
        return "DELETE FROM `map_customer_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapCustomerDetails value) {
        // Binds the single WHERE placeholder from the entity; example: tabId 7 deletes the rows
        // whose tabId is 7.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfMapRiderDetails = new EntityDeletionOrUpdateAdapter<MapRiderDetails>(__db) {
      @Override
      public String createQuery() {
        // Removes the rider rows of one tab, including the path stored with them, since the path
        // is a column of the same row.
        return "DELETE FROM `map_rider_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapRiderDetails value) {
        // The latitude, longitude and path of the passed object are ignored; only tabId is bound.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfMapVisibility = new EntityDeletionOrUpdateAdapter<MapVisibility>(__db) {
      @Override
      public String createQuery() {
        // Matches on the column spelled tabID, the key column of map_visibility.
        return "DELETE FROM `map_visibility` WHERE `tabID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapVisibility value) {
        // Reads the key through getTabID, and a null key deletes nothing.
        if (value.getTabID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabID());
        }
      }
    };
    this.__deletionAdapterOfOrderStatusDetails = new EntityDeletionOrUpdateAdapter<OrderStatusDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the order status rows of one tab; header, title and button values of the passed
        // object don't matter.
        return "DELETE FROM `order_status_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatusDetails value) {
        // Binds only the tab id that the WHERE clause compares against.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfTakeawayDetails = new EntityDeletionOrUpdateAdapter<TakeawayDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the takeaway rows of one tab.
        return "DELETE FROM `takeaway_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TakeawayDetails value) {
        // A null tabId leaves the table unchanged, since no row equals NULL.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfLoyaltyDetails = new EntityDeletionOrUpdateAdapter<LoyaltyDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the loyalty rows of one tab.
        return "DELETE FROM `loyalty_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyDetails value) {
        // Binds the tab id at the only placeholder of the DELETE.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfCards = new EntityDeletionOrUpdateAdapter<Cards>(__db) {
      @Override
      public String createQuery() {
        // Deletes the cards row of one tab, and with it the whole stored list of cards.
        return "DELETE FROM `cards` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cards value) {
        // The card list held by the passed object has no effect on which rows go.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfDeliveryDetails = new EntityDeletionOrUpdateAdapter<DeliveryDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the delivery rows of one tab.
        return "DELETE FROM `delivery_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryDetails value) {
        // Only tabId is read from the entity; rating, phone and tipAdded are not looked at.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfOrderMiscDetails = new EntityDeletionOrUpdateAdapter<OrderMiscDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the order_misc_details rows of one tab, matched on tabId rather than resId.
        return "DELETE FROM `order_misc_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderMiscDetails value) {
        // resId is never bound here, so two objects with the same tabId but different resId delete
        // the same rows.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfDeliveryRatingDetails = new EntityDeletionOrUpdateAdapter<DeliveryRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the delivery rating rows of one tab.
        return "DELETE FROM `delivery_rating_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryRatingDetails value) {
        // Binds the tab id; a null one deletes nothing.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfAppRatingDetails = new EntityDeletionOrUpdateAdapter<AppRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the app rating rows of one tab.
        return "DELETE FROM `app_rating_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppRatingDetails value) {
        // Only the tab id of the entity is bound.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfScratchCardDetails = new EntityDeletionOrUpdateAdapter<ScratchCardDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the scratch card rows of one tab, with all their stored states.
        return "DELETE FROM `scratch_card_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScratchCardDetails value) {
        // The states list of the passed object is not consulted; only tabId selects rows.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfChatSupportDetails = new EntityDeletionOrUpdateAdapter<ChatSupportDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the chat support rows of one tab.
        return "DELETE FROM `chat_support_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSupportDetails value) {
        // Binds the tab id at index 1.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfPathDetails = new EntityDeletionOrUpdateAdapter<PathDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the path rows of one tab.
        return "DELETE FROM `path_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathDetails value) {
        // The polyline and type of the passed object are ignored.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfTipDetails = new EntityDeletionOrUpdateAdapter<TipDetails>(__db) {
      @Override
      public String createQuery() {
        // Deletes the tip rows of one tab, with their stored tip data.
        return "DELETE FROM `tip_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TipDetails value) {
        // Binds the tab id that the WHERE clause compares against.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfAskIfDelivered = new EntityDeletionOrUpdateAdapter<AskIfDelivered>(__db) {
      @Override
      public String createQuery() {
        // Deletes the delivered prompt rows of one tab.
        return "DELETE FROM `ask_if_delivered` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AskIfDelivered value) {
        // Only tabId matters; showLoader and the button are not read.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfDirectionsButton = new EntityDeletionOrUpdateAdapter<DirectionsButton>(__db) {
      @Override
      public String createQuery() {
        // Deletes the directions button rows of one tab.
        return "DELETE FROM `directions_button_details` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DirectionsButton value) {
        // A null tabId matches no row, so nothing is removed.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfDirectionsButton = new EntityDeletionOrUpdateAdapter<DirectionsButton>(__db) {
      @Override
      public String createQuery() {
        // Sets all three columns on the rows whose tabId equals the entity's. Both the new tabId
        // at index 1 and the match key at index 4 come from the same object, so this statement
        // never moves a row to another tab. OR ABORT makes a constraint clash fail and undo this
        // statement and throw.
        return "UPDATE OR ABORT `directions_button_details` SET `tabId` = ?,`title` = ?,`image` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DirectionsButton value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // This second tabId bind fills the WHERE placeholder; when no row has that tabId, the
        // update changes nothing, since UPDATE never inserts a missing row.
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfScratchCardDetails = new EntityDeletionOrUpdateAdapter<ScratchCardDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites status, states, tabId and operation; five placeholders, with tabId bound at
        // index 3 as a value and again at index 5 as the match key.
        return "UPDATE OR ABORT `scratch_card_details` SET `status` = ?,`states` = ?,`tabId` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScratchCardDetails value) {
        if (value.getStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStatus());
        }
        final String _tmp;
        _tmp = __converters.scratchCardStateConvert(value.getStates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOperation());
        }
        // Index 5 is the WHERE key; example: an entity with tabId 12 updates only rows whose tabId
        // is 12.
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfOrderDetails = new EntityDeletionOrUpdateAdapter<OrderDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites title, button, phone, tabId and operation; six placeholders, with tabId at 4
        // and again at 6.
        return "UPDATE OR ABORT `order_details` SET `title` = ?,`button` = ?,`phone` = ?,`tabId` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDetails value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        final String _tmp;
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
        // The WHERE key comes last at index 6; a null tabId makes the statement match no row.
        if (value.getTabId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfFoodRatingDetails = new EntityDeletionOrUpdateAdapter<FoodRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all seven food rating columns; eight placeholders, with tabId at index 1 as a
        // value and at index 8 as the key.
        return "UPDATE OR ABORT `food_rating_details` SET `tabId` = ?,`title` = ?,`subtitle` = ?,`image` = ?,`rating` = ?,`showRating` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodRatingDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getRating() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRating());
        }
        final int _tmp;
        _tmp = value.getShowRating() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getOperation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOperation());
        }
        // The match key at index 8 repeats the value bound at index 1.
        if (value.getTabId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfMapRestaurantDetails = new EntityDeletionOrUpdateAdapter<MapRestaurantDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the five restaurant marker columns; six placeholders, tabId at 1 and 6.
        return "UPDATE OR ABORT `map_restaurant_details` SET `tabId` = ?,`latitude` = ?,`longitude` = ?,`infotext` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapRestaurantDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getInfotext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfotext());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
        // Index 6 selects the row; latitude and longitude are written back as text, as on insert.
        if (value.getTabId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfMapCustomerDetails = new EntityDeletionOrUpdateAdapter<MapCustomerDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the five customer marker columns; six placeholders, tabId at 1 and 6.
        return "UPDATE OR ABORT `map_customer_details` SET `tabId` = ?,`latitude` = ?,`longitude` = ?,`infotext` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapCustomerDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getInfotext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfotext());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
        // Binds the key at index 6, so only the rows of this tab change.
        if (value.getTabId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfMapRiderDetails = new EntityDeletionOrUpdateAdapter<MapRiderDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the rider row including its whole path; seven placeholders, tabId at index 2
        // and again at index 7.
        return "UPDATE OR ABORT `map_rider_details` SET `pathResponse` = ?,`tabId` = ?,`latitude` = ?,`longitude` = ?,`infotext` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapRiderDetails value) {
        final String _tmp;
        _tmp = __converters.latLngListConvert(value.getPathResponse());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTabId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongitude());
        }
        if (value.getInfotext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInfotext());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOperation());
        }
        // The path is replaced as a whole, never merged: the converted list at index 1 overwrites
        // the stored one for this tab.
        if (value.getTabId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfMapVisibility = new EntityDeletionOrUpdateAdapter<MapVisibility>(__db) {
      @Override
      public String createQuery() {
        // Rewrites shouldShowMap and tabID where tabID matches; three placeholders.
        return "UPDATE OR ABORT `map_visibility` SET `shouldShowMap` = ?,`tabID` = ? WHERE `tabID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapVisibility value) {
        final Integer _tmp;
        _tmp = value.getShouldShowMap() == null ? null : (value.getShouldShowMap() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.getTabID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTabID());
        }
        // The key at index 3 repeats the tabID bound at index 2, and shouldShowMap may be written
        // back as NULL.
        if (value.getTabID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTabID());
        }
      }
    };
    this.__updateAdapterOfOrderStatusDetails = new EntityDeletionOrUpdateAdapter<OrderStatusDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the ten order status columns; eleven placeholders, tabId at index 8 and again
        // at index 11.
        return "UPDATE OR ABORT `order_status_details` SET `header` = ?,`subHeading` = ?,`title` = ?,`subtitle` = ?,`subtitle2` = ?,`icon` = ?,`orderStatusText` = ?,`tabId` = ?,`button` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatusDetails value) {
        if (value.getHeader() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeader());
        }
        if (value.getSubHeading() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubHeading());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getSubtitle2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle2());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIcon());
        }
        if (value.getOrderStatusText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderStatusText());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTabId());
        }
        final String _tmp;
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getOperation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOperation());
        }
        // Index 11 holds the match key; the eight fields before tabId keep the same order as the
        // insert.
        if (value.getTabId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfTakeawayDetails = new EntityDeletionOrUpdateAdapter<TakeawayDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the eight takeaway columns; nine placeholders, tabId at 1 and 9.
        return "UPDATE OR ABORT `takeaway_details` SET `tabId` = ?,`title` = ?,`image` = ?,`subtitle` = ?,`phone` = ?,`button` = ?,`deliveryStatusText` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TakeawayDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        final String _tmp;
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDeliveryStatusText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryStatusText());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOperation());
        }
        // The WHERE key at index 9 comes from the same getter as index 1.
        if (value.getTabId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfLoyaltyDetails = new EntityDeletionOrUpdateAdapter<LoyaltyDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the six loyalty columns; seven placeholders, tabId at 5 and again at 7.
        return "UPDATE OR ABORT `loyalty_details` SET `image` = ?,`title` = ?,`subtitle` = ?,`button` = ?,`tabId` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyDetails value) {
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final String _tmp;
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOperation());
        }
        // Index 7 picks the rows to change; the button is replaced by its freshly converted text.
        if (value.getTabId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfCards = new EntityDeletionOrUpdateAdapter<Cards>(__db) {
      @Override
      public String createQuery() {
        // Rewrites title, cards, tabId and operation; five placeholders, tabId at 3 and 5.
        return "UPDATE OR ABORT `cards` SET `title` = ?,`cards` = ?,`tabId` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cards value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        final String _tmp;
        _tmp = __converters.cardListConvert(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOperation());
        }
        // The whole card list is replaced for the matching tab; example: tabId 3 with an empty
        // list overwrites the cards column of tab 3 with the converter's text for that empty list.
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfDeliveryDetails = new EntityDeletionOrUpdateAdapter<DeliveryDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the ten delivery columns; eleven placeholders, tabId at index 9 and again at
        // 11.
        return "UPDATE OR ABORT `delivery_details` SET `image` = ?,`rating` = ?,`title` = ?,`subtitle` = ?,`phone` = ?,`button` = ?,`deliveryStatusText` = ?,`tipAdded` = ?,`tabId` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryDetails value) {
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getRating() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getRating());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        final String _tmp;
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDeliveryStatusText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryStatusText());
        }
        final int _tmp_1;
        _tmp_1 = value.getTipAdded() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getTabId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOperation());
        }
        // The WHERE key at index 11 follows operation at index 10.
        if (value.getTabId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfOrderMiscDetails = new EntityDeletionOrUpdateAdapter<OrderMiscDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the nine order_misc_details columns; ten placeholders, tabId at 8 and 10, while
        // resId at 9 is only a value.
        return "UPDATE OR ABORT `order_misc_details` SET `latitude` = ?,`longitude` = ?,`hasSeenLocationPrompt` = ?,`status` = ?,`logistics` = ?,`image` = ?,`userLocation` = ?,`tabId` = ?,`resId` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderMiscDetails value) {
        if (value.getLatitude() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLongitude());
        }
        final int _tmp;
        _tmp = value.getHasSeenLocationPrompt() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final int _tmp_1;
        _tmp_1 = value.getLogistics() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        final int _tmp_2;
        _tmp_2 = value.getUserLocation() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getTabId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTabId());
        }
        if (value.getResId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getResId());
        }
        // Rows are chosen by tabId alone; resId is overwritten, never used to match.
        if (value.getTabId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfDeliveryRatingDetails = new EntityDeletionOrUpdateAdapter<DeliveryRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the seven delivery rating columns; eight placeholders, tabId at 1 and 8.
        return "UPDATE OR ABORT `delivery_rating_details` SET `tabId` = ?,`title` = ?,`subtitle` = ?,`image` = ?,`rating` = ?,`showRating` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryRatingDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getRating() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRating());
        }
        final int _tmp;
        _tmp = value.getShowRating() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getOperation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOperation());
        }
        // Binds the match key at index 8.
        if (value.getTabId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfAppRatingDetails = new EntityDeletionOrUpdateAdapter<AppRatingDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the six app rating columns; seven placeholders, tabId at 5 and 7.
        return "UPDATE OR ABORT `app_rating_details` SET `image` = ?,`title` = ?,`subtitle` = ?,`button` = ?,`tabId` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppRatingDetails value) {
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final String _tmp;
        _tmp = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOperation());
        }
        // Index 7 is the key; a null tabId leaves the table untouched.
        if (value.getTabId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfChatSupportDetails = new EntityDeletionOrUpdateAdapter<ChatSupportDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the five chat support columns; six placeholders, tabId at 4 and 6.
        return "UPDATE OR ABORT `chat_support_details` SET `title` = ?,`subtitle` = ?,`image` = ?,`tabId` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSupportDetails value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTabId());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOperation());
        }
        // The key at index 6 repeats the value at index 4.
        if (value.getTabId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfPathDetails = new EntityDeletionOrUpdateAdapter<PathDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites polyline, type and tabId; four placeholders, tabId at 3 and 4.
        return "UPDATE OR ABORT `path_details` SET `polyline` = ?,`type` = ?,`tabId` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathDetails value) {
        if (value.getPolyline() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPolyline());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTabId());
        }
        // The stored polyline string is replaced as a whole for the matching tab.
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfTipDetails = new EntityDeletionOrUpdateAdapter<TipDetails>(__db) {
      @Override
      public String createQuery() {
        // Rewrites tabId, tipData and operation; four placeholders, tabId at 1 and 4.
        return "UPDATE OR ABORT `tip_details` SET `tabId` = ?,`tipData` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TipDetails value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        final String _tmp;
        _tmp = __converters.tipDataConvert(value.getTipData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOperation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOperation());
        }
        // The converted tip data at index 2 replaces the stored one for this tab.
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTabId());
        }
      }
    };
    this.__updateAdapterOfAskIfDelivered = new EntityDeletionOrUpdateAdapter<AskIfDelivered>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the seven delivered prompt columns, writing the button into button_title; eight
        // placeholders, tabId at 5 and 8.
        return "UPDATE OR ABORT `ask_if_delivered` SET `image` = ?,`title` = ?,`subtitle` = ?,`showLoader` = ?,`tabId` = ?,`button_title` = ?,`operation` = ? WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AskIfDelivered value) {
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final int _tmp;
        _tmp = value.getShowLoader() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTabId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTabId());
        }
        final String _tmp_1;
        _tmp_1 = __converters.crystalTextButtonConvert(value.getButton());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getOperation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOperation());
        }
        // Index 8 holds the match key; showLoader at index 4 is written back as 1 or 0.
        if (value.getTabId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTabId());
        }
      }
    };
  }

  /**
   * Each write method here runs its one statement inside its own transaction: if the insert
   * throws, setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
   * work back, then the exception goes on to the caller.
   */
  @Override
  public void insertAppRatingDetails(AppRatingDetails appRatingDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppRatingDetails.insert(appRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the delivery rating row in its own transaction, committed only when the
   * insert returns normally.
   */
  @Override
  public void insertDeliveryRatingDetails(DeliveryRatingDetails deliveryRatingDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryRatingDetails.insert(deliveryRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the food rating row; a failing bind or insert leaves the table as it was.
   */
  @Override
  public void insertFoodRatingDetails(FoodRatingDetails foodRatingDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFoodRatingDetails.insert(foodRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the order_misc_details row, coordinates and flags included.
   */
  @Override
  public void insertOrderMiscDetails(OrderMiscDetails orderMiscDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderMiscDetails.insert(orderMiscDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the loyalty row, storing its button as converter text.
   */
  @Override
  public void insertLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoyaltyDetails.insert(loyaltyDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the cards row, with the whole card list converted to one text value.
   */
  @Override
  public void insertCards(Cards cards) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCards.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the directions button row.
   */
  @Override
  public void insertDirectionsButton(DirectionsButton directionsButton) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDirectionsButton.insert(directionsButton);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the delivery row; the same transaction wrapping applies.
   */
  @Override
  public void insertDeliveryDetails(DeliveryDetails deliveryDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryDetails.insert(deliveryDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the takeaway row.
   */
  @Override
  public void insertTakeawayDetails(TakeawayDetails takeawayDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTakeawayDetails.insert(takeawayDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the order row.
   */
  @Override
  public void insertOrderDetails(OrderDetails orderDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderDetails.insert(orderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the order status row.
   */
  @Override
  public void insertOrderStatusDetails(OrderStatusDetails orderStatusDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderStatusDetails.insert(orderStatusDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the scratch card row with its converted states.
   */
  @Override
  public void insertScratchCardDetails(ScratchCardDetails scratchCardDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfScratchCardDetails.insert(scratchCardDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the map visibility row, keeping a null shouldShowMap as NULL.
   */
  @Override
  public void insertMapVisibility(MapVisibility mapVisibility) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapVisibility.insert(mapVisibility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the rider row, its path included.
   */
  @Override
  public void insertMapRiderDetails(MapRiderDetails mapRiderDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapRiderDetails.insert(mapRiderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the restaurant marker row.
   */
  @Override
  public void insertMapRestaurantDetails(MapRestaurantDetails mapRestaurantDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapRestaurantDetails.insert(mapRestaurantDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the customer marker row.
   */
  @Override
  public void insertMapCustomerDetails(MapCustomerDetails mapCustomerDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapCustomerDetails.insert(mapCustomerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the chat support row.
   */
  @Override
  public void insertChatSupportDetails(ChatSupportDetails chatSupportDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatSupportDetails.insert(chatSupportDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the path row.
   */
  @Override
  public void insertPathDetails(PathDetails pathDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPathDetails.insert(pathDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the tip row with its converted tip data.
   */
  @Override
  public void insertTipDetails(TipDetails tipDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTipDetails.insert(tipDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the delivered prompt row through the ask_if_delivered adapter, despite the
   * method's different name.
   */
  @Override
  public void insertAskUser(AskIfDelivered askIfDelivered) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAskIfDelivered.insert(askIfDelivered);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by tabId inside a transaction; the row count that handle returns is not passed on, so
   * callers can't tell whether anything was removed.
   */
  @Override
  public void deleteOrderDetails(OrderDetails orderDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderDetails.handle(orderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the food rating rows of the entity's tab in one transaction.
   */
  @Override
  public void deleteFoodRatingDetails(FoodRatingDetails foodRatingDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFoodRatingDetails.handle(foodRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the restaurant marker rows of the entity's tab.
   */
  @Override
  public void deleteMapRestaurantDetails(MapRestaurantDetails mapRestaurantDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapRestaurantDetails.handle(mapRestaurantDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the customer marker rows of the entity's tab.
   */
  @Override
  public void deleteMapCustomerDetails(MapCustomerDetails mapCustomerDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapCustomerDetails.handle(mapCustomerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rider rows of the entity's tab, path and all.
   */
  @Override
  public void deleteMapRiderDetails(MapRiderDetails mapRiderDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapRiderDetails.handle(mapRiderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the map visibility rows matched on tabID.
   */
  @Override
  public void deleteMapVisibility(MapVisibility mapVisibility) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapVisibility.handle(mapVisibility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the order status rows of the entity's tab.
   */
  @Override
  public void deleteOrderStatusDetails(OrderStatusDetails orderStatusDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderStatusDetails.handle(orderStatusDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the takeaway rows of the entity's tab.
   */
  @Override
  public void deleteTakeawayDetails(TakeawayDetails takeawayDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTakeawayDetails.handle(takeawayDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the loyalty rows of the entity's tab.
   */
  @Override
  public void deleteLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoyaltyDetails.handle(loyaltyDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the cards rows of the entity's tab.
   */
  @Override
  public void deleteCards(Cards cards) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCards.handle(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the delivery rows of the entity's tab.
   */
  @Override
  public void deleteDeliveryDetails(DeliveryDetails deliveryDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeliveryDetails.handle(deliveryDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the order_misc_details rows of the entity's tab.
   */
  @Override
  public void deleteMiscOrderDetails(OrderMiscDetails orderMiscDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderMiscDetails.handle(orderMiscDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the delivery rating rows of the entity's tab.
   */
  @Override
  public void deleteDeliveryRatingDetails(DeliveryRatingDetails deliveryRatingDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeliveryRatingDetails.handle(deliveryRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the app rating rows of the entity's tab.
   */
  @Override
  public void deleteAppRatingDetails(AppRatingDetails appRatingDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppRatingDetails.handle(appRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the scratch card rows of the entity's tab.
   */
  @Override
  public void deleteScratchCardDetails(ScratchCardDetails scratchCardDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfScratchCardDetails.handle(scratchCardDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the chat support rows of the entity's tab.
   */
  @Override
  public void deleteChatSupportDetails(ChatSupportDetails chatSupportDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatSupportDetails.handle(chatSupportDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the path rows of the entity's tab.
   */
  @Override
  public void deletePathDetails(PathDetails pathDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPathDetails.handle(pathDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the tip rows of the entity's tab.
   */
  @Override
  public void deleteTipDetails(TipDetails tipDetails) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTipDetails.handle(tipDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the delivered prompt rows of the entity's tab.
   */
  @Override
  public void deleteAskIfDelivered(AskIfDelivered askIfDelivered) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAskIfDelivered.handle(askIfDelivered);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the directions button rows of the entity's tab.
   */
  @Override
  public void deleteDirectionsButton(DirectionsButton directionsButton) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDirectionsButton.handle(directionsButton);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates in place inside a transaction; if no row has the entity's tabId nothing is written and
   * no error is raised, so a first write for a tab has to go through the insert method instead.
   */
  @Override
  public void updateDirectionsButton(DirectionsButton directionsButton) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDirectionsButton.handle(directionsButton);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the scratch card row of the entity's tab; a constraint clash aborts the statement,
   * and the unmarked transaction is rolled back.
   */
  @Override
  public void updateScratchCardDetails(ScratchCardDetails scratchCardDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfScratchCardDetails.handle(scratchCardDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the order row of the entity's tab.
   */
  @Override
  public void updateOrderDetails(OrderDetails orderDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderDetails.handle(orderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the food rating row of the entity's tab.
   */
  @Override
  public void updateFoodRatingDetails(FoodRatingDetails foodRatingDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFoodRatingDetails.handle(foodRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the restaurant marker row of the entity's tab.
   */
  @Override
  public void updateMapRestaurantDetails(MapRestaurantDetails mapRestaurantDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMapRestaurantDetails.handle(mapRestaurantDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the customer marker row of the entity's tab.
   */
  @Override
  public void updateMapCustomerDetails(MapCustomerDetails mapCustomerDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMapCustomerDetails.handle(mapCustomerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the rider row of the entity's tab, replacing its stored path.
   */
  @Override
  public void updateMapRiderDetails(MapRiderDetails mapRiderDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMapRiderDetails.handle(mapRiderDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the map visibility row matched on tabID.
   */
  @Override
  public void updateMapVisibility(MapVisibility mapVisibility) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMapVisibility.handle(mapVisibility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the order status row of the entity's tab.
   */
  @Override
  public void updateOrderStatusDetails(OrderStatusDetails orderStatusDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderStatusDetails.handle(orderStatusDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the takeaway row of the entity's tab.
   */
  @Override
  public void updateTakeawayDetails(TakeawayDetails takeawayDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTakeawayDetails.handle(takeawayDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the loyalty row of the entity's tab.
   */
  @Override
  public void updateLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLoyaltyDetails.handle(loyaltyDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the cards row of the entity's tab.
   */
  @Override
  public void updateCards(Cards cards) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCards.handle(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the delivery row of the entity's tab.
   */
  @Override
  public void updateDeliveryDetails(DeliveryDetails deliveryDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDeliveryDetails.handle(deliveryDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the order_misc_details row of the entity's tab.
   */
  @Override
  public void updateOrderMiscDetails(OrderMiscDetails orderMiscDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderMiscDetails.handle(orderMiscDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the delivery rating row of the entity's tab.
   */
  @Override
  public void updateDeliveryRatingDetails(DeliveryRatingDetails deliveryRatingDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDeliveryRatingDetails.handle(deliveryRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the app rating row of the entity's tab.
   */
  @Override
  public void updateAppRatingDetails(AppRatingDetails appRatingDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAppRatingDetails.handle(appRatingDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the chat support row of the entity's tab.
   */
  @Override
  public void updateChatSupportDetails(ChatSupportDetails chatSupportDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfChatSupportDetails.handle(chatSupportDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the path row of the entity's tab.
   */
  @Override
  public void updatePathDetails(PathDetails pathDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPathDetails.handle(pathDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the tip row of the entity's tab.
   */
  @Override
  public void updateTipDetails(TipDetails tipDetails) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTipDetails.handle(tipDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the delivered prompt row of the entity's tab.
   */
  @Override
  public void updateAskIfDelivered(AskIfDelivered askIfDelivered) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAskIfDelivered.handle(askIfDelivered);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the order section of one tab once, on the calling thread, and returns null when the tab
   * has no row.
   */
  @Override
  public OrderDetails getOrderDetails(int tabId) {
    // IN with a single placeholder matches exactly like tabId = ?.
    final String _sql = "SELECT * FROM order_details WHERE tabId IN(?)";
    // acquire hands out a query object sized for one argument; the finally block closes the cursor
    // first and then releases the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name, so the SELECT * column order doesn't matter, but a
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final OrderDetails _result;
      // Only the first row is read; if several rows carry this tabId, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new OrderDetails();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final CrystalTextButton _tmpButton;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfButton);
        // The stored text goes back through crystalTextButtonConvertBack, the reverse of the
        // converter used when writing.
        _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
        _result.setButton(_tmpButton);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final Integer _tmpTabId;
        // isNull is checked first so a NULL tabId comes back as a null Integer rather than a
        // number.
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the takeaway section of one tab, or null when none is stored.
   */
  @Override
  public TakeawayDetails getTakeawayDetails(int tabId) {
    final String _sql = "SELECT * FROM takeaway_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfDeliveryStatusText = _cursor.getColumnIndexOrThrow("deliveryStatusText");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final TakeawayDetails _result;
      // With an empty result moveToFirst is false and the method returns null instead of an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new TakeawayDetails();
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final CrystalTextButton _tmpButton;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfButton);
        // The button text is turned back into a CrystalTextButton by the converter.
        _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
        _result.setButton(_tmpButton);
        final String _tmpDeliveryStatusText;
        _tmpDeliveryStatusText = _cursor.getString(_cursorIndexOfDeliveryStatusText);
        _result.setDeliveryStatusText(_tmpDeliveryStatusText);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the delivery section of one tab, or null.
   */
  @Override
  public DeliveryDetails getDeliveryDetails(int tabId) {
    final String _sql = "SELECT * FROM delivery_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfDeliveryStatusText = _cursor.getColumnIndexOrThrow("deliveryStatusText");
      final int _cursorIndexOfTipAdded = _cursor.getColumnIndexOrThrow("tipAdded");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final DeliveryDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new DeliveryDetails();
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final Double _tmpRating;
        // The rating keeps its NULL as a null Double; otherwise getDouble returns the stored
        // value, such as 4.5.
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        }
        _result.setRating(_tmpRating);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final CrystalTextButton _tmpButton;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfButton);
        _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
        _result.setButton(_tmpButton);
        final String _tmpDeliveryStatusText;
        _tmpDeliveryStatusText = _cursor.getString(_cursorIndexOfDeliveryStatusText);
        _result.setDeliveryStatusText(_tmpDeliveryStatusText);
        final boolean _tmpTipAdded;
        final int _tmp_1;
        // tipAdded is read as an int and any non-zero value means true; example: a stored 1 yields
        // true and 0 yields false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfTipAdded);
        _tmpTipAdded = _tmp_1 != 0;
        _result.setTipAdded(_tmpTipAdded);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the directions button of one tab, or null; with no operation column, only tab, title and
   * image are filled.
   */
  @Override
  public DirectionsButton getDirectionButtonDetails(int tabId) {
    final String _sql = "SELECT * FROM directions_button_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final DirectionsButton _result;
      if(_cursor.moveToFirst()) {
        _result = new DirectionsButton();
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        // The tab id read back is set on the result, null included.
        _result.setTabId(_tmpTabId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the cards section of one tab, or null.
   */
  @Override
  public Cards getCards(int tabId) {
    final String _sql = "SELECT * FROM cards WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCards = _cursor.getColumnIndexOrThrow("cards");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final Cards _result;
      if(_cursor.moveToFirst()) {
        _result = new Cards();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final ArrayList<Card> _tmpCards;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCards);
        // cardListConvertBack rebuilds the ArrayList of Card from the single stored string.
        _tmpCards = __converters.cardListConvertBack(_tmp);
        _result.setCards(_tmpCards);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the loyalty section of one tab, or null.
   */
  @Override
  public LoyaltyDetails getLoyaltyDetails(int tabId) {
    final String _sql = "SELECT * FROM loyalty_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final LoyaltyDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new LoyaltyDetails();
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final CrystalTextButton _tmpButton;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfButton);
        // The loyalty button is rebuilt from its stored text.
        _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
        _result.setButton(_tmpButton);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the order_misc_details row of one tab, or null.
   */
  @Override
  public OrderMiscDetails getOrderMiscDetails(int tabId) {
    final String _sql = "SELECT * FROM order_misc_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfHasSeenLocationPrompt = _cursor.getColumnIndexOrThrow("hasSeenLocationPrompt");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfLogistics = _cursor.getColumnIndexOrThrow("logistics");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfUserLocation = _cursor.getColumnIndexOrThrow("userLocation");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfResId = _cursor.getColumnIndexOrThrow("resId");
      final OrderMiscDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new OrderMiscDetails();
        final Double _tmpLatitude;
        // Coordinates come back as nullable Doubles, so a missing position stays null rather than
        // 0.0.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final boolean _tmpHasSeenLocationPrompt;
        final int _tmp;
        // Each of the three flags is read as an int and compared with 0.
        _tmp = _cursor.getInt(_cursorIndexOfHasSeenLocationPrompt);
        _tmpHasSeenLocationPrompt = _tmp != 0;
        _result.setHasSeenLocationPrompt(_tmpHasSeenLocationPrompt);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpLogistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLogistics);
        _tmpLogistics = _tmp_1 != 0;
        _result.setLogistics(_tmpLogistics);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final boolean _tmpUserLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUserLocation);
        _tmpUserLocation = _tmp_2 != 0;
        _result.setUserLocation(_tmpUserLocation);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpResId;
        // resId keeps a stored NULL as null, like tabId.
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getInt(_cursorIndexOfResId);
        }
        _result.setResId(_tmpResId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the food rating section of one tab, or null.
   */
  @Override
  public FoodRatingDetails getFoodRatingDetails(int tabId) {
    final String _sql = "SELECT * FROM food_rating_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfShowRating = _cursor.getColumnIndexOrThrow("showRating");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final FoodRatingDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new FoodRatingDetails();
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final Integer _tmpRating;
        // The rating is read as a nullable Integer, the same type it was bound as.
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        _result.setRating(_tmpRating);
        final boolean _tmpShowRating;
        final int _tmp;
        // showRating becomes true for any stored non-zero value.
        _tmp = _cursor.getInt(_cursorIndexOfShowRating);
        _tmpShowRating = _tmp != 0;
        _result.setShowRating(_tmpShowRating);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the delivery rating section of one tab, or null.
   */
  @Override
  public DeliveryRatingDetails getDeliveryRatingDetails(int tabId) {
    final String _sql = "SELECT * FROM delivery_rating_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfShowRating = _cursor.getColumnIndexOrThrow("showRating");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final DeliveryRatingDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new DeliveryRatingDetails();
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final Integer _tmpRating;
        // A NULL rating stays null rather than turning into 0.
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        _result.setRating(_tmpRating);
        final boolean _tmpShowRating;
        final int _tmp;
        // Example: a stored showRating of 1 sets the flag to true.
        _tmp = _cursor.getInt(_cursorIndexOfShowRating);
        _tmpShowRating = _tmp != 0;
        _result.setShowRating(_tmpShowRating);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the app rating section of one tab, or null.
   */
  @Override
  public AppRatingDetails getAppRatingDetails(int tabId) {
    final String _sql = "SELECT * FROM app_rating_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final AppRatingDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new AppRatingDetails();
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final CrystalTextButton _tmpButton;
        final String _tmp;
        // The button column's text is handed to the converter, which rebuilds the button object.
        _tmp = _cursor.getString(_cursorIndexOfButton);
        _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
        _result.setButton(_tmpButton);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the scratch card section of one tab, or null.
   */
  @Override
  public ScratchCardDetails getScratchCardDetails(int tabId) {
    final String _sql = "SELECT * FROM scratch_card_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStates = _cursor.getColumnIndexOrThrow("states");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final ScratchCardDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new ScratchCardDetails();
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final ArrayList<ScratchCardState> _tmpStates;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStates);
        // scratchCardStateBack rebuilds the list of states from the stored string.
        _tmpStates = __converters.scratchCardStateBack(_tmp);
        _result.setStates(_tmpStates);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the order status section of one tab, or null.
   */
  @Override
  public OrderStatusDetails getOrderStatusDetails(int tabId) {
    final String _sql = "SELECT * FROM order_status_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
      final int _cursorIndexOfSubHeading = _cursor.getColumnIndexOrThrow("subHeading");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfSubtitle2 = _cursor.getColumnIndexOrThrow("subtitle2");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfOrderStatusText = _cursor.getColumnIndexOrThrow("orderStatusText");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final OrderStatusDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new OrderStatusDetails();
        final String _tmpHeader;
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        _result.setHeader(_tmpHeader);
        final String _tmpSubHeading;
        _tmpSubHeading = _cursor.getString(_cursorIndexOfSubHeading);
        _result.setSubHeading(_tmpSubHeading);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpSubtitle2;
        _tmpSubtitle2 = _cursor.getString(_cursorIndexOfSubtitle2);
        _result.setSubtitle2(_tmpSubtitle2);
        final Integer _tmpIcon;
        // icon keeps NULL as null; otherwise getInt gives its stored integer.
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpOrderStatusText;
        _tmpOrderStatusText = _cursor.getString(_cursorIndexOfOrderStatusText);
        _result.setOrderStatusText(_tmpOrderStatusText);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final CrystalTextButton _tmpButton;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfButton);
        // The button is rebuilt after tabId, matching no particular order, since each column is
        // looked up by name.
        _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
        _result.setButton(_tmpButton);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads map visibility for one tab, or null; the query names tabId while the column is tabID,
   * which SQLite matches because it compares column names without regard to case.
   */
  @Override
  public MapVisibility getMapVisibility(int tabId) {
    final String _sql = "SELECT * FROM map_visibility WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfShouldShowMap = _cursor.getColumnIndexOrThrow("shouldShowMap");
      final int _cursorIndexOfTabID = _cursor.getColumnIndexOrThrow("tabID");
      final MapVisibility _result;
      if(_cursor.moveToFirst()) {
        _result = new MapVisibility();
        final Boolean _tmpShouldShowMap;
        final Integer _tmp;
        // NULL is read into a null Integer first, so shouldShowMap can come back as null, true or
        // false.
        if (_cursor.isNull(_cursorIndexOfShouldShowMap)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShouldShowMap);
        }
        // Example: a stored 0 yields false, 1 yields true and NULL yields null.
        _tmpShouldShowMap = _tmp == null ? null : _tmp != 0;
        _result.setShouldShowMap(_tmpShouldShowMap);
        final Integer _tmpTabID;
        if (_cursor.isNull(_cursorIndexOfTabID)) {
          _tmpTabID = null;
        } else {
          _tmpTabID = _cursor.getInt(_cursorIndexOfTabID);
        }
        _result.setTabID(_tmpTabID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the rider row of one tab, or null.
   */
  @Override
  public MapRiderDetails getMapRiderDetails(int tabId) {
    final String _sql = "SELECT * FROM map_rider_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPathResponse = _cursor.getColumnIndexOrThrow("pathResponse");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final MapRiderDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new MapRiderDetails();
        final ArrayList<Location> _tmpPathResponse;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPathResponse);
        // latLngListConvertBack rebuilds the list of Location points from the stored text.
        _tmpPathResponse = __converters.latLngListConvertBack(_tmp);
        _result.setPathResponse(_tmpPathResponse);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpLatitude;
        // The rider coordinates come back as Strings, as they were stored.
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpInfotext;
        _tmpInfotext = _cursor.getString(_cursorIndexOfInfotext);
        _result.setInfotext(_tmpInfotext);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the restaurant marker of one tab, or null.
   */
  @Override
  public MapRestaurantDetails getMapRestaurantDetails(int tabId) {
    final String _sql = "SELECT * FROM map_restaurant_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final MapRestaurantDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new MapRestaurantDetails();
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpLatitude;
        // Latitude and longitude are read as text, not numbers.
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpInfotext;
        _tmpInfotext = _cursor.getString(_cursorIndexOfInfotext);
        _result.setInfotext(_tmpInfotext);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the customer marker of one tab, or null.
   */
  @Override
  public MapCustomerDetails getMapCustomerDetails(int tabId) {
    final String _sql = "SELECT * FROM map_customer_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final MapCustomerDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new MapCustomerDetails();
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpLatitude;
        // The customer coordinates come back as the same Strings that were stored.
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpInfotext;
        _tmpInfotext = _cursor.getString(_cursorIndexOfInfotext);
        _result.setInfotext(_tmpInfotext);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the chat support section of one tab, or null.
   */
  @Override
  public ChatSupportDetails getChatSupportDetails(int tabId) {
    final String _sql = "SELECT * FROM chat_support_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final ChatSupportDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatSupportDetails();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final Integer _tmpTabId;
        // A NULL tabId is returned as null on the result.
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the path of one tab, or null.
   */
  @Override
  public PathDetails getPathDetails(int tabId) {
    final String _sql = "SELECT * FROM path_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPolyline = _cursor.getColumnIndexOrThrow("polyline");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final PathDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new PathDetails();
        final String _tmpPolyline;
        _tmpPolyline = _cursor.getString(_cursorIndexOfPolyline);
        _result.setPolyline(_tmpPolyline);
        final Integer _tmpType;
        // type stays null when stored as NULL.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the tip section of one tab, or null.
   */
  @Override
  public TipDetails getTipDetails(int tabId) {
    final String _sql = "SELECT * FROM tip_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      final int _cursorIndexOfTipData = _cursor.getColumnIndexOrThrow("tipData");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final TipDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new TipDetails();
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final TipData _tmpTipData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTipData);
        // tipDataConvertBack rebuilds the TipData from its stored string.
        _tmpTipData = __converters.tipDataConvertBack(_tmp);
        _result.setTipData(_tmpTipData);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the delivered prompt of one tab, or null.
   */
  @Override
  public AskIfDelivered getAskIfDelivered(int tabId) {
    final String _sql = "SELECT * FROM ask_if_delivered WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfShowLoader = _cursor.getColumnIndexOrThrow("showLoader");
      final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
      // The button is read from the column named button_title, where the adapters store it.
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button_title");
      final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
      final AskIfDelivered _result;
      if(_cursor.moveToFirst()) {
        _result = new AskIfDelivered();
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _result.setSubtitle(_tmpSubtitle);
        final boolean _tmpShowLoader;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowLoader);
        // showLoader is true for any stored non-zero value.
        _tmpShowLoader = _tmp != 0;
        _result.setShowLoader(_tmpShowLoader);
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final CrystalTextButton _tmpButton;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfButton);
        _tmpButton = __converters.crystalTextButtonConvertBack(_tmp_1);
        _result.setButton(_tmpButton);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.setOperation(_tmpOperation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData for the order section of one tab; compute runs the query on a background
   * executor when the data is first observed and again each time order_details changes, posting
   * the row or null.
   */
  @Override
  public LiveData<OrderDetails> getLiveOrderDetails(int tabId) {
    final String _sql = "SELECT * FROM order_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tab id is bound once, before the LiveData exists; every later recompute re-runs this
    // same bound query.
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<OrderDetails>() {
      private Observer _observer;

      @Override
      protected OrderDetails compute() {
        // The table observer is created and registered only on the first compute, so a LiveData
        // that is never observed never registers one.
        if (_observer == null) {
          _observer = new Observer("order_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to order_details, for any tab, marks the data invalid and makes it query
              // again.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference, so the observer lives as long as this object
          // holds it in _observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final OrderDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new OrderDetails();
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final CrystalTextButton _tmpButton;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfButton);
            _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
            _result.setButton(_tmpButton);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays acquired because the next invalidation
          // runs it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this object is garbage collected, since compute reuses
        // it for every refresh.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the takeaway section of one tab, refreshed whenever takeaway_details
   * changes.
   */
  @Override
  public LiveData<TakeawayDetails> getLiveTakeawayDetails(int tabId) {
    final String _sql = "SELECT * FROM takeaway_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<TakeawayDetails>() {
      private Observer _observer;

      @Override
      protected TakeawayDetails compute() {
        if (_observer == null) {
          // Watches takeaway_details as a whole, so writes for other tabs also cause a recompute
          // that may post the same data again.
          _observer = new Observer("takeaway_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
          final int _cursorIndexOfDeliveryStatusText = _cursor.getColumnIndexOrThrow("deliveryStatusText");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final TakeawayDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new TakeawayDetails();
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final CrystalTextButton _tmpButton;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfButton);
            _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
            _result.setButton(_tmpButton);
            final String _tmpDeliveryStatusText;
            _tmpDeliveryStatusText = _cursor.getString(_cursorIndexOfDeliveryStatusText);
            _result.setDeliveryStatusText(_tmpDeliveryStatusText);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query for reuse once this LiveData source is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the delivery section of one tab, refreshed whenever delivery_details
   * changes.
   */
  @Override
  public LiveData<DeliveryDetails> getLiveDeliveryDetails(int tabId) {
    final String _sql = "SELECT * FROM delivery_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<DeliveryDetails>() {
      private Observer _observer;

      @Override
      protected DeliveryDetails compute() {
        if (_observer == null) {
          _observer = new Observer("delivery_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registration happens on the thread running compute, at most once per LiveData, because
          // _observer is checked first.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
          final int _cursorIndexOfDeliveryStatusText = _cursor.getColumnIndexOrThrow("deliveryStatusText");
          final int _cursorIndexOfTipAdded = _cursor.getColumnIndexOrThrow("tipAdded");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final DeliveryDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new DeliveryDetails();
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            _result.setRating(_tmpRating);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final CrystalTextButton _tmpButton;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfButton);
            _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
            _result.setButton(_tmpButton);
            final String _tmpDeliveryStatusText;
            _tmpDeliveryStatusText = _cursor.getString(_cursorIndexOfDeliveryStatusText);
            _result.setDeliveryStatusText(_tmpDeliveryStatusText);
            final boolean _tmpTipAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTipAdded);
            // Any non-zero tipAdded reads as true, as in the one-off read.
            _tmpTipAdded = _tmp_1 != 0;
            _result.setTipAdded(_tmpTipAdded);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the directions button of one tab, refreshed whenever
   * directions_button_details changes.
   */
  @Override
  public LiveData<DirectionsButton> getLiveDirectionButtonDetails(int tabId) {
    final String _sql = "SELECT * FROM directions_button_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<DirectionsButton>() {
      private Observer _observer;

      @Override
      protected DirectionsButton compute() {
        if (_observer == null) {
          _observer = new Observer("directions_button_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate schedules another compute; the new row, or null once it is deleted, is
              // then posted to observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final DirectionsButton _result;
          if(_cursor.moveToFirst()) {
            _result = new DirectionsButton();
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the cards section of one tab, refreshed whenever the cards table changes.
   */
  @Override
  public LiveData<Cards> getLiveCards(int tabId) {
    final String _sql = "SELECT * FROM cards WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<Cards>() {
      private Observer _observer;

      @Override
      protected Cards compute() {
        if (_observer == null) {
          _observer = new Observer("cards") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfCards = _cursor.getColumnIndexOrThrow("cards");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final Cards _result;
          if(_cursor.moveToFirst()) {
            _result = new Cards();
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final ArrayList<Card> _tmpCards;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCards);
            // The card list is rebuilt from text on every recompute, so each refresh posts a new
            // list object.
            _tmpCards = __converters.cardListConvertBack(_tmp);
            _result.setCards(_tmpCards);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the loyalty section of one tab, refreshed whenever loyalty_details
   * changes.
   */
  @Override
  public LiveData<LoyaltyDetails> getLiveLoyaltyDetails(int tabId) {
    final String _sql = "SELECT * FROM loyalty_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<LoyaltyDetails>() {
      private Observer _observer;

      @Override
      protected LoyaltyDetails compute() {
        if (_observer == null) {
          _observer = new Observer("loyalty_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final LoyaltyDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new LoyaltyDetails();
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final CrystalTextButton _tmpButton;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfButton);
            // The button is rebuilt through the converter each time the data is recomputed.
            _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
            _result.setButton(_tmpButton);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the order_misc_details row of one tab, refreshed whenever that table
   * changes.
   */
  @Override
  public LiveData<OrderMiscDetails> getLiveOrderMiscDetails(int tabId) {
    final String _sql = "SELECT * FROM order_misc_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<OrderMiscDetails>() {
      private Observer _observer;

      @Override
      protected OrderMiscDetails compute() {
        if (_observer == null) {
          _observer = new Observer("order_misc_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfHasSeenLocationPrompt = _cursor.getColumnIndexOrThrow("hasSeenLocationPrompt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfLogistics = _cursor.getColumnIndexOrThrow("logistics");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfUserLocation = _cursor.getColumnIndexOrThrow("userLocation");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfResId = _cursor.getColumnIndexOrThrow("resId");
          final OrderMiscDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new OrderMiscDetails();
            final Double _tmpLatitude;
            // Coordinates stay nullable Doubles here too, so observers receive null for a missing
            // position.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _result.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
            final boolean _tmpHasSeenLocationPrompt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSeenLocationPrompt);
            _tmpHasSeenLocationPrompt = _tmp != 0;
            _result.setHasSeenLocationPrompt(_tmpHasSeenLocationPrompt);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final boolean _tmpLogistics;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLogistics);
            _tmpLogistics = _tmp_1 != 0;
            _result.setLogistics(_tmpLogistics);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final boolean _tmpUserLocation;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUserLocation);
            _tmpUserLocation = _tmp_2 != 0;
            _result.setUserLocation(_tmpUserLocation);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpResId;
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _tmpResId = null;
            } else {
              _tmpResId = _cursor.getInt(_cursorIndexOfResId);
            }
            _result.setResId(_tmpResId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the food rating section of one tab, refreshed whenever
   * food_rating_details changes.
   */
  @Override
  public LiveData<FoodRatingDetails> getLiveFoodRatingDetails(int tabId) {
    final String _sql = "SELECT * FROM food_rating_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<FoodRatingDetails>() {
      private Observer _observer;

      @Override
      protected FoodRatingDetails compute() {
        if (_observer == null) {
          _observer = new Observer("food_rating_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfShowRating = _cursor.getColumnIndexOrThrow("showRating");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final FoodRatingDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new FoodRatingDetails();
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            _result.setRating(_tmpRating);
            final boolean _tmpShowRating;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowRating);
            // showRating is true for any stored non-zero value.
            _tmpShowRating = _tmp != 0;
            _result.setShowRating(_tmpShowRating);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the delivery rating section of one tab, refreshed whenever
   * delivery_rating_details changes.
   */
  @Override
  public LiveData<DeliveryRatingDetails> getLiveDeliveryRatingDetails(int tabId) {
    final String _sql = "SELECT * FROM delivery_rating_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<DeliveryRatingDetails>() {
      private Observer _observer;

      @Override
      protected DeliveryRatingDetails compute() {
        if (_observer == null) {
          _observer = new Observer("delivery_rating_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfShowRating = _cursor.getColumnIndexOrThrow("showRating");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final DeliveryRatingDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new DeliveryRatingDetails();
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final Integer _tmpRating;
            // A NULL rating is posted as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            _result.setRating(_tmpRating);
            final boolean _tmpShowRating;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowRating);
            _tmpShowRating = _tmp != 0;
            _result.setShowRating(_tmpShowRating);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the app rating section of one tab, refreshed whenever app_rating_details
   * changes.
   */
  @Override
  public LiveData<AppRatingDetails> getLiveAppRatingDetails(int tabId) {
    final String _sql = "SELECT * FROM app_rating_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<AppRatingDetails>() {
      private Observer _observer;

      @Override
      protected AppRatingDetails compute() {
        if (_observer == null) {
          _observer = new Observer("app_rating_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final AppRatingDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new AppRatingDetails();
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final CrystalTextButton _tmpButton;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfButton);
            // The button comes back through crystalTextButtonConvertBack on each refresh.
            _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
            _result.setButton(_tmpButton);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the scratch card section of one tab, refreshed whenever
   * scratch_card_details changes.
   */
  @Override
  public LiveData<ScratchCardDetails> getLiveScratchCardDetails(int tabId) {
    final String _sql = "SELECT * FROM scratch_card_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<ScratchCardDetails>() {
      private Observer _observer;

      @Override
      protected ScratchCardDetails compute() {
        if (_observer == null) {
          _observer = new Observer("scratch_card_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfStates = _cursor.getColumnIndexOrThrow("states");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final ScratchCardDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new ScratchCardDetails();
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final ArrayList<ScratchCardState> _tmpStates;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStates);
            // The states list is rebuilt from its stored text on each refresh.
            _tmpStates = __converters.scratchCardStateBack(_tmp);
            _result.setStates(_tmpStates);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the order status section of one tab, refreshed whenever
   * order_status_details changes.
   */
  @Override
  public LiveData<OrderStatusDetails> getLiveOrderStatusDetails(int tabId) {
    final String _sql = "SELECT * FROM order_status_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<OrderStatusDetails>() {
      private Observer _observer;

      @Override
      protected OrderStatusDetails compute() {
        if (_observer == null) {
          _observer = new Observer("order_status_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
          final int _cursorIndexOfSubHeading = _cursor.getColumnIndexOrThrow("subHeading");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfSubtitle2 = _cursor.getColumnIndexOrThrow("subtitle2");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfOrderStatusText = _cursor.getColumnIndexOrThrow("orderStatusText");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final OrderStatusDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new OrderStatusDetails();
            final String _tmpHeader;
            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            _result.setHeader(_tmpHeader);
            final String _tmpSubHeading;
            _tmpSubHeading = _cursor.getString(_cursorIndexOfSubHeading);
            _result.setSubHeading(_tmpSubHeading);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final String _tmpSubtitle2;
            _tmpSubtitle2 = _cursor.getString(_cursorIndexOfSubtitle2);
            _result.setSubtitle2(_tmpSubtitle2);
            final Integer _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              // icon keeps a stored NULL as null.
              _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            }
            _result.setIcon(_tmpIcon);
            final String _tmpOrderStatusText;
            _tmpOrderStatusText = _cursor.getString(_cursorIndexOfOrderStatusText);
            _result.setOrderStatusText(_tmpOrderStatusText);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final CrystalTextButton _tmpButton;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfButton);
            _tmpButton = __converters.crystalTextButtonConvertBack(_tmp);
            _result.setButton(_tmpButton);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for map visibility of one tab; the query's tabId matches the tabID column
   * because SQLite column names are not case sensitive.
   */
  @Override
  public LiveData<MapVisibility> getLiveMapVisibility(int tabId) {
    final String _sql = "SELECT * FROM map_visibility WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<MapVisibility>() {
      private Observer _observer;

      @Override
      protected MapVisibility compute() {
        if (_observer == null) {
          // The observer names the table map_visibility, so any write there triggers a recompute.
          _observer = new Observer("map_visibility") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfShouldShowMap = _cursor.getColumnIndexOrThrow("shouldShowMap");
          final int _cursorIndexOfTabID = _cursor.getColumnIndexOrThrow("tabID");
          final MapVisibility _result;
          if(_cursor.moveToFirst()) {
            _result = new MapVisibility();
            final Boolean _tmpShouldShowMap;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShouldShowMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShouldShowMap);
            }
            // shouldShowMap is posted as null, true or false, following the stored NULL, non-zero
            // or 0.
            _tmpShouldShowMap = _tmp == null ? null : _tmp != 0;
            _result.setShouldShowMap(_tmpShouldShowMap);
            final Integer _tmpTabID;
            if (_cursor.isNull(_cursorIndexOfTabID)) {
              _tmpTabID = null;
            } else {
              _tmpTabID = _cursor.getInt(_cursorIndexOfTabID);
            }
            _result.setTabID(_tmpTabID);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the rider row of one tab, refreshed whenever map_rider_details changes,
   * including every update of the rider's path.
   */
  @Override
  public LiveData<MapRiderDetails> getLiveMapRiderDetails(int tabId) {
    final String _sql = "SELECT * FROM map_rider_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<MapRiderDetails>() {
      private Observer _observer;

      @Override
      protected MapRiderDetails compute() {
        if (_observer == null) {
          _observer = new Observer("map_rider_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPathResponse = _cursor.getColumnIndexOrThrow("pathResponse");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final MapRiderDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new MapRiderDetails();
            final ArrayList<Location> _tmpPathResponse;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPathResponse);
            // The path list is rebuilt from text on each refresh, so every posted value carries a
            // new list.
            _tmpPathResponse = __converters.latLngListConvertBack(_tmp);
            _result.setPathResponse(_tmpPathResponse);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpInfotext;
            _tmpInfotext = _cursor.getString(_cursorIndexOfInfotext);
            _result.setInfotext(_tmpInfotext);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the restaurant marker of one tab, refreshed whenever
   * map_restaurant_details changes.
   */
  @Override
  public LiveData<MapRestaurantDetails> getLiveMapRestaurantDetails(int tabId) {
    final String _sql = "SELECT * FROM map_restaurant_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<MapRestaurantDetails>() {
      private Observer _observer;

      @Override
      protected MapRestaurantDetails compute() {
        if (_observer == null) {
          _observer = new Observer("map_restaurant_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final MapRestaurantDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new MapRestaurantDetails();
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final String _tmpLatitude;
            // The restaurant coordinates are posted as the Strings that were stored.
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpInfotext;
            _tmpInfotext = _cursor.getString(_cursorIndexOfInfotext);
            _result.setInfotext(_tmpInfotext);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the customer marker of one tab, refreshed whenever map_customer_details
   * changes.
   */
  @Override
  public LiveData<MapCustomerDetails> getLiveMapCustomerDetails(int tabId) {
    final String _sql = "SELECT * FROM map_customer_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<MapCustomerDetails>() {
      private Observer _observer;

      @Override
      protected MapCustomerDetails compute() {
        if (_observer == null) {
          _observer = new Observer("map_customer_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfInfotext = _cursor.getColumnIndexOrThrow("infotext");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final MapCustomerDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new MapCustomerDetails();
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final String _tmpLatitude;
            // Latitude and longitude come back as text, as stored.
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpInfotext;
            _tmpInfotext = _cursor.getString(_cursorIndexOfInfotext);
            _result.setInfotext(_tmpInfotext);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the chat support section of one tab, refreshed whenever
   * chat_support_details changes.
   */
  @Override
  public LiveData<ChatSupportDetails> getLiveChatSupportDetails(int tabId) {
    final String _sql = "SELECT * FROM chat_support_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<ChatSupportDetails>() {
      private Observer _observer;

      @Override
      protected ChatSupportDetails compute() {
        if (_observer == null) {
          _observer = new Observer("chat_support_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to chat_support_details marks this data invalid.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final ChatSupportDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new ChatSupportDetails();
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the path of one tab, refreshed whenever path_details changes.
   */
  @Override
  public LiveData<PathDetails> getLivePathDetails(int tabId) {
    final String _sql = "SELECT * FROM path_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<PathDetails>() {
      private Observer _observer;

      @Override
      protected PathDetails compute() {
        if (_observer == null) {
          _observer = new Observer("path_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPolyline = _cursor.getColumnIndexOrThrow("polyline");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final PathDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new PathDetails();
            final String _tmpPolyline;
            _tmpPolyline = _cursor.getString(_cursorIndexOfPolyline);
            _result.setPolyline(_tmpPolyline);
            final Integer _tmpType;
            // A NULL type is posted as null.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the tip section of one tab, refreshed whenever tip_details changes.
   */
  @Override
  public LiveData<TipDetails> getLiveTipDetails(int tabId) {
    final String _sql = "SELECT * FROM tip_details WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<TipDetails>() {
      private Observer _observer;

      @Override
      protected TipDetails compute() {
        if (_observer == null) {
          _observer = new Observer("tip_details") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          final int _cursorIndexOfTipData = _cursor.getColumnIndexOrThrow("tipData");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final TipDetails _result;
          if(_cursor.moveToFirst()) {
            _result = new TipDetails();
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final TipData _tmpTipData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTipData);
            // The TipData is rebuilt from its stored text on each refresh.
            _tmpTipData = __converters.tipDataConvertBack(_tmp);
            _result.setTipData(_tmpTipData);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData for the delivered prompt of one tab, refreshed whenever ask_if_delivered
   * changes.
   */
  @Override
  public LiveData<AskIfDelivered> getLiveAskIfDelivered(int tabId) {
    final String _sql = "SELECT * FROM ask_if_delivered WHERE tabId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    return new ComputableLiveData<AskIfDelivered>() {
      private Observer _observer;

      @Override
      protected AskIfDelivered compute() {
        if (_observer == null) {
          _observer = new Observer("ask_if_delivered") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfShowLoader = _cursor.getColumnIndexOrThrow("showLoader");
          final int _cursorIndexOfTabId = _cursor.getColumnIndexOrThrow("tabId");
          // The button is looked up under button_title, the column name the adapters write it to.
          final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button_title");
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final AskIfDelivered _result;
          if(_cursor.moveToFirst()) {
            _result = new AskIfDelivered();
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final boolean _tmpShowLoader;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowLoader);
            // showLoader is true for any stored non-zero value.
            _tmpShowLoader = _tmp != 0;
            _result.setShowLoader(_tmpShowLoader);
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            _result.setTabId(_tmpTabId);
            final CrystalTextButton _tmpButton;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfButton);
            _tmpButton = __converters.crystalTextButtonConvertBack(_tmp_1);
            _result.setButton(_tmpButton);
            final Integer _tmpOperation;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmpOperation = null;
            } else {
              _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            }
            _result.setOperation(_tmpOperation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query only when this last LiveData source is collected, as in the
        // other getLive methods.
        _statement.release();
      }
    }.getLiveData();
  }
}
