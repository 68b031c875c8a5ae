/*
 * A location search screen built on LocationSearchActivity that supplies its own view model. The
 * view model's repo is wired with fetchers for saved addresses, search results, popular locations
 * and recent locations, plus a starter config read from whatever bundle the base class passes to
 * getViewModel. The Starter companion packs a config into the launch intent's extras with the
 * matching bundle helper.
 */
package com.application.zomato.location.search

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import com.application.zomato.location.search.recent.SearchLocationsFetcher
import com.application.zomato.location.search.popular.PopularLocationsFetcher
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.getBundleFromLocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.getLocationSearchActivityStarterConfigFromBundle
import com.library.zomato.ordering.location.search.api.LocationSearchResultsFetcherImpl
import com.library.zomato.ordering.location.search.ui.ILocationSearchViewModel
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.useraddress.UserAddressesFetcherImpl

class ConsumerLocationSearchActivity : LocationSearchActivity() {

    override fun getViewModel(bundle: Bundle?): ILocationSearchViewModel {
        // ViewModelProviders hands back the view model already stored for this activity if there
        // is one, so the factory, and with it this freshly built repo, is only used when none
        // exists yet.
        return ViewModelProviders.of(
            this,
            ConsumerLocationSearchViewModel.Factory(
                ConsumerLocationSearchRepoImpl(
                    UserAddressesFetcherImpl(false),
                    LocationSearchResultsFetcherImpl(),
                    PopularLocationsFetcher(),
                    SearchLocationsFetcher(),
                    getLocationSearchActivityStarterConfigFromBundle(bundle))
            )
        )[ConsumerLocationSearchViewModel::class.java]
    }

    companion object Starter {
        /**
         * The screen is opened for a result, so the caller receives the outcome in its
         * onActivityResult under this requestCode.
         */
        fun start(activity: Activity, starterConfig: LocationSearchActivityStarterConfig, requestCode: Int) {
            val intent = Intent(activity, ConsumerLocationSearchActivity::class.java)
            intent.putExtras(getBundleFromLocationSearchActivityStarterConfig(starterConfig))
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
