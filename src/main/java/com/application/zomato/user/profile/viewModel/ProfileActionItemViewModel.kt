/*
 * Backs one tappable profile action row. It holds the icon, title and subtitle, and turns a click
 * into a callback that carries the subtitle.
 */
package com.application.zomato.user.profile.viewModel

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.common.CleverTapManager
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

class ProfileActionItemViewModel @JvmOverloads constructor(
    val icon: String?,
    val title: String,
    private val subtitle: String?,
    val clickHandler: ActionClickListener? = null,
    val iconResId: Int? = R.drawable.user_img_bg_grey
) : BaseViewModel() {
    val onClickListener = View.OnClickListener {

        // A title that matches the localized "your orders" string, ignoring case, first pushes an
        // analytics event.
        if (title.equals(ResourceUtils.getString(R.string.your_orders), true))
        {
            val clevertapEvent = TrackerHelper.getClevertapEventWithDefaultProperties("Your_Orders_Card_Tapped")
                .addParam("Page_Source", "Order_Profile")
            CleverTapManager.pushEvent(clevertapEvent)
        }

        // With a null handler, the tap does nothing beyond that event.
        clickHandler?.onItemClicked(this.subtitle)
    }

    // receives the subtitle of the tapped item
    interface ActionClickListener {
        fun onItemClicked(item: String?)
    }
}
