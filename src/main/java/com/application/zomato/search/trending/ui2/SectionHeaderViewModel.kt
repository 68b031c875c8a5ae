/*
 * Backs a section header row in the trending list. setItem stores a SubheaderPayload and calls
 * notifyChange so the bound layout re-reads every getter. Title, subtitle, icon and action
 * visibility all come from that one stored payload. A see-all tap hands the same payload to the
 * listener, if there is one.
 */
package com.application.zomato.search.trending.ui2

import android.view.View
import com.application.zomato.R
import com.application.zomato.search.trending.model.data.SubheaderPayload
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SectionHeaderViewModel(private val listener: SectionHeaderListener?) : BaseViewModel() {

    interface SectionHeaderListener{
        fun onSeeAllClicked(sectionHeader: SubheaderPayload)
    }

    private var sectionHeader: SubheaderPayload? = null

    override fun setItem(data: Any?) {
        // The as-cast accepts null but throws ClassCastException if the adapter binds any other
        // payload type to this view type.
        val value = data as SubheaderPayload?

        setSectionHeaderData(value)
    }

    fun setSectionHeaderData(data: SubheaderPayload?){
        sectionHeader = data
        notifyChange()
    }

    fun getTitle(): String{
        // When an icon title is present, a title of "Offers" becomes "Offers $", and a missing
        // title becomes " $". getTitleVisibility then still shows the title, because the result is
        // never empty.
        return if (sectionHeader?.icon?.title.isNullOrEmpty()){
            sectionHeader?.title?.title ?: ""
        }else{
            (sectionHeader?.title?.title ?: "") + " " + "$"
        }
    }

    fun getTitleVisibility(): Int{
        return if (getTitle().isEmpty()) View.GONE else View.VISIBLE
    }

    fun getIconFonts(): Array<String?>{
        return arrayOf(RestaurantUtils.parseIconCode(sectionHeader?.icon?.title) ?: "")
    }

    fun getIconColors(): IntArray{
        return intArrayOf(ResourceUtils.getColorByName(sectionHeader?.icon?.color))
    }

    fun getSubtitle(): String{
        return sectionHeader?.subtitle?.title ?: ""
    }

    fun getSubtitleVisibility(): Int{
        return if (getSubtitle().isEmpty()) View.GONE else View.VISIBLE
    }

    fun getActionVisibility(): Int{
        // The action shows only when the payload has a non-empty deeplink, and onSeeAllClick does
        // nothing until a payload is set.
        return if (sectionHeader?.deeplink.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getSeeAllText(): String{
        return ResourceUtils.getString(R.string.see_all_without_arrow) ?: ""
    }

    fun onSeeAllClick(){
        sectionHeader?.let {
            listener?.onSeeAllClicked(it)
        }
    }
}
