/*
 * Hosts the For You tab. It creates a ForYouPresenter, binds it to a RecyclerView overlay layout,
 * and shows the presenter's adapter in a vertical list. The tracking TriggerInfo travels from
 * newInstance to the presenter through the fragment arguments under a single key. The interaction
 * object built here is how the presenter reaches the platform: opening deeplinks, opening links in
 * a web view, and updating the page title and the parent's tab state. Callbacks that need a
 * context do nothing when it is null.
 */
package com.application.zomato.tabbed.goout.foryou

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.databinding.RecyclerviewOverlayContainerBinding
import com.application.zomato.search.TitleSetter
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.tabbed.paging.viewmodel.OverlayViewModel
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.Helpers.LinearLayoutManager
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BasePresenterFragment
import com.zomato.zdatakit.utils.AppUtils

class ForYouFragment : BasePresenterFragment<BaseViewModel>() {
    private var binding: RecyclerviewOverlayContainerBinding? = null

    override fun createPresenter(savedState: BaseViewModel.SavedState?): BaseViewModel {
        return createViewModel(savedState)
    }

    /**
     * Reads the TriggerInfo stored by newInstance; when no arguments were set, the presenter
     * receives null.
     */
    protected fun createViewModel(savedState: BaseViewModel.SavedState?): ForYouPresenter {
        return ForYouPresenter(createInteraction(), arguments?.getParcelable("TRACKING_DATA_BUNDLE_KEY"))
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.recyclerview_overlay_container
    }


    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        binding = getViewBinding<RecyclerviewOverlayContainerBinding>()
        binding?.setViewModel(getPresenter() as OverlayViewModel?)
        binding?.recyclerView?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid))
        // Runs after the binding is stored, because setupRecyclerView reads the binding and the
        // presenter's adapter.
        setupRecyclerView()
    }

    companion object {
        fun newInstance(triggerInfo: TriggerInfo? = null): ForYouFragment {
            val fragment = ForYouFragment()

            // Arguments are set only when a TriggerInfo is given, so a fragment made without one
            // has null arguments.
            triggerInfo?.let {
                val bundle = Bundle()
                bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", triggerInfo)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private fun createInteraction(): ForYouPresenter.ForYouInteraction {
        return object : ForYouPresenter.ForYouInteraction {

            override fun openDeeplink(deeplink: String?) {
                val context = context
                if (context != null) {
                    AppUtils.openUrl(context, deeplink)
                }
            }

            /**
             * Null links are ignored; other links open in WebViewActivity with the advertising
             * policy string as its title.
             */
            override fun onLinkClick(link: String?) {
                if (link != null) {
                    val context = context
                    if (context != null) {
                        startActivity(WebViewActivity.newIntent(context,
                                link,
                                ResourceUtils.getString(R.string.app_advertising_policy)))
                    }
                }
            }

            /**
             * First reports to the parent that the For You page is showing, then sets the title,
             * falling back to label_for_you when the given title is null or empty. When no
             * TitleSetter is found, only the page change is reported.
             */
            override fun setPageTitle(title: String?) {
                val pageChangeListener = getFromParent(TabbedPageListener::class.java)
                pageChangeListener?.onPageChanged(PageType.PAGE_FOR_YOU)
                val titleChanger = get(TitleSetter::class.java)
                if (titleChanger != null) {
                    var text = title
                    if (text == null || text.isEmpty()) {
                        text = ResourceUtils.getString(R.string.label_for_you)
                    }
                    titleChanger.setTitle(text)
                }
            }

        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The list uses the adapter owned by the presenter, so it shows whatever the presenter
        // submits.
        recyclerView?.adapter = (getPresenter() as ForYouPresenter?)?.adapter
    }
}
