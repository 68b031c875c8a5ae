/*
 * Exposes a two-line item as title and subtitle text models plus a background color, all computed
 * from the current item whenever they are read.
 */
package com.zomato.ui.android.snippet.viewmodel

import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.l.item.DualDataItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.nitro.text.NitroTextViewModel

class IconTextViewModel : BaseViewModel() {
    private var item: DualDataItem? = null

    private val titleModel = NitroTextViewModel()

    private val subtitleModel = NitroTextViewModel()

    override fun setItem(item: Any?) {
        setItemData(item as DualDataItem)
    }

    fun setItemData(item: DualDataItem?) {
        this.item = item
        notifyChange()
    }

    /**
     * Each read reconfigures and returns the same titleModel instance, so it always reflects the
     * item set last.
     */
    val titleData: NitroTextViewModel
        get() {
            titleModel.setConfig(item?.firstData)
            return titleModel
        }

    val subtitleData: NitroTextViewModel
        get() {
            subtitleModel.setConfig(item?.secondData)
            return subtitleModel
        }

    /**
     * Falls back to the transparent color resource when no item or no background color is set.
     */
    val backgroundColor: Int
        get() = ResourceUtils.getColor(item?.backgroundColor
            ?: R.color.color_transparent)
}
