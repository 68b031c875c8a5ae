/*
 * Wraps a list of TagsData as a typed list item that reports view type 24.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.data

import com.library.zomato.ordering.nitro.home.searchV2.db.TagsData
import com.zomato.ui.android.model.TypedItem

class TagsRowViewHolderData(val tagsData: ArrayList<TagsData>):TypedItem(){
    override fun getType(): Int = 24
}
