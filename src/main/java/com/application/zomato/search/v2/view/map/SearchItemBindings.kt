/*
 * Observable binding contract for one search result row. It exposes subtitle, photo, tag,
 * description, cuisine and rating values, per-position click listeners and a refresh hook.
 */
package com.application.zomato.search.v2.view.map

import android.databinding.Observable
import android.view.View
import com.zomato.zdatakit.restaurant.Rating

interface SearchItemBindings: Observable {

    val subtitleTextViewType: Int

    val subtitle: String

    fun getPhotoThumbUrl(index: Int): String

    val imageSize: Int

    fun getTagVisibility(): Int

    fun getDescription(): String

    /** The visibility of the count of more photos. */
    val titleVisibility: Int

    val cuisinesText: String

    val subtitleTextColorType: Int

    /**
     * Nullable, so a row may have no rating to show.
     */
    val rating: Rating?

    fun getPhotoCount(): Int

    fun getClickListener(position: Int): View.OnClickListener

    fun refresh()

}
