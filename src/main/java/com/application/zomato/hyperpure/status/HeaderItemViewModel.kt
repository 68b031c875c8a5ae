/*
 * Row view model for the list header, turning an ImageTitleRvData into a parsed markup title and a
 * subtitle for data binding.
 */
package com.application.zomato.hyperpure.status

import com.application.zomato.hyperpure.item.ImageTitleRvData
import com.zomato.ui.android.markup.MarkupParser
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class HeaderItemViewModel : BaseViewModel() {
    private var item: ImageTitleRvData? = null
    var markdownTitle: CharSequence = ""
        private set
    var subtitle: String = ""
        private set

    override fun setItem(item: Any?) {
        // A non-null item of any other type makes this cast throw.
        setField(item as ImageTitleRvData?)
    }

    fun setField(i: ImageTitleRvData?) {
        bindField(i)
    }

    private fun bindField(item: ImageTitleRvData?) {
        this.item = item
        // A null item or a null title parses an empty string, so markdownTitle is never null.
        markdownTitle = MarkupParser.parse(this.item?.title ?: "")
        subtitle = this.item?.image ?: ""
        notifyChange()
    }
}
