/*
 * Listens to activity lifecycle callbacks to fetch the app start configuration and to show a
 * blocker over the started activity when that configuration carries start info. Creating or
 * starting an activity triggers a fetch when the network is connected and the repository has
 * neither finished a call nor one in flight. Start also records the activity and tries to show the
 * blocker at once, and a network result retries through the listener after applying the geofence
 * setting. Resume dismisses any display and clears the activity reference, and pause detaches the
 * listener and calls the repository's onDestroy.
 */
package com.zomato.ui.android.appblocker

import android.app.Activity
import android.text.TextUtils
import com.zomato.commons.common.ZomatoCommons
import com.zomato.commons.lifecycle.ActivityLifecycleListener
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.AppPreferences
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import java.lang.ref.WeakReference

/**
 * Fetches the app start response and, when it carries blocker info, shows a blocker dialog over the started activity.
 */
class AppStartBlocker(private val repository: AppStartRepository) : ActivityLifecycleListener {

    private var activityRef: WeakReference<Activity>? = null
    private var display: BlockerDisplay? = null
    private var listener: BaseListViewModel.ListListener? = null

    override fun onActivityCreated(activity: Activity) {
        start()
    }

    private fun start() {
        fetchIfNeeded()
    }

    private fun fetchIfNeeded() {
        val commons = ZomatoCommons.getInstance()
        // isFetching turns true once a call completes and isCallExecuted is true while an enqueued
        // call is held, so either one blocks a new request.
        if (NetworkUtils.isNetworkConnected(commons.context) && !repository.isFetching && !repository.isCallExecuted) {
            listener = createListener()
            repository.setListener(listener)
            repository.provideData()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Replaced on every start, so the blocker targets the most recently started activity.
        activityRef = WeakReference(activity)
        fetchIfNeeded()
        showBlockerIfNeeded()
    }

    override fun onActivityResumed(activity: Activity) {
        // Clearing the reference makes isActivityAlive false until the next start, so a network
        // result arriving after resume does not show the blocker.
        display?.dismiss()
        activityRef?.clear()
    }

    override fun onActivityPaused(activity: Activity) {
        repository.setListener(null)
        listener = null
        repository.onDestroy()
    }

    private fun createListener(): BaseListViewModel.ListListener? {
        // Reuses a live listener; since onActivityPaused sets it to null, a fresh one is created
        // after each pause.
        return listener
                ?: object : BaseListViewModel.ListListener {
                    override fun onDataFetchedFromCache() {
                    }

                    override fun onDataFetchFailed() {
                    }

                    override fun onDataFetchStarted() {
                    }

                    override fun onDataFetchedFromNetwork() {
                        applyCancellableSetting()
                        showBlockerIfNeeded()
                    }
                }
    }

    private fun showBlockerIfNeeded() {
        val response = repository.getResponse()
        val passwordHint = response?.passwordHint
        // The hint is stored only when non-null and non-empty; otherwise any value stored earlier
        // stays.
        if (!TextUtils.isEmpty(passwordHint)) {
            AppPreferences.putString("PASSWORD_CONSTRAINT_HINT", passwordHint)
        }
        // When a result has arrived and the access token is reported invalid, the activity is
        // handed to the commons instance instead of showing the blocker; a null isAccessTokenValid
        // does not match this branch.
        if (repository.isFetching && repository.getResponse() != null && repository.getResponse()?.isAccessTokenValid?.not() == true ) {
            registerActivity()
        } else if (this.isReadyToShow) {
            showBlockerDisplay(activityRef, repository, display)
        }
    }

    private fun applyCancellableSetting() {
        val config = repository.getResponse()
        val isGeofenceEnabled = config?.isGeofenceEnabled
        if (isGeofenceEnabled != null)
            ZomatoCommons.getInstance().setEnabled(isGeofenceEnabled)
    }

    private fun registerActivity(){
        val coreKit = ZomatoCommons.getInstance()
        coreKit.setActivity(activityRef?.get())
    }

    private fun showBlockerDisplay(reference: WeakReference<Activity>?, repo: AppStartRepository, current: BlockerDisplay?) {
        display = createBlockerDisplay(repo, reference, current)
        display?.show()
    }

    private fun createBlockerDisplay(repo: AppStartRepository, reference: WeakReference<Activity>?, current: BlockerDisplay?): BlockerDisplay {
        val startInfo = repo.getStartInfo()
        // Missing start info yields a non-cancellable dialog.
        val isCancellable = startInfo?.isCancellable == true
        val link = startInfo?.getLink()
        if (current == null) {
            return AppBlockerDialog(isCancellable, reference, link)
        }
        // The existing dialog is reused only when it targets the same live activity, and it then
        // keeps the cancellable flag and link it was built with; otherwise a new dialog is
        // created.
        when (current) {
            is AppBlockerDialog -> if (current.isSameActivity(reference)) {
                return current
            }
        }
        return AppBlockerDialog(isCancellable, reference, link)
    }


    private val isReadyToShow: Boolean
        get() = this.isActivityAlive && this.startInfoAvailable

    private val isActivityAlive: Boolean
        get() = activityRef?.get() != null

    private val startInfoAvailable: Boolean
        get() = repository.getStartInfo() != null
}
