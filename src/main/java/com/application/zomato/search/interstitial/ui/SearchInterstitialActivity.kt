/*
 * Hosts a single SearchInterstitialFragment under a toolbar and passes its own intent extras
 * through as the fragment's arguments. It also answers ComponentLocator lookups for TitleSetter
 * with itself, so the toolbar title can be set through that interface.
 */
package com.application.zomato.search.interstitial.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.search.TitleSetter
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.ui.android.baseClasses.ZToolBarActivity

class SearchInterstitialActivity : ZToolBarActivity(), TitleSetter, ComponentLocator {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)
        setUpNewActionBar()
        addFragment()
    }

    private fun addFragment() {
        val bundle = intent?.extras ?: Bundle()
        val fragment = SearchInterstitialFragment.newInstance(bundle)
        // On recreation the fragment manager has already restored the tagged fragment, so the
        // freshly built one is discarded rather than replacing it. The commit runs immediately and
        // tolerates already-saved state.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_holder_container, fragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()

        }
    }

    override fun setTitle(title: String) {
        currentToolBar?.setTitleString(title)
    }

    /**
     * Returns this activity when the requested class is TitleSetter or one of its supertypes, e.g.
     * get(TitleSetter::class.java) or get(Any::class.java), and null for any other class.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? =

            when {
                clazz.isAssignableFrom(TitleSetter::class.java) -> {
                    this as T
                }
                else -> {
                    null
                }
            }

    companion object {
        const val FRAGMENT_TAG = "fragment_tag"

        @JvmStatic
        fun createIntent(
                context: Context,
                entityType: String?,
                entityId: String?,
                searchQuery: String?
        ): Intent {
            val bundle = Bundle()
            // Null inputs are stored as empty strings under the same keys that the fragment reads.
            bundle.putString("entity_type", entityType ?: "")
            bundle.putString("entity_id", entityId ?: "")
            bundle.putString("search_query", searchQuery ?: "")

            val intent = Intent(context, SearchInterstitialActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }

    }
}
