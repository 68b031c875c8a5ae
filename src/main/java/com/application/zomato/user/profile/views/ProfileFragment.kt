/*
 * Shows a user's profile as a tabbed pager whose tabs are filled from a ProfileViewModel, and
 * turns the view model's one-off events into the screens it launches. The user id and optional
 * tracking data travel in the fragment arguments from createInstance to onViewInflated. That
 * method builds the binding, pager and view model, wires the observers and then asks for the
 * profile. Each loaded ProfileSection is pushed into the tab adapter, while event observers open
 * follow lists, stats, profile editing, a media picker, web pages and expert stories. A photo
 * picked in the media picker comes back through onActivityResult under request code 850 and is
 * handed to UploadManager3.
 */
package com.application.zomato.user.profile.views

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.activities.ZomatoActivity
import com.application.zomato.databinding.UserProfileBinding
import com.application.zomato.model.UserProfile
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.upload.UploadManager3
import com.application.zomato.user.EditProfile
import com.application.zomato.user.UserFollowActivity
import com.application.zomato.user.UserStatsPage
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.application.zomato.user.profile.feed.ProfileSection
import com.application.zomato.user.profile.feed2.UserDetailsViewModelFactory
import com.application.zomato.user.profile.tabs.UserProfileTabAdapter
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.ListUtils
import com.zomato.library.mediakit.photos.photos.items.PickerSource
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment
import com.zomato.zdatakit.interfaces.LoginListener
import com.zomato.zdatakit.interfaces.LoginListeners
import com.zomato.zdatakit.restaurant.ReviewData
import com.zomato.zdatakit.restaurantModals.Photo
import com.zomato.zdatakit.utils.AppUtils
import java.io.Serializable

/**
 * Registers itself as a login listener for as long as it is attached, so a login while attached
 * calls onFragmentShown from the base class.
 */
class ProfileFragment : BaseViewStubFragment(), LoginListener {
    private var binding: UserProfileBinding? = null
    private var viewModel: ProfileViewModel? = null
    /**
     * Public stream that receives every value of the view model's notificationsCount once the view
     * is inflated, so the count itself is posted as the value.
     */
    val selectedTab = MutableLiveData<Int>()
    private var pagerAdapter: UserProfileTabAdapter? = null

    override fun userHasLoggedIn() = onFragmentShown()

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createInstance(userId: Int = AppPreferences.getUid(), trackingData: TriggerInfo? = null): ProfileFragment {
            val fragment = ProfileFragment()
            val bundle = Bundle()
            bundle.putInt("USER_ID_BUNDLE_KEY", userId)
            if (trackingData != null) {
                bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
            }
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun openExpertStories(context: Context?, reviewData: ReviewData?) {
            if (context != null && reviewData != null) {
                val intent = Intent(context, ExpertStoryListActivity::class.java)
                intent.putExtra("user_compact", reviewData.user as Serializable)
                intent.putExtra("expertise_subzone_name", reviewData.subzoneName)
                intent.putExtra("expertise_subzone_id", reviewData.subzoneId)
                intent.putExtra("expertise_user_id", reviewData.userId)
                intent.putExtra("expertise_user_name", reviewData.user.get_name())
                intent.putExtra("exprtise_user_thumb", reviewData.user.get_thumb_image())
                intent.putExtra("expertise_user_verified", reviewData.user.isVerifiedUser)
                intent.putExtra("expertise_num_reviews", Integer.toString(reviewData.user.reviewsCount))
                intent.putExtra("expertise_num_followers", Integer.toString(reviewData.user.followersCount))
                intent.putExtra("expertise_hash", reviewData.uniqueHash)
                intent.putExtra("expertise_subzone_reviews", Integer.toString(reviewData.reviewsCount))
                intent.putExtra("expertise_stats_string", reviewData.statsString)
                // Photos are attached only when the list has at least one entry; a null or empty
                // list leaves the extra out, but the photo count is still sent.
                val photos = reviewData.photos
                if (photos != null && photos.size > 0) {
                    try {
                        intent.putExtra("expertise_photos", reviewData.photos as Serializable)
                    } catch (e: OutOfMemoryError) {
                        CrashlyticsLogger.logException(e)
                        // Fall back to passing only the first photo
                        intent.putExtra("expertise_photos", PhotoListSnapshot(reviewData))
                    }

                }
                intent.putExtra("expertise_photos_count", reviewData.numPhotos)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Paired with onDetach, so the listener list holds this fragment only between attach and
     * detach.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        LoginListeners.addLoginListener(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        DebugLogger.debug(isVisibleToUser)
    }

    /**
     * The binding must be assigned before setupViewPager, which reaches the pager and tabs through
     * it; with a null binding the pager gets no adapter. The view model is built from userId and
     * the tracking data in the arguments. Both binding variables and all observers are set before
     * loadProfile is called.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = getViewBinding() as UserProfileBinding?
        setupViewPager()
        binding?.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this, ProfileViewModel.Factory(
                UserDetailsViewModelFactory.create(userId),
                arguments?.getParcelable<TriggerInfo>("TRACKING_DATA_BUNDLE_KEY"))).get(ProfileViewModel::class.java)
        binding?.setProfileViewModel(viewModel?.profileActions)
        binding?.setOverlayData(viewModel?.overlayState)
        observeProfileInfo()
        observeEvents()
        viewModel?.loadProfile()
        viewModel?.let {
            it.notificationsCount?.observe(this, Observer<Int> { this.selectedTab.setValue(it) })
        }
    }

    override fun onDetach() {
        LoginListeners.removeLoginListener(this)
        super.onDetach()
    }

    /**
     * 850 is the request code used by openMediaPicker. The as? cast yields null rather than
     * throwing when the extra is missing or of another type. Only the path of the first selected
     * photo is uploaded, and other request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 850) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedMediaPhotoList = data.getSerializableExtra("selected_media_photo_list") as? ArrayList<SelectedPhoto>
                if (selectedMediaPhotoList != null && !ListUtils.isNullOrEmpty(selectedMediaPhotoList))  UploadManager3.uploadProfilePhoto(selectedMediaPhotoList[0].path)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Share text from the view model; null until onViewInflated has created the view model.
     */
    val profileKey: String?
        get() = viewModel?.getShareText()

    /**
     * Falls back to the logged-in user's uid both when there are no arguments and when the key is
     * absent, so an instance not made by createInstance shows the current user.
     */
    private val userId: Int
        get() {
            val bundle = arguments
            return if (bundle != null) bundle.getInt("USER_ID_BUNDLE_KEY", AppPreferences.getUid()) else AppPreferences.getUid()
        }

    /**
     * Pages are created through the child fragment manager, so they belong to this fragment. An
     * offscreen limit of 5 keeps up to five pages on each side of the current one alive, and
     * setupWithViewPager builds the tabs from the adapter.
     */
    private fun setupViewPager() {
        val fragmentManager = childFragmentManager
        pagerAdapter = UserProfileTabAdapter(fragmentManager)
        binding?.viewPager?.setAdapter(pagerAdapter)
        binding?.viewPager?.setOffscreenPageLimit(5)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    /**
     * Shows the tab at this position of the pager.
     */
    fun showTab(position: Int) {
        // Changes nothing before the view is inflated, since binding is still null then.
        binding?.viewPager?.currentItem = position
    }

    /**
     * notifyDataSetChanged makes the pager, and the tabs linked to it, read the adapter again
     * after the new section is set.
     */
    private fun updateAdapterData(profileSection: ProfileSection) {
        pagerAdapter?.setProfile(profileSection)
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun observeProfileInfo() {
        // Null values are ignored, so the adapter keeps the last section it received.
        viewModel?.profileLiveData?.observe(this, Observer<ProfileSection?> { onIt: ProfileSection? ->
            onIt?.apply {
                updateAdapterData(this)
            }
        })
    }

    private fun observeEvents() {
        // Each event maps to one navigation call; a reload event starts ZomatoActivity anew.
        viewModel?.reloadEvent?.observe(this, Observer<Void?> { _: Void? ->
            val intent = Intent(context, ZomatoActivity::class.java)
            startActivity(intent)
        })
        viewModel?.networkListsEvent?.observe(this, Observer<ProfileViewModel.ProfileNetworkData?> { openFollowList(it) })
        viewModel?.userInfoEvent?.observe(this, Observer<ProfileViewModel.ProfileUserInfo?> { openUserStats(it) })
        viewModel?.userEvent?.observe(this, Observer<UserProfile?> { openEditProfile(it) })
        viewModel?.shareEvent?.observe(this, Observer<Void?> { openMediaPicker() })
        // The title string is passed unchanged to AppUtils.openUrl.
        viewModel?.titleEvent?.observe(this, Observer<String?> { nonNull: String? ->
            showMessage(nonNull)
        })
        viewModel?.errorEvent?.observe(this, Observer<String?> { url: String? ->
            openWebView(url)
        })
        viewModel?.clickEvent?.observe(this, Observer<ReviewData?> { ordersFragment: ReviewData? ->
            openExpertStories(context, ordersFragment)
        })
        // Looks up a TabbedPageListener through the base class's getFromParent and, if one is
        // found, reports PAGE_PROFILE to it; when none is found the event is dropped.
        viewModel?.dismissEvent?.observe(this, Observer<Void?> { dismissTab ->
            val iTransmit = getFromParent(TabbedPageListener::class.javaObjectType) as TabbedPageListener?
            iTransmit?.run {
                onPageChanged(PageType.PAGE_PROFILE)
            }
        })
    }

    /**
     * A null payload opens nothing; otherwise fields of the network data are copied into
     * UserFollowActivity extras.
     */
    private fun openFollowList(networkData: ProfileViewModel.ProfileNetworkData?) {
        networkData?.let {
            val intent = Intent(this.context, UserFollowActivity::class.java)
            intent.putExtra("USERID", it.id)
            intent.putExtra("user_name", it.userName)
            intent.putExtra("mType", it.type)
            intent.putExtra("followers_count", it.followersCount)
            intent.putExtra("following_count", it.postsCount)
            startActivity(intent)
        }
    }

    /**
     * A null payload opens nothing; otherwise the user's id, name, thumbnail, verified flag,
     * review count and color go to UserStatsPage.
     */
    private fun openUserStats(userInfo: ProfileViewModel.ProfileUserInfo?) {
        userInfo?.let {
            val intent = Intent(this.context, UserStatsPage::class.java)
            intent.putExtra("USERID", it.id)
            intent.putExtra("stats_user_name", it.userName)
            intent.putExtra("stats_user_thumb", it.thumbUrl)
            intent.putExtra("stats_user_verified", it.isVerified)
            intent.putExtra("stats_num_reviews", it.reviewsCount)
            intent.putExtra("color", it.color)
            startActivity(intent)
        }
    }

    /**
     * trigger_page is always "Settings_page" here, whatever event led to the edit.
     */
    private fun openEditProfile(userProfile: UserProfile?) {
        userProfile?.let {
            val intent = Intent(this.context, EditProfile::class.java)
            intent.putExtra("name", it.get_name())
            intent.putExtra("city", it.get_city())
            intent.putExtra("phone", it.get_phone())
            intent.putExtra("bio", it.getBio())
            intent.putExtra("thumb_exists", it.isThumbExists)
            intent.putExtra("thumb_url", it.get_thumb_image())
            intent.putExtra("city_id", it.cityId)
            intent.putExtra("vanity_url", it.vanityUrl)
            intent.putExtra("trigger_page", "Settings_page")
            startActivity(intent)
        }
    }

    /**
     * Skipped when the fragment has no context; the result comes back to onActivityResult under
     * the same code, 850.
     */
    private fun openMediaPicker() {
        context?.let {
            val intent = Intent(it, SelectMediaActivity::class.java)
            intent.putExtra("source", PickerSource.EDIT_PROFILE as Serializable)
            startActivityForResult(intent, 850)
        }
    }

    private fun showMessage(title: String?) {
        context?.let { AppUtils.openUrl(it, title) }
    }

    /**
     * Needs both a url and a context; if either is null, nothing opens.
     */
    private fun openWebView(url: String?) {
        url?.let { link ->
            context?.let {
                it.startActivity(WebViewActivity.newIntent(it, link))
            }
        }
    }

    override fun getLayoutResourceId() = R.layout.profile_fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A list holding only the first of the review's photos. Building it throws if photos is empty,
     * which the size check in openExpertStories rules out.
     */
    private class PhotoListSnapshot public constructor(reviewData: ReviewData) : ArrayList<Photo>() {
        init {
            add(reviewData.photos[0])
        }
    }
}
