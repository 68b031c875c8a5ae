/*
 * Holds one TextItem and derives the row's text, visibility, width and padding from it. Setting an
 * item calls notifyChange, so every bound property is read again.
 */
package com.zomato.ui.android.text.viewmodels

import android.text.TextUtils
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.text.items.TextItem
import com.zomato.ui.android.util.UiUtils
import com.zomato.ui.android.util.ViewUtils

class TextViewModel(private val listener: LinkListener?)
    : BaseViewModel()
    {
    private var item: TextItem? = null

    override fun setItem(item: Any?) {
        // Despite its name, performClick only stores the item and refreshes the bindings.
        performClick(item as TextItem?)
    }

    interface LinkListener {
        fun onLinkClick(link: String?)
    }

    fun performClick(item: TextItem?) {

        this.item = item
        notifyChange()
    }

    val formattedText: CharSequence
        get() {
        // Clicking the styled action reports the item's subtitle to the listener, not the action.
        val span = UiUtils.createClickableSpan(
            ResourceUtils.getColor(R.color.sushi_color_temp_grey),
            View.OnClickListener { notifyClick() }, true)
        // With no action, only the title is shown, or "" when both are null.
        if (item?.action == null) {
            return item?.title ?: ""
        }
        // The title, followed by a space if it is present, goes in as the prefix and the action
        // text gets the clickable span.
        return UiUtils.buildStyledText((if (item?.title != null) item?.title + " " else "") ?: "", item?.action ?: "",null, span)
    }

    val visibility: Int
        get() = if (TextUtils.isEmpty(item?.title) && TextUtils.isEmpty(item?.subtitle)
                && TextUtils.isEmpty(item?.action)
            ) View.GONE else View.VISIBLE

    val maxWidth: Int
        get() = ViewUtils.getScreenWidth() / 2 - ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2

    val startPadding: Int
        get() = if (item?.expanded == true) ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) else 0

    private fun notifyClick() {
        listener?.onLinkClick(item?.subtitle)
    }
}
