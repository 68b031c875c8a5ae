/*
 * Backs one checkable cuisine-style row and handles a row whose text is exactly "Open at" in its
 * own way. For that row, getTitle builds a tappable time label that asks the callback to open a
 * clock, and it saves that time as HH:mm in currentOpenAtValue. When the row is checked, the
 * listener copies the saved time, without its colon, into every param of the item before notifying
 * the callback. So getTitle must have built the title before a check for the params to carry the
 * shown time, and setItem must run before any getter.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.ButtonsNew.ZCheckLabel
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel
import com.zomato.ui.android.util.UiUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class FilterInnerCuisineItemViewModel (innerDataCallbackListener: InnerDataCallback) : BaseViewModel<FilterInnerItemData>(), ZCheckLabel.CheckLabelItem {

    internal lateinit var data: FilterInnerItemData
    private val innerDataCallback: InnerDataCallback
    /**
     * Holds the last "Open at" time as HH:mm; it stays empty until getTitle has built an "Open at"
     * title.
     */
    private var currentOpenAtValue: String = ""

    init {
        innerDataCallback = innerDataCallbackListener
    }

    override fun setItem(item: FilterInnerItemData?) {
        data = item!!
        notifyChange()
    }

    override fun getTitle(): CharSequence {
        if(data.text == "Open at")  return getOpenAtTitle(data.text)

        return data.text
    }

    override fun setTitle(value: CharSequence?) {}

    override fun isChecked(): Boolean {
        return data.isSelected
    }

    override fun setChecked(isChecked: Boolean) {
        // The check state is written straight into the item without calling the callback; the
        // callback hears of it through the listener from getOnCheckChangeListener.
        data.isSelected = isChecked
    }

    fun getCheckBoxData(): ZCheckLabel.CheckLabelItem {
        return this
    }

    override fun getImageUrl(): String? {
        return data.imageUrl
    }

    override fun setImageUrl(imageUrl: String?) {}

    override fun getSubTitle(): CharSequence? {
        return null
    }

    override fun setSubTitle(value: CharSequence?) {}

    override fun isShowSeparator(): Boolean {
        return true
    }

    override fun setShowSeparator(showSeparator: Boolean) {}

    fun getOnCheckChangeListener(): ZCheckLabel.CheckChangeListener<FilterInnerCuisineItemViewModel> {
        return object : ZCheckLabel.CheckChangeListener<FilterInnerCuisineItemViewModel> {
            override fun shouldChangeCheck(label: ZCheckLabel<FilterInnerCuisineItemViewModel>): Boolean {
                return true
            }

            override fun onChecked(label: ZCheckLabel<FilterInnerCuisineItemViewModel>) {

                if(data.text == "Open at"){
                    // Every param gets the chosen time as "HHmm"
                    for((key, _) in this@FilterInnerCuisineItemViewModel.data.params){
                        // For example, a saved "21:30" is stored as "2130" under each key.
                        data.params[key] = currentOpenAtValue.replace(":","")
                    }
                }
                // Checking and unchecking both call onCuisineChecked with the same item; only a
                // check rewrites the "Open at" params.
                innerDataCallback.onCuisineChecked(this@FilterInnerCuisineItemViewModel.data)
            }

            override fun onUnchecked(label: ZCheckLabel<FilterInnerCuisineItemViewModel>) {
                innerDataCallback.onCuisineChecked(data)
            }

        }
    }

    private fun getOpenAtTitle(title: String?): SpannableString {
        val cal = Calendar.getInstance()
        // An hour and minute of 0 and 0 count as unset, so the current time is used; a chosen
        // midnight therefore shows as the current time. With hour 9 and min 5, "09:05" is saved
        // and " 09:05 AM" is shown in an English locale.
        if (data.hour > 0 || data.min > 0) {
            cal[Calendar.HOUR_OF_DAY] = data.hour
            cal[Calendar.MINUTE] = data.min
        }

        // These are read after the override so the clock opens at the same time the label shows.
        val selectedHour =   cal.get(Calendar.HOUR_OF_DAY)
        val selectedMinute =   cal.get(Calendar.MINUTE)

        var time = SimpleDateFormat("HH:mm").format(cal.time)
        currentOpenAtValue = time
        time = SimpleDateFormat("hh:mm a").format(cal.time)
        time =" ${time}"
        return if (TextUtils.isEmpty(time.trim { it <= ' ' })){
            SpannableString("")
        } else {
            val clickableSpan: ClickableSpan = UiUtils.createClickableSpan(ResourceUtils.getColor(R.color.z_color_green),
                    { v: View? ->
                        innerDataCallback.openClock(
                            selectedHour,
                            selectedMinute
                        )

                    })

            // Two spaces separate the title from the time, and only the time part carries the
            // green clickable span.
            UiUtils.buildStyledText(title + "  ", time, null, clickableSpan)
        }
    }

}
