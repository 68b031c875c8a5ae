/*
 * Binds a TextItem and derives display text from it, running markup parsing only when the item is
 * also a MarkupTag. It then exposes the item's fields through getters for the view. Until setData
 * binds a non-null item, a default item with empty text backs every getter.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.support.annotation.ColorInt
import android.text.TextUtils
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderBindable
import com.zomato.ui.android.markup.MarkupParser
import com.zomato.ui.android.markup.MarkupTag
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class MarkdownTextViewModel : BaseViewModel(), HeaderBindable {
    var text: CharSequence = ""
        private set
    private var textLength = 0

    fun getData(): TextItem {
        return data
    }

    /**
     * Default item so that no getter reads null before the first bind. It reads three dimension
     * resources when the view model is constructed.
     */
    private var data: TextItem = TextItem("", 4,
            0, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding),
            ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding),
            ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding))

    override fun setItem(obj: Any?) {
        setData(obj as TextItem?)
    }

    fun setData(data: TextItem?) {
        // A null item is ignored: the previous data and text stay, and no notification is sent.
        if (data == null) {
            return
        }

        this.data = data

        if (this.data is MarkupTag) {
            // iconResId acts as a split index. Text "abcdef" with 3 parses "abc" and "def"
            // separately and joins them, and visibleLength becomes the parsed length of the first
            // part. The index must not exceed the text length, or subSequence throws.
            if (this.data.iconResId > 0) {
                val text1 = MarkupParser.parse(this.data.text.subSequence(0, this.data.iconResId).toString())
                val text2 = MarkupParser.parse(this.data.text.subSequence(this.data.iconResId, this.data.text.length).toString())
                text = TextUtils.concat(text1, text2)
                textLength = text1.length
            } else {
                text = MarkupParser.parse(this.data.text)
                textLength = this.data.iconResId
            }
        } else {
            text = this.data.text
            textLength = this.data.iconResId
        }

        notifyChange()
    }

    val titleColor: Int
        get() = data.paddingLeft

    @get:ColorInt
    val textColor: Int
        get() = data.textColor

    val paddingTop: Int
        get() = data.paddingTop
    val paddingBottom: Int
        get() = data.paddingBottom
    val paddingEnd: Int
        get() = data.paddingEnd
    val gravity: Int
        get() = data.gravity
    val spacing: Int
        get() = data.paddingRight

    val visibleLength: Int
        get() = textLength

    val actionText: CharSequence?
        get() = data.hint

    val actionLink: String?
        get() = data.actionUrl

    val isLinkEnabled: Boolean
        get() = data.bold

    /**
     * Returns null when hint is null or empty, so no click handling is attached. Otherwise a new
     * listener object is built on every read.
     */
    val onClickListener: View.OnClickListener?
        get() = if (TextUtils.isEmpty(data.hint)) {
            null
        } else object : View.OnClickListener {
            /**
             * Sets data.bold, which isLinkEnabled reads back, then rebinds.
             */
            override fun onClick(view: View) {
                data.bold = true
                notifyChange()
            }
        }

    val isExpanded: Boolean
        get() = data.underlined
}
