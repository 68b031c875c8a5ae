/*
 * Hosts the delivery search screen: onCreate builds a NitroSearchPresenter and hands it the intent
 * extras, and the presenter then calls back through NitroSearchViewInterface to place a
 * NitroHomeFragment in the root container. getHomePresenter, given that fragment, wraps it in a
 * NitroHomeFragmentPresenter and installs it as the presenter's delegate, and most search actions
 * are forwarded there. Chain restaurants open an outlets bottom sheet, either from data already on
 * hand or from a brand request whose answer fills the sheet later. Network-state callbacks drive
 * the search loader, and location changes re-run the initial suggestion call.
 */
package com.library.zomato.ordering.nitro.home.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.api.data.BrandsApiResponse;
import com.library.zomato.ordering.nitro.home.bottomsheet.ChainOutletsBottomSheet;
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener;
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragment;
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragmentPresenter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState;
import com.library.zomato.ordering.nitro.home.searchV2.SearchApiStatusHelper;
import com.library.zomato.ordering.nitro.home.searchV2.view.SearchBottomsheetHelper;
import com.library.zomato.ordering.nitro.locationselection.LocationActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.util.FragmentUtils;

import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Objects;

public class NitroSearchActivity extends LocationActivity
        implements FilterResultListener, NitroSearchViewInterface, SearchApiStatusHelper, SearchBottomsheetHelper {

    /**
     * Created in onCreate and returned to the fragment side by getHomePresenter; the lifecycle
     * callbacks below check it for null before use.
     */
    NitroSearchPresenter presenter;
    /**
     * Looked up in onCreate and handed to the location base class through
     * getLocationSnippetContainer; null until then.
     */
    private FrameLayout snippetContainer;
    /**
     * Holds the intent extras, or null when there are none, and is what presenter.start receives.
     */
    private Bundle bundle;

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void addSearchFragment(Bundle bundle) {
        // Replaces whatever is in activity_root with a new NitroHomeFragment built from the
        // bundle; onBackPressed looks the fragment up by this same "NitroHomeFragment" tag, so
        // both strings must stay equal.
        FragmentUtils.replaceFragment(
                NitroHomeFragment.newInstance(bundle),
                R.id.activity_root,
                getSupportFragmentManager(),
                "NitroHomeFragment");
    }

    @Override
    public void showBottomSheet(ArrayList<RestaurantHomeVHData> dataList, RestaurantHomeVHData dataItem) {
        // The keyboard is hidden before the sheet is added. The sheet's click callbacks route back
        // into the presenter, so picking an outlet goes through the same restaurant-click logic as
        // the main list.
        KeyboardHelper.hideKeyboard(this);
        NitroHomeFragment.MyChainOutletsBottomSheet bottomSheet =
                NitroHomeFragment.MyChainOutletsBottomSheet.newInstance(new RestaurantHomeVHInterface() {
                    @Override
                    public void trackResClick(int adapterPosition, RestaurantHomeVHData data) {
                        presenter.trackResClick(adapterPosition, data);
                    }

                    @Override
                    public void onRestaurantClickedViewHolder(
                            int revPosition,
                            int pos,
                            String trackingName,
                            int restIndex,
                            int menuPosition,
                            ArrayList<RestaurantHomeVHData> chainRestaurantVHDataList,
                            RestaurantHomeVHData restaurantHomeVHData,
                            TrackingData trackingData,
                            String shimmerType,
                            ImageProperties imageProperties,
                            boolean isChainRestaurants) {
                        // The outlet is forwarded with restaurantHomeVHData set to null. The
                        // presenter opens another sheet if the outlet's chain list is non-empty,
                        // and otherwise passes the click to the home presenter.
                        presenter.onRestaurantClickedPresenter(
                                revPosition,
                                pos,
                                trackingName,
                                restIndex,
                                menuPosition,
                                chainRestaurantVHDataList,
                                null,
                                trackingData,
                                shimmerType,
                                imageProperties,
                                isChainRestaurants);
                    }
                }, dataList, dataItem);

        // The sheet is added as its own fragment, tagged with the ChainOutletsBottomSheet class
        // name, so the search fragment underneath stays in place.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(bottomSheet, ChainOutletsBottomSheet.class.getSimpleName());
        transaction.commit();
    }

    public NitroSearchPresenter getHomePresenter(NitroHomeFragment fragment) {
        // Each call installs a new NitroHomeFragmentPresenter for the given fragment, with its
        // flag set to true, as the delegate and returns the shared presenter. It must run before
        // any forwarded presenter call, because those calls rely on that delegate.
        presenter.setNitroHomeFragmentPresenter(new NitroHomeFragmentPresenter(fragment, true));
        return presenter;
    }

    @Override
    public void onApiStateChanged(NetworkState networkState) {
        // Only LOADED removes the loader; every other NetworkState value starts it.
        if (Objects.equals(networkState, NetworkState.Companion.getLOADED())) {
            presenter.removeSearchLoader();
        } else {
            presenter.startSearchLoader();
        }
    }

    @Override
    public void onFiltersApplied(FilterData filterData) {
        presenter.onFilterApplied(filterData);
    }

    @Override
    public void openBottomSheet(RestaurantHomeVHData restaurantDetails, ArrayList<RestaurantHomeVHData> outlets) {
        // The arguments are swapped to match the (list, item) order of showBottomSheet.
        showBottomSheet(outlets, restaurantDetails);
    }

    @Override
    public void openBottomSheet(final Call<BrandsApiResponse> call) {

        // The sheet is final so the request callback below can reach this same instance. Its list
        // and item start as null and are supplied later through onBrandRestaurantsFetched.
        final ChainOutletsBottomSheet chainOutletsBottomSheet =
                NitroHomeFragment.MyChainOutletsBottomSheet.newInstance(new RestaurantHomeVHInterface() {
                    @Override
                    public void trackResClick(int adapterPosition, RestaurantHomeVHData data) {
                        if (presenter != null) presenter.trackResClick(adapterPosition, data);
                    }

                    @Override
                    public void onRestaurantClickedViewHolder(
                            int revPosition,
                            int pos,
                            String trackingName,
                            int restIndex,
                            int menuPosition,
                            ArrayList<RestaurantHomeVHData> chainRestaurantVHDataList,
                            RestaurantHomeVHData restaurantHomeVHData,
                            TrackingData trackingData,
                            String shimmerType,
                            ImageProperties imageProperties,
                            boolean isChainRestaurants) {
                        presenter.onRestaurantClickedPresenter(
                                revPosition,
                                pos,
                                trackingName,
                                restIndex,
                                menuPosition,
                                chainRestaurantVHDataList,
                                null,
                                trackingData,
                                shimmerType,
                                imageProperties,
                                isChainRestaurants);
                    }
                },
                        null,
                        null);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(chainOutletsBottomSheet, ChainOutletsBottomSheet.class.getSimpleName());
        transaction.commit();

        // The sheet is shown empty first and filled once the brand's outlets arrive
        call.enqueue(new LoggingCallback<BrandsApiResponse>() {
            @Override
            public void onResponseImpl(Call<BrandsApiResponse> call, final Response<BrandsApiResponse> response) {
                // The header item is built from the response's title, image, cuisines and outlets
                // fields, and getBrandRestaurants becomes the list. The ArrayList starts with
                // capacity one and grows as addAll needs.
                RestaurantHomeVHData restaurantDetails = new RestaurantHomeVHData();
                restaurantDetails.setTitle(response.body().getTitle());
                restaurantDetails.setImageUrl(response.body().getImageUrl());
                restaurantDetails.setCuisines(response.body().getCuisines());
                restaurantDetails.setOutlets(response.body().getOutlets());
                ArrayList<RestaurantHomeVHData> outlets = new ArrayList<>(1);
                outlets.addAll(response.body().getBrandRestaurants());

                chainOutletsBottomSheet.onBrandRestaurantsFetched(restaurantDetails, outlets);
            }

            // On failure the empty sheet is closed, so it is not left showing no outlets.
            @Override
            public void onFailureImpl(Call<BrandsApiResponse> call, Throwable t) {
                // isAdded is false if the sheet was already closed before the request failed.
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // activity has saved its state.
                if (chainOutletsBottomSheet.isAdded()) {
                    chainOutletsBottomSheet.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    @Nullable
    public FrameLayout getLocationSnippetContainer() {
        // Null until onCreate has looked up the container.
        return snippetContainer;
    }

    @Override
    public String getSourceForLocation() {
        // A constant passed to the location base class to identify this screen as the source.
        return "Delivery_Search";
    }

    @Override
    public void locationChanged() {
        // After a location change, the initial suggestion request is sent again through the
        // presenter to its delegate.
        if (presenter != null) {
            presenter.fireInitialSearchSuggestionCall();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout, the snippet container and the presenter are set up before super.onCreate, so
        // they already exist for anything called during it. presenter.start commits a fragment
        // transaction and runs only after super.onCreate.
        setContentView(R.layout.activity_nitro_search);
        snippetContainer = (FrameLayout) findViewById(R.id.location_snippet_container);
        presenter = new NitroSearchPresenter(this);
        bundle = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            // A non-empty "title" extra gives a titled action bar whose back click calls
            // onBackPressed. Extras without a title fall back to the search_header string, and
            // with no extras no action bar is set up here.
            if (!TextUtils.isEmpty(bundle.getString("title"))) {
                setUpNewActionBar(bundle.getString("title"), true, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                setUpNewActionBar(ResourceUtils.getString(R.string.search_header));
            }
        }
        super.onCreate(savedInstanceState);
        presenter.start(bundle);
    }

    @Override
    @Nullable
    public String leftActionIconFont() {
        return null;
    }

    @Override
    public Function0<Boolean> leftActionClickListener() {
        // The left action goes through onBackPressed so the cart save and the fragment check both
        // run. Returning true reports the click as handled.
        return new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                onBackPressed();
                return true;
            }
        };
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The location snippet can be null, so the white background is set only when it exists.
        if (getLocationSnippet() != null) {
            getLocationSnippet().setBackGroundColor(ResourceUtils.getColor(R.color.color_white));
        }
    }

    @Override
    public void onBackPressed() {
        // The lookup uses the tag given in addSearchFragment.
        NitroHomeFragment fragment =
                (NitroHomeFragment)
                        FragmentUtils.findFragmentByTag(this, "NitroHomeFragment");
        // Keep the cart of a started meal order before leaving
        if (fragment != null
                && fragment.isAdded()
                && fragment.isMealsInitiated()
                && MenuSingleton.getInstance() != null) {
            MenuSingleton.getInstance().saveCartFromOrder();
        }
        // fragment.onBackPressed returns whether the fragment handled the press itself. Only when
        // it did not does the activity hide the keyboard and take the default back action. The
        // cart save above runs first either way.
        if (fragment != null && !fragment.onBackPressed()) {
            KeyboardHelper.hideKeyboard(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // After super.onDestroy the presenter is marked detached, so later chain clicks no longer
        // open outlet sheets.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
