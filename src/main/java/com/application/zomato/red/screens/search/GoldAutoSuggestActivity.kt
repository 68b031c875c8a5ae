/*
 * Hosts the gold auto-suggest screen by placing a GoldAutoSuggestFragment in the container layout.
 */
package com.application.zomato.red.screens.search

import android.os.Bundle

import com.application.zomato.R
import com.zomato.ui.android.baseClasses.ZToolBarActivity

class GoldAutoSuggestActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // Only on first creation; after recreation the fragment manager restores the tagged
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    GoldAutoSuggestFragment(),
                        GoldAutoSuggestFragment::class.java.name
                )
                .commit()
        }
    }
}
