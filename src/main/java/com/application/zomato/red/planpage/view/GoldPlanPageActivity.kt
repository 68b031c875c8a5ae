/*
 * Hosts the plan-page fragment under a toolbar and acts as a locator for login, location and
 * presenter-view services. start and createIntent put an optional extra_params string on the
 * intent, and onCreate forwards those extras to GoldPlanPageFragment.newInstance. Presenter view
 * calls such as showLoading are passed to that fragment, which is looked up by tag and used only
 * when added. withContext stores a post-login callback and calls AppUtils.openZomatoActivity.
 * onActivityResult runs that callback for request 19993 only with RESULT_OK, and clears it either
 * way.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.search.nitrosearchsuggestions.fragment.TextSelectionListener
import com.application.zomato.tabbed.home.HomeContextAction
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.zdatakit.interfaces.DataKitProvider
import com.zomato.zdatakit.interfaces.LoginListener
import com.zomato.zdatakit.interfaces.UserManager

class GoldPlanPageActivity : ZToolBarActivity(),
        PlanPagePresenter.PlanPageView,
        TextSelectionListener,
        HomeContextAction,
        ZomatoLocationFetcher,
        ComponentLocator,
        DataKitProvider {

    /**
     * Only one callback is kept: a second call before the result arrives replaces the first.
     */
    override fun withContext(onPostLogin: (Context) -> Unit) {
        postLoginCallback = onPostLogin
        AppUtils.openZomatoActivity(true, this)
    }

    /**
     * Returns null when no fragment has the tag or it is not a GoldPlanPageFragment.
     */
    private fun getPlanFragment(): GoldPlanPageFragment? {
        val fragment = supportFragmentManager.findFragmentByTag(GoldPlanPageFragment.TAG)
        return fragment as? GoldPlanPageFragment
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, extraParams: String?) {
            activity.startActivity(createIntent(activity, extraParams))
        }

        @JvmStatic
        fun createIntent(activity: Activity, extraParams: String?): Intent {
            return Intent(activity, GoldPlanPageActivity::class.java).apply {
                // A null extraParams adds no extra, so a Bundle read with that key, as
                // GoldPlanArgs does, yields null.
                extraParams?.let { putExtra("extra_params", it) }
            }
        }
    }

    /**
     * Set by withContext and consumed in onActivityResult; it is held only in memory and is not
     * saved with instance state.
     */
    private var postLoginCallback: ((Context) -> Unit)? = null

    /**
     * The DataKitProvider and ZomatoLocationFetcher overrides below delegate directly to these two
     * singletons.
     */
    private val userManager = UserManager.getInstance()

    private val locationKit = LocationKit.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_plan)
        setUpNewActionBarFromXml(findViewById<Toolbar>(R.id.toolbar),
                ResourceUtils.getString(R.string.zomato_gold), 0, View.OnClickListener { finish() })
        // The fragment is added only on first creation; after recreation the restored one is kept.
        // commitAllowingStateLoss does not throw if state was already saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, GoldPlanPageFragment.newInstance(intent?.extras), GoldPlanPageFragment.TAG)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Answers ComponentLocator lookups with this activity when it implements the requested type,
     * otherwise with null; the isInstance check guards the unchecked cast.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? = if (clazz.isInstance(this)) this as T else null

    /**
     * Finishes the activity only when the identifier equals the fragment's TAG; other identifiers
     * are ignored.
     */
    override fun onTextSelected(identifier: String) {
        when (identifier) {
            GoldPlanPageFragment.TAG -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            19993 -> {
                if (resultCode == Activity.RESULT_OK) {
                    postLoginCallback?.invoke(this)
                }
                // Cleared on any result code, so a cancelled or failed login drops the callback
                // without running it.
                postLoginCallback = null
            }
        }
    }

    /**
     * The isAdded check keeps these calls away from a fragment that is not attached, as can happen
     * around recreation.
     */
    override fun showLoading() {
        getPlanFragment()?.takeIf { it.isAdded }?.showLoading()
    }

    override fun hideLoading() {
        getPlanFragment()?.takeIf { it.isAdded }?.hideLoading()
    }

    override fun onDialogDismissed() {
        getPlanFragment()?.takeIf { it.isAdded }?.onDialogDismissed()
    }

    override fun addLoginListener(userLoggedInCallBack: LoginListener) {
        userManager.addLoginListener(userLoggedInCallBack)
    }

    override fun addZomatoLocationObserver(observer: ZomatoLocationCallback) {
        locationKit.addZomatoLocationObserver(observer)
    }

    override fun removeLoginListener(userLoggedInCallBack: LoginListener) {
        userManager.removeLoginListener(userLoggedInCallBack)
    }

    override fun fetchZomatoLocation(activity: Activity) {
        locationKit.fetchZomatoLocation(activity)
    }

    override fun fetchZomatoLocationManual(activity: Activity) {
        locationKit.fetchZomatoLocationManual(activity)
    }

    override fun removeZomatoLocationObserver(observer: ZomatoLocationCallback) {
        locationKit.removeZomatoLocationObserver(observer)
    }

}
