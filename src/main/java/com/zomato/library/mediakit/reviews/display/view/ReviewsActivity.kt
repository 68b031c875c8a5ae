/*
 * Hosts a single ReviewsDisplayFragment inside a frame container. createIntent packs the
 * restaurant, title and subtitle into extras. onCreate sets the layout and action bar, then
 * attaches the fragment. An existing fragment found under the "ReviewsParentFragment" tag is
 * reused; otherwise a new one is built from the intent extras.
 */
package com.zomato.library.mediakit.reviews.display.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.binding.SingleFrameBinding
import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar
import com.zomato.ui.android.util.FragmentUtils
import com.zomato.zdatakit.restaurantModals.Restaurant2
import java.io.Serializable

class ReviewsActivity : ZToolBarActivityWithAeroBar() {

    companion object {
        /**
         * Generates Java overloads, so Java callers can omit the title and subtitle, which default
         * to empty strings.
         */
        @JvmOverloads
        fun createIntent(context: Context, restaurant: Restaurant2, pageTitle: String="", pageSubtitle: String="")
                : Intent {
            val activityIntent = Intent(context, ReviewsActivity::class.java)
            // The cast picks the Serializable putExtra overload for the restaurant.
            activityIntent.putExtra("restaurant", restaurant as Serializable)
            activityIntent.putExtra("title", pageTitle)
            activityIntent.putExtra("subtitle", pageSubtitle)
            return activityIntent
        }
    }

    private lateinit var binding: SingleFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupFragment, which reads binding.frameContainer for its
        // container id.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_activity_reviews)
        setUpNewActionBar("", true, 0)
        setupFragment()
    }

    private fun setupFragment() {
        // The safe cast yields null when no fragment has this tag or the fragment has another
        // type, and then a new one is created.
        var fragment = supportFragmentManager.findFragmentByTag("ReviewsParentFragment") as? ReviewsDisplayFragment
        if(null == fragment) {
            fragment = createFragment()
        }

        FragmentUtils.replaceFragment(fragment, binding.frameContainer.id,
                supportFragmentManager, "ReviewsParentFragment")
    }

    private fun createFragment(): ReviewsDisplayFragment {
        // Hands the fragment the whole extras bundle, which holds the "restaurant", "title" and
        // "subtitle" keys when the activity was started through createIntent.
        return ReviewsDisplayFragment.newInstance(intent.extras)
    }
}
