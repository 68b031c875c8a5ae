/*
 * Row view model for a tag, showing a title and a count with equal top and bottom padding taken
 * from one dimension. setItem and setModel replace the tag and call notifyChange so the bindings
 * read the values again.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.newRestaurant.items.TagsListItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class CountItemViewModel(private var model: TagsListItem.Tag2?) : BaseViewModel() {

    override fun setItem(model: Any?) {
        setModel(model as TagsListItem.Tag2?)
    }

    fun setModel(model: TagsListItem.Tag2?) {
        this.model = model
        notifyChange()
    }

    /**
     * A null model gives a null title and a null count.
     */
    val title: String?
        get() = if (model != null) model!!.name else null

    val count: Int?
        get() = if (model != null) model!!.color else null

    val topPadding: Int
        get() = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)

    val bottomPadding: Int
        get() = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)

}
