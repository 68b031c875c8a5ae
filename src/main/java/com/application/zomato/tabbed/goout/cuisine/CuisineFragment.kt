/*
 * Hosts the cuisine list in a two-column grid inside an overlay container layout. newInstance puts
 * optional tracking data in the arguments, and createViewModel passes it, with a click listener,
 * into the CuisineViewModel that becomes the presenter. After inflation, the view binding gets the
 * presenter, and setupRecyclerView attaches the presenter's adapter with a span rule that puts two
 * cuisine tiles in each row. The listener turns clicks into opening a deeplink, opening a web view
 * or switching the parent to the cuisines tab.
 */
package com.application.zomato.tabbed.goout.cuisine

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.R
import com.application.zomato.databinding.RecyclerviewOverlayContainerBinding
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.tabbed.paging.viewmodel.OverlayViewModel
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BasePresenterFragment
import com.zomato.zdatakit.utils.AppUtils

class CuisineFragment : BasePresenterFragment<BaseViewModel>() {

    private var binding: RecyclerviewOverlayContainerBinding? = null

    companion object {
        private const val TRACKING_DATA_BUNDLE_KEY = "TRACKING_DATA_BUNDLE_KEY"

        fun newInstance(trackingData: TriggerInfo?): CuisineFragment {
            val fragment = CuisineFragment()
            // With no tracking data, no arguments are set and createViewModel then reads null.
            if (trackingData != null) {
                val bundle = Bundle()
                bundle.putParcelable(TRACKING_DATA_BUNDLE_KEY, trackingData)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun createPresenter(savedState: BaseViewModel.SavedState?): BaseViewModel {
        return createViewModel(savedState)
    }

    protected fun createViewModel(savedState: BaseViewModel.SavedState?): CuisineViewModel {
        return CuisineViewModel(createListener(), arguments?.getParcelable(TRACKING_DATA_BUNDLE_KEY))
    }

    private fun createListener(): CuisineViewModel.Interaction {
        return object : CuisineViewModel.Interaction {
            /**
             * Nothing happens when the fragment has no context, such as after it is detached.
             */
            override fun onLinkClicked(deeplink: String) {
                context?.run {
                    AppUtils.openUrl(this, deeplink)
                }
            }

            /**
             * Opens the link in a web view titled with the advertising policy string; a null link
             * or a missing context is ignored.
             */
            override fun onLinkClick(link: String?) {
                context?.run {
                    link?.apply { val intent: Intent = WebViewActivity.newIntent(this@run, this, ResourceUtils.getString(R.string.app_advertising_policy))
                        this@CuisineFragment.startActivity(intent)
                    }
                }
            }

            override fun onViewAllClicked() {
                // Asks the parent for a TabbedPageListener; if none is found, the click is
                // ignored.
                val listener: TabbedPageListener? = getFromParent(TabbedPageListener::class.java) as TabbedPageListener?
                listener?.onPageChanged(PageType.PAGE_CUISINES)
            }
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        binding = getViewBinding<RecyclerviewOverlayContainerBinding>()
        binding?.recyclerView?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid))
        // The binding must be set before setupRecyclerView, which reads the recycler view from it
        // and would otherwise configure nothing.
        binding?.setViewModel(getPresenter() as OverlayViewModel?)

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.recyclerview_overlay_container
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView? = binding?.recyclerView
        val manager = GridLayoutManager(context, 2)
        // Cuisine items take one column, everything else spans the full row
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Looks up the adapter through the presenter on every call. For example, two cuisine
            // items in a row take 1 of the 2 spans each, while a footer or overlay row takes both.
            // With no presenter or adapter, the type is null and the row spans 2.
            override fun getSpanSize(position: Int): Int {
                val cuisineViewModel = getPresenter() as CuisineViewModel?
                val adapter = cuisineViewModel?.adapter
                val itemType = adapter?.getItemViewType(position)
                return if (itemType == TypedItem.cuisine) 1 else 2
            }
        })
        recyclerView?.addItemDecoration(CuisineItemDecoration())
        recyclerView?.layoutManager = manager
        val cuisineViewModel = getPresenter() as CuisineViewModel?
        recyclerView?.adapter = cuisineViewModel?.adapter
    }
}
