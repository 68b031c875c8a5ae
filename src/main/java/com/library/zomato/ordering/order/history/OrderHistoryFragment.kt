/*
 * Acts as the view of an OrderHistoryPresenter, which is created and started once the layout is
 * inflated and calls back through OrderHistoryInterface to show loaders, the empty state, toasts
 * and dialogs. Loaded data arrives through onDataLoaded. On a full load it builds the
 * RecyclerView, its adapter and an endless scroll listener, or resets the adapter's data if they
 * already exist; on a partial load it appends a page. Scrolling near the end asks the presenter
 * for more, and a failed page is passed back to the scroll listener. Card taps and reorder taps go
 * to the presenter, and repeat-order results go on to the adapter by tab id.
 */
package com.library.zomato.ordering.order.history

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.CrystalInitHelper
import com.library.zomato.ordering.order.history.recyclerview.OrderCardSnippetAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.zomato.ui.android.Helpers.EndlessScrollListener
import com.zomato.ui.android.baseClasses.TopLevelNavigable
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.scroll.ScrollListenerWrapper
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.utils.AppUtils

class OrderHistoryFragment : BaseViewStubFragment(), OrderHistoryInterface, OrderCardSnippetAdapter.OrderCardOnItemInteraction, TopLevelNavigable {

    private var orderHistoryViewHolder: OrderHistoryViewHolder? = null
    private var orderHistoryPresenter: OrderHistoryPresenter? = null
    private var rvScrollListener: RecyclerView.OnScrollListener? = null
    private var adapter: OrderCardSnippetAdapter? = null

    override fun getLayoutResourceId(): Int = R.layout.fragment_order_history


    companion object {
        /**
         * Stores the type and padding flag in the arguments. The presenter receives these
         * arguments in start, and setUpViews reads the padding flag back from them.
         */
        fun newInstance(config: OrderHistoryStarterConfig): OrderHistoryFragment {
            val fragment = OrderHistoryFragment()
            fragment.arguments = getBundleFromOrderHistoryStarterConfig(config.orderHistoryType, config.extraTopPadding)
            return fragment
        }
    }

    /**
     * The presenter must exist before start runs, because its callbacks use orderHistoryPresenter,
     * for example to get the curated list.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {

        orderHistoryPresenter = OrderHistoryPresenter(this)
        orderHistoryViewHolder = OrderHistoryViewHolder(view.findViewById(R.id.root))
        orderHistoryPresenter?.start(arguments)
    }

    override fun onResume() {
        super.onResume()
        orderHistoryPresenter?.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        orderHistoryPresenter?.onDestroy()
    }

    /**
     * true rebuilds or resets the list from getCuratedList(true); false appends the result of
     * getCuratedList(false) to the existing adapter, which is still null if no full load has
     * happened yet.
     */
    override fun onDataLoaded(hasUpdatedFullList: Boolean) {
        if (hasUpdatedFullList) {
            setUpViews()
        } else {
            adapter?.addToDataList(orderHistoryPresenter?.getCuratedList(false))
        }
    }

    /**
     * sets up initial data and show order card recyclerView with endless scroller
     */
    private fun setUpViews() {
        // The adapter and scroll listener are created only on the first full load. Later full
        // loads, such as a retry from the empty view, only replace the adapter's data, so no
        // second scroll listener is added.
        if (orderHistoryViewHolder?.recyclerView?.adapter == null) {
            val linearLayoutManager = LinearLayoutManager(context)
            adapter = OrderCardSnippetAdapter(orderHistoryPresenter?.getCuratedList(true), this, getOrderHistoryStarterConfigFromBundle(arguments).extraTopPadding)
            orderHistoryViewHolder?.recyclerView?.layoutManager = linearLayoutManager
            orderHistoryViewHolder?.recyclerView?.adapter = adapter
            // The threshold of 10 goes to EndlessScrollListener. onLoadMore ignores its page and
            // count arguments and leaves paging to the presenter.
            rvScrollListener = object : EndlessScrollListener(linearLayoutManager, 10) {
                override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView) {
                    orderHistoryPresenter?.loadMoreData()
                }
            }
            // The wrapped listener is what gets attached, while rvScrollListener keeps the
            // unwrapped one so that onFetchMoreDataFailed can call onLoadFailed on it.
            orderHistoryViewHolder?.recyclerView?.addOnScrollListener(ScrollListenerWrapper.wrap(rvScrollListener))
        } else {
            (orderHistoryViewHolder?.recyclerView?.adapter as OrderCardSnippetAdapter).setData(orderHistoryPresenter?.getCuratedList(true))
        }
    }

    /**
     * Shows or hides the overlay in its empty state with the spinner turned off. The retry handler
     * restarts the presenter with the same arguments.
     */
    override fun showNoContentView(show: Boolean) {
        orderHistoryViewHolder?.overlayViewHolder?.view?.visibility = if (show) View.VISIBLE else View.GONE
        orderHistoryViewHolder?.overlayViewHolder?.setProgressVisible(false)
        orderHistoryViewHolder?.overlayViewHolder?.setNoContentVisible(show)
        orderHistoryViewHolder?.overlayViewHolder?.setRefreshListener(object : ClickHandler {
            override fun onClick(view: View?) {
                orderHistoryPresenter?.start(arguments)
            }})
    }

    /**
     * Uses the same overlay as showNoContentView. Passing false hides the whole overlay even if
     * the empty state was showing, so the order of these calls decides what stays visible.
     */
    override fun showFullLoader(show: Boolean) {
        orderHistoryViewHolder?.overlayViewHolder?.view?.visibility = if (show) View.VISIBLE else View.GONE
        orderHistoryViewHolder?.overlayViewHolder?.setNoContentVisible(false)
        orderHistoryViewHolder?.overlayViewHolder?.setProgressVisible(show)
    }

    /**
     * rvScrollListener is null until setUpViews has built the list; in that case the type check
     * fails and nothing happens.
     */
    override fun onFetchMoreDataFailed() {
        if (rvScrollListener is EndlessScrollListener) {
            (rvScrollListener as EndlessScrollListener).onLoadFailed()
        }
    }

    /**
     * This method and the ones after it check activity, which is null once the fragment is
     * detached, so a late presenter callback does nothing.
     */
    override fun showFailureToast() {
        if (activity != null) {
            AppUtils.showNetworkErrorToast(activity!!)
        }
    }

    override fun showToast(message: String) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openRestaurantMenuPageAndFinish(bundle: Bundle) {
        if (activity != null) {
            OrderSDK.openRestaurantMenuPage(activity, bundle, null, "Order_History")
        }
    }

    /**
     * The dialog is set non-cancelable after it is shown, so back presses and outside taps do not
     * close it; the caller's button listener handles the outcome.
     */
    override fun showCustomDialog(message: String, positiveButtonText: String, negativeButtonText: String, dialogClickListener: CustomDialog.ButtonClickListener) {
        if (activity != null) {
            CustomDialog.Builder(activity!!)
                    .setMessage(message)
                    .setPositiveButtonText(positiveButtonText)
                    .setNegativeButtonText(negativeButtonText)
                    .setDialogClickListener(dialogClickListener)
                    .show()
                    .setCancelable(false)
        }
    }

    /**
     * tabId names the order card whose repeat-order request ended, and the adapter updates that
     * card.
     */
    override fun onRepeatOrderCallFailed(tabId: String) {
        adapter?.onRepeatOrderCallFailed(tabId)
    }

    override fun onRepeatOrderCallSuccess(tabId: String) {
        adapter?.onRepeatOrderCallSuccess(tabId)
    }

    override fun onOrderItemClicked(itemPosition: Int, orderItemCardData: OrderItemCardData) {
        if (activity != null) {
            // tabId is a String converted with toInt, so a non-numeric id throws
            // NumberFormatException before the presenter hears of the click.
            CrystalInitHelper.fireCrystalInitHelper(activity!!, orderItemCardData.tabId.toInt())
            orderHistoryPresenter?.onOrderItemClicked(itemPosition, orderItemCardData)
        }
    }

    override fun onOrderItemReorderClicked(itemPosition: Int, orderItemCardData: OrderItemCardData) {
        orderHistoryPresenter?.onReorderClick(itemPosition, orderItemCardData)
    }

    /**
     * Returns true after starting a scroll to the top, and false when the first card is already
     * fully visible or the layout manager is not linear. For example, a first fully visible
     * position of 5 scrolls to 0 and returns true, and a position of 0 returns false.
     */
    override fun goToTopLevel(): Boolean {
        val layoutManager = orderHistoryViewHolder?.recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager &&
                layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            orderHistoryViewHolder?.recyclerView?.smoothScrollToPosition(0)
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
