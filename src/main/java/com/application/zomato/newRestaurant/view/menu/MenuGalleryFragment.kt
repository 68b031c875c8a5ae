/*
 * Menu fragment that opens the MenuGallery screen with the bundle it is given, while its tracking
 * and logging hooks do nothing and it supplies no header view. Instances come from newInstance,
 * which stores the bundle as the fragment's arguments.
 */
package com.application.zomato.newRestaurant.view.menu

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.application.zomato.newRestaurant.view.MenuGallery
import com.zomato.restaurantkit.newRestaurant.view.BaseMenuFragment

class MenuGalleryFragment : BaseMenuFragment() {

    companion object {
        fun newInstance(bundle: Bundle?): BaseMenuFragment {
            val gridFragment = MenuGalleryFragment()
            gridFragment.arguments = bundle
            return gridFragment
        }
    }

    override fun launchGallery(bundle: Bundle?) {
        val intent = Intent(this.context, MenuGallery::class.java)
        // A null bundle throws NullPointerException here, so callers must always pass one.
        intent.putExtras(bundle!!)
        startActivity(intent)
    }

    override fun trackEvent(category: String?, action: String?) {
    }

    override fun logEvent(menuCount: String?, noOfphoto: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createHeaderView(): View? {
        return null
    }
}
