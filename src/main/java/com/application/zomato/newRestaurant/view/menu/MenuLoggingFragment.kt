/*
 * Menu fragment that opens the MenuGallery screen with its bundle and reports activity to Jumbo
 * analytics. trackEvent records a button tap on the menus_page screen under the given category and
 * action. logEvent builds a menu_res event from the menu count, the restaurant's id and the photo
 * count, then sends it. newInstance keeps the bundle as the fragment's arguments.
 */
package com.application.zomato.newRestaurant.view.menu

import android.content.Intent
import android.os.Bundle

import com.application.zomato.newRestaurant.view.MenuGallery
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.restaurantkit.newRestaurant.view.BaseMenuFragment

class MenuLoggingFragment : BaseMenuFragment() {

    companion object {
        fun newInstance(bundle: Bundle?): BaseMenuFragment {
            val gridFragment = MenuLoggingFragment()
            gridFragment.arguments = bundle
            return gridFragment
        }
    }

    override fun launchGallery(bundle: Bundle?) {
        val intent = Intent(this.context, MenuGallery::class.java)
        // A null bundle throws NullPointerException here.
        intent.putExtras(bundle!!)
        startActivity(intent)
    }

    override fun trackEvent(category: String?, action: String?) {
        JumboManager.trackScreenEvent(category, "menus_page", action, "", "button_tap")
    }

    /**
     * Sends one event per call. For example, menu count "2" and photo count 4 send the variables
     * "2", the restaurant id and "4".
     */
    override fun logEvent(menuCount: String?, noOfphoto: Int) {

        // A photo count of -1 is sent as an empty value
        val event = JumboEvent.builder()
                .setEventName("menu_res")
                .setVariable1(menuCount)
                .setVariable2(restaurant.id.toString())
                .setVariable3(if (noOfphoto == -1) "" else noOfphoto.toString())
                .build()

        JumboManager.trackJumboEvent(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
