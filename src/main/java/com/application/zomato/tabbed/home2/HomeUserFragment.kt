/*
 * Shows the user profile tab by hosting a ProfileFragment as a child and switching the toolbar and
 * header each time the tab is shown. Logged-in users get notification and share actions;
 * logged-out users get a blurred header image and a login button. onAttach picks up host callbacks
 * from the context and observes an unread-notification count, and onChanged swaps the notification
 * icon from it. Tracking data given to newInstance is kept in the arguments and reused for the
 * child fragment and the notification tap event.
 */
package com.application.zomato.tabbed.home2

import android.arch.lifecycle.Observer
import android.arch.lifecycle.LiveData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.application.zomato.R
import com.application.zomato.activities.ZomatoActivity
import com.application.zomato.app.AppUtils
import com.application.zomato.databinding.ToolbarLoginBinding
import com.application.zomato.tabbed.FragmentUtils
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarHost
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.user.account.SubscriptionAdapter
import com.application.zomato.user.notifications.NotificationActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.Helpers.DebouncedClickListener
import com.zomato.ui.android.baseClasses.BaseScreenFragment
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.ui.android.util.ViewUtils

class HomeUserFragment : BaseScreenFragment(), Observer<Int> {

  /**
   * Set in onViewInflated; each use is null-safe, so toolbar and header calls made before that
   * have no effect.
   */
  private var binding: ToolbarLoginBinding? = null
  private var bottomNavCallback: BottomNavigationBarHost? = null
  private var userActionListener: SubscriptionAdapter.Listener? = null
  private var profileFragment: ProfileFragment? = null

  interface NotificationSource {
    fun getUnreadCountLiveData(): LiveData<Int>?
  }

  override fun getLayoutResourceId(): Int = R.layout.home_user_fragment

  override fun goToTopLevel(): Boolean {
    return false
  }

  /**
   * Null values are ignored, and nothing changes while logged out. A value such as 3 picks the
   * active notification icon and 0 the plain one. The profile fragment's selectedTab values also
   * arrive here.
   */
  override fun onChanged(t: Int?) {
    t?.apply { if (AppUtils.isLoggedIn()) setupToolbarActions(ResourceUtils.getString(if (this > 0) R.string.iconfont_drawer_notification_active_thick else R.string.iconfont_drawer_notification_thick)) }
  }

  override fun onAttach(context: Context?) {
    super.onAttach(context)
    bottomNavCallback = context as? BottomNavigationBarHost
    (context as? ComponentLocator)?.get(NotificationSource::class.java)?.getUnreadCountLiveData()?.observe(this, this)
    userActionListener = context as? SubscriptionAdapter.Listener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DebugLogger.debugCaller()
  }

  override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
    binding = getViewBinding<ToolbarLoginBinding>()
    attachProfileFragment()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Removes every child fragment, including the profile fragment, when the view goes away; the
    // loop logs the class names of any still listed afterward.
    FragmentUtils.removeAllFragments(childFragmentManager)
    childFragmentManager.fragments.forEach { DebugLogger.debug(it.javaClass.simpleName) }
  }

  override fun onFragmentShown() {
    super.onFragmentShown()
    // Logged-in users start with the plain notification icon until onChanged replaces it.
    // Logged-out users see the login header, and the parent is told the profile page is current.
    if (AppUtils.isLoggedIn()) {
      setupToolbarActions(ResourceUtils.getString(R.string.iconfont_drawer_notification_thick))
      hideHeaderImage()
    } else {
      setupToolbar()
      showHeaderImage()
      getFromParent(TabbedPageListener::class.java)?.onPageChanged(PageType.PAGE_PROFILE)
    }
  }

  private fun setupToolbar() {
    binding?.toolbar?.run {
      setLeftIconType(3)
      setOnLeftIconClickListener { refreshUserData() }
      setLeftIconVisible(true)
      setTitleLeftIndent(true)
      setToolbarIconsColor(ResourceUtils.getColor(R.color.color_black))
      setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
      setCustomToolbarColor(ResourceUtils.getColor(R.color.color_white))
    }
  }

  /**
   * Repeats setupToolbar's base setup and adds two actions: the first opens notifications and the
   * second shares the profile.
   */
  private fun setupToolbarActions(firstIconSource: String) {
    binding?.toolbar?.run {
      setLeftIconType(3)
      setOnLeftIconClickListener { refreshUserData() }
      setLeftIconVisible(true)
      setTitleLeftIndent(true)
      setToolbarIconsColor(ResourceUtils.getColor(R.color.color_black))
      setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
      setCustomToolbarColor(ResourceUtils.getColor(R.color.color_white))
      setFirstActionIconFontSource(firstIconSource)
      setSecondActionIconFontSource(ResourceUtils.getString(R.string.iconfont_share_thick))
      setFirstIconVisibility(true)
      setSecondActionVisibility(View.VISIBLE)
      setOnFirstActionClickListener { openNotifications() }
      setOnSecondActionClickListener { shareProfile() }
    }
  }

  private fun hideHeaderImage() {
    binding?.blurOverlay?.visibility = View.GONE
    // Clears the screen-sized blurred image that showHeaderImage may have set.
    binding?.backgroundImage?.setImageBitmap(null)
  }

  private fun showHeaderImage() {
    binding?.blurOverlay?.visibility = View.VISIBLE
    // The blurred drawable is loaded at full screen size and set only when loading yields a bitmap
    // and the binding still exists; a failure leaves the image empty.
    ImageLoader.preload(context, R.drawable.profile_blur, ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight(), object : ImageLoader.ImageLoadingListener {
      override fun onLoadingStarted(view: View?) = Unit
      override fun onLoadingFailed(view: View?) = Unit

      override fun onLoadingComplete(view: View?, loadedImage: Bitmap?) {
        loadedImage?.let { binding?.backgroundImage?.setImageBitmap(it) }
      }
    })
    // The login button's listener is set here, so it is attached again each time the logged-out
    // header is shown.
    binding?.loginButton?.setOnClickListener(object : DebouncedClickListener(1000) {
      override fun onDebouncedClick(view: View?) {
        startActivity(Intent(context, ZomatoActivity::class.java))
      }
    })
  }

  private fun attachProfileFragment() {
    // Reuses a ProfileFragment already registered under the tag, such as one restored by the child
    // fragment manager. Otherwise it creates one with the tracking data from the arguments, which
    // is null when newInstance got none.
    profileFragment = childFragmentManager.findFragmentByTag("ProfileFragment") as? ProfileFragment ?: ProfileFragment.createInstance(trackingData = arguments?.getParcelable("TRACKING_DATA_BUNDLE_KEY"))

    // commitAllowingStateLoss lets the replace go through even after the host state is saved; the
    // commit runs later, not immediately.
    childFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, profileFragment!!, "ProfileFragment")
        .commitAllowingStateLoss()

    // Routes the child's selectedTab through onChanged, the same path as the unread count.
    profileFragment?.selectedTab?.observe(this, this)
  }

  private fun refreshUserData() {
    userActionListener?.refresh()
  }

  private fun openNotifications() {
    activity?.let {

      trackNotificationTap()
      val intent = Intent(it, NotificationActivity::class.java).also {
        it.putExtra("source", "UserPage")
      }
      startActivity(intent)
    }
  }

  private fun trackNotificationTap() {
    // Present only when newInstance received non-null trackingData; otherwise no event is sent.
    val data = arguments?.getParcelable<TriggerInfo>("TRACKING_DATA_BUNDLE_KEY")
    data?.let {
      JumboManager.trackScreenEvent(
          "tap_notifications",
          it.triggerPage,
          it.triggerIdentifier,
          it.triggerValue.toString(),
          "button_tap"
      )
    }
  }

  private fun shareProfile() {
    // Nothing is shared until the profile fragment exposes a profileKey; the key is sent as plain
    // text through a chooser.
    profileFragment?.profileKey?.let { profileKey ->
      Intent(Intent.ACTION_SEND).also {
        it.type = "text/plain"
        it.putExtra(Intent.EXTRA_TEXT, profileKey)
      }.run {
        startActivity(Intent.createChooser(this, ResourceUtils.getString(R.string.toast_share_longpress)))
      }
    }
  }

  companion object {
    fun newInstance(trackingData: TriggerInfo?): HomeUserFragment {
      val homeUserFragment = HomeUserFragment()
      // Arguments stay unset when trackingData is null, so later reads of the key return null.
      if (null != trackingData) {
        val args = Bundle()
        args.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
        homeUserFragment.arguments = args
      }
      return homeUserFragment
    }
  }
}
