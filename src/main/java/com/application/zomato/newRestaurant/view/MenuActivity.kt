/*
 * Menu see-more screen whose menu fragment is a MenuLoggingFragment built from the activity's own
 * intent extras.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.newRestaurant.view.menu.MenuLoggingFragment
import com.zomato.restaurantkit.newRestaurant.view.BaseMenuFragment
import com.zomato.restaurantkit.newRestaurant.view.MenuSeeMoreActivity

class MenuActivity : MenuSeeMoreActivity() {
    override fun createMenuFragment(): BaseMenuFragment {
        return MenuLoggingFragment.newInstance(intent.extras)
    }
}
