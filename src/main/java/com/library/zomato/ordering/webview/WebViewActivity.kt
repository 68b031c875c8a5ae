/*
 * Hosts a web page fragment under one of two toolbars, chosen by an intent extra. onCreate reads
 * the extras, configures either the opaque ZToolBar or a transparent full-screen overlay, and only
 * then adds the fragment, so extractData must run before handleUiConfig. In overlay mode, scroll
 * offsets reported by the fragment fade the heading, background and status strip in, and fade the
 * gradient out.
 */
package com.library.zomato.ordering.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.R
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.utils.AppUtils
import android.support.v7.widget.Toolbar

open class WebViewActivity : ZToolBarActivity(), WebViewFragment.WebViewInteraction {

    private var title: String? = null
    private var toolbarHeading: TextView? = null
    private var actionbarBackground: View? = null
    /**
     * Scroll distance in pixels that drives the overlay fade; setupActionBar sets it to the scroll
     * height minus the action bar height, and it stays zero until then.
     */
    open var mMaxScollY: Int = 0
    private var backIcon: IconFont? = null
    private var statusBarDummy: View? = null
    private var gradientView: View? = null
    /**
     * Stays false when the intent has no extras at all; otherwise extractData replaces it with the
     * extra, which defaults to true when absent.
     */
    open var isOpaqueToolbar: Boolean = false


    companion object {
        const val OPAQUE_TOOLBAR = "opaque_toolbar"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, url: String, title: String? = null, opaque_toolbar: Boolean = true): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra(OPAQUE_TOOLBAR, opaque_toolbar)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zomato_webview_observable_toolbar_activity)
        extractData()
        handleUiConfig()
        addFragment(savedInstanceState)
    }

    private fun handleUiConfig() {
        val toolbar: ZToolBar = findViewById<ZToolBar>(R.id.z_toolbar)!!
        // Opaque mode shows the ZToolBar and hides the overlay layout; the other branch does the
        // reverse and binds the overlay views.
        if (isOpaqueToolbar) {
            toolbar.setTitleString(title)
            toolbar.setOnLeftIconClickListener(View.OnClickListener { onBackPressed() })
            setUpNewActionBarProperties(toolbar)
            toolbar.visibility = View.VISIBLE
            val layout: LinearLayout = findViewById<LinearLayout>(R.id.toolbar_layout)!!
            layout.visibility = View.GONE
        } else {
            ViewUtils.setFullScreenLayout(window)
            ViewUtils.setStatusBarColor(this, R.color.color_transparent)
            toolbar.visibility = View.GONE
            val layout: LinearLayout = findViewById<LinearLayout>(R.id.toolbar_layout)!!
            layout.visibility = View.VISIBLE
            bindViews()
            setupActionBar()
        }

    }

    private fun bindViews() {
        statusBarDummy = findViewById<View>(R.id.view_toolbar_dummy)
        gradientView = findViewById<View>(R.id.view_toolbar_gradient_status_bar)
        toolbarHeading = findViewById<TextView>(R.id.toolbar_heading)
        actionbarBackground = findViewById<View>(R.id.actionbar_background)
        backIcon = findViewById<IconFont>(R.id.back_icon)
        backIcon?.setOnClickListener {
            onBackPressed()
        }
    }

    open fun addFragment(savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            val extras = intent?.extras
            if (extras != null) {
                // A missing url extra yields an empty string, which is still passed to the
                // fragment.
                val url: String = extras.getString("url", "")
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, WebViewFragment.newInstance(url)).commit()
            }
        }
    }

    open fun extractData() {
        val extras = intent?.extras
        if (extras != null) {
            isOpaqueToolbar = extras.getBoolean(OPAQUE_TOOLBAR, true)
            title = extras.getString("title", "")
        }
    }

    /**
     * Only the vertical offset t drives the fade, and only for the transparent overlay.
     */
    override fun onWebViewScroll(l: Int, t: Int) {
        if (!isOpaqueToolbar) {
            onScrollToolBar(t)
        }
    }

    override fun finishActivity() {
        finish()
    }


    private fun setupActionBar() {

        // A NoClassDefFoundError while setting up the support toolbar is logged instead of
        // crashing the activity.
        try {
            setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(false)
                try {
                    actionBar.setDisplayShowTitleEnabled(false)
                } catch (ex: Throwable) {
                    CrashlyticsLogger.logException(ex)
                }

                actionBar.setDisplayUseLogoEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(false)
                actionBar.setDisplayShowHomeEnabled(false)
                actionBar.setHomeButtonEnabled(false)

                // Example: a scroll height of 300px and an action bar of 56px give mMaxScollY 244.
                val actionBarHeight = resources.getDimensionPixelOffset(R.dimen.actionbar_primary_height)
                mMaxScollY = getScrollHeight() - actionBarHeight
                ViewUtils.setStatusBarColor(this, R.color.color_transparent)
                // Stays zero below Lollipop, which collapses the status bar spacer and gradient
                // views.
                var statusBarHeight = 0
                if (AppUtils.isAtLeastLollipop()) {
                    statusBarHeight = ViewUtils.getStatusBarHeightPixels(this)
                }

                // The overlay starts fully transparent, matching a scroll offset of zero.
                toolbarHeading?.alpha = 0f
                actionbarBackground?.alpha = 0f
                statusBarDummy?.layoutParams?.height = statusBarHeight
                gradientView?.layoutParams?.height = statusBarHeight
                backIcon?.setShadowOnIconfont(true)
            }
        } catch (e: NoClassDefFoundError) {
            CrashlyticsLogger.logException(e)
        }

    }

    /**
     * Overridable basis for the fade distance; it defaults to the restaurant header height
     * dimension.
     */
    open fun getScrollHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.restaurant_header_height)
    }

    /**
     * The gradient moves opposite to the others, so at alpha 1 it is hidden while the background,
     * heading and status strip are opaque.
     */
    open fun setAlphaForToolbarStuff(alpha: Float) {
        (actionbarBackground)?.alpha = alpha
        (toolbarHeading)?.alpha = alpha
        (statusBarDummy)?.alpha = alpha
        (gradientView)?.alpha = 1f - alpha
    }

    open fun onScrollToolBar(scrollY: Int) {
        if (scrollY <= mMaxScollY) {
            ViewUtils.setDrawsSystemBarBackgrounds(this)
            // Full opacity is reached at half of mMaxScollY, using integer halving: with
            // mMaxScollY 244, a scroll of 61 gives 61 / 122 = 0.5.
            var ratio = scrollY / ((mMaxScollY) / 2).toFloat()
            if (ratio >= 1) {
                ratio = 1f
                // The back icon loses its shadow once the bar is fully opaque and regains it below
                // that, toggling only when the state actually changes.
                if (backIcon?.getShadowOnIconFont() ?: false) {
                    backIcon?.setShadowOnIconfont(false)
                }
            } else {
                if (!(backIcon?.getShadowOnIconFont() ?: true)) {
                    backIcon?.setShadowOnIconfont(true)
                }
            }
            setAlphaForToolbarStuff(ratio)
        } else {
            // Past mMaxScollY the overlay is pinned fully opaque.
            setAlphaForToolbarStuff(1f)
        }
    }

}
