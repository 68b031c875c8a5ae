/*
 * Keeps the signed-in user's profile in one LiveData that screens observe. The LiveData is filled
 * from a disk cache by a background loader thread, or from the network on refresh. A refresh goes
 * through UserNetworkSource. On success the profile is written under two cache keys, posted to
 * observers and CleverTap, and copied into AppPreferences, tracking and chat setup. Login and
 * refresh events start a refresh, because the object registers itself as a listener when first
 * touched.
 */
package com.application.zomato.user.session

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v4.app.NotificationManagerCompat
import com.application.zomato.app.NewRelicManager
import com.application.zomato.app.RequestWrapper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.main.InstalledAppsTracker
import com.application.zomato.model.UserProfile
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.shortcuts.ShortcutManager2
import com.application.zomato.upload.UploadManager3
import com.library.zomato.chat.ChatSdk
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.common.CleverTapManager
import com.zomato.commons.common.EventPayload
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.network.ApiHttpClient
import com.zomato.commons.network.Callback
import com.zomato.commons.network.Resource
import com.zomato.commons.network3.NetworkUtils
import com.zomato.zdatakit.interfaces2.EventListener
import com.zomato.zdatakit.interfaces.LoginListener
import com.zomato.zdatakit.interfaces.LoginListeners

object UserManager : EventListener, LoginListener {

    private val remoteSource : UserNetworkSource = UserNetworkSource()

    /**
     * Only one cache read runs at a time. The field is guarded by the object's monitor, and the
     * thread clears it itself before calling back.
     */
    private var userLoaderThread: UserLoaderThread? = null

    /**
     * Built when the object is first used and rebuilt in userHasLoggedIn, so it holds the uid read
     * at that moment; the uid fills both the path and browser_id. Here it serves only as the
     * second cache key in cacheUser.
     */
    private var profileUrl = ApiHttpClient.getBaseUrl() +
            "userdetails.json/" + AppPreferences.getUid() +
            "?type=info&browser_id=" + AppPreferences.getUid() + NetworkUtils.getLocaleParams()

    private val userLiveData = MutableLiveData<UserProfile>()

    fun getUser() : LiveData<UserProfile> {
        // Only an empty LiveData starts a cache read. Observers then get the cached user through
        // postValue, or null when nothing is cached.
        if (userLiveData.value == null) {
            loadCachedUser {
                userLiveData.postValue(it)
            }
        }
        return userLiveData
    }

    fun fetchUserIfAbsent(onSuccess: (user: UserProfile?) -> Void?) {
        val value = userLiveData.value
        // With no value yet, the cache result goes to both onSuccess and the LiveData. With a
        // value, onSuccess gets it first, and its return value decides whether the cache is read
        // as well.
        if (value == null || onSuccess(value) == null) {
            loadCachedUser { user ->
                onSuccess(user)
                userLiveData.postValue(user)
            }
        }
    }

    @Synchronized
    fun cacheUser(user: UserProfile) {
        // The first thread writes the shared cache key and then publishes to observers and
        // CleverTap; the second writes the same profile under profileUrl. The lock covers only
        // starting the threads, not the writes.
        object : Thread() {
            override fun run() {
                val key = "user_manager_cached_user"
                RequestWrapper.saveCached(key, user, "UserData", 86400)
                userLiveData.postValue(user)
                CleverTapManager.pushProfile(user.toCleverTapProfile())
            }
        }.start()

        object : Thread() {
            override fun run() {
                RequestWrapper.saveCached(profileUrl, user, "UserData", 86400)
            }
        }.start()
    }


    /**
     * Runs on first access, so listeners exist only once something has touched UserManager.
     */
    init {
        UploadManager3.addListener(this)
        LoginListeners.addLoginListener(this)
    }


    fun refreshUser():LiveData<Resource<UserProfile>> {
        val liveData = MutableLiveData<Resource<UserProfile>>()
        val uid = AppPreferences.getUid()
        // A uid of zero or below counts as no signed-in user: the result is an error with no
        // message, and nothing is fetched.
        if (uid > 0) {
            // Observers get a success with a null body before the network answers; the callback
            // replaces it later. Because setValue is used here, callers must be on the main
            // thread.
            liveData.setValue(Resource.success<UserProfile?>(null) as Resource<UserProfile>)
            remoteSource.fetchUser(uid, object : Callback<UserProfile> {
                override fun onSuccess(response: UserProfile) {
                    liveData.setValue(Resource.success(response))
                    cacheUser(response)
                    onUserChanged(response)
                }

                override fun onFailure(throwable: Throwable?) {
                    liveData.setValue(Resource.error(throwable?.message))
                }
            })
        } else {
            liveData.setValue(Resource.error(null))
        }
        return liveData
    }

    fun clearUser() {
        // Because the value is set directly, this must run on the main thread; the next getUser
        // then reads the cache again.
        userLiveData.value = null
    }

    override fun userHasLoggedIn() {
        profileUrl = ApiHttpClient.getBaseUrl() +
                "userdetails.json/" + AppPreferences.getUid() +
                "?type=info&browser_id=" + AppPreferences.getUid() +
                NetworkUtils.getLocaleParams()
        // The returned LiveData is dropped; observers get the new profile through cacheUser
        // instead.
        refreshUser()
    }

    // Starts a new loader thread only when none is currently running; else the running one also
    // calls onLoaded when it ends
    private fun loadCachedUser(onLoaded: (UserProfile?) -> Unit) {
        synchronized(this) {
            if (userLoaderThread == null || !userLoaderThread!!.isAlive) {
                synchronized(this) {
                    if (userLoaderThread == null || !userLoaderThread!!.isAlive) {
                        userLoaderThread = UserLoaderThread(onLoaded)
                        userLoaderThread?.start()
                    }
                }
            } else {
                userLoaderThread!!.callbacks.add(onLoaded)
            }
        }
    }

    private fun onUserChanged(user : UserProfile) {
        val context = ZomatoApp.getInstance().applicationContext
        saveUserPreferences(user)
        // Must follow saveUserPreferences, because it reads the username stored there.
        updateUserTracking()
        enableChatIfSupported(user)

        // Shortcuts are removed on every user change, and each change starts a fresh
        // installed-apps tracker.
        val shortcutsManager = ShortcutManager2
        shortcutsManager.removeShortcuts(context)
        val appsTracker = InstalledAppsTracker()
        val packageManager = context.packageManager
        appsTracker.startTrackingInstalledApps(packageManager)
    }

    private fun saveUserPreferences(user: UserProfile) {
        AppPreferences.putString("vanity_url", user.vanityUrl)
        AppPreferences.putString("email", user.email)
        AppPreferences.putString("username", user._name)
        AppPreferences.putString("thumbUrl", user._thumb_image)
        AppPreferences.putInt("numFollowers", user.followersCount)
        AppPreferences.putInt("numReviews", user.reviewsCount)
        AppPreferences.putInt("numBlogs", user.blogsCount)
        AppPreferences.putBoolean("verifiedUser", user.isVerifiedUser)
        AppPreferences.putBoolean("onlineOrderingEnabled", user.isOnlineOrderingEnabled)
        // Stored inverted: the profile flags users with no orders, while the preference records
        // that an order exists.
        AppPreferences.putBoolean("hasOrderedBefore", !user.isOrderless)
        AppPreferences.putBoolean("mezzo_exist", user.isMezzoBookingsExist)
        AppPreferences.putInt("bookmark_count", user.noOfWishlists)
    }

    private fun updateUserTracking() {
        NewRelicManager.setUserId(AppPreferences.getUid().toString())
        NewRelicManager.setUsername(AppPreferences.getString("username", ""))
    }

    private fun enableChatIfSupported(user: UserProfile) {
        // Either the user's flag or the current city's flag enables chat, and a null city counts
        // as off. Init errors are only logged, so onUserChanged goes on to the shortcut steps.
        if (user.isEnableChatSupport || LocationKit.city?.isChatSupportEnabled() == true) {
            try {
                ChatSdk.init(ZomatoApp.getInstance() as Application?)
            } catch (t: Throwable) {
                CrashlyticsLogger.logException(t)
            }
        }
    }

    /**
     * Mixes profile fields with the current LocationKit city, place and coordinates and the
     * notification setting. The same user pushed at different moments can therefore give different
     * payloads.
     */
    private fun UserProfile.toCleverTapProfile(): HashMap<String, Any> {
        return EventPayload.UserPayload()
                .withIdentity(id)
                .withName(_name)
                .withEmail(email)
                .withPhone(phone)
                .withOrders(resultCount)
                .withCityId(LocationKit.cityId)
                .withPlaceId(LocationKit.place?.placeId)
                .withPhoto(profileImage.thumb)
                .withGoldMember(isUserRed)
                .withLatitude(LocationKit.lat)
                .withLongitude(LocationKit.lon)
                .withMsgPush(NotificationManagerCompat.from(ZomatoApp.getInstance() as Context)
                        .areNotificationsEnabled())
    }

    /**
     * Reads the shared cache key once and passes the result to every callback queued while it ran.
     */
    private class UserLoaderThread(onSuccess : (UserProfile?) -> Unit) : Thread() {
        val callbacks = mutableListOf(onSuccess)

        override fun run() {
            val key = "user_manager_cached_user"
            val user = RequestWrapper.readCached(key, "UserData")
            // Once cleared, a later caller starts a new thread, so no callback is added after this.
            synchronized(UserManager) { userLoaderThread = null }
            // A missing entry or a value of another type reaches each callback as null.
            callbacks.forEach { it(user as? UserProfile) }
        }
    }

    override fun onEvent(eventCode: Int, responseCode: Int, startCallTime: Int, data: Any?, key: Int,
                         refresh: Boolean, tag: String?) {
        // Events without the refresh flag are ignored whatever their code.
        if (refresh) {
            // Event codes after which the user is fetched again
            when (eventCode) {
                100,
                102,
                1001,
                1002 -> refreshUser()
            }
        }
    }

    /**
     * Events of this form are ignored.
     */
    override fun onEvent(eventCode: Int, eventType: Int, tag: String?, data: Any?) { }
}
