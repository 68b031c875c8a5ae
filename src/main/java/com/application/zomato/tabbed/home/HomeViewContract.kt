/*
 * Sets out what the home screen view must provide: the bottom bar host, tab communication, context
 * actions, back-press propagation, dismiss and loading hooks, drawer control and the user's
 * profile data.
 */
package com.application.zomato.tabbed.home

import android.support.annotation.CallSuper
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarHost
import com.application.zomato.tabbed.fragment.TabbedFragment
import android.arch.lifecycle.LiveData
import com.application.zomato.user.account.ProfileData
import com.zomato.ui.android.aerobar.Dismissable
import com.zomato.ui.android.aerobar.LoadingAware
import com.zomato.ui.android.baseClasses.BackPressPropagator

interface HomeViewContract :
    BottomNavigationBarHost,
    TabbedFragment.TabsCommunicator,
    HomeContextAction,
    BackPressPropagator,
    Dismissable,
    LoadingAware {

    /** The signed-in user's profile, for the drawer. */
    fun getUserLiveData(): LiveData<ProfileData?>

    fun toggleDrawer()

    fun closeDrawer()

    @CallSuper
    override fun onBackPress(): Boolean = super<BackPressPropagator>.onBackPress()
}
