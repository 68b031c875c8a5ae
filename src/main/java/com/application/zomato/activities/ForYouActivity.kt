/*
 * Shows the For You fragment in a holder layout under a toolbar, and hands itself out as the
 * TitleSetter to children that ask through ComponentLocator.get, so they can change the toolbar
 * title. onCreate must run first: it sets up the toolbar that setTitle writes to and adds the
 * fragment once, under a fixed tag.
 */
package com.application.zomato.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.search.TitleSetter
import com.application.zomato.tabbed.goout.foryou.ForYouFragment
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.ui.android.baseClasses.ZToolBarActivity

/**
 * The "For You" page on its own screen (the recommendations deep link), with its title in the
 * toolbar.
 */
class ForYouActivity : ZToolBarActivity(), TitleSetter, ComponentLocator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)
        setUpNewActionBar()
        setTitle(getString(R.string.label_for_you))
        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // added only when none is found; commitNow makes it present before onCreate returns.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_holder_container, ForYouFragment.newInstance(), FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
        }
    }

    override fun setTitle(title: String) {
        currentToolBar?.setTitleString(title)
    }

    /**
     * Returns this activity when the requested class is TitleSetter or a supertype of it, such as
     * Any; any other class gives null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> get(clazz: Class<T>): T? =
            if (clazz.isAssignableFrom(TitleSetter::class.java)) this as T else null

    companion object {
        const val FRAGMENT_TAG = "for_you"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ForYouActivity::class.java)
    }
}
