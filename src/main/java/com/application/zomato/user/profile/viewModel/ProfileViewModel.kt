/*
 * Drives a user profile screen from a repository's LiveData. The constructor subscribes forever to
 * user details and to follower counts. Each loading, error or success result sets an overlay, and
 * a success also pushes the profile into profileActions and the tab list into profileLiveData.
 * Header actions come back through the ProfileListener callbacks and become one-shot events that
 * the screen observes. Analytics are sent only when trigger info is given, and onCleared must
 * remove the subscriptions and release the repository.
 */
package com.application.zomato.user.profile.viewModel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.model.UserProfile
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.upload.UploadManager3
import com.application.zomato.user.profile.feed.ProfileSection
import com.application.zomato.user.profile.feed.TypedDataHolder
import com.application.zomato.user.profile.feed2.UserDetailsViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.restaurant.ReviewData

class ProfileViewModel(
    private val repository: UserDetailsViewModel,
    private val trackingParams: TriggerInfo?
) : ViewModel(), Observer<Resource<UserProfile>>, ProfileViewModel2.ProfileListener {

    /**
     * Set after the first tracked success, so the loaded event is sent at most once per view
     * model. Failures have no such guard.
     */
    private var profileLoaded = false
    /**
     * Built with this view model as its listener, so header actions call back into the overrides
     * below.
     */
    val profileActions = ProfileViewModel2(this)

    class ProfileNetworkData(
        val id: Int,
        val userName: String,
        val type: String,
        val followersCount: Int,
        val postsCount: Int
    )

    class ProfileUserInfo(
        val id: Int,
        val userName: String,
        val thumbUrl: String,
        val isVerified: Boolean,
        val reviewsCount: Int,
        val color: String
    )

    val overlayState = MutableLiveData<NitroOverlayData>()

    val dismissEvent = SingleLiveEvent<Void?>()
    val reloadEvent = SingleLiveEvent<Void?>()
    val networkListsEvent = SingleLiveEvent<ProfileNetworkData?>()
    val userInfoEvent = SingleLiveEvent<ProfileUserInfo?>()
    val clickEvent = SingleLiveEvent<ReviewData?>()
    val userEvent = SingleLiveEvent<UserProfile?>()
    val shareEvent = SingleLiveEvent<Void?>()
    val titleEvent = SingleLiveEvent<String?>()
    val errorEvent = SingleLiveEvent<String?>()
    val profileLiveData = MutableLiveData<ProfileSection>()

    /**
     * Passes the repository's followersLiveData through unchanged by way of an identity map.
     */
    val notificationsCount: LiveData<Int>

    /** The header follows the follow's answer: its state and the user's followers count. */
    private val followObserver = Observer<Int> {
        // A null count becomes 0, and the follow state reads false until user details have loaded.
        profileActions.updateFollowState(repository.currentUserDetails?.followedByBrowser == true, it ?: 0)
    }

    init {
        // observeForever has no lifecycle owner, so both subscriptions stay active until onCleared
        // removes them.
        repository.userDetailsLiveData.observeForever(this)
        repository.followersCount.observeForever(followObserver)
        notificationsCount = Transformations.map(repository.followersLiveData) { it }


    }

    override fun onChanged(it: Resource<UserProfile>?) {
        // Widens the data type to nullable so the resource fits handleResult's parameter.
        val newResult = it as Resource<UserProfile?>?
        handleResult(newResult)
    }

    fun handleResult(newResult: Resource<UserProfile?>?) {
        // A null resource is ignored and leaves the current overlay in place.
        newResult?.let {
            when (newResult.status) {
                Resource.Status.ERROR -> {
                    overlayState.value = buildErrorOverlay()
                    trackProfileLoadFailed()
                }

                Resource.Status.LOADING -> {
                    overlayState.value = buildLoadingOverlay()
                }

                Resource.Status.SUCCESS -> {
                    // profileActions gets the data together with the current user id, while the
                    // tab section is keyed by repository.userId.
                    profileActions.setProfile(TypedDataHolder(newResult.data, repository.currentUserId))
                    profileLiveData.value = ProfileSection(repository.userId, newResult.data?.tabs)
                    overlayState.value = buildEmptyOverlay()
                    dismissEvent.clear()
                    // With trigger info, the first success sends profile_page_loaded. A later
                    // success after a retry sends nothing, because profileLoaded is already true.
                    trackProfileLoaded()
                }
            }
        }
    }

    fun loadProfile() {
        // Nothing is returned here; the result arrives later through onChanged.
        repository.provideData()
    }

    /* Socials actions */

    override fun onFollowChanged(isFollowed: Boolean) {
        repository.currentUserDetails?.let {
            // Sends 1 to follow and 0 to unfollow for the loaded user. Before details load,
            // nothing is sent.
            UploadManager3.setFollowStatus(it.id, if (isFollowed) 1 else 0)
        }
    }

    override fun onPageSelected(position: Int) {
        reloadEvent.clear()
    }

    override fun onPhotosClicked() {

        // Emits the loaded user's followers count and follows count, tagged "network_lists".
        // Nothing is emitted until details exist.
        repository.currentUserDetails?.let { user: UserProfile ->
            networkListsEvent.value = ProfileNetworkData(
                user.id,
                user._name,
                "network_lists",
                user.followersCount,
                user.noOfFollows
            )
        }
    }

    override fun onWebsiteOpened(url: String?) {
        url?.let {
            errorEvent.value = url
        }
    }

    override fun onJourneyItemSelected(data: ReviewData?) {
        data?.let {
            clickEvent.value = it
        }
    }

    override fun onMoreOptions() {
        // Emits a snapshot of the loaded user's id, name, thumbnail, verified flag, reviews count
        // and level color.
        repository.currentUserDetails?.let {
            userInfoEvent.value = ProfileUserInfo(
                it.id,
                it._name,
                it._thumb_image,
                it.isVerifiedUser,
                it.reviewsCount,
                it.levelColor
            )
        }
    }

    override fun onAvatarClick() {
        // Emits the same user info snapshot as onMoreOptions, so both actions lead the screen to
        // the same data.
        repository.currentUserDetails?.let {
            userInfoEvent.value = ProfileUserInfo(
                it.id,
                it._name,
                it._thumb_image,
                it.isVerifiedUser,
                it.reviewsCount,
                it.levelColor
            )
        }
    }

    /**
     * Following someone needs a signed-in user: the screen opens the login.
     */
    override fun onError(code: Int) {
        reloadEvent.clear()
    }

    override fun onHeaderClick() {
        repository.currentUserDetails?.let {
            // Passes on the loaded profile object itself. Nothing is emitted before details load.
            userEvent.value = it
        }
    }

    override fun onEditRequested() {
        shareEvent.clear()
    }

    override fun onItemClicked(item: String?) {
        // Forwards the clicked item's string to the screen unchanged, including null.
        titleEvent.value = item
    }

    override fun onCleared() {
        // Both forever observers from init must be removed before the repository is released. Left
        // in place, the repository's LiveData would keep referencing this view model.
        repository.userDetailsLiveData.removeObserver(this);
        repository.followersCount.removeObserver(followObserver)
        repository.release()
        super.onCleared()
    }


    /* Error state handling */
    private fun retry() {
        loadProfile()
    }

    private fun buildErrorOverlay(): NitroOverlayData {
        return NitroOverlayData().also {
            it.setVisibilityState(1)
            // Picks between two empty-state types according to whether a network connection is
            // reported.
            it.setEmptyStateType(if (NetworkUtils.isNetworkConnectedGlobal()) 1 else 0)
            // The refresh action reruns loadProfile, and the result it produces replaces this
            // overlay.
            it.setRefreshListener(ClickHandler { retry() })
            it.setSizeType(1)
        }
    }

    private fun buildLoadingOverlay(): NitroOverlayData {
        return NitroOverlayData().also {
            it.setVisibilityState(2)
            it.setProgressBarType(1)
        }
    }

    private fun buildEmptyOverlay(): NitroOverlayData {
        return NitroOverlayData().also {
            // A success replaces any loading or error overlay with this one, which sets only a
            // visibility state.
            it.setVisibilityState(0)
        }
    }


    /* Analytics*/

    private fun trackProfileLoaded() {
        // Without trigger info, no analytics are sent at all.
        if (trackingParams == null || profileLoaded) return

        JumboManager.trackScreenEvent(
            "profile_page_loaded",
            trackingParams.triggerPage,
            trackingParams.triggerIdentifier,
            "${trackingParams.triggerValue}",
            "passive"
        )
        profileLoaded = true
    }

    private fun trackProfileLoadFailed() {
        // Failures are reported on every error result, even after an earlier successful load.
        if (trackingParams == null) return

        JumboManager.trackScreenEvent(
            "profile_page_load_failed",
            trackingParams.triggerPage,
            trackingParams.triggerIdentifier,
            "${trackingParams.triggerValue}",
            "passive"
        )
    }


    class Factory(
        private val repository: UserDetailsViewModel,
        private val trackingParams: TriggerInfo?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a ProfileViewModel from the stored repository
            // and trigger info.
            return ProfileViewModel(repository, trackingParams) as T
        }
    }

    fun getShareText(): String {
        // Uses the self-share prefix when the viewed id equals the signed-in uid. Otherwise it
        // uses the others prefix formatted with the loaded name, which is null before details
        // arrive. In both cases the profile link for userId follows the prefix.
        val userId = repository.userId
        val userName = repository.currentUserDetails?._name
        var text =  "https://short.example/u/${userId}"
        if(AppPreferences.getUid() == userId) {
            text = ResourceUtils.getString(R.string.share_user_self) + text
        } else {
            text = ResourceUtils.getFormattedString(R.string.share_user_others, userName) + text
        }
        return text
    }

}
