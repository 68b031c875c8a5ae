/*
 * Receives tap callbacks from the floating bar's bookmark, review, photo and recommend actions.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.view.View

interface ZFloatingUIListener {
    fun onBookmarkToggle(isWishlisted: Boolean)
    fun onRecommendToggle(isWishlisted: Boolean)
    fun onPhotoClick()
    fun onViewClick(v: View)
    fun onReviewClick()
}
