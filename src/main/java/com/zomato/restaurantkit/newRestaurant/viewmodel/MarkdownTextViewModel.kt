package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.support.annotation.ColorInt
import android.text.TextUtils
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.AppResources
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderBindable
import com.zomato.ui.android.markup.MarkdownParser
import com.zomato.ui.android.markup.MarkupTag
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class MarkdownTextViewModel : BaseViewModel(), HeaderBindable {
    override var text: CharSequence = ""
        private set
    private var textLength = 0

    fun getData(): TextItem {
        return data
    }

    /**
     * Default used until a non-null item is bound.
     */
    private var data: TextItem = TextItem("", 4,
            0, ResourceUtils.getDimensionOffset(AppResources.DimenRes2.nitro_side_padding),
            ResourceUtils.getDimensionOffset(AppResources.DimenRes2.nitro_between_padding),
            ResourceUtils.getDimensionOffset(AppResources.DimenRes2.nitro_side_padding))

    override fun setItem(obj: Any?) {
        setData(obj as TextItem?)
    }

    fun setData(data: TextItem?) {
        // A null item keeps the current data and text and sends no change notification.
        if (data == null) {
            return
        }

        this.data = data

        if (this.data is MarkupTag) {
            // truncationLength must not exceed text length, or subSequence throws. The halves are
            // parsed separately, so visibleLength is the parsed length of the first half, which
            // can differ from truncationLength once markup is removed.
            if (this.data.truncationLength > 0) {
                val text1 = MarkdownParser.parse(this.data.text.subSequence(0, this.data.truncationLength).toString())
                val text2 = MarkdownParser.parse(this.data.text.subSequence(this.data.truncationLength, this.data.text.length).toString())
                text = TextUtils.concat(text1, text2)
                textLength = text1.length
            } else {
                text = MarkdownParser.parse(this.data.text)
                textLength = this.data.truncationLength
            }
        } else {
            text = this.data.text
            textLength = this.data.truncationLength
        }

        notifyChange()
    }

    override val titleColor: Int
        get() = data.paddingLeft

    @get:ColorInt
    override val textColor: Int
        get() = data.textColor

    override val paddingTop: Int
        get() = data.paddingTop
    override val paddingBottom: Int
        get() = data.paddingBottom
    override val paddingEnd: Int
        get() = data.paddingEnd
    val gravity: Int
        get() = data.gravity
    override val spacing: Int
        get() = data.paddingRight

    override val visibleLength: Int
        get() = textLength

    override val actionText: CharSequence
        get() = data.hint

    override val actionLink: String?
        get() = data.actionUrl

    override val isLinkEnabled: Boolean
        get() = data.isBold

    /**
     * A new listener is built on every read; it is null when hint is empty, leaving nothing to
     * tap.
     */
    override val onClickListener: View.OnClickListener?
        get() = if (TextUtils.isEmpty(data.hint)) {
            null
        } else object : View.OnClickListener {
            /**
             * Sets data.isBold, which isLinkEnabled reads back, then rebinds.
             */
            override fun onClick(view: View) {
                data.isBold = true
                notifyChange()
            }
        }

    val isExpanded: Boolean
        get() = data.isUnderlined
}
