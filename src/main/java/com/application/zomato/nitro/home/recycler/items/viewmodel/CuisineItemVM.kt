package com.application.zomato.nitro.home.recycler.items.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.nitro.home.card.DeeplinkItem
import com.application.zomato.nitro.home.element.impl.HomeTextItemViewModel
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * One cuisine tile of the cuisines page: its image, name and count of places; a tap opens the
 * cuisine (the listener gets its item) and is tracked with the tile's position.
 */
class CuisineItemVM(private val clickListener: PlaceClickListener?) : BaseViewModel() {

    interface PlaceClickListener {
        fun onItemClicked(item: DeeplinkItem?)
    }

    private var item: HomeTextItemViewModel? = null

    override fun setItem(item: Any?) {
        this.item = item as HomeTextItemViewModel?
        notifyChange()
    }

    val imageUrl: String
        get() = item?.getData()?.image ?: ""

    val title: String
        get() = item?.getData()?.name ?: ""

    val subtitle: String
        get() = item?.getData()?.subtitle ?: ""

    val titleVisibility: Int
        get() = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE

    /** The image's placeholder look: none (the image view's own background). */
    val imagePlaceholder: Int
        get() = 0

    val onClickListener: View.OnClickListener
        get() = DebouncedClickListener {
            clickListener?.onItemClicked(item?.getData())
            JumboEventTracker.logCuisineClickHomepage(item?.getData()?.name, item?.getPosition() ?: -1)
        }
}
