/*
 * Holds a user's profile as a Resource in live data and loads it through UserRemoteSource when
 * provideData finds no value, or a non-success value with no data or another user's data. For the
 * logged-in user it also fetches an unread count. Follow and unfollow events from UploadManager3,
 * registered at construction, change the held profile's follower count in place and publish the
 * new count. Once a profile loads while showing the logged-in user, UserManager's user is observed
 * and each change is copied in as a success; release unregisters both listeners.
 */
package com.application.zomato.user.profile.feed2

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.application.zomato.model.UserProfile
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.upload.UploadManager3
import com.application.zomato.user.session.UserManager
import com.application.zomato.user.session.UserRemoteSource
import com.zomato.commons.network.Callback
import com.zomato.commons.network.Resource
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import com.zomato.zdatakit.interfaces2.EventListener

/**
 * UserDetailsViewModel : loads a user's profile details and tracks follow changes
 */

class UserDetailsViewModel(userId: Int, private val userFetcher: UserRemoteSource) : BaseListViewModel<BaseListViewModel.ListListener>(), Observer<UserProfile>, EventListener {

    private val userDetails = MutableLiveData<Resource<UserProfile>>()
    val followersCount = MutableLiveData<Int>()
    private val followersLive = MutableLiveData<Int>()

    /**
     * An id of 0 means the logged-in user, read from preferences on each access.
     */
    val userId = userId
        get() = if (field == 0) AppPreferences.getUid() else field

    val userDetailsLiveData: MutableLiveData<Resource<UserProfile>>
        get() {
            return userDetails
        }

    /**
     * Carries the unread count set by onUnreadCount.
     */
    val followersLiveData: MutableLiveData<Int>
        get() = followersLive

    val currentUserId: Int
        get() {
            return AppPreferences.getUid()
        }

    /**
     * Null until a resource holding a profile has been stored.
     */
    val currentUserDetails: UserProfile?
        get() {
            return userDetails.value?.data
        }

    init {
        UploadManager3.addListener(this)
    }

    override fun onChanged(any: UserProfile?) {
        setUserDetails(any)
    }

    /**
     * A null profile leaves the current value unchanged.
     */
    fun setUserDetails(userProfile: UserProfile?) {
        if (userProfile != null) {
            userDetails.value = Resource.factory.success(userProfile)
        }
    }

    fun release() {
        UploadManager3.removeListener(this)
        UserManager.getUser().removeObserver(this)
    }

    override fun fetchFromNetwork(query: String?, params: Map<String, String>?) {
        userDetails.value = Resource.factory.loading<UserProfile>()

        userFetcher.fetchUserForBrowser(userId, object : Callback<UserProfile> {
            override fun onSuccess(`object`: UserProfile) {
                onUserLoaded(`object`)
            }

            override fun onFailure(throwable: Throwable?) {
                // The message is null when the throwable is null.
                userDetailsLiveData.value = Resource.factory.error<UserProfile>(throwable?.message)
            }
        })

        // The unread count is fetched only for one's own profile, and its failures are ignored.
        if (userId == currentUserId) {

            userFetcher.fetchUnreadCount(object : Callback<Int> {
                override fun onSuccess(`object`: Int) {
                    onUnreadCount(`object`)
                }

                override fun onFailure(throwable: Throwable?) {}
            })
        }
    }

    override fun provideData() {
        val currentValue = userDetails.value
        if (currentValue != null) {

            // A SUCCESS value is kept even for another user; a loading value with data for userId
            // 5, while userId is 5, also skips the fetch, whereas an error with no data refetches.
            if (currentValue.status != Resource.Status.SUCCESS) {
                val user = currentValue.data
                if (user == null || user.getId() != userId) {
                    // fetch again when no user or another user is held
                    fetchFromNetwork(null, null)
                }
            }
        } else {
            // for the first time
            fetchFromNetwork(null, null)
        }
    }


    private fun observeUser() {
        if (userDetails.value?.status != Resource.Status.SUCCESS) {
            if (currentUserId == userId) {
                // we are logged in and we don't have any user data yet
                // lets wait for the logged-in user to be loaded
                UserManager.getUser().observeForever(this)
            }
        }
    }


    /**
     * Nothing is cached, so this does nothing.
     */
    override fun fetchFromCache(query: String?, params: Map<String, String>?) {

    }

    override fun onEvent(event: Int, id: Int, errorMsg: String?, sourceData: Any?) {
        val user = currentUserDetails
        if (user != null) {
            when (event) {
                // follow (300) / unfollow (301)
                300, 301 -> if (user.getId() == id) {
                    // Example: with 10 followers, event 300 marks the profile followed and the
                    // count becomes 11; event 301 makes it 9.
                    user.setFollowedByBrowser(event == 300)
                    val count = user.getFollowersCount()
                    user.setFollowersCount(if (user.getFollowedByBrowser()) count + 1 else count - 1)
                    // setValue must be called on the main thread.
                    followersCount.value = user.getFollowersCount()
                }
            }
        }
    }

    override fun onEvent(event: Int, id1: Int, id2: Int, sourceData: Any?, progress: Int, error: Boolean, errorString: String?) {
        val user = currentUserDetails
        if (user != null) {
            when (event) {
                // follow (300) / unfollow (301)
                300, 301 -> if (!error && user.getId() == id2) {
                    // Example: event 301 with 10 followers sets followedByBrowser to true, so the
                    // count becomes 11.
                    user.setFollowedByBrowser(event != 300)
                    val count = user.getFollowersCount()
                    user.setFollowersCount(if (user.getFollowedByBrowser()) count + 1 else count - 1)
                    followersCount.value = user.getFollowersCount()
                }
            }
        }
    }

    /**
     * publish the unread messages count
     */
    private fun onUnreadCount(unreadCount: Int) {
        // setValue must be called on the main thread.
        followersLiveData.setValue(unreadCount)
    }


    /**
     * update the user with the response and track user changes
     * will be called once we fetch the user from network.
     */
    private fun onUserLoaded(response: UserProfile) {
        val user = response

        // track the logged-in user while no user data has been loaded
        observeUser()
        // Stored only after observeUser has run, so its status check sees the earlier value rather
        // than this success.
        userDetailsLiveData.setValue(Resource.factory.success(user))
    }
}
