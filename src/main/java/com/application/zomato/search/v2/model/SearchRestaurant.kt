package com.application.zomato.search.v2.model

import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.zomato.restaurantkit.newRestaurant.model.DailyMenu
import com.zomato.restaurantkit.newRestaurant.model.TextMenu
import com.zomato.restaurantkit.newRestaurant.model.TimingUi
import com.zomato.restaurantkit.newRestaurant.model.TooltipInfo
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurant.Rating
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.restaurantModals.LocationInfo
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.Restaurant2

/**
 * Contract for one restaurant row in search results, under the names the restaurant models
 * (RestaurantData and the classes it extends) give these values. It overrides ListItem's type, so
 * each implementer supplies its own view type.
 */
interface SearchRestaurant: ListItem {
  /**
   * A var, unlike the rest, so an implementer must allow it to change after construction.
   */
  var isBoostedAd: Boolean
  val adsMetaDeta: ArrayList<KeyValue>?
  val vendorId:Int
  fun getIsPreAddress(): Int
  val dailyMenuStartTime: String?
  /** The restaurant's id. */
  val id2: Int
  val nameText: String?
  val thumbImageUrl: String?
  val thumbimage: String?
  val address: String?
  val address2: String?
  val city: String?
  val ratingInfo: PhotoAlbum?
  val isUserFavourite: Boolean
  val isHasOnlineDelivery: Boolean
  val isMezzoSupport: Boolean
  val isDeliveringNow: Boolean
  val isOpen: Boolean
  val genericCFT: TooltipInfo?
  val userRating: Rating?
  val rating: Rating?
  val location: LocationInfo?
  val locationInfo: LocationInfo?
  val localityName: String?
  val subzoneId: Int
  val textMenus: List<TextMenu>?
  val dailyMenus: List<DailyMenu>?
  val timingUi: TimingUi?
  fun toRestaurant2(): Restaurant2?
  fun asRestaurant2(): Restaurant2?
  val dailyMenuEndTime: String?
  override fun getType(): Int
  val isImpressionTracked: Boolean
  val trackingData: SearchTrackingData?
  fun setImpressionTracked(tracked : Boolean)
  val isMedioSupport: Boolean
  val isTakeawayAvailable: Boolean
}
