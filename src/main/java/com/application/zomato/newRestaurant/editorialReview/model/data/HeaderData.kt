/*
 * Immutable list row holding an image URL and text, reported as row type 1020.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.zomato.ui.android.mvvm.view.ListItem

class HeaderData(val imageUrl: String, val text: String) : ListItem {
    override fun getType(): Int = 1020
}
