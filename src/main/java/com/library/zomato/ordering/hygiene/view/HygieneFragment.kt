/*
 * Shows a hygiene screen as a data-bound list driven by HygieneVM. getInstance stores an InitModel
 * in the arguments, and createViewModel reads it back to build the view model. The view model gets
 * a callback that reports connectivity and opens deeplinks, sending write-review links to the
 * in-app review flow. onCreateView inflates the recycler layout, binds the view model to it and
 * hides the layout's toolbar.
 */
package com.library.zomato.ordering.hygiene.view

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.hygiene.model.InitModel
import com.library.zomato.ordering.hygiene.viewmodel.HygieneVM
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.binding.SimpleRvActivityBinding
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseFragment
import com.zomato.zdatakit.restaurantModals.Restaurant2
import com.zomato.zdatakit.restaurantModals.RestaurantSummary
import com.zomato.zdatakit.utils.AppUtils

class HygieneFragment : BaseFragment<HygieneVM>() {

    private lateinit var activityRecyclerViewBinding: SimpleRvActivityBinding
    private lateinit var initModel: InitModel

    /**
     * Arguments must be present: initModel is assigned only here, and createViewModel reads it
     * right after this call.
     */
    private fun readBundle() {
        val bundle = arguments
        if (bundle != null) {
            // A missing entry, or one of another type, yields a fresh default InitModel instead of
            // failing.
            this.initModel = bundle.getSerializable(INIT_MODEL) as? InitModel ?: InitModel()
        }
    }

    override fun createViewModel(savedState: BaseViewModel.SavedState?): HygieneVM {
        readBundle()
        return HygieneVM(object : HygieneVM.VmToViewCallback {
            // Checked on each read, so the view model always sees the current connection state.
            override val isNetworkAvailable: Boolean
                get() = NetworkUtils.isNetworkConnectedGlobal()

            override fun fireDeeplink(deeplink: String, restaurant: Restaurant2?) {
                // An empty deeplink does nothing. A write-review link opens the review flow only
                // when a restaurant is given. Any other link opens through AppUtils, but only
                // while the fragment has a context.
                when {
                    TextUtils.isEmpty(deeplink) -> return
                    shouldInterceptDeeplink(deeplink) -> when (restaurant) {
                        null -> return
                        else -> openWriteReviewActivity(restaurant)
                    }
                    else -> context?.let { AppUtils.openUrl(it, deeplink) }
                }

            }
        }, initModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activityRecyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.activity_nitro_recycler_view, container, false)
        activityRecyclerViewBinding.data = viewModel
        activityRecyclerViewBinding.toolbar.visibility = View.GONE
        return activityRecyclerViewBinding.getRoot()
    }

    // Write-review deeplinks are handled in-app instead of being opened as a URL
    private fun shouldInterceptDeeplink(deeplink: String): Boolean {
        val isWriteReviewDeeplink = AppUtils.isWriteReviewUrl(deeplink)
        return when {
            isWriteReviewDeeplink -> true
            else -> false
        }
    }

    private fun openWriteReviewActivity(restaurant: Restaurant2) {
        // Passes a summary built from the restaurant, together with its user rating and review id.
        OrderSDK.getInstance().triggerWriteReviewFromOrder(
            activity, RestaurantSummary(restaurant), restaurant.rating_user,
            restaurant.myReviewId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val TAG = "HYGIENE_FRAGMENT"
        /**
         * Bundle key shared by getInstance and readBundle; both must use the same key for the
         * model to round-trip.
         */
        private const val INIT_MODEL = "im"

        fun getInstance(initModel: InitModel): HygieneFragment {
            val hygieneFragment = HygieneFragment()
            val bundle = Bundle()
            bundle.putSerializable(INIT_MODEL, initModel)
            hygieneFragment.arguments = bundle
            return hygieneFragment
        }
    }
}
