package com.application.zomato.collections

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.ZToolBarActivity

/**
 * The collections page on its own screen (the deep link zomato://collections, with the type and
 * city it gives): a toolbar over the [CollectionsFragment].
 */
class NitroCollectionActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nitro_collection)
        setUpNewActionBarFromXml(findViewById<Toolbar>(R.id.toolbar), ResourceUtils.getString(R.string.collections), true, 0)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CollectionsFragment.newInstance(intent.extras))
                    .commit()
        }
    }
}
