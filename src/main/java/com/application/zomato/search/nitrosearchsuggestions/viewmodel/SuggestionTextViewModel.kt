/*
 * Binds a SuggestionTextItem to a row. The title comes from the nested title model, the text and
 * see-all label fall back to "", and each visibility is GONE for empty text or an empty deeplink.
 * A see-all click passes the item to the listener even when it is null.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SuggestionTextViewModel(private val listener: SuggestionTextListener?) : BaseViewModel() {
    private var item: SuggestionTextItem? = null

    override fun setItem(item: Any?) {
        setTextItem(item as SuggestionTextItem?)
    }

    fun setTextItem(item: SuggestionTextItem?) {
        this.item = item
        notifyChange()
    }

    fun getTitleText(): String {
        return item?.title?.title ?: ""
    }

    fun getTitleVisibility(): Int =
        if (TextUtils.isEmpty(getTitleText())) View.GONE else View.VISIBLE

    fun getTextContent(): String {
        return item?.text ?: ""
    }

    fun getTextVisibility(): Int = if (TextUtils.isEmpty(getTextContent())) View.GONE else View.VISIBLE

    fun getSeeAllLabel(): String {
        // A null resource string becomes "".
        return ResourceUtils.getString(R.string.see_all_without_arrow) ?: ""
    }

    fun getDeeplinkVisibility() = if (TextUtils.isEmpty( item?.deeplink)) View.GONE else View.VISIBLE

    fun onSeeAllClick() {
        listener?.onSeeAllClicked(item)
    }


    interface SuggestionTextListener : AdapterInteractionListener {
        fun onSeeAllClicked(item: SuggestionTextItem?)
    }
}
