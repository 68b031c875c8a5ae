/*
 * Builds its layout in code, as one FrameLayout carrying the container id. It reads the LinkData
 * that createIntent stores under the private key. If that extra is missing, the title and the url
 * both become empty strings.
 */
package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.red.deeplink.LinkData
import com.application.zomato.red.deeplink.RedWebViewFragment
import com.zomato.ui.android.baseClasses.ZToolBarActivity

/**
 * The Gold web page screen: shows the page a LinkData names (its url and title) in a
 * RedWebViewFragment, and hosts that fragment's requests to close or scroll.
 */
class RedWebView : ZToolBarActivity(), RedWebViewFragment.WebViewHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        val linkData = intent?.getParcelableExtra<LinkData>(LINK_DATA)
        setUpNewActionBar(linkData?.title ?: "")
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = RedWebViewFragment().apply {
                arguments = Bundle().apply { putString("url", linkData?.url ?: "") }
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * The fragment's close request finishes this whole screen.
     */
    override fun finishActivity() {
        finish()
    }

    /**
     * Scroll reports from the fragment are ignored here, as are hide-close requests.
     */
    override fun onWebViewScroll(l: Int, t: Int) {
    }

    override fun onCloseHidden() {
    }

    companion object {
        private const val LINK_DATA = "link_data"

        @JvmStatic
        fun createIntent(context: Context, linkData: LinkData): Intent =
            Intent(context, RedWebView::class.java).putExtra(LINK_DATA, linkData)
    }
}
