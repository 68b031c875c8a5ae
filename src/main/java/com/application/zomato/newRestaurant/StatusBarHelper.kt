/*
 * Static helpers for an Activity's status bar. Two of them toggle the light-status-bar flag on API
 * 23 and above, one lets the layout draw behind the status bar on API 21 and above, and one sets
 * the bar's colour from a resource. The light-bar helpers change only that one bit and keep the
 * other visibility flags, while setTransparentStatusBar replaces all of them. The transparent and
 * colour helpers log any exception and return instead of throwing.
 */
package com.application.zomato.newRestaurant

import android.app.Activity
import android.os.Build
import android.support.annotation.ColorRes
import android.view.View
import android.view.WindowManager
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.zdatakit.utils.AppUtils

object StatusBarHelper {
    @JvmStatic
    fun clearLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility =
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility =
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val decor: View = activity.window.decorView
                // This assigns rather than ORs, so a light-status-bar bit set earlier is cleared;
                // setLightStatusBar has to run after this to keep dark icons.
                decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        try {
            if (AppUtils.isAtLeastLollipop()) {
                activity.window.statusBarColor = ResourceUtils.getColor(colorRes)
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }
}
