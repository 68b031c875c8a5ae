/*
 * Runs a restaurant search map: a Google map child fragment plus a snapping horizontal restaurant
 * list, both driven by a SearchMapViewModel built in onCreate from a SearchRepositoryImpl and a
 * SearchMapPresenter. The view model calls back through the SearchMapCallback methods here to open
 * booking, ordering, menu, photo and restaurant screens, scroll the list, show dialogs and hints,
 * and hide or expand a parent bottom sheet. onCreate has to run before onCreateView, because
 * binding the map, the view model and the touch listener all read the object created there. Filter
 * choices come back through onFiltersApplied, and back presses go to exitDrawMode.
 */
package com.application.zomato.search.v2.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.OnRebindCallback
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SnapHelper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.databinding.SearchMapFragmentBinding
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.search.v2.model.LocationsModel
import com.application.zomato.search.v2.model.SearchResultsModel
import com.application.zomato.search.v2.model.SearchRestaurant
import com.application.zomato.search.v2.presenter.MapSearchPresenter
import com.application.zomato.search.v2.presenter.SearchResultsPresenter
import com.application.zomato.search.v2.presenter.SearchRepositoryImpl
import com.application.zomato.search.v2.view.map.BottomSheetCallback
import com.application.zomato.search.v2.view.map.SearchMapViewModel
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.utils.DrawOverlay
import com.google.android.gms.maps.SupportMapFragment
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.zomato.android.book.session.BookingSession
import com.zomato.commons.network.Resource
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.service.ServiceHolder
import android.support.v7.widget.PagerSnapHelper
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.util.ViewUtils
import java.io.Serializable
import java.util.ArrayList

class SearchMapFragment : BaseFragment(),
  SearchMapViewModel.SearchMapCallback,
  FilterResultListener,
  BackPressConsumer {

  /**
   * Created once in onCreate and outlives view recreation; every use is null-safe, so callbacks
   * that arrive before onCreate do nothing.
   */
  private var presenter: SearchMapViewModel? = null
  /**
   * Set in onCreateView; while it is null, scrolling does nothing and getSelectedPosition returns
   * -1.
   */
  private var binding: SearchMapFragmentBinding? = null
  /**
   * Built on the first getSnapHelper call, so the same PagerSnapHelper is handed out every time
   * after that.
   */
  private val snapHelper by lazy { PagerSnapHelper() }


  override fun onItemSelected(searchMapRestaurant: SearchRestaurant) {
    // Opens booking for the tapped restaurant, with "searchPage" as the source.
    BookingSession.openBooking(activity, searchMapRestaurant.asRestaurant2(), "searchPage")
  }

  override fun onItemRemoved(searchMapRestaurant: SearchRestaurant) {
    // Despite the method name, this starts online ordering; the bundle carries the restaurant,
    // vendor and subzone ids for the ordering screen.
    val bundle = Bundle()
    bundle.putString("Source", "SearchResultSnippet")
    bundle.putInt("res_id", searchMapRestaurant.id2)
    bundle.putInt("vendor_id", searchMapRestaurant.vendorId)
    bundle.putInt("subzone_id", searchMapRestaurant.subzoneId)
    bundle.putString("Flow", "Search")
    OrderSDK.startOnlineOrdering(
        searchMapRestaurant.id2,
        searchMapRestaurant.getIsPreAddress(),
        activity,
        bundle,
        null, "Consumer_Search_Map"
    )
  }

  override fun onItemAdded(searchMapRestaurant: SearchRestaurant) {
    // Builds the daily menu screen from the restaurant's menus and their start and end times.
    val intent = DailyAndTextMenuActivity.createIntent(
        activity,
        searchMapRestaurant.dailyMenus,
        searchMapRestaurant.id2,
        searchMapRestaurant.dailyMenuStartTime,
        searchMapRestaurant.dailyMenuEndTime
    )
    // If the fragment is detached, activity is null and nothing is started.
    activity?.also {
      it.startActivity(intent)
    }
  }

  override fun onItemUpdated(searchMapRestaurant: SearchRestaurant) {
    // Same as onItemAdded, but for the restaurant's text menus.
    val intent: Intent = DailyAndTextMenuActivity.createTextMenuIntent(
      activity,
      searchMapRestaurant.textMenus, searchMapRestaurant.id2
    )
    activity?.also {
      it.startActivity(intent)
    }
  }

  override fun onSelected(searchRestaurant: SearchRestaurant) {
    // Opens the restaurant's photo screen at index 0.
    PhotosActivity.start(
      activity,
      searchRestaurant.id2,
      searchRestaurant.thumbImageUrl,
      searchRestaurant.thumbimage,
      searchRestaurant.city,
      0
    )
  }

  override fun onSelectedAt(
    searchRestaurant: SearchRestaurant,
    pos: Int
  ) {
    val photoIdList = ArrayList<String>()
    val ratingInfo = searchRestaurant.ratingInfo
    // Launches nothing when the restaurant has no rating info or no photo list; an empty list
    // still launches, with an empty id array.
    if (ratingInfo == null || ratingInfo.photoList == null) return

    for (photo in ratingInfo.photoList) {
      photoIdList.add(photo.id)
    }
    val intent = Bundle()
    intent.putString("source", "restaurant_page")
    intent.putBoolean("fromShowPhotos", true)
    intent.putInt("restaurant_id", searchRestaurant.id2)
    intent.putString("restaurant_name", searchRestaurant.nameText)
    // ArrayList is Serializable, so the id list can go into the bundle as is.
    intent.putSerializable("photo_id_array", photoIdList)
    // pos is the index of the tapped photo within photo_id_array.
    intent.putInt("position", pos)
    intent.putInt(
        "total_photo_count",
        ratingInfo.totalPhotoCount
    )
    intent.putInt("res_id", searchRestaurant.id2)
    ServiceHolder.getInstance().launchMedia(context, intent)
  }

  override fun applyFilter(filterData: FilterData) {
    // Shows the filter dialog as a child fragment, tagged with its class name; selections come
    // back to this FilterResultListener through onFiltersApplied.
    FilterListDialogFragment.newInstance(filterData, "").show(
        childFragmentManager,
        FilterListDialogFragment::class.java.name
    )
  }

  override fun onFiltersApplied(selectedFilters: FilterData) {
    presenter?.onFiltersApplied(selectedFilters)
  }

  override fun getSelectedPosition(): Int {
    // Returns the index of the first fully visible card. It returns -1 when there is no binding or
    // no LinearLayoutManager, and also when no card is fully visible, for example when a swipe is
    // partway between two cards.
    return (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val repository = SearchRepositoryImpl()
    val mapPresenter = SearchMapPresenter()
    presenter = SearchMapViewModel(repository, mapPresenter, this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The binding is always inflated, but the view model, map and touch listener are only wired up
    // if the child map fragment is found in the layout.
    binding = SearchMapFragmentBinding.inflate(inflater, container, false)
    (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.let {
      presenter?.searchMapHelper?.bindMap(it, presenter?.location)
      binding?.setViewModel(presenter)
      // Makes changes to the button container animate on each rebind.
      binding?.addOnRebindCallback(RebindTransitionCallback())
      binding?.touchWrapper?.setOnTouchChangeListener(presenter)
    }
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Only the map helper is released; the view model survives, so the next onCreateView binds the
    // map to it again.
    presenter?.searchMapHelper?.release()
  }

  override fun onBackPress(): Boolean {
    // Consumes the back press only when the view model reports that it left draw mode; false
    // leaves the press to the caller.
    return presenter?.exitDrawMode() ?: false
  }

  override fun scrollToPosition(index: Int, smooth: Boolean) {
    // Smooth scrolling animates to the card, otherwise the list jumps straight to it.
    if (smooth) {
      binding?.recyclerView?.smoothScrollToPosition(index)
    }
    else {
      binding?.recyclerView?.scrollToPosition(index)
    }
  }

  fun setMapInteractive(active: Boolean) {
    presenter?.setMapActive(active)
  }

  override fun onRestaurantFocused(searchMapRestaurant: SearchRestaurant) {
    val extras = Bundle()
    extras.putString("Source", "activity")
    extras.putInt("res_id", searchMapRestaurant.id2)
    extras.putSerializable("Restaurant", searchMapRestaurant.asRestaurant2() as Serializable)
    extras.putString("trigger_identifier", "recently_viewed")
    extras.putString("trigger_page", "search_suggestion")
    extras.putString("event_type", "button_tap")
    val intent = Intent(context, TabbedRestaurantActivity::class.java)
    intent.putExtra("Init", extras)
    context?.startActivity(intent)
  }

  override fun hasMoreResults(): Boolean {
    // More results are reported as available whenever the device has a network connection.
    return NetworkUtils.isNetworkConnectedGlobal()
  }

  override fun init(
    repository: MapSearchPresenter,
    markerObserver: Observer<Resource<LocationsModel>>,
    restaurantListObserver: Observer<Resource<SearchResultsModel>>
  ) {
    // Observes marker data with this fragment as lifecycle owner. The list observer is attached
    // only when the same object is also a SearchResultsPresenter.
    repository.observeData(this, markerObserver)
    (repository as? SearchResultsPresenter)?.observeResults(this, restaurantListObserver)
  }

  override fun onMapFocusLost() {
    // Tells the user the map is zoomed or panned too far out; the only button is OK.
    CustomDialog.Builder(context)
        .setTitle(ResourceUtils.getString(R.string.too_far_out_map_title))
        .setMessage(ResourceUtils.getString(R.string.too_far_out_map_subtitle))
        .setPositiveButtonText(ResourceUtils.getString(R.string.ok))
        .setDialogClickListener(TooFarDialogListener())
        .show()
  }

  override fun isDrawHintShown(): Boolean {
    // True only once showDrawHint has stored the flag; the default 0 covers a fresh install.
    return AppPreferences.getInt("circledrawfirstrun", 0) == 1
  }

  // Shows the draw overlay hint at the screen centre and marks it as seen.
  override fun showDrawHint() {
    // Needs the fragment's view and the draw overlay to exist; both are asserted non-null, so
    // calling this without a view throws.
    val drawOverlay = view!!.findViewById<DrawOverlay>(R.id.draw_overlay)!!
    drawOverlay.showHintAt(ViewUtils.getScreenWidth() / 2f, ViewUtils.getScreenHeight() / 2f)
    // Persisting 1 here is what makes isDrawHintShown return true from now on, including in later
    // sessions.
    AppPreferences.putInt("circledrawfirstrun", 1)
  }

  override fun onMapShown() {
    // Hides the parent's bottom sheet while the map is shown; nothing happens if no parent
    // provides a BottomSheetCallback.
    getFromParent(BottomSheetCallback::class.java)?.hideSheet()
  }

  override fun onMapHidden() {
    // Expands the parent's bottom sheet again when the map is hidden.
    getFromParent(BottomSheetCallback::class.java)?.expandSheet()
  }

  override fun getSnapHelper(): SnapHelper? {
    return snapHelper
  }

  /**
   * OK dismisses the dialog; the negative button does nothing.
   */
  private class TooFarDialogListener : CustomDialog.ButtonClickListener {
    override fun onPositiveButtonClicked(dialog: CustomDialog?) {
      dialog?.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: CustomDialog?) {}
  }

  private class RebindTransitionCallback : OnRebindCallback<SearchMapFragmentBinding>() {
    /**
     * Starting the delayed transition before the binding applies new values lets TransitionManager
     * animate the resulting layout change; returning the super result keeps rebinding going as
     * normal.
     */
    override fun onPreBind(binding: SearchMapFragmentBinding?): Boolean {
      binding?.buttonContainer?.also {
        TransitionManager.beginDelayedTransition(it)
      }
      return super.onPreBind(binding)
    }
  }

  companion object {


  }
}
