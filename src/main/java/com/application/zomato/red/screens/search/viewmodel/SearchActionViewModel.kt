/*
 * Binds an optional FaqSectionItem as an expandable row. Every visibility getter requires
 * isExpanded, so a collapsed or unbound item hides the icon, subtitle, title and tag. setItemData
 * ignores null and otherwise stores the item and calls notifyChange. Clicks pass the bound item to
 * ItemSelectionListener, and this class never toggles isExpanded.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.view.View
import com.application.zomato.red.screens.search.contract.FaqSectionItem
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchActionViewModel(private val mListener: ItemSelectionListener?) : BaseViewModel() {

    /**
     * Null until the first non-null item arrives; the getters then fall back to GONE, false or "".
     */
    private var mItem: FaqSectionItem? = null

    val listener: ItemSelectionListener?
        get() = mListener

    val item: FaqSectionItem?
        get() = mItem

    override fun setItem(item: Any?) {
        setItemData(item as FaqSectionItem?)
    }

    fun setItemData(item: FaqSectionItem?) {
        if (item == null) return
        mItem = item
        notifyChange()
    }

    val iconVisibility: Int
        get() = if (mItem?.isExpanded == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Keyed on title, which reads bannerItem.bannerImage.
     */
    val subtitleVisibility: Int
        get() = if (mItem?.isExpanded == true && title != "") {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Keyed on firstTag. For example, tags ["A"] while expanded gives VISIBLE here but GONE for
     * tagVisibility, because secondTag falls back to "".
     */
    val titleVisibility: Int
        get() = if (mItem?.isExpanded == true && firstTag != "") {
            View.VISIBLE
        } else {
            View.GONE
        }

    val tagVisibility: Int
        get() = if (mItem?.isExpanded == true && secondTag != "") {
            View.VISIBLE
        } else {
            View.GONE
        }

    val isChecked: Boolean
        get() = mItem?.isExpanded == true

    /**
     * Field mapping: imageUrl reads bannerItem.title, name reads subtitle and title reads
     * bannerImage.
     */
    val imageUrl: String
        get() = mItem?.bannerItem?.title ?: ""

    /**
     * Returns raw integers: 4 when expanded, 13 when collapsed.
     */
    val lineSpacing: Int
        get() = if (isChecked) 4 else 13

    val name: CharSequence
        get() = mItem?.bannerItem?.subtitle ?: ""

    val title: String
        get() = mItem?.bannerItem?.bannerImage ?: ""

    /**
     * getOrNull avoids an index error when there are fewer tags than needed, so missing tags
     * become "".
     */
    val firstTag: String
        get() = mItem?.bannerItem?.tags?.getOrNull(0) ?: ""

    val secondTag: String
        get() = mItem?.bannerItem?.tags?.getOrNull(1) ?: ""

    /**
     * Builds a new debounced listener per call. A click before any item is bound, or with no
     * listener, does nothing.
     */
    fun buildClickHandler() = DebouncedClickListener(object : DebouncedClickListener.Listener {
        override fun onClick(view: View?) {
            val data = item
            if (data != null) {
                listener?.onItemSelected(data)
            }
        }
    })

    interface ItemSelectionListener {
        fun onItemSelected(item: FaqSectionItem)
    }

}
