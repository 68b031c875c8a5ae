/*
 * Hosts the search screen. `onCreate` reads the cuisine list, image, post-back params and order
 * type from the launching intent and adds a SearchV2Fragment, which calls back into the activity
 * through the helper interfaces it implements. Back presses go to that fragment. Both
 * `openBottomSheet` variants show a chain-outlets sheet whose restaurant clicks are tracked and
 * sent to `openMenu`, which opens the menu page. One variant gets the brand data ready-made; the
 * other fills the sheet once a pending brands call returns.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.CallSuper

import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.api.data.BrandsApiResponse
import com.library.zomato.ordering.nitro.home.bottomsheet.ChainOutletsBottomSheet
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragment
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState
import com.library.zomato.ordering.nitro.home.searchV2.SearchApiStatusHelper
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.network2.LoggingCallback
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.baseClasses.BackPressPropagator
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity

import retrofit2.Call
import retrofit2.Response

class NewSearchActivity : BaseAppCompactActivity(), SearchApiStatusHelper, PopularCuisinesExchangeHelper, SearchBottomsheetHelper, BackPressPropagator {

    /**
     * Read from the intent and handed to the fragment unchanged.
     */
    private var postBack: String? = null
    private var searchV2Fragment: SearchV2Fragment? = null
    /**
     * Both lateinit fields are set in `onCreate`; their getters check isInitialized and fall back
     * to empty values before that.
     */
    private lateinit var cuisinesList: ArrayList<PopularCuisineData>
    private lateinit var cuisineImage: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_search)
        // The intent must carry extras: the !! throws if there are none.
        cuisinesList=intent.extras!!.getSerializable("cuisine_list") as ArrayList<PopularCuisineData>
        // A missing image entry becomes an empty string through the elvis operator.
        cuisineImage = intent.extras!!.getSerializable("imageUrl") as String?
            ?: ""
        postBack = intent.extras!!.getString("post_back_params")
        val trans = supportFragmentManager.beginTransaction()
        val orderType = if (intent.extras != null) {
            intent.extras!!.getSerializable("order_type") as HomeDataManager.OrderType
        } else {
            HomeDataManager.OrderType.ORDER
        }
        // The fragment starts with an empty query string, the chosen order type and the post-back
        // params.
        searchV2Fragment = SearchV2Fragment.getInstance("", orderType, postBack)
        val searchStringListeningCallaback = searchV2Fragment as SearchStringExchangeHelper
        // The fragment class name is the tag, so the fragment can later be looked up by that name.
        trans.add(R.id.fragment_container, searchV2Fragment!!, SearchV2Fragment::class.java.name).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 17011 reaches the fragment, and only while the
        // activity is not destroyed.
        if (requestCode == 17011) {
            if (resultCode == Activity.RESULT_OK) {
                if (!isDestroyed && searchV2Fragment != null) searchV2Fragment?.onSearchInit()
            }
        }
    }

    override fun onApiStateChanged(newState: NetworkState) {

    }

    /**
     * Picks the BackPressPropagator implementation explicitly, not the activity base class's.
     */
    @CallSuper
    override fun onBackPress(): Boolean {
        return super<BackPressPropagator>.onBackPress()
    }

    /**
     * Null while no fragment has been created.
     */
    override fun getBackPressConsumer(): BackPressConsumer? {
        return searchV2Fragment as BackPressConsumer?
    }

    /**
     * The sheet is shown at once with null list and chain data, and the callback below fills it
     * when the brands call returns.
     */
    override fun openBottomSheet(newBrandsList: Call<BrandsApiResponse>) {
        val chainOutletsBottomSheet = NitroHomeFragment.MyChainOutletsBottomSheet.newInstance(
            object : RestaurantHomeVHInterface {
                override fun trackResClick(
                    pos: Int,
                    restaurantHomeVHData: RestaurantHomeVHData
                ) {
                    TrackerHelper.trackRestaurantClick(
                        pos,
                        restaurantHomeVHData,
                        true,
                        ""
                    )
                }

                override fun onRestaurantClickedViewHolder(
                    adapterPosition: Int,
                    transformedTabPosition: Int,
                    action: String?,
                    orderType: Int,
                    selectedTabIndex: Int,
                    restaurantList: ArrayList<RestaurantHomeVHData>?,
                    restaurant: RestaurantHomeVHData?,
                    trackingData: TrackingData?,
                    searchTitle: String,
                    imageToolTipProperties: ImageProperties?,
                    poweredByZomato: Boolean
                ) {
                    // The qualifier reaches the activity's private `openMenu` from inside the
                    // anonymous object; the clicked restaurant itself is not passed on.
                    this@NewSearchActivity.openMenu(
                        adapterPosition,
                        transformedTabPosition,
                        action,
                        orderType,
                        selectedTabIndex,
                        restaurantList,
                        trackingData,
                        searchTitle,
                        imageToolTipProperties,
                        poweredByZomato
                    )
                }
            },
            null,
            null
        )
        // The sheet is added without a container, with ChainOutletsBottomSheet's simple name as
        // the tag.
        var fragmentTrans = this@NewSearchActivity.supportFragmentManager.beginTransaction()
        fragmentTrans.add(chainOutletsBottomSheet,
            ChainOutletsBottomSheet::class.java.simpleName)
        fragmentTrans.commit()

        // `enqueue` runs the call asynchronously, so the sheet is already committed when a
        // response arrives.
        newBrandsList.enqueue(object : LoggingCallback<BrandsApiResponse>() {
            override fun onResponseImpl(
                call: Call<BrandsApiResponse>,
                response: Response<BrandsApiResponse>
            ) {
                // Builds the chain header from the response body; with a null body every field
                // stays null.
                var brandListChain = RestaurantHomeVHData()
                brandListChain.title = response.body()?.title
                brandListChain.imageUrl = response.body()?.imageUrl
                brandListChain.cuisines = response.body()?.cuisines
                brandListChain.outlets = response.body()?.outlets

                // The capacity of 1 only sizes the list at first; it stays empty when the body has
                // no brandRestaurants.
                val newArrayList = ArrayList<RestaurantHomeVHData>(1)
                response.body()?.brandRestaurants?.let { newArrayList.addAll(it) }
                chainOutletsBottomSheet.onBrandRestaurantsFetched(brandListChain, newArrayList)


            }

            // On failure nothing is passed to the sheet, so it keeps the state it was opened with.
            override fun onFailureImpl(call: Call<BrandsApiResponse>, t: Throwable) {

            }

        })
    }

    /**
     * Returns a new empty list if `onCreate` has not yet set the cuisines.
     */
    override fun getPopularCuisines(): ArrayList<PopularCuisineData> {
        if(::cuisinesList.isInitialized)
        return cuisinesList
        else
            return ArrayList<PopularCuisineData>(1)
    }

    override fun getCuisineImage(): String {
        if(::cuisineImage.isInitialized)
        return cuisineImage
        else
            return ""
    }

    override fun openBottomSheet(
        chainData: RestaurantHomeVHData,
        restaurantList: ArrayList<RestaurantHomeVHData>?
    ) {
        // Here the chain data and restaurant list go straight into the sheet, with no network
        // call.
        val chainOutletsBottomSheet = NitroHomeFragment.MyChainOutletsBottomSheet.newInstance(object : RestaurantHomeVHInterface {
            override fun trackResClick(pos: Int, restaurantHomeVHData: RestaurantHomeVHData) {
                TrackerHelper.trackRestaurantClick(pos, restaurantHomeVHData, true, "")
            }

            override fun onRestaurantClickedViewHolder(adapterPosition: Int, transformedTabPosition: Int, action: String?, orderType: Int, selectedTabIndex: Int, restaurantList: ArrayList<RestaurantHomeVHData>?, restaurant: RestaurantHomeVHData?, trackingData: TrackingData?, searchTitle: String, imageToolTipProperties: ImageProperties?, poweredByZomato: Boolean) {
               openMenu(adapterPosition, transformedTabPosition, action, orderType, selectedTabIndex, restaurantList, trackingData, searchTitle, imageToolTipProperties, poweredByZomato)
            }
        }, restaurantList, chainData)


        var fragmentTrans = this@NewSearchActivity.supportFragmentManager.beginTransaction()

            fragmentTrans.add(chainOutletsBottomSheet, ChainOutletsBottomSheet::class.java.simpleName)


        fragmentTrans.commit()

    }

    /**
     * Only the position, tab, action, order-type, tracking, tooltip and powered-by values affect
     * the menu launch.
     */
    private fun openMenu(
        adapterPosition: Int,
        transformedTabPosition: Int,
        action: String?,
        orderType: Int,
        selectedTabIndex: Int,
        restaurantList: ArrayList<RestaurantHomeVHData>?,
        trackingData: TrackingData?,
        searchTitle: String,
        imageToolTipProperties: ImageProperties?,
        poweredByZomato: Boolean

    ) {
        // Both string slots in the bundle are filled with empty strings.
        val bundle = ZUtil.setBundleOnRestClick(adapterPosition, transformedTabPosition, action, orderType, selectedTabIndex, "", "", poweredByZomato)
        ZUtil.logCleverTapO2SearchResultClicked(trackingData, adapterPosition, "")
        // `searchMenuOpenType` decides which label the menu page is opened with.
        OrderSDK.openRestaurantMenuPage(this, bundle, imageToolTipProperties, searchMenuOpenType);
    }

    /**
     * Recomputed from the intent on every read: PICK_UP gives "Pickup_Search", and any other order
     * type or missing extras give "Order_Search".
     */
    val searchMenuOpenType: String
        get() {
            val type = if (intent.extras != null) {

                val orderType = intent.extras!!.getSerializable("order_type") as HomeDataManager.OrderType
                if (orderType === HomeDataManager.OrderType.PICK_UP) {
                    "Pickup_Search"
                } else {
                    "Order_Search"
                }
            } else {
                "Order_Search"
            }
            return type
        }
}
