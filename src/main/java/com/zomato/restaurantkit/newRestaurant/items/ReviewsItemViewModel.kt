/*
 * Turns an ItemResInfoBarData into visibility flags, a review count label and click handlers for
 * the info bar. bind stores the data and calls notifyChange so observers re-read the getters; each
 * click then calls the RestaurantPageListener's openPage with a section, falling back to the ERROR
 * section with a label when the menu or reviews are absent. With a null listener the clicks do
 * nothing.
 */
package com.zomato.restaurantkit.newRestaurant.items

import android.view.View
import com.zomato.commons.resources.NumberFormatter
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.RestaurantSection
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ReviewsItemViewModel(private val actionHandler: RestaurantPageListener?) : BaseViewModel() {

  private var reviewInfo: ItemResInfoBarData? = null

  override fun setItem(item: Any?) {
    // A non-null item of any other type makes this cast throw ClassCastException.
    bind(item as ItemResInfoBarData?)
  }

  fun bind(info: ItemResInfoBarData?) {
    reviewInfo = info
    notifyChange()
  }

  val deliveryVisibility: Int
    get() = if (reviewInfo != null && reviewInfo!!.isDeliveryOnly) {
      View.GONE
    } else {
      View.VISIBLE
    }

  val fallbackVisibility: Int
    get() = View.VISIBLE

  val reviewCountText: String
    get() {
      // With no data the count is 0, which picks the plural string; only a count of exactly 1
      // picks the singular.
      val reviewCount = if (reviewInfo == null) 0 else reviewInfo!!.reviewCount
      val formatedCount = NumberFormatter.formatCount(reviewCount)
      return ResourceUtils.getString(
          if (reviewCount == 1)
            R.string.reviews_count_one
          else
            R.string.reviews_count_many, formatedCount
      )
    }

  val phoneVisibility: Int
    get() = if (reviewInfo != null && reviewInfo!!.isPhoneNumberAvailable) {
      View.VISIBLE
    } else {
      View.GONE
    }

  fun onMapClick() {
    if (actionHandler != null) {
      actionHandler.openPage(
          ResourceUtils.getString(R.string.map),
          RestaurantSection.MAP
      )
    }
  }

  fun onMenuClick() {
    if (reviewInfo != null && reviewInfo!!.isMenuAvailable) {
      actionHandler?.openPage(
          ResourceUtils.getString(R.string.order_menu),
          RestaurantSection.MENU
      )
    } else {
      // No menu: open the page as an error section
      if (actionHandler != null) {
        val title = ResourceUtils.getString(R.string.order_menu)
        val section = RestaurantSection.ERROR
        section.label = "ERROR_MENU"
        actionHandler.openPage(title, section)
      }
    }
  }

  fun onReviewsClick() {
    // A zero or absent count routes to the ERROR section labelled ERROR_REVIEW, still using the
    // count text as the title.
    if (reviewInfo != null && reviewInfo!!.reviewCount > 0) {
      actionHandler?.openPage(reviewCountText, RestaurantSection.REVIEWS)
    } else {
      if (actionHandler != null) {
        val title = reviewCountText
        val section = RestaurantSection.ERROR
        section.label = "ERROR_REVIEW"
        actionHandler.openPage(title, section)
      }
    }
  }

  fun onAddReviewClick() {
    if (actionHandler != null) {
      actionHandler.onClear()
    }
  }

}
