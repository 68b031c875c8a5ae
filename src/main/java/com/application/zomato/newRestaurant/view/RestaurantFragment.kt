/*
 * Hosts a restaurant page: it takes its start bundle from saved state or fragment arguments and
 * hands it to a page presenter. It builds a view model whose view callbacks change a RecyclerView
 * adapter, the app bar and the host activity. The host must implement RestaurantActions and is
 * reached through listener for clicks, selection, refresh and sharing. The order is onAttach
 * setting listener, then onCreate building the view model, then onViewCreated creating the adapter
 * and calling onRetry. The adapter and binding are dropped with the view, and the view model is
 * dropped in onDestroy.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.databinding.RestaurantFragmentBinding
import com.application.zomato.model.RestaurantData
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.contract2.RestaurantActions
import com.application.zomato.newRestaurant.contract2.RestaurantBaseActions
import com.application.zomato.newRestaurant.contract2.RestaurantView
import com.application.zomato.newRestaurant.posts.RestaurantPagePresenter
import com.application.zomato.newRestaurant.interaction.RestaurantInteractionPresenter
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.application.zomato.newRestaurant.viewHolders.RestaurantAdapter
import com.application.zomato.newRestaurant.viewmodel.RestaurantPageViewModel
import com.application.zomato.tabbed.FragmentUtils
import com.library.zomato.ordering.video.toro.CacheManager
import com.library.zomato.ordering.video.toro.PlayerSelector
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.PlaceHolderType
import com.zomato.restaurantkit.newRestaurant.items.RestaurantCardItem
import com.zomato.restaurantkit.newRestaurant.items.RestaurantListPlaceHolderData
import com.zomato.ui.android.Helpers.LinearLayoutManager
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurant.Indicator

class RestaurantFragment : BaseFragment() {

    private val args: Bundle = Bundle()
    private var savedArgs: Bundle = Bundle()
    /**
     * The presenter is built from args at field initialisation, so args is still empty here and
     * only gets the start entries later, in onCreate.
     */
    private val presenter: RestaurantPagePresenter = RestaurantPagePresenter.newInstance(args)
    var viewModel: RestaurantPageViewModel? = null
        private set
    private var binding: RestaurantFragmentBinding? = null
    private var items: ArrayList<ListItem>? = null
    private var listener: RestaurantActions? = null
    private var adapter: RestaurantAdapter? = null
    private var baseActions: RestaurantBaseActions? = null

    /**
     * Both handlers always return false, so back presses and fragment results are never consumed
     * here.
     */
    fun onBackPressed(): Boolean = false
    fun onFragmentResult(bundle: Bundle?): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority, so after recreation the bundle stored under KEY_BUNDLE is
        // used instead of the original arguments.
        var bundle: Bundle? = savedInstanceState?.getBundle(KEY_BUNDLE) ?: arguments
        // An empty bundle is ignored; the page's starters hand it one entry, the "Init" bundle
        if ((bundle?.size() ?: 0) < 1)
            bundle = null
        bundle?.let {
            // Keeping the accepted bundle lets onSaveInstanceState store the same entries again,
            // so they survive recreation.
            savedArgs = it
            args.putAll(it)
        }
        // This runs after onAttach in the fragment lifecycle, so the view model receives the
        // listener that the host activity has already set.
        initViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(KEY_BUNDLE, savedArgs)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            // A host that does not implement RestaurantActions fails the cast, and the
            // ClassCastException is rethrown as IllegalAccessException.
            listener = context as RestaurantActions
        } catch (e: Exception) {
            throw IllegalAccessException("The host activity needs to implement " + RestaurantActions::class.java.simpleName)
        }

    }

    private fun initViewModel() {
        viewModel = RestaurantPageViewModel(listener, (object : RestaurantView {
            override fun showAction(restaurant: RestaurantExtras) {
                // A null list from the presenter ends the callback early, before
                // setupRecyclerView, whose items!! depends on this check.
                items = presenter.hasRatingSummary()
                items ?: return
                binding?.coordinatorLayout?.let {
                    listener?.onItemClicked(it, restaurant)
                }
                setupRecyclerView()
            }

            override fun refresh() {
                listener?.refresh()
            }

            override fun clearData() {
                adapter?.clearData()
            }

            // The event maps its arguments in order: variable1 is the event type, 2 is the page, 3
            // the entity id, 4 the entity type and 5 the identifier.
            override fun trackPageVisit(triggerEventType: String, triggerIdentifier: String, triggerPage: String, entityId: String, entityType: String) {
                JumboEvent.builder()
                        .setEventName("visited_restaurant_page")
                        .setVariable1(triggerEventType)
                        .setVariable2(triggerPage)
                        .setVariable3(entityId)
                        .setVariable4(entityType)
                        .setVariable5(triggerIdentifier)
                        .build()
            }

            override fun showBanner(restaurantData: NitroItem) {
                val cardItem = restaurantData as? RestaurantCardItem
                cardItem?.let {
                    // A positive rating counts as having been there. The count rises only if the
                    // restaurant is not yet marked. For example, count 4, unmarked and rating 3
                    // become marked with count 5, and setLoading(true) pushes 5 to the adapter.
                    val beenThere: Boolean = it.rating > 0
                    val restaurant = presenter.restaurant
                    restaurant?.let {
                        if (beenThere && !it.isUserBeenThere) {
                            it.isUserBeenThere = true
                            it.beenThereCount += 1
                            setLoading(beenThere)
                        }
                    }
                }
                listener?.onItemSelected(presenter.restaurant)
                adapter?.replaceItem(restaurantData as ListItem)
            }

            override fun showSections(list: ArrayList<ListItem>, placeHolderType: PlaceHolderType) {
                val size = list.size
                // An empty list returns early and leaves the placeholder in place.
                if (size <= 0) return

                // Find the placeholder of this type, insert the sections before it and then drop it
                var itemIndex = -1
                adapter?.items?.let {
                    var i = 0
                    for (item in it) {
                        // Only items of type 159 are cast to RestaurantListPlaceHolderData, so the
                        // cast runs only on items that pass the type check.
                        if (item.type == 159 && (item as RestaurantListPlaceHolderData).placeHolderType == placeHolderType) {
                            itemIndex = i
                            break
                        } else {
                            i += 1
                        }
                    }
                }
                // If no placeholder of this type is present, nothing is inserted.
                if (itemIndex < 0) return
                adapter?.items?.addAll(itemIndex, list)
                adapter?.notifyItemRangeInserted(itemIndex, size)
                // The inserted sections push the placeholder to itemIndex + size. For example,
                // with the placeholder at 3 and two sections, the sections fill 3 and 4 and the
                // placeholder is removed from 5.
                adapter?.items?.removeAt(itemIndex + size)
                adapter?.notifyItemRemoved(itemIndex + size)
            }

            override fun updateWishlistFlag(index: Int, wishlisted: Boolean) {
                listener?.onItemSelected(presenter.restaurant)
                adapter?.updateWishlistFlag(index, wishlisted)
            }

            override fun updateRestaurantPayload(index: Int, userFollowState: Indicator) {
                adapter?.updateRestaurantPayload(index, userFollowState)
            }

            override fun setLoading(loading: Boolean) {
                listener?.onItemSelected(presenter.restaurant)
                presenter.restaurant?.let {
                    // The adapter receives the loading flag together with the current
                    // beenThereCount, and only once the presenter has a restaurant.
                    adapter?.updateItemStatus(loading, it.beenThereCount)
                }
            }

            override fun updateSelectedIndex(index: Int) {
                listener?.onItemSelected(presenter.restaurant)
                adapter?.updateSelectedIndex(index)
            }
        }), presenter)

        viewModel?.selectedTab = ViewUtils.getStatusBarHeightPixels(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here, because the fragment manager attaches
        // it.
        binding = RestaurantFragmentBinding.inflate(inflater, container, false)

        setupClickListeners()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActions = RestaurantInteractionPresenter(listener)
        // The interaction presenter must also be a RestaurantPageView, or this cast throws.
        adapter = RestaurantAdapter(baseActions as RestaurantPageView)

        // The offset runs from 0 to minus totalScrollRange, so the ratio goes from 0 to 1. For
        // example, a range of 400 and an offset of -100 give 0.25. A zero range is skipped to
        // avoid dividing by zero.
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange > 0) viewModel?.onHeaderScrolled(Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange)
        })

        binding?.recyclerContainer?.let {
            it.cacheManager = CacheManager.DEFAULT
            it.playerSelector = PlayerSelector.NONE
        }

        binding?.setViewModel(viewModel)
        // The adapter and binding already exist at this point, so any view callback that follows
        // finds them set rather than skipping them through the safe calls.
        viewModel?.onRetry()
    }

    private fun setupClickListeners() {
        binding?.backIcon?.setOnClickListener {
            activity?.let {
                // Finishing is skipped when the activity is already finishing.
                if (!it.isFinishing) it.finish()
            }
        }

        binding?.shareIcon?.setOnClickListener {
            shareRestaurant("share_restaurant_info")
        }
    }

    private fun shareRestaurant(s: String) {
        // Nothing is shared until the presenter has a restaurant, and that restaurant is cast to
        // RestaurantData for the host's data provider.
        presenter.restaurant?.let {
            listener?.dataProvider?.shareRestaurant(it as RestaurantData, s)
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerContainer?.let {
            // A new layout manager and the current adapter are set on each showAction, and then
            // the adapter's items are replaced.
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        adapter?.setItems(items!!)
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onDestroy()
        // Clearing the view model makes the later safe calls, such as those in onStart, do
        // nothing.
        this.viewModel = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Child fragments and the view-bound adapter and actions are released here. The next
        // onViewCreated creates them again.
        FragmentUtils.removeAllFragments(childFragmentManager)
        baseActions = null
        adapter = null
    }

    fun convertToItems(sectionList: ArrayList<String>): ArrayList<ListItem> {
        // The section names are turned into list items by the presenter's addSpecialItems.
        return presenter.addSpecialItems(sectionList)
    }

    companion object {
        /**
         * This is the key under which savedArgs is saved and later looked up in onCreate.
         */
        private const val KEY_BUNDLE = "KEY_BUNDLE"
    }
}
