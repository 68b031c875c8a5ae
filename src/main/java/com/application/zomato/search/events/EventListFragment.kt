/*
 * Shows a list of events, driven by a presenter of type EventListActivity2 and an EventRepository
 * built from the fragment arguments. onCreate creates both. onViewInflated binds the presenter to
 * the layout, registers it with the parent as a location observer and starts the first refresh.
 * onDestroy unregisters the presenter and drops it. The presenter calls back through
 * EventListCallbacks to open links, pick dates, observe the repository and open events, and picked
 * dates come back through DateRangeListener.
 */
package com.application.zomato.search.events

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.databinding.SearchEventsBinding
import com.application.zomato.dateRangePicker.DateRangePickerDialog
import com.application.zomato.dateRangePicker.view.DateRangeListener
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.search.TitleSetter
import com.application.zomato.search.events.model.AdsItem
import com.application.zomato.search.events.model.CtlIdArgs
import com.application.zomato.search.events.model.DateSelection
import com.application.zomato.search.events.model.EventsSection
import com.application.zomato.search.events.presenter.EventListActivity2
import com.application.zomato.search.events.presenter.EventListActivity2.EventListCallbacks
import com.application.zomato.search.events.repository.EventRepository
import com.application.zomato.tabbed.base.AbstractLocationTabFragment
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.zdatakit.utils.AppUtils
import java.lang.ref.WeakReference
import java.util.Date

class EventListFragment : AbstractLocationTabFragment(), DateRangeListener, EventListCallbacks {

    companion object {
        /**
         * Stores showLocationBar in the arguments under show_location, which
         * getLocationSnippetContainer reads later.
         */
        fun newInstance(arguments: Bundle? = null, showLocationBar: Boolean = false): EventListFragment {
            return EventListFragment().apply {
                this.arguments = (arguments ?: Bundle()).apply {
                    putBoolean("show_location", showLocationBar)
                }
            }
        }
    }

    private var presenter: EventListActivity2? = null
    private var repository: EventRepository? = null
    /**
     * A weak reference, so the fragment does not keep a dismissed dialog alive.
     */
    private var dateRangePickerRef = WeakReference<Any?>(null)

    override fun openLink(url: String) {
        context?.also {
            startActivity(WebViewActivity.newIntent(it, url, ResourceUtils.getString(R.string.app_advertising_policy)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built here, before the view exists, so onViewInflated can bind it to
        // the layout.
        presenter = createPresenter()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        this.locationSnippet?.run {
            setBackGroundColor(ResourceUtils.getColor(R.color.color_white))
        }

        getViewBinding<SearchEventsBinding>()?.setViewModel(presenter)
        presenter?.apply {
            // The parent lookup may return null, and then the presenter gets no location updates.
            getFromParent(ZomatoLocationFetcher::class.java)?.addZomatoLocationObserver(this)
        }
        presenter?.refresh()
    }

    private fun createPresenter(): EventListActivity2 {
        repository = EventRepository().apply {
            setSearchData(CtlIdArgs(arguments))
        }

        // repository was assigned just above, so the non-null assertion holds.
        return EventListActivity2(this, repository!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.apply {
            // Unregisters from the same parent lookup used in onViewInflated, before the presenter
            // is destroyed.
            getFromParent(ZomatoLocationFetcher::class.java)?.removeZomatoLocationObserver(this)
        }
        presenter?.onDestroy()
        presenter = null
    }

    override fun getLocationSnippetContainer(): FrameLayout? {

        // When show_location is not true, the header is hidden and null is returned, so no
        // location snippet is shown.
        return if (arguments?.getBoolean("show_location") == true) {
            view?.findViewById<FrameLayout>(R.id.location_container)
        } else {
            view?.findViewById<LinearLayout>(R.id.header)?.apply {
                visibility = View.GONE
            }
            null
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_event_list

    override fun setTitle(title: String) {
        getFromParent(TitleSetter::class.java)?.setTitle(title)
    }

    /**
     * The decoration pins headers into sticky_container; if the view is gone, it receives null.
     */
    override fun getItemDecoration(viewType: Int): RecyclerView.ItemDecoration =
            StickyHeaderDecoration(view?.findViewById<StickyHeadContainer>(R.id.sticky_container), viewType, false)

    override fun setPriceData(dateSelection: DateSelection) {
        // For example, a selection with only a start date gives a one-element list, and one with
        // an end date gives two; the list is the dialog's starting range.
        mutableListOf<Date?>().apply {
            add(dateSelection.startDate)
            dateSelection.endDate?.apply {
                add(this)
            }
        }.let {
            DateRangePickerDialog.newInstance(it).apply {
                show(this@EventListFragment.childFragmentManager, "EventListFragment")
            }.also {
                dateRangePickerRef = WeakReference(it)
            }
        }
    }

    override fun onRangeSelected(start: Date?, end: Date?) {

    }

    /**
     * Only a changed range filters the list, and the dialog reference is cleared afterwards.
     */
    override fun onRangeChanged(start: Date?, end: Date?) {
        presenter?.filterByDate(start, end)

        dateRangePickerRef = WeakReference(null)
    }

    override fun observeRepository(repository: EventRepository?, observer: Observer<Resource<EventsSection?>?>) {
        // Observing with this fragment as the owner ties the observer to the fragment's lifecycle.
        repository?.observe(this, observer)
    }

    override fun addItem(eventData: AdsItem) {
        eventData.eventId

        // Opens the restaurant only while the fragment is attached and has a context; otherwise
        // the tap is ignored.
        val restaurantToLaunch = eventData.restaurant?.takeIf {
            this.isAdded && context != null
        }

        restaurantToLaunch?.also {
            trackEventTap()
            // Passes the event id as a string, with "event" as the source.
            SinglePostPage.startWithPostId(context, it.id, eventData.eventId.toString(), "event", true)
        }
    }

    override fun retry() {
        getViewBinding<SearchEventsBinding>()?.recyclerView?.stopScroll()
    }

    override fun openDeeplink(deeplink: String) {
        context?.also { context ->
            AppUtils.openUrl(context, deeplink)
        }
    }

    private fun trackEventTap() {
        JumboPayload.builder()
                .setUrl("event_tapped")
                .setBody("events_page")
                .setTag("go_out_tab")
                .build()
    }
}
