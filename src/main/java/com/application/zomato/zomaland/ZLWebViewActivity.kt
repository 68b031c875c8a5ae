/*
 * Hosts a ZomalandWebViewFragment inside the base WebViewActivity, hides the toolbar and gives the
 * fragment close() and a component lookup. createIntent puts a ZLWebViewInitModel into intent
 * extras. onCreate and addFragment read back only the "url" extra and pass it to the fragment.
 */
package com.application.zomato.zomaland

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.zdatakit.interfaces.DataKitProvider
import com.zomato.zdatakit.interfaces.UserManager

class ZLWebViewActivity: WebViewActivity(), ZLWebViewInteraction, ComponentLocator {

    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or missing extras give an empty URL, not null.
        url = intent?.extras?.getString("url", "") ?: ""
        hideToolbarLayout()
    }

    private fun hideToolbarLayout() {
        // Throws if the layout has no toolbar_layout view.
        val toolbarLayout = findViewById<View>(ZomalandResources.ViewIds.toolbar_layout)!!
        toolbarLayout.visibility = View.GONE
    }

    override fun addFragment(savedInstanceState: Bundle?) {
        // When the activity is recreated, the fragment manager brings back the fragment it had, so
        // adding one again would stack a second copy.
        if(savedInstanceState == null) {
            val activity = this
            // With no extras, no fragment is added.
            if(intent != null && intent.extras != null) {
                val fragment = ZomalandWebViewFragment.newInstance(
                        ZomalandWebViewFragment.InitModel2(intent.extras!!.getString("url", ""))
                )

                activity.supportFragmentManager.beginTransaction()
                        .add(ZomalandResources.ViewIds.fragment_container, fragment, "ZLWebViewFragment")
                        .commit()
            }
        }
    }

    /**
     * The toolbar is hidden, so scroll offsets are ignored.
     */
    override fun onScrollToolBar(offset: Int) {
    }

    override fun close() {
        finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(type: Class<T>): T {
        // isAssignableFrom matches DataKitProvider or any supertype of it, and each such request
        // gets the UserManager singleton. Any other type returns null even though T is declared
        // non-null.
        return when {
            type.isAssignableFrom(DataKitProvider::class.java) -> {
                UserManager.getInstance() as T
            }
            else -> null as T
        }
    }

    data class ZLWebViewInitModel @JvmOverloads constructor(
            val url: String,
            val shareDeeplink: String = "",
            val title: String = "",
            val opaqueToolbar: Boolean = false)

    companion object {
        /**
         * The "url" key must match the one read in onCreate and addFragment.
         */
        fun createIntent(activity: Activity, initModel: ZLWebViewInitModel): Intent {
            val intent = Intent(activity, ZLWebViewActivity::class.java)
            intent.putExtra("url", initModel.url)
            intent.putExtra("title", initModel.title)
            intent.putExtra("opaque_toolbar", initModel.opaqueToolbar)
            return intent
        }
    }
}
