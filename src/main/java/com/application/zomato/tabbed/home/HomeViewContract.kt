package com.application.zomato.tabbed.home

import android.support.annotation.CallSuper
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarHost
import com.application.zomato.tabbed.fragment.TabbedFragment
import com.application.zomato.user.account.SubscriptionAdapter
import com.zomato.ui.android.aerobar.Dismissable
import com.zomato.ui.android.aerobar.LoadingAware
import com.zomato.ui.android.baseClasses.BackPressPropagator

/**
 * Gathers everything the home screen's host must implement into one type.
 */
interface HomeViewContract :
    BottomNavigationBarHost,
    TabbedFragment.TabsCommunicator,
    HomeContextAction,
    SubscriptionAdapter.SubscriptionListener,
    BackPressPropagator,
    Dismissable,
    LoadingAware {

    @CallSuper
    override fun dispatchBackPress(): Boolean = super<BackPressPropagator>.dispatchBackPress()
}
