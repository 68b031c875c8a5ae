/*
 * Wraps one visited restaurant as a list item: its id is the restaurant id as text, content joins
 * id, name and location, and its type selects the been-there view holder.
 */
package com.application.zomato.user.profile.beenthere.item

import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

/**
 * item class for been_there
 */

class BeenThereItem(val resId: Int, val resName: String?, val resLocation: String?, val detail: String?) : BaseItemAdapter.ContentItem {
    override val id: String
        get() = resId.toString()

    override val content: String
        get() = "Id: " + resId + " ResName: " + resName + " ResLocation: " + resLocation

    // been-there view type
    override fun getType(): Int = 1021
}
