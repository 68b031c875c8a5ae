package com.application.zomato.search.v2.model

import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.zomato.restaurantkit.newRestaurant.model.DailyMenu
import com.zomato.restaurantkit.newRestaurant.model.Menu
import com.zomato.restaurantkit.newRestaurant.model.PhotoInfo
import com.zomato.restaurantkit.newRestaurant.model.TextMenu
import com.zomato.restaurantkit.newRestaurant.model.TooltipInfo
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurant.Rating
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.restaurantModals.LocationInfo
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.Restaurant2

/**
 * Contract for one restaurant row in search results. It overrides ListItem's type, so each
 * implementer supplies its own view type.
 */
interface SearchRestaurant: ListItem {
  /**
   * A var, unlike the rest, so an implementer must allow it to change after construction.
   */
  var isBoostedAd: Boolean
  val adsMetaDeta: ArrayList<KeyValue>?
  val vendorId:Int
  fun getIsPreAddress(): Int
  val locality2: String?
  val costForTwo: Int
  val imageUrl: String?
  val thumbUrl: String?
  val addressText: String?
  val cityName: String?
  val ratingInfo: PhotoAlbum?
  val isFavourite: Boolean
  val isHasOnlineDelivery: Boolean
  val isMezzoSupport: Boolean
  val isDeliveringNow: Boolean
  val isOpen: Boolean
  val offers: TooltipInfo?
  val locationDetails: Rating?
  val reviewSummary: LocationInfo?
  val menu: Menu?
  val subzoneId: Int
  val collections: List<TextMenu>?
  val reviews: List<DailyMenu>?
  val photoInfo: PhotoInfo?
  val contactInfo: Restaurant2?
  val banner: Restaurant2?
  val name3: String
  override val type: Int
  val isReservable: Boolean
  val trackingData: SearchTrackingData?
  fun setPinned(selected : Boolean)
  val isMedioSupport: Boolean
  val isTakeawayAvailable: Boolean
  val isDeliveryAvailable: Boolean
}
