/*
 * Value holder for the restaurant info bar with field-by-field equality, so instances carrying the
 * same three flags and review count compare equal and hash alike.
 */
package com.zomato.restaurantkit.newRestaurant.items

class ItemResInfoBarData (
  val isDeliveryOnly: Boolean,
  val isPhoneNumberAvailable: Boolean,
  val isMenuAvailable: Boolean,
  val reviewCount: Int
) : ValueItem(), NitroItem {
  override fun getType(): Int {
    return 160
  }

  /**
   * Compares the flags in declaration order, returning false at the first mismatch, then compares
   * the review count.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is ItemResInfoBarData) {
      return false
    }

    if (this.isDeliveryOnly != o.isDeliveryOnly) {
      return false
    }
    if (this.isPhoneNumberAvailable != o.isPhoneNumberAvailable) {
      return false
    }
    return if (this.isMenuAvailable != o.isMenuAvailable) {
      false
    } else this.reviewCount == o.reviewCount
  }

  /**
   * Folds the fields with multiplier 31, booleans as 1 or 0; e.g. true, false, true, 5 gives 1,
   * 31, 962, then 29827.
   */
  override fun hashCode(): Int {
    var result = if (isDeliveryOnly) 1 else 0
    result = 31 * result + if (isPhoneNumberAvailable) 1 else 0
    result = 31 * result + if (isMenuAvailable) 1 else 0
    result = 31 * result + reviewCount
    return result
  }

  override fun toString(): String {
    return "ItemResInfoBarData(isDeliveryOnly=$isDeliveryOnly, isPhoneNumberAvailable=$isPhoneNumberAvailable, isMenuAvailable=$isMenuAvailable, reviewCount=$reviewCount)"
  }
}
