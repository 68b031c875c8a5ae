/*
 * Hosts a LocationVideosFragment in the shared fragment container, under the new action bar set up
 * after the layout is inflated.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.os.Bundle
import android.support.annotation.CallSuper
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar

class LocationVideosActivity : ZToolBarActivityWithAeroBar() {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpNewActionBar()
        // The fragment is added only on a fresh start, because after a restore the fragment
        // manager brings the earlier fragment back and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = LocationVideosFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

}
