/*
 * Gives screen-relative card widths and turns server icon codes into characters for an icon font,
 * falling back to a calendar icon.
 */
package com.zomato.restaurantkit.newRestaurant

import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.ui.android.util.ViewUtils

object RestaurantUtils {

    fun getNarrowWidth(): Int {
        // Returns 45% of the screen width, rounded. For example, 1080 px gives 486.
        return Math.round(ViewUtils.getScreenWidth() * 0.45f)
    }

    fun getWideWidth(): Int {
        // Returns 80% of the screen width, rounded. For example, 1080 px gives 864.
        return Math.round(ViewUtils.getScreenWidth() * 0.8f)
    }

    @JvmStatic
    fun parseIconCode(icon: String?): String {
        var icon = icon
        // Null, empty and "&#x"-prefixed inputs are all treated as missing and get the calendar
        // icon below.
        icon = if (icon.isNullOrEmpty() || icon.startsWith("&#x")) {
            null
        } else {
            icon
        }

        if (icon != null) {
            return try {
                // The code is read as hex and becomes one character. For example, "e90f" gives
                // char 59663.
                Integer.parseInt(icon, 16).toChar().toString()
            } catch (e: NumberFormatException) {
                // Input that is not hex is logged, and "0" is returned instead of the fallback
                // icon.
                CrashlyticsLogger.logException(e)
                "0"
            }

        }

        return ResourceUtils.getString(R.string.iconfont_calendar)
    }
}
