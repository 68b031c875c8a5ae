package com.application.zomato.red.screens.search

import android.os.Bundle

import com.application.zomato.R
import com.zomato.ui.android.baseClasses.ZToolBarActivity

/**
 * The Gold partner search as a screen of its own (the "red_search" deep link, a plan page's
 * partners link): RedSearchFragment with a back icon, given the link's query ("query_params").
 */
class RedSearchActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    RedSearchFragment.newInstanceWithBackIcon(intent?.extras?.getString("query_params") ?: "", true),
                    RedSearchFragment::class.java.name
                )
                .commit()
        }
    }
}
