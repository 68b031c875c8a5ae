package com.application.zomato.nitro.home.cardviewmodels

import android.text.TextUtils
import android.view.View
import com.application.zomato.nitro.home.element.impl.TextElement
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * The heading of a "For You" card: its title and subtitle; a tap tells the listener the title and
 * the card's link.
 */
class HeaderViewModel(private val clickListener: HeaderClickListener?) : BaseViewModel() {

    interface HeaderClickListener {
        fun onHeaderClick(user: String?, link: String?) {}
    }

    private var item: TextElement? = null

    override fun setItem(item: Any?) {
        this.item = item as TextElement?
        notifyChange()
    }

    val title: String
        get() = item?.title?.toString() ?: ""

    val subtitle: String
        get() = item?.subtitle?.toString() ?: ""

    val subtitleVisibility: Int
        get() = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE

    val onClickListener: View.OnClickListener
        get() = DebouncedClickListener { clickListener?.onHeaderClick(title, item?.deeplink) }
}
