/*
 * Lets Room store fields of types it cannot hold natively by turning each type into a column value
 * and back through a pair of annotated converters. Most pairs write Gson JSON strings, using
 * TypeToken types for generic lists and maps. The TextViewObject and TextObject pairs use Java
 * object serialization to byte arrays instead. Most list pairs share one convention: a null or
 * empty list is stored as an empty string, and an empty or null string reads back as a new empty
 * list, so those lists never come back null.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import android.text.TextUtils
import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystal.data.runnr.Location
import com.library.zomato.ordering.crystal.network.data.Card
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton
import com.library.zomato.ordering.crystal.v4.response.ScratchCardState
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.zomato.commons.resources.ListUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class Converters {
  @TypeConverter
  fun toHashMap(value: String): HashMap<String, Any> {
    // The anonymous TypeToken subclass keeps the generic type at runtime so Gson builds a map;
    // with Any as the value type, JSON numbers come back as Double, so {"n":1} reads as n=1.0.
    val listType = object : TypeToken<HashMap<String, Any?>?>() {}.type
    return Gson().fromJson<HashMap<String, Any>>(value, listType)
  }

  @TypeConverter
  fun toString(map : HashMap<String, Any?>) : String {
    return Gson().toJson(map)
  }


  @TypeConverter
  fun toArrayList(s: String?): ArrayList<RestaurantHomeVHData?> {
    // arrayToString writes an empty string for both a null and an empty list, so both cases read
    // back here as an empty list.
    if (TextUtils.isEmpty(s)) {
      return ArrayList()
    }
    // Without the TypeToken, Gson would fill the list with generic maps instead of
    // RestaurantHomeVHData objects.
    val type =
        object : TypeToken<ArrayList<RestaurantHomeVHData?>?>() {}.type
    return Gson().fromJson<ArrayList<RestaurantHomeVHData?>>(s, type)
  }

  @TypeConverter
  fun arrayToString(list: ArrayList<RestaurantHomeVHData?>?): String {
    if (ListUtils.isNullOrEmpty(list)) {
      return ""
    }
    return Gson().toJson(list)
  }

  @TypeConverter
  fun crystalTextButtonConvert(button: CrystalTextButton?): String {
    return if (button != null) {
      Gson().toJson(button)
    } else ""
  }

  @TypeConverter
  fun crystalTextButtonConvertBack(buttonObjectString: String): CrystalTextButton? {
    // The class token is taken from a freshly built instance, so CrystalTextButton needs a
    // no-argument constructor, and each call allocates one object that is then discarded.
    return Gson().fromJson(buttonObjectString, CrystalTextButton().javaClass)
  }

  @TypeConverter
  fun tipDataConvert(data: TipData?): String {
    return if (data != null) {
      Gson().toJson(data)
    } else ""
  }

  @TypeConverter
  fun tipDataConvertBack(tipDataString: String): TipData? {
    return Gson().fromJson(tipDataString, TipData().javaClass)
  }

  @TypeConverter
  fun latLngListConvert(list: ArrayList<Location?>?): String {
    if (ListUtils.isNullOrEmpty(list)) {
      return ""
    }
    return Gson().toJson(list)
  }

  @TypeConverter
  fun latLngListConvertBack(s: String?): ArrayList<Location?> {
    if (TextUtils.isEmpty(s)) {
      return ArrayList()
    }
    val type =
        object : TypeToken<ArrayList<Location?>?>() {}.type
    return Gson().fromJson<ArrayList<Location?>>(s, type)
  }

  @TypeConverter
  fun dishListConverter(list: ArrayList<DishesSuggestion>?): String {
    if (ListUtils.isNullOrEmpty(list)) {
      return ""
    }
    return Gson().toJson(list)
  }

  @TypeConverter
  fun dishListConvertBack(s: String?): ArrayList<DishesSuggestion> {
    if (TextUtils.isEmpty(s)) {
      return ArrayList()
    }
    val type =
        object : TypeToken<ArrayList<DishesSuggestion>?>() {}.type
    return Gson().fromJson<ArrayList<DishesSuggestion>>(s, type)
  }

  @TypeConverter
  fun popularCuisineListConverter(list: ArrayList<PopularCuisineData>?): String {
    if (ListUtils.isNullOrEmpty(list)) {
      return ""
    }
    return Gson().toJson(list)
  }

  @TypeConverter
  fun popularCuisineListConvertBack(s: String?): ArrayList<PopularCuisineData> {
    if (TextUtils.isEmpty(s)) {
      return ArrayList()
    }
    val type =
        object : TypeToken<ArrayList<PopularCuisineData>?>() {}.type
    return Gson().fromJson<ArrayList<PopularCuisineData>>(s, type)
  }

  @TypeConverter
  fun cardListConvert(list: ArrayList<Card?>?): String {
    if (ListUtils.isNullOrEmpty(list)) {
      return ""
    }
    return Gson().toJson(list)
  }

  @TypeConverter
  fun cardListConvertBack(s: String?): ArrayList<Card?> {
    if (TextUtils.isEmpty(s)) {
      return ArrayList()
    }
    val type =
        object : TypeToken<ArrayList<Card?>?>() {}.type
    return Gson().fromJson<ArrayList<Card?>>(s, type)
  }

  // Serializes the object with Java serialization; only the object stream is closed.
  @TypeConverter
  fun fromTextViewObject(`object`: TextViewObject?): ByteArray {
    val bos = ByteArrayOutputStream()
    val out = ObjectOutputStream(bos)
    // A null object is written as a null reference and reads back as null in toTextViewObject; a
    // non-null value must be Serializable, or writeObject throws NotSerializableException.
    out.writeObject(`object`)
    out.use {
      return bos.toByteArray()
    }
  }

  @TypeConverter
  fun toTextViewObject(byteArray: ByteArray): TextViewObject? {
    ObjectInputStream(ByteArrayInputStream(byteArray)).use {
      // The cast throws ClassCastException if the bytes hold another serialized type, such as
      // bytes written by fromTextObject.
      return it.readObject() as TextViewObject?
    }
  }

  @TypeConverter
  fun fromTextObject(`object`: TextObject?): ByteArray {
    val bos = ByteArrayOutputStream()
    val out = ObjectOutputStream(bos)
    out.writeObject(`object`)
    out.use {
      return bos.toByteArray()
    }
  }

  @TypeConverter
  fun toTextObject(byteArray: ByteArray): TextObject? {
    ObjectInputStream(ByteArrayInputStream(byteArray)).use {
      return it.readObject() as TextObject?
    }
  }

  @TypeConverter
  fun toSearchTracking(s: String?): SearchTrackingData? {
    // Unlike the list pairs, null maps straight to null in both directions, so a missing tracking
    // value stays missing.
    if (s == null) {
      return null;
    }
    return Gson().fromJson(s, SearchTrackingData::class.java)
  }

  @TypeConverter
  fun fromSearchTracking(data: SearchTrackingData?): String? {
    if (data == null) {
      return null;
    }
    return Gson().toJson(data)
  }

  @TypeConverter
  fun toRailList(s: String?): ArrayList<RailNewData>? {
    // fromRailList stores a null list as null, which reads back here as an empty list; an empty
    // list is stored as the JSON [] and also reads back empty.
    if (TextUtils.isEmpty(s)) {
      return ArrayList()
    }
    val type =
        object : TypeToken<ArrayList<RailNewData?>?>() {}.type
    return Gson().fromJson<ArrayList<RailNewData>>(s, type)
  }


  @TypeConverter
  fun fromRailList(list: ArrayList<RailNewData>?): String? {
    if (list == null) {
      return null
    }
    return Gson().toJson(list)
  }

  @TypeConverter
  fun scratchCardStateBack(s: String?): ArrayList<ScratchCardState> {
    return if (TextUtils.isEmpty(s)) {
      ArrayList()
    } else Gson().fromJson(
        s,
        object : TypeToken<ArrayList<ScratchCardState?>?>() {}.type
    )
  }


  @TypeConverter
  fun scratchCardStateConvert(list: ArrayList<ScratchCardState>?): String {
    // ListUtils.isNullOrEmpty covers both null and zero-size lists, so only a list with at least
    // one state is written as JSON.
    return if (ListUtils.isNullOrEmpty(list)) {
      ""
    } else Gson().toJson(list)
  }

}
