/*
 * Hosts the gold unlock screen. It builds an UnlockFlowPresenter from the intent extras, wraps it
 * in an UnlockPresenter that serves as the view model, and binds that presenter to both the
 * activity layout and a bottom sheet that is inflated on first request. The presenter drives the
 * screen through the UnlockView callbacks implemented here, which open dialogs, copy or share
 * text, open deeplinks, start chat, broadcast an unlock or relaunch this activity with the
 * unlocked page. Phone details leave through submitUserDetails and return through onActivityResult
 * under request code 100, and the returned number is handed to the presenter's callNumber.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.LocalBroadcastManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.databinding.ActivityGoldUnlockBinding
import com.application.zomato.databinding.RedUnlockBottomSheetBinding
import com.application.zomato.red.nitro.unlockflow.UnlockFlowPresenter
import com.application.zomato.red.nitro.unlockflow.list.UnlockPresenter
import com.application.zomato.red.nitro.unlockflow.phoneverification.GoldPersonalDetailsActivity
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.chat.ChatType
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity
import com.zomato.ui.android.util.FragmentUtils
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurantModals.RedDetails
import com.zomato.zdatakit.restaurantModals.UnlockPage

class GoldUnlockActivity : ViewModelActivity(), UnlockPresenter.UnlockView {

    private var unlockData: UnlockFlowPresenter? = null
    private var bottomSheetView: View? = null

    companion object {

        /**
         * Starts the screen only when redData.isUserRed is true, passing the details under
         * "red_data". In every other case it does nothing.
         */
        fun launchIfEligible(activity: Activity, redData: RedDetails) {
            if (redData.isUserRed) {
                val intent = Intent(activity, GoldUnlockActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("red_data", redData)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }

        /**
         * Only builds the intent, with the visit id under "visit_id"; starting it is left to the
         * caller.
         */
        fun newIntent(activity: Activity, visitId: Int): Intent {
            val intent = Intent(activity, GoldUnlockActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("visit_id", visitId)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Stores the flow data in unlockData before returning, because onCreate and restaurantId both
     * read that field later. The bundle argument is unused, since the data comes from the
     * activity's intent extras.
     */
    protected fun buildViewModel(bundle: Bundle?): UnlockPresenter {
        unlockData = UnlockFlowPresenter(intent?.extras)
        return UnlockPresenter(unlockData!!, this)
    }

    protected fun buildBinding(): ActivityGoldUnlockBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_gold_unlock)
    }

    /**
     * The view model is assigned to the binding before setupToolbar runs, because the scroll
     * listener set up there casts viewModel to UnlockPresenter.
     */
    override fun setViewModelToBinding() {
        (this.viewDataBinding as ActivityGoldUnlockBinding).apply {
            viewModel = this@GoldUnlockActivity.viewModel as UnlockPresenter
        }
        setupToolbar()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // unlockData is non-null here only if createViewModel already ran during super.onCreate.
        // The secure screen helper is applied only when the flow is already unlocked.
        unlockData?.let {
            if (it.isUnlocked) {
                FragmentUtils.enableSecureScreen(this)
            }
        }
    }

    /**
     * Makes the toolbar transparent with a white title and white icons over a full-screen layout.
     * The app bar listener passes every scroll change to updateProgress. verticalOffset runs from
     * 0 when the bar is fully expanded down to minus totalScrollRange when it is collapsed, so
     * with a range of 300, an offset of -150 means half collapsed.
     */
    private fun setupToolbar() {
        setUpNewActionBarFromXml((viewDataBinding as ActivityGoldUnlockBinding).toolbar, "", true, 0)
        currentToolBar?.let {
            it.setCustomBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
            it.setLeftIconAlpha(1f)
            it.setSecondActionAlpha(1f)
            it.setFirstActionAlpha(1f)
            it.setBackgroundAlpha(0f)
            it.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
            it.setToolbarTextColor(ResourceUtils.getColor(R.color.color_white))
            it.setToolbarIconsColor(ResourceUtils.getColor(R.color.color_white))
            it.isClickable = false
        }
        ViewUtils.setFullScreenLayout(window)
        ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        (viewDataBinding as ActivityGoldUnlockBinding).appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            (viewModel as UnlockPresenter).updateProgress(appBarLayout.totalScrollRange, verticalOffset)
        })
    }

    /**
     * Sends the unlock as a local broadcast with no extras attached. Only receivers registered
     * with LocalBroadcastManager in this app process get it.
     */
    override fun requestUnlock() {
        val intent = Intent("com.application.zomato.GOLD_UNLOCKED")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Starts a new instance of this screen carrying the page under "unlocked_page_data" and then
     * finishes the current one. Pressing back therefore skips the pre-unlock screen.
     */
    override fun showUnlockedPage(unlockedPageData: UnlockPage?) {
        val intent = Intent(this, GoldUnlockActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("unlocked_page_data", unlockedPageData)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    override fun onCancel() {
        ChatHelper.startChat(this, ChatType.RED)
    }

    /**
     * The phone extra is always sent as an empty string, while the name and country values are
     * passed through unchanged. Request code 100 must match the check in onActivityResult.
     */
    override fun submitUserDetails(userName: String, userPhoneCountryCode: String, userPhoneCountryId: String) {
        val intent = Intent(this, GoldPersonalDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("user_name", userName)
        bundle.putString("user_phone", "")
        bundle.putString("country_id", userPhoneCountryId)
        bundle.putString("country_code", userPhoneCountryCode)
        intent.putExtras(bundle)
        startActivityForResult(intent, 100)
    }

    /**
     * Falls back to 0 while unlockData has not been built.
     */
    override val restaurantId: Int
        get() = unlockData?.visitId ?: 0

    override fun openUrlPair(title: String, message: String) {
        CustomDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(R.string.ok)
                .setDialogClickListener(DismissDialogListener())
                .show()
    }

    /**
     * The code serves as both the clip label and the clip text.
     */
    override fun copyCode(code: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
        Toast.makeText(this, ResourceUtils.getString(R.string.toast_copy_promocode), Toast.LENGTH_SHORT).show()
    }

    override fun shareText(shareText: String) {
        ZUtil.showShareIntent(this, shareText)
    }

    override fun openDeeplink(deeplink: String) {
        com.zomato.zdatakit.utils.AppUtils.openUrl(this, deeplink)
    }

    override fun onRetry() {
        AppUtils.showNetworkError(this)
    }

    /**
     * Inflates the bottom sheet once, without attaching it to the bottomSheet parent, and binds it
     * to the same UnlockPresenter. Every later call returns that cached view.
     */
    override fun getContainerView(): View {
        if (bottomSheetView == null) {
            bottomSheetView = RedUnlockBottomSheetBinding.inflate(LayoutInflater.from(this),
                    (viewDataBinding as ActivityGoldUnlockBinding).bottomSheet, false).apply {
                setUnlockModel(viewModel as UnlockPresenter)
            }.root
        }
        return bottomSheetView!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the personal details screen started from submitUserDetails
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A null data intent is ignored silently, while an intent with no extras is reported
            // as a network error.
            data?.let { _data ->
                val bundle = _data.extras
                if (bundle == null) {
                    AppUtils.showNetworkError(this)
                    return
                }
                // This is null if the result carries no "user_phone" entry, and it is passed to
                // callNumber as it is.
                val phoneNumber = bundle.getString("user_phone")
                (viewModel as UnlockPresenter).callNumber(phoneNumber)
            }
        }
    }

    /**
     * These base class hooks only delegate to buildViewModel and buildBinding.
     */
    override fun createViewModel(bundle: Bundle?): BaseViewModel? {
        return buildViewModel(bundle)
    }

    override fun createBindingClass(): ViewDataBinding? {
        return buildBinding()
    }
}
