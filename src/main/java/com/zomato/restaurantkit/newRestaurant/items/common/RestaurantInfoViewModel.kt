/*
 * View model for a RestaurantInfo: bind stores it and calls notifyChange, and the getters then
 * fall back to empty text and GONE visibility while nothing is bound.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import android.text.TextUtils
import android.view.View
import com.zomato.restaurantkit.newRestaurant.model.RestaurantInfo
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class RestaurantInfoViewModel : BaseViewModel() {
  private var info: RestaurantInfo? = null

  val title: String
    get() = info?.title ?: ""

  val subtitle: String
    get() = info?.subtitle ?: ""

  val description: String
    get() = info?.description ?: ""


  val visibility: Int
    get() = if (info != null && info!!.isVisible) {
      View.VISIBLE
    } else {
      View.GONE
    }

  fun hasTitle(): Boolean {
    // TextUtils.isEmpty is true for null or zero length, so a missing info or a missing title both
    // report no title.
    return !TextUtils.isEmpty(info?.title)
  }

  override fun setItem(item: Any?) {
    bind(item as RestaurantInfo?)
  }

  fun bind(info: RestaurantInfo?) {
    this.info = info
    notifyChange()
  }


  fun onDismiss() {

  }

  fun onRetry() {

  }
}
