/*
 * Holder for a visual search card's title, background color, description and image URLs.
 */
package com.application.zomato.listing.data

import android.support.annotation.ColorInt

class SearchVisualCard(val title: String?, @ColorInt val backgroundColor: Int, val description: String?, val imageUrls: MutableList<String>)
