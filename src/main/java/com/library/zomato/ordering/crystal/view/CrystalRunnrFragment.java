/*
 * Shows a delivery on a Google map inside a fragment, in one of two modes chosen from the
 * arguments. The static mode shows customer, restaurant and route with gestures off; the live mode
 * also tracks and animates the rider. createViewModel picks the mode, onViewCreated attaches the
 * ZMapSupportFragment, and each onResume calls refresh, which asks the view model to start
 * fetching. The view model answers through RunnerViewModelListener, whose callbacks store mapData,
 * the route, currentStatus and eta in fields, then request the map asynchronously or redraw it
 * once isMapReady is set. Rider moves are queued in latLngArrayList and played one segment at a
 * time by animateMarker, which calls itself again when each segment's animation ends; index and
 * isAnimationRunning carry the state between those calls.
 */
package com.library.zomato.ordering.crystal.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.ui.IconGenerator;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.MapAnimator;
import com.library.zomato.ordering.crystal.data.MapData;
import com.library.zomato.ordering.crystal.data.RiderData;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.TimeLineData;
import com.library.zomato.ordering.crystal.data.runnr.Customer;
import com.library.zomato.ordering.crystal.data.runnr.Eta;
import com.library.zomato.ordering.crystal.data.runnr.Location;
import com.library.zomato.ordering.crystal.data.runnr.Restaurant;
import com.library.zomato.ordering.crystal.data.runnr.SnappedPoint;
import com.library.zomato.ordering.crystal.manager.UpdateManager;
import com.library.zomato.ordering.crystal.repository.CrystalMapRepository;
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet;
import com.library.zomato.ordering.crystal.viewmodel.CrystalRunnrActivityViewModel;
import com.library.zomato.ordering.data.CurrentStatus;
import com.library.zomato.ordering.databinding.ActivityCrystalRunnrBinding;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.call.CallDialer;

import java.util.ArrayList;
import java.util.List;

import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

public class CrystalRunnrFragment extends BaseViewModelFragment implements MapTouchWrapper.OnDragListener {

    /**
     * Argument key; true when the fragment is embedded as a map only, which skips the chat toolbar
     * in refresh and lets openRunnrActivity open the full tracking screen.
     */
    public static final String ONLY_MAP = "only_map";
    /**
     * Argument key the static-map factory writes as false.
     */
    public static final String TRACKING_MAP = "tracking_map";
    /**
     * Argument keys for the restaurant and customer parcelables and the serializable route;
     * customer and restaurant together with TAB_ID select static mode.
     */
    public static final String ARG_RESTAURANT = "restaurant";
    public static final String ARG_CUSTOMER = "customer";
    public static final String ARG_ROUTE = "route";
    public static final String ARG_ORDER_STATUS = "status";
    /**
     * Tag under which the map fragment is added, so a recreated view finds and reuses the existing
     * one instead of adding a second.
     */
    private static final String MAP_FRAGMENT = "mapFragment";
    /**
     * Centre anchor for every marker icon: 0.5 on both axes puts the middle of the icon on its
     * coordinate.
     */
    public final float ANCHOR_FACTOR = 0.5f;
    /**
     * Rider status that, compared case-insensitively in updateRider, triggers the delivered
     * broadcast.
     */
    public final String COMPLETE = "COMPLETE";
    /**
     * Floor, in milliseconds, for the time one rider path segment may take; see getSingleTime.
     */
    public final int MINIMUM_SINGLE_TIME = 1000;
    /**
     * Bounds, in milliseconds, for the rider marker's turn before each move; see getRotationTime.
     */
    public final int MIN_ROTATION_TIME = 200;
    public final int MAX_ROTATION_TIME = 500;
    /**
     * Names of the Marker properties that ObjectAnimator drives through getPosition/setPosition
     * and getRotation/setRotation.
     */
    public final String POSITION = "position";
    public final String ROTATION = "rotation";
    public final int MAX_ANGLE = 360;
    /**
     * Padding in pixels left around the fitted bounds whenever the camera is recentred.
     */
    public final int BOUNDS_PADDING = 120;

    /**
     * Optional hook told when tracking fails; onTrackingError reports whether it was present.
     */
    TrackingErrorCallback trackingErrorCallback;
    /**
     * Copied from the ONLY_MAP argument; selects the reduced toolbar and allows opening the full
     * tracking screen.
     */
    boolean onlyMap;
    /**
     * Decoded route of the latest TabGooglePath; drawn by drawPolyline and added point by point to
     * every camera bounds.
     */
    PolylineOptions globalPolylineOptions;
    /**
     * Customer from the arguments, set only when one was passed; used for the first camera
     * position and by updateCustomerMarkerETA.
     */
    Customer customer;
    /**
     * The single route polyline on the map, removed before a new one is added.
     */
    Polyline globalPolyline;
    /**
     * Index in latLngArrayList of the next point the rider marker moves to; it starts at 1 because
     * entry 0 is the rider's start position, and only animateMarker advances it.
     */
    private int index = 1;
    /**
     * Cleared while a finger is down on the map, set again on release or on any recenter.
     */
    private boolean continueAnimation = true;
    /**
     * True between the start and end of one segment's AnimatorSet, so animateMarker never starts a
     * second one on top of it.
     */
    private boolean isAnimationRunning;
    /**
     * Created on the first animation and reused for every later segment.
     */
    private LatLngInterpolator.Spherical latLngInterpolator;
    private GoogleMap map;
    private ZMapSupportFragment zMapSupportFragment;
    /**
     * Set once a map-ready callback has stored map; updateMapData and updateStaticMapData do
     * nothing before that.
     */
    private boolean isMapReady;
    /**
     * Stays null when the arguments carried no TAB_ID.
     */
    private CrystalRunnrActivityViewModel viewModel;

    /**
     * Latest tracking data from the view model; rider, customer, restaurant and the snapped rider
     * path are all read from it.
     */
    private MapData mapData;
    private TabGooglePath tabGooglePath;
    /**
     * Each marker is created only while its field is null; removal nulls the field so the next
     * update recreates it.
     */
    private Marker resMarker;
    private Marker customerMarker;
    private Marker riderMarker;
    private TimeLineItem timeLineItem;
    private ActivityCrystalRunnrBinding activityCrystalRunnrBinding;
    /**
     * Set when the user drags the map; while set the customer is left out of the rider bounds, and
     * resetMapLocation clears it.
     */
    private boolean isCameraMovedByGesture;
    /**
     * Arguments, read in createViewModel and again in onActivityCreated.
     */
    private Bundle bundle;
    /**
     * Queue of rider positions in arrival order; consecutive duplicates are never appended, and it
     * is emptied when a tracking map is set up.
     */
    ArrayList<LatLng> latLngArrayList = new ArrayList<>(1);
    /**
     * Live mode flag; createViewModel sets it false when customer and restaurant were passed, and
     * startTracking sets it true.
     */
    boolean isTracking = true;
    /**
     * Last order status given to notifyOrderStatusChange, or -1 before any; only 0 and 1 make the
     * static route animate.
     */
    int status = -1;
    private CurrentStatus currentStatus;
    private Eta eta;
    /**
     * Told on every press and every release on the map.
     */
    OnTouchListener onTouchListener;

    /**
     * Builds a fragment with the bundle as it is; the mode is decided later from its keys.
     */
    public static Fragment newInstance(Bundle bundle) {
        return newInstance(bundle, null);
    }

    /**
     * Static-map factory: puts customer, restaurant and route into the given bundle, which also
     * needs a CrystalMapRepository.TAB_ID entry for createViewModel to build a view model.
     */
    public static Fragment newInstance(Bundle bundle, Customer customer, Restaurant restaurant, TabGooglePath tabGooglePath) {
        return newInstance(bundle, customer, restaurant, tabGooglePath, null);
    }

    public static Fragment newInstance(Bundle bundle, OnTouchListener onTouchListener) {
        CrystalRunnrFragment fragment = new CrystalRunnrFragment();
        fragment.setArguments(bundle);
        fragment.setOnTouchListener(onTouchListener);
        return fragment;
    }

    /**
     * Same as the two-argument form, also registering the callback told about tracking errors.
     */
    public static Fragment newInstance(Bundle bundle, OnTouchListener onTouchListener, TrackingErrorCallback trackingErrorCallback) {
        CrystalRunnrFragment fragment = new CrystalRunnrFragment();
        fragment.setArguments(bundle);
        fragment.setOnTouchListener(onTouchListener);
        fragment.setNoContentViewCallback(trackingErrorCallback);
        return fragment;
    }

    /**
     * Writes the static-map arguments into the caller's bundle itself, so that bundle is changed,
     * then attaches it as the fragment's arguments.
     */
    private static Fragment newInstance(Bundle bundle, Customer customer, Restaurant restaurant, TabGooglePath tabGooglePath, OnTouchListener onTouchListener) {
        CrystalRunnrFragment fragment = new CrystalRunnrFragment();
        bundle.putBoolean(ONLY_MAP, true);
        bundle.putBoolean(TRACKING_MAP, false);
        bundle.putParcelable(ARG_CUSTOMER, customer);
        bundle.putParcelable(ARG_RESTAURANT, restaurant);
        bundle.putSerializable(ARG_ROUTE, tabGooglePath);
        fragment.setArguments(bundle);
        fragment.setOnTouchListener(onTouchListener);
        return fragment;
    }

    public void setNoContentViewCallback(TrackingErrorCallback trackingErrorCallback) {
        this.trackingErrorCallback = trackingErrorCallback;
    }

    /**
     * Reads the arguments and builds the view model; it runs before onCreateView, which binds
     * viewModel to the layout. With TAB_ID plus customer and restaurant the fragment starts in
     * static mode, with TAB_ID alone in tracking mode, and without TAB_ID no view model is made
     * and null is returned.
     */
    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.SavedState savedState) {
        bundle = getArguments();
        if (bundle.containsKey(ARG_CUSTOMER)) {
            customer = bundle.getParcelable(ARG_CUSTOMER);
        }
        // The route is decoded now so globalPolylineOptions already holds points when the first
        // camera bounds are built.
        if (bundle.containsKey(ARG_ROUTE)) {
            tabGooglePath = (TabGooglePath) bundle.getSerializable(ARG_ROUTE);
            globalPolylineOptions = decodePolyline(tabGooglePath);
        }
        if (bundle != null && bundle.containsKey(CrystalMapRepository.TAB_ID) && bundle.containsKey(ARG_CUSTOMER) && bundle.containsKey(ARG_RESTAURANT)) {
            isTracking = false;
            onlyMap = getArguments().getBoolean(ONLY_MAP, false);
            viewModel = new CrystalRunnrActivityViewModel(bundle, getRunnerViewModelListener());
            viewModel.setOnlyMap(onlyMap);
        } else if (bundle != null && bundle.containsKey(CrystalMapRepository.TAB_ID)) {
            isTracking = true;
            onlyMap = getArguments().getBoolean(ONLY_MAP, false);
            viewModel = new CrystalRunnrActivityViewModel(bundle, getRunnerViewModelListener());
            viewModel.setOnlyMap(onlyMap);
        }
        return viewModel;
    }

    /**
     * Inflates the layout, binds it to the view model from createViewModel and keeps the timeline
     * view that updateMapData fills.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_crystal_runnr, container, false);
        activityCrystalRunnrBinding = ActivityCrystalRunnrBinding.bind(view);
        activityCrystalRunnrBinding.setViewmodel(viewModel);
        timeLineItem = (TimeLineItem) view.findViewById(R.id.timeline);
        return view;
    }

    /**
     * Attaches the map fragment once to the activity's platform FragmentManager.
     * executePendingTransactions runs the add at once, so zMapSupportFragment is attached before
     * later getMapAsync or initMapTouchView calls; commitAllowingStateLoss lets the add go through
     * even after state was saved.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns early when the fragment is not attached, since getActivity would then give no
        // activity.
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        zMapSupportFragment = (ZMapSupportFragment) fragmentManager.findFragmentByTag(MAP_FRAGMENT);
        if (zMapSupportFragment == null) {
            zMapSupportFragment = new ZMapSupportFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.map_fragment_container, zMapSupportFragment, MAP_FRAGMENT);
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshes the bundle field that refresh and the tips and activity callbacks read.
        bundle = getArguments();
    }

    /**
     * Restarts the fetch each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Starts the fetch for the current mode and sets up the buttons; called from onResume and
     * after a successful tip. Static mode needs isTracking false and all three keys, and rereads
     * the route from the arguments; tracking mode needs only TAB_ID. The view model then answers
     * through setupStaticMap or setupMap and updateMap.
     */
    private void refresh() {
        if (!isTracking && bundle != null && bundle.containsKey(CrystalMapRepository.TAB_ID) && bundle.containsKey(ARG_CUSTOMER) && bundle.containsKey(ARG_RESTAURANT)) {
            if (bundle.containsKey(ARG_ROUTE)) {
                tabGooglePath = (TabGooglePath) bundle.getSerializable(ARG_ROUTE);
            }
            viewModel.startStaticMap(bundle.getParcelable(ARG_CUSTOMER), bundle.getParcelable(ARG_RESTAURANT), tabGooglePath, null);
        } else if (isTracking && bundle != null && bundle.containsKey(CrystalMapRepository.TAB_ID)) {
            viewModel.startLiveTrackingFetch(bundle);
        }

        // The chat toolbar is set up only on the full screen; the recenter button in both modes.
        if (!onlyMap) {
            setupActionBarWithChatButton();
            setupReceneterButton();
        } else {
            setupReceneterButton();
        }
        setupRiderCallButton();
    }

    /**
     * Moves a static fragment to live tracking; the fetch starts only when not already tracking,
     * so repeated calls do not start a second one, and later refresh calls take the tracking
     * branch.
     */
    public void startTracking(Bundle bundle) {
        if (!isTracking) {
            viewModel.startLiveTrackingFetch(bundle);
        }
        isTracking = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    private View.OnClickListener getActionStringClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToChat();
            }
        };
    }

    public void navigateToChat() {
        ZUtil.navigateToChat(getActivity(), "crystal");
    }

    /**
     * Keeps the screen on while the fragment is visible; onStop clears the flag.
     */
    @Override
    public void onStart() {
        super.onStart();
        getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Registers this fragment for drag events on the map view, then updates at once when a map is
     * already ready, or waits for the tracking callback.
     */
    private void initTrackingMap() {
        if (getActivity() != null) {
            zMapSupportFragment.initMapTouchView(this);

            if (isMapReady && map != null) {
                updateTrackingMap();
            } else {
                zMapSupportFragment.getMapAsync(getOnTrackingMapReadyCallback());
            }
        }

    }

    /**
     * Requests the map with a callback that draws the given customer and restaurant; nothing
     * happens when detached.
     */
    private void initStaticMap(Customer customer, Restaurant restaurant) {
        if (getActivity() != null) {
            zMapSupportFragment.getMapAsync(getOnStaticMapReadyCallback(customer, restaurant));
        }
    }

    /**
     * Recenter button action: clears the drag flag so the customer counts in the bounds again,
     * refits the camera and hides the button's container.
     */
    private void resetMapLocation() {
        isCameraMovedByGesture = false;
        continueAnimation = true;
        recenterMarkers();
        activityCrystalRunnrBinding.resetContainer.setVisibility(View.GONE);
    }

    /**
     * Callback for live mode: stores the map, applies the shared settings, drops any marker click
     * listener and draws the tracking state.
     */
    @NonNull
    private OnMapReadyCallback getOnTrackingMapReadyCallback() {
        return new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                isMapReady = true;

                configureMap();
                googleMap.setOnMarkerClickListener(null);

                updateTrackingMap();
            }
        };
    }

    /**
     * Removes the customer and restaurant markers so updateMapData recreates them from mapData,
     * and turns scroll and zoom back on in case the static callback had turned them off.
     */
    private void updateTrackingMap() {
        removeStaticMarkers();
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        recenterMarkers();
        updateMapData();
    }

    /**
     * Callback for static mode: stores the map, disables every gesture, swallows marker clicks and
     * draws the markers and route.
     */
    @NonNull
    private OnMapReadyCallback getOnStaticMapReadyCallback(Customer customer, Restaurant restaurant) {
        return new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                isMapReady = true;
                configureMap();
                map.getUiSettings().setScrollGesturesEnabled(false);
                map.getUiSettings().setZoomGesturesEnabled(false);
                map.getUiSettings().setAllGesturesEnabled(false);
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Consume marker clicks on the static map
                        return true;
                    }
                });

                updateStaticMapData(customer, restaurant);
            }
        };
    }

    /**
     * Installs the activity toolbar with a chat action and a back action; the activity must be a
     * ZToolBarActivity or the cast throws ClassCastException.
     */
    private void setupActionBarWithChatButton() {
        ((ZToolBarActivity)getActivity()).setUpNewActionBarWithStringAction("", ResourceUtils.getString(R.string.order_chat_support_toolbar_text), getActionStringClickListener(), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Settings shared by both modes: no compass, location button, indoor picker, map toolbar,
     * tilt, indoor maps or traffic, zoom capped at 18, and a custom style from raw resources. A
     * style that fails to parse or is not found is logged and the default look stays.
     */
    private void configureMap() {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setIndoorLevelPickerEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setIndoorEnabled(false);
        map.setTrafficEnabled(false);
        map.setMaxZoomPreference(18);

        try {
            boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                    getActivity(), R.raw.style_json));

            if (!success) {
                CrashlyticsLogger.logCustomEvent("Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            CrashlyticsLogger.logException(e);
        }

        // Only the argument customer is known at this point, so a passed customer centres the map
        // at zoom 16; otherwise the camera waits for the bounds fit.
        if (customer != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(customer.getLatitude(), customer.getLongitude()), 16f));
        }
    }

    /**
     * Adds the restaurant marker with its name as a blue label. Coordinates arrive as strings and
     * are skipped when empty; Double.parseDouble throws NumberFormatException on text that is not
     * a number.
     */
    private void setRestaurantMarker(Restaurant restaurant) {
        if (map != null && restaurant != null) {
            if (!TextUtils.isEmpty(restaurant.getLatitude()) && !TextUtils.isEmpty(restaurant.getLongitude())) {
                resMarker = getMarker(ResourceUtils.getDrawable(R.drawable.restaurant_marker),
                        new LatLng(Double.parseDouble(restaurant.getLatitude()), Double.parseDouble(restaurant.getLongitude())), restaurant.getName(),
                        ResourceUtils.getColor(R.color.z_color_blue),
                        ResourceUtils.getColor(R.color.color_white));
                resMarker.setAnchor(ANCHOR_FACTOR, ANCHOR_FACTOR);
                resMarker.setFlat(false);
                if (!TextUtils.isEmpty(restaurant.getName())) {
                    resMarker.setTitle(restaurant.getName());
                }
            }
        }
    }

    /**
     * Replaces any customer marker with the smiley icon, labelled with the ETA text when eta is
     * known; the new marker is added only when both coordinates are nonzero.
     */
    private void setArrivedCustomerMarker(Customer customer) {
        if(customer == null) {
            return;
        }
        if (customerMarker != null) {
            customerMarker.remove();
        }
        if (map != null && customer != null) {
            if (isLatLongValid(customer.getLatitude(), customer.getLongitude())) {
                if (eta != null) {
                    customerMarker = getMarker(ResourceUtils.getDrawable(R.drawable.marker_smiley),
                            new LatLng(customer.getLatitude(), customer.getLongitude()), eta.getDisplayText(),
                            ResourceUtils.getColor(R.color.color_white),
                            ResourceUtils.getColor(R.color.z_color_blue));
                } else {
                    customerMarker = getMarker(ResourceUtils.getDrawable(R.drawable.marker_smiley),
                            new LatLng(customer.getLatitude(), customer.getLongitude()), null,
                            ResourceUtils.getColor(R.color.color_white),
                            ResourceUtils.getColor(R.color.z_color_blue));
                }
                customerMarker.setAnchor(ANCHOR_FACTOR, ANCHOR_FACTOR);
                customerMarker.setFlat(false);
                if (!TextUtils.isEmpty(customer.getName())) {
                    customerMarker.setTitle(customer.getName());
                }
            }
        }
    }

    /**
     * Adds the home-icon customer marker without removing an earlier one, so callers call it only
     * while customerMarker is null.
     */
    private void setCustomerMarker(Customer customer) {
        if(customer == null) {
            return;
        }
        if (map != null && customer != null) {
            if (isLatLongValid(customer.getLatitude(), customer.getLongitude())) {
                if (eta != null) {
                    customerMarker = getMarker(ResourceUtils.getDrawable(R.drawable.home_marker),
                            new LatLng(customer.getLatitude(), customer.getLongitude()), eta.getDisplayText(),
                            ResourceUtils.getColor(R.color.color_white),
                            ResourceUtils.getColor(R.color.z_color_blue));
                } else {
                    customerMarker = getMarker(ResourceUtils.getDrawable(R.drawable.home_marker),
                            new LatLng(customer.getLatitude(), customer.getLongitude()), null,
                            ResourceUtils.getColor(R.color.color_white),
                            ResourceUtils.getColor(R.color.z_color_blue));
                }
                customerMarker.setAnchor(ANCHOR_FACTOR, ANCHOR_FACTOR);
                customerMarker.setFlat(false);
                if (!TextUtils.isEmpty(customer.getName())) {
                    customerMarker.setTitle(customer.getName());
                }
            }
        }
    }

    /**
     * Swaps the customer marker for one labelled with the given text. The new marker is added
     * before the old one is removed, so the customer never vanishes from the map between the two
     * steps. It uses the customer field from the arguments, so when none was passed it does
     * nothing.
     */
    void updateCustomerMarkerETA(String eta) {
        if (customer != null) {
        Marker prevMarker = customerMarker;
        customerMarker = getMarker(ResourceUtils.getDrawable(R.drawable.home_marker),
                new LatLng(customer.getLatitude(), customer.getLongitude()), eta,
                ResourceUtils.getColor(R.color.color_white),
                ResourceUtils.getColor(R.color.z_color_blue));

        customerMarker.setAnchor(ANCHOR_FACTOR, ANCHOR_FACTOR);
        customerMarker.setFlat(false);
        if (!TextUtils.isEmpty(customer.getName())) {
            customerMarker.setTitle(customer.getName());
        }
        if (prevMarker != null) {
            prevMarker.remove();
        }
        }
    }

    /**
     * Shows and styles the recenter button; clicks on its container call resetMapLocation.
     */
    private void setupReceneterButton() {
        activityCrystalRunnrBinding.resetButton.setVisibility(View.VISIBLE);
        ViewUtils.setOutlinedRoundedBackground(activityCrystalRunnrBinding.resetButton, ResourceUtils.getColor(R.color.color_white),
                ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small), ResourceUtils.getColor(R.color.color_light_grey),
                ResourceUtils.getColor(R.color.white_feedback_color));

        activityCrystalRunnrBinding.resetContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetMapLocation();
            }
        });
    }

    private void setupRiderCallButton() {
        activityCrystalRunnrBinding.riderCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeCallToRider();
            }
        });
    }

    /**
     * Opens the dialer for the rider's phone from the repository's map data; returns without
     * dialing when there is no rider or the number is null or empty.
     */
    private void makeCallToRider() {
        String riderContactNumber = CrystalMapRepository.getInstance().getMapData().getRider()==null ?
                "" : CrystalMapRepository.getInstance().getMapData().getRider().getPhone();
        if (TextUtils.isEmpty(riderContactNumber)) {
            return;
        }
        new CallDialer(getActivity(), riderContactNumber, -1).openDialer(riderContactNumber);
        com.library.zomato.ordering.data.Restaurant res = null;

        if (MenuSingleton.getInstance().getMenuInfo() != null) {
            res = MenuSingleton.getInstance().getMenuInfo().getRestaurant();
        }
        if (res != null) {
            res.getId();
        }
        if (res != null) {
            res.getName();
        }
        if (MenuSingleton.getInstance().getMenuInfo() != null) {
            MenuSingleton.getInstance().getMenuInfo().isHasLogistics();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Listener through which the view model drives the map. setupMap and updateMap both store the
     * new data and decode the route; setupMap initialises the live map, while updateMap only
     * redraws and does nothing until the map is ready.
     */
    @NonNull
    private CrystalRunnrActivityViewModel.RunnerViewModelListener getRunnerViewModelListener() {
        return new CrystalRunnrActivityViewModel.RunnerViewModelListener() {
            @Override
            public void setupMap(MapData mapData, TabGooglePath tabGooglePath, CurrentStatus currentStatus, Eta eta) {
                CrystalRunnrFragment.this.mapData = mapData;
                CrystalRunnrFragment.this.tabGooglePath = tabGooglePath;
                // Keeps the camera bounds in step with the latest route.
                globalPolylineOptions = decodePolyline(tabGooglePath);
                CrystalRunnrFragment.this.currentStatus = currentStatus;
                CrystalRunnrFragment.this.eta = eta;
                setupTrackingMap();
            }

            @Override
            public void updateRiderInfo(RiderData riderData) {

            }

            @Override
            public void updateMap(MapData mapData, TabGooglePath tabGooglePath, CurrentStatus currentStatus, Eta eta) {
                CrystalRunnrFragment.this.mapData = mapData;
                CrystalRunnrFragment.this.tabGooglePath = tabGooglePath;
                globalPolylineOptions = decodePolyline(tabGooglePath);
                CrystalRunnrFragment.this.currentStatus = currentStatus;
                CrystalRunnrFragment.this.eta = eta;
                updateMapData();
            }

            // Stores the route, status and eta, then requests the static map;
            // globalPolylineOptions keeps the value decoded in createViewModel.
            @Override
            public void setupStaticMap(Customer customer, Restaurant restaurant, TabGooglePath tabGooglePath, CurrentStatus currentStatus, Eta eta) {
                CrystalRunnrFragment.this.tabGooglePath = tabGooglePath;
                CrystalRunnrFragment.this.currentStatus = currentStatus;
                CrystalRunnrFragment.this.eta = eta;
                setupStaticMapData(customer, restaurant);
            }

            // Returns true when the error was passed to trackingErrorCallback, false when no
            // callback is set.
            @Override
            public boolean onTrackingError() {
                if(trackingErrorCallback != null) {
                    trackingErrorCallback.errorOnMapTracking();
                    return true;
                }
                return false;
            }

            // Shows the tips sheet for this tab. TAB_ID is read as a long, 0 when absent, and sent
            // as a string under tabId; a successful tip calls refresh so the fetch restarts.
            @Override
            public void openTipsCart() {
                android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
                TipsCartBottomSheet tipsCartBottomSheet = new TipsCartBottomSheet();
                tipsCartBottomSheet.setResultCommunicator(new TipsCartBottomSheet.TipsResultCommunicator() {
                    @Override
                    public void onTipSuccessful() {
                        refresh();
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("tabId", String.valueOf(CrystalRunnrFragment.this.bundle.getLong(CrystalMapRepository.TAB_ID, 0)));
                tipsCartBottomSheet.setArguments(bundle);
                tipsCartBottomSheet.show(fm, TipsCartBottomSheet.class.getSimpleName());
            }

            // In map-only mode, opens the full tracking activity with the same tab id and ONLY_MAP
            // false and returns true; otherwise returns false.
            @Override
            public boolean openRunnrActivity() {
                if(onlyMap) {
                    Intent intent = new Intent(getActivity(), CrystalRunnrActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong(CrystalMapRepository.TAB_ID, CrystalRunnrFragment.this.bundle.getLong(CrystalMapRepository.TAB_ID, 0));
                    bundle.putBoolean(CrystalRunnrFragment.ONLY_MAP, false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return true;
                }
                return false;
            }


        };
    }

    /**
     * Requests or updates the live map, then empties the rider point queue.
     */
    private void setupTrackingMap() {
        initTrackingMap();
        latLngArrayList.clear();
    }

    private void setupStaticMapData(Customer customer, Restaurant restaurant) {
        initStaticMap(customer, restaurant);
    }

    /**
     * Draws the static scene once the map is ready. Each marker is made only when missing, and a
     * non-null short ETA text swaps the customer icon for the smiley one. The camera fits
     * customer, restaurant and route, the route is then drawn or animated, and the recenter
     * container stays hidden because gestures are off.
     */
    private void updateStaticMapData(Customer customer, Restaurant restaurant) {
        if (isMapReady && map != null) {
            if(customerMarker == null) {
                setCustomerMarker(customer);
            }
            if(resMarker == null) {
                setRestaurantMarker(restaurant);
            }

            if(customer.getShortMapEtaText() != null) {
                setArrivedCustomerMarker(customer);
            }
            recenterCustomerAndRestaurantMarkers();
            if (tabGooglePath != null) {
                onStaticRouteFetched(decodePolyline(tabGooglePath), customer, restaurant);
            }

            activityCrystalRunnrBinding.resetContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Status 0 or 1 animates the route through MapAnimator; -1 (no status yet) and 2 or more draw
     * it as a plain polyline. Either way the camera is refitted afterwards.
     */
    public void onStaticRouteFetched(PolylineOptions polylineOptions, Customer customer, Restaurant restaurant) {
        if (polylineOptions != null && map != null) {
            if (status != -1 && status < 2) {
                drawAndAnimatePolyline(polylineOptions);
            } else {
                drawPolyline(polylineOptions);
            }
        }
        recenterCustomerAndRestaurantMarkers();
    }

    /**
     * Redraws the live route, replacing the previous polyline, and refits rider, customer and
     * route.
     */
    public void onDynamicRouteFetched(PolylineOptions polylineOptions) {
        if (polylineOptions != null && map != null) {
            drawPolyline(polylineOptions);
        }
        recenterMarkers();
    }

    /**
     * Decodes the first route's encoded overview polyline with PolyUtil into blue options 8 pixels
     * wide. On a null path, no routes, or an absent or empty encoding it returns empty options
     * rather than null, which draw nothing and add no bounds points.
     */
    PolylineOptions decodePolyline(TabGooglePath tabGooglePath) {
        if (tabGooglePath != null && tabGooglePath.getRoutes() != null && tabGooglePath.getRoutes().size() >= 1 && tabGooglePath.getRoutes().get(0).getOverviewPolyline() != null
                && !TextUtils.isEmpty(tabGooglePath.getRoutes().get(0).getOverviewPolyline().getPoints())) {

            List<LatLng> points = PolyUtil.decode(tabGooglePath.getRoutes().get(0).getOverviewPolyline().getPoints());
            PolylineOptions options = new PolylineOptions();
            options.addAll(points);
            options.width(8);
            options.color(ResourceUtils.getColor(R.color.z_color_blue));
            return options;
        } else {
            return new PolylineOptions();
        }
    }

    /**
     * Stores the route and hides the restaurant and customer markers; this overload draws nothing
     * itself.
     */
    void drawAndAnimatePolyline(PolylineOptions polylineOptions, Customer customer, Restaurant restaurant) {
        globalPolylineOptions = polylineOptions;
        if (resMarker != null)
            resMarker.setVisible(false);
        if (customerMarker != null)
            customerMarker.setVisible(false);
    }

    /**
     * Stores the route and hands its points to the MapAnimator singleton, which draws it
     * progressively.
     */
    void drawAndAnimatePolyline(PolylineOptions polylineOptions) {
        globalPolylineOptions = polylineOptions;

        MapAnimator.getInstance().animateRoute(map, polylineOptions.getPoints());
    }

    /**
     * Removes everything MapAnimator drew.
     */
    void stopAnimatingPolyline() {
        MapAnimator.getInstance().removeAll();
    }

    /**
     * Keeps at most one route on the map: the previous polyline is removed before the new one is
     * added.
     */
    void drawPolyline(PolylineOptions polylineOptions) {
        if (globalPolyline != null) {
            globalPolyline.remove();
        }

        if (map != null) {
            globalPolyline = map.addPolyline(polylineOptions);
        }
    }

    private void removeStaticMarkers() {
        if (map != null) {
            removePolyLines();
        }
    }

    /**
     * Removes the customer and restaurant markers and nulls both fields, so the next update
     * recreates them.
     */
    private void removePolyLines() {
        if (map != null) {
            if (customerMarker != null) {
                customerMarker.remove();
                customerMarker = null;
            }
            if (resMarker != null) {
                resMarker.remove();
                resMarker = null;
            }
        }
    }

    /**
     * Redraws the live state. The timeline shows currentStatus, or is hidden when there is none.
     * With no rider yet it returns after the timeline, so no markers are drawn. Otherwise the
     * customer marker is created or its ETA label refreshed, the restaurant marker is created
     * once, the smiley marker replaces the customer's when a short ETA text is present, and
     * finally the rider is placed or moved.
     */
    protected void updateMapData() {
        if (isMapReady && map != null) {
            if (currentStatus != null) {
                timeLineItem.setVisibility(View.VISIBLE);
                TimeLineData timeLineData = new TimeLineData(currentStatus.getTitle(),
                        currentStatus.getSubTitle(),
                        "",
                        currentStatus.getState(),
                        true,
                        true,
                        1,
                        "",
                        false, null, currentStatus.getStatusString(), currentStatus.getMessage(), currentStatus.getMessageColor());
                timeLineData.setShowTopSeparator(false);
                timeLineItem.configure(timeLineData);
            } else {
                timeLineItem.setVisibility(View.GONE);
            }
            if(mapData.getRider() == null) {
                return;
            }
            if (customerMarker == null) {
                setCustomerMarker(mapData.getCustomer());
            } else if (eta != null && !TextUtils.isEmpty(eta.getDisplayText())) {
                updateCustomerMarkerETA(eta.getDisplayText());
            }

            if(resMarker == null) {
                setRestaurantMarker(mapData.getRestaurant());
            }
            if(mapData.getCustomer() != null && mapData.getCustomer().getShortMapEtaText() != null) {
                setArrivedCustomerMarker(mapData.getCustomer());
            }

            addOrUpdateRiderMarker();
        }
    }

    /**
     * First call creates the rider marker at its start point, seeds the queue with that point,
     * draws the route and fits the camera; movement begins when that camera animation finishes.
     * Later calls go straight to updateRider.
     */
    private void addOrUpdateRiderMarker() {
        if (riderMarker == null && map != null) {
            latLngArrayList.add(getRiderStartLocation());
            riderMarker = getRiderMarker(ResourceUtils.getDrawable(R.drawable.del_boy),
                    getRiderStartLocation());
            riderMarker.setFlat(true);
            if (!TextUtils.isEmpty(mapData.getRider().getName())) {
                riderMarker.setTitle(mapData.getRider().getName());
            }
            continueAnimation = true;
            onDynamicRouteFetched(decodePolyline(tabGooglePath));
            // newLatLngBounds can throw before the map has been laid out, and building bounds
            // throws when no point was included; the camera then just centres on the rider.
            try {
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(getCustomerAndRiderBounds(), BOUNDS_PADDING), getCancelableCallback());
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
                if (riderMarker != null && riderMarker.getPosition() != null && map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(riderMarker.getPosition()), getCancelableCallback());
                }
            }
        } else {
            updateRider();
        }
    }

    /**
     * Starts rider movement once the first camera fit finishes; a cancelled fit, for example by a
     * user gesture, starts nothing.
     */
    @NonNull
    private GoogleMap.CancelableCallback getCancelableCallback() {
        return new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                updateRider();
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Broadcasts delivery whenever the rider status equals COMPLETE, ignoring case, on every call.
     * A rider with a valid location is shown and its new positions are queued; otherwise the
     * marker is hidden along with the recenter container.
     */
    private void updateRider() {
        if (!(mapData == null || mapData.getRider() == null)) {
            if(mapData.getRider().getStatus() != null && mapData.getRider().getStatus().equalsIgnoreCase(COMPLETE)) {
                UpdateManager.RunnrMarkDeliveredObservable.getInstance().broadCast();
            }
        }

        if (isRiderLocationValid()) {
            riderMarker.setVisible(true);
            configureAnimation();
        } else {
            riderMarker.setVisible(false);
            activityCrystalRunnrBinding.resetContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the rider's newest positions to the queue and starts the animation. Snapped path
     * points are preferred, each skipped when equal to the queue's last entry: for queue [A] and
     * points [A, B, B, C] the queue becomes [A, B, C]. Without snapped points only the rider's
     * current position is appended, and if it has not changed the camera is just refitted.
     */
    private void configureAnimation() {
        if (latLngArrayList.size() > 0 == false) {
            recenterMarkers();
        } else {
            if (mapData.getRiderPath() != null && ListUtils.isNullOrEmpty(mapData.getRiderPath().getSnappedPoints()) == false) {
                for (SnappedPoint snappedPoint : mapData.getRiderPath().getSnappedPoints()) {
                    Location location = snappedPoint.getLocation();
                    LatLng snappedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (!areLatLongEqual(latLngArrayList.get(latLngArrayList.size() - 1), snappedLatLng)) {
                        latLngArrayList.add(snappedLatLng);
                    }
                }
                animateMarker();
            } else {
                LatLng location = new LatLng(mapData.getRider().getLatitude(), mapData.getRider().getLongitude());
                if (!areLatLongEqual(latLngArrayList.get(latLngArrayList.size() - 1), location)) {
                    latLngArrayList.add(location);
                    animateMarker();
                } else {
                    recenterMarkers();
                }
            }
        }
    }

    /**
     * Moves the rider marker one segment, from entry index - 1 to entry index, and chains to the
     * next when done. It needs at least two points, a target not yet played and no running
     * animation; otherwise it returns, and the next position update or animation end calls it
     * again.
     */
    public void animateMarker() {
        if (latLngArrayList.size() >= 2 && index < latLngArrayList.size() && !isAnimationRunning) {
            // The current target is captured before the field is advanced.
            final int index = this.index;
            final LatLng toPosition = latLngArrayList.get(index);
            final LatLng startLatLng = latLngArrayList.get(index - 1);
            if (riderMarker != null && !areLatLongEqual(toPosition, startLatLng)) {
                this.index++;

                float toBearing = bearingBetweenLatLngs(startLatLng, toPosition);

                // Turns the shorter way: from rotation 350 to bearing 10 the target becomes 350 +
                // (360 - 350 + 10) = 370, and from 10 to 350 it becomes -(360 - 350) = -10, each a
                // 20 degree turn.
                if (Math.abs(riderMarker.getRotation() - toBearing) > 180 && riderMarker.getRotation() > toBearing) {
                    toBearing = riderMarker.getRotation() + (360f - riderMarker.getRotation() + toBearing);
                } else if (Math.abs(riderMarker.getRotation() - toBearing) > 180 && riderMarker.getRotation() < toBearing) {
                    toBearing = -(360f - toBearing);
                }
                // Folds a target pushed past one full turn, and the marker's current rotation with
                // it, back by 360, e.g. 370 becomes 10.
                if (toBearing > 360) {
                    riderMarker.setRotation(riderMarker.getRotation() - 360);
                    toBearing -= 360;
                }

                if (latLngInterpolator == null) {
                    latLngInterpolator = new LatLngInterpolator.Spherical();
                }

                TypeEvaluator<LatLng> typeEvaluator = new TypeEvaluator<LatLng>() {
                    @Override
                    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
                        return latLngInterpolator.interpolate(fraction, startValue, endValue);
                    }
                };

                // Time for the whole segment, turn included; a single time of 3000 gives a 500 ms
                // turn and 2500 ms of movement.
                long singleTime = getSingleTime();
                long rotationTime = getRotationTime(singleTime);

                ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(riderMarker,
                        ROTATION, riderMarker.getRotation(), toBearing).setDuration(getRotationTime(getSingleTime()));
                rotateAnimator.setInterpolator(new LinearInterpolator());

                Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, POSITION);

                // Given only an end value, the animator reads the start from the marker's
                // getPosition when it starts, and the spherical evaluator moves along the great
                // circle.
                ObjectAnimator positionAnimator = ObjectAnimator.ofObject(riderMarker, property, typeEvaluator, toPosition);
                positionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());


                long remainingSingleTime = singleTime - rotationTime;
                // When the single time is below the rotation time the difference is negative, and
                // the position animator keeps ObjectAnimator's default duration.
                if (remainingSingleTime >= 0) {
                    positionAnimator.setDuration(remainingSingleTime);
                }
                AnimatorSet animatorSet = new AnimatorSet();
                // The marker first turns to face the target, then moves to it.
                animatorSet.playSequentially(rotateAnimator, positionAnimator);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isAnimationRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimationRunning = false;
                        // Once index has reached the last queued point the route is redrawn and
                        // the camera refitted, then the next segment is tried; with three queued
                        // points, the segment to entry 1 ends with index 2, which already meets
                        // this test.
                        if(CrystalRunnrFragment.this.index >= latLngArrayList.size() - 1) {
                            onDynamicRouteFetched(decodePolyline(tabGooglePath));
                        }
                        animateMarker();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            }

        }
    }

    /**
     * Ways to compute positions between two points; the marker animation uses Spherical.
     */
    public interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * Straight interpolation on raw degrees; a pair across the ±180 longitude line goes the
         * long way round.
         */
        class Linear implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lng = (b.longitude - a.longitude) * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }

        /**
         * Like Linear, but longitude takes the shorter way across ±180: from 170 to -170 the delta
         * -340 becomes 20, so halfway gives 180.
         */
        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }

        /**
         * Spherical linear interpolation: both points become unit vectors, are weighted by sines
         * of the angle fractions, and the sum is turned back into latitude and longitude on the
         * great circle.
         */
        class Spherical implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng from, LatLng to) {
                double fromLat = toRadians(from.latitude);
                double fromLng = toRadians(from.longitude);
                double toLat = toRadians(to.latitude);
                double toLng = toRadians(to.longitude);
                double cosFromLat = cos(fromLat);
                double cosToLat = cos(toLat);

                double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
                double sinAngle = sin(angle);
                // Coinciding points make sinAngle zero; returning from avoids dividing by it.
                if (sinAngle < 1E-6) {
                    return from;
                }
                double a = sin((1 - fraction) * angle) / sinAngle;
                double b = sin(fraction * angle) / sinAngle;

                double x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng);
                double y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng);
                double z = a * sin(fromLat) + b * sin(toLat);

                double lat = atan2(z, sqrt(x * x + y * y));
                double lng = atan2(y, x);
                return new LatLng(toDegrees(lat), toDegrees(lng));
            }

            /**
             * Central angle in radians between two points by the haversine formula; all inputs are
             * radians.
             */
            private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
                double dLat = fromLat - toLat;
                double dLng = fromLng - toLng;
                return 2 * asin(sqrt(pow(sin(dLat / 2), 2) + cos(fromLat) * cos(toLat) * pow(sin(dLng / 2), 2)));
            }
        }
    }

    private void animateCameraAlong(final LatLng latLng) {
        if (continueAnimation) {
            if (!isCameraMovedByGesture && mapData.getCustomer().getCoordinatesValid() == 1) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recenterMarkers();
                        }
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (map != null) {
                                int singleTime = (int) getSingleTime();
                                if (singleTime > 0) {
                                    map.animateCamera(CameraUpdateFactory.newCameraPosition
                                            (new CameraPosition.Builder()
                                                    .target(latLng)
                                                    .zoom(map.getCameraPosition().zoom)
                                                    .build()), singleTime, null);

                                }
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Exact comparison of both coordinates with no tolerance, so tiny differences count as
     * different points.
     */
    private boolean areLatLongEqual(LatLng startLatLng, LatLng toPosition) {
        return startLatLng.latitude == toPosition.latitude && startLatLng.longitude == toPosition.longitude;
    }

    /**
     * Valid only when the coordinates are flagged valid with 1 and neither is exactly 0.
     */
    private boolean isRiderLocationValid() {
        return mapData.getRider().getCoordinatesValid() == 1 && mapData.getRider().getLatitude() != 0.0 && mapData.getRider().getLongitude() != 0.0;
    }

    /**
     * Map touch events from MapTouchWrapper. A press pauses camera following and notifies
     * onTouchListener; a move marks a user gesture and shows the recenter container; a release
     * resumes following and notifies again, so the listener hears each touch twice.
     */
    @Override
    public void onDrag(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                continueAnimation = false;
                if(onTouchListener != null) {
                    onTouchListener.onTouch();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isCameraMovedByGesture = true;
                activityCrystalRunnrBinding.resetContainer.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                continueAnimation = true;
                if(onTouchListener != null) {
                    onTouchListener.onTouch();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Initial great-circle bearing from begin to end, normalised to the range 0 up to 360 and cut
     * to whole degrees. Going due east along the equator gives y > 0 and x = 0, hence 90.
     */
    private float bearingBetweenLatLngs(LatLng begin, LatLng end) {
        double beginLat = getRadians(begin.latitude);
        double beginLng = getRadians(begin.longitude);
        double endLat = getRadians(end.latitude);
        double endLng = getRadians(end.longitude);

        double y = Math.sin(endLng - beginLng) * Math.cos(endLat);
        double x = Math.cos(beginLat) * Math.sin(endLat) - Math.sin(beginLat)
                * Math.cos(endLat) * Math.cos(endLng - beginLng);

        return (int) ((toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    private double getRadians(double coordinate) {
        return coordinate * 3.14159 / 180;
    }

    /**
     * Time budget for one poll's rider movement: 90% of the repository's polling frequency, capped
     * at 60000. A frequency of 10000 gives 9000; 100000 gives 60000.
     */
    private long getTotalTime() {
        return (long) Math.min(CrystalMapRepository.getInstance().getPollingFrequency() * 0.90F, 60 * 1000F);
    }

    /**
     * Time per segment: the budget shared evenly over the snapped points, at least
     * MINIMUM_SINGLE_TIME. With a budget of 9000, 3 points give 3000 and 20 points give 450,
     * raised to 1000; a single point would get the whole budget and is halved to 4500. Without
     * snapped points the whole budget is used.
     */
    private long getSingleTime() {
        if (mapData.getRiderPath() != null && ListUtils.isNullOrEmpty(mapData.getRiderPath().getSnappedPoints()) == false) {
            long divison = getTotalTime() / mapData.getRiderPath().getSnappedPoints().size();
            if (divison < MINIMUM_SINGLE_TIME) {
                return MINIMUM_SINGLE_TIME;
            } else if(divison == getTotalTime()) {
                return (getTotalTime() / 2);
            } else {
                return divison;
            }
        } else {
            return getTotalTime();
        }
    }

    /**
     * Turn time clamped between MIN_ROTATION_TIME and MAX_ROTATION_TIME: 3000 gives 500 and 150
     * gives 200; values in between get a quarter of the single time.
     */
    private long getRotationTime(long singleTime) {
        if (singleTime > MAX_ROTATION_TIME) {
            return MAX_ROTATION_TIME;
        } else if (singleTime < MIN_ROTATION_TIME) {
            return MIN_ROTATION_TIME;
        } else {
            return singleTime / 4;
        }
    }

    /**
     * Fits the camera to rider, customer and route with BOUNDS_PADDING; if that throws, it just
     * centres on the rider.
     */
    private void recenterMarkers() {
        continueAnimation = true;
        try {
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(getCustomerAndRiderBounds(), BOUNDS_PADDING));
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            if (riderMarker != null && riderMarker.getPosition() != null && map != null) {
                map.animateCamera(CameraUpdateFactory.newLatLng(riderMarker.getPosition()));
            }
        }
    }

    /**
     * Fits the camera to restaurant, customer and route; if that throws, it just centres on the
     * restaurant.
     */
    private void recenterCustomerAndRestaurantMarkers() {
        continueAnimation = true;
        try {
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(getCustomerAndRestaurantBounds(), BOUNDS_PADDING));
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            if (resMarker != null && resMarker.getPosition() != null && map != null) {
                map.animateCamera(CameraUpdateFactory.newLatLng(resMarker.getPosition()));
            }
        }
    }

    /**
     * Bounds of restaurant, customer and every route point. build sits outside the try, so with no
     * point included it throws IllegalStateException to the recentering caller, which falls back.
     */
    private LatLngBounds getCustomerAndRestaurantBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        try {
            if (resMarker != null && resMarker.getPosition() != null) {
                builder.include(resMarker.getPosition());
            }
            if (customerMarker != null) {
                builder.include(customerMarker.getPosition());
            }
            addRouteBounds(builder);
        } catch (IllegalStateException e) {
            CrashlyticsLogger.logException(e);
        }
        return builder.build();
    }

    /**
     * Bounds of rider, customer and route. The rider counts only when neither coordinate is 0; the
     * customer only when its coordinates are flagged valid and the user has not dragged the map.
     * When building fails, the bounds hold just the customer's raw coordinates.
     */
    private LatLngBounds getCustomerAndRiderBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        try {
            if (riderMarker != null && riderMarker.getPosition() != null
                    && !(riderMarker.getPosition().latitude == 0.0 || riderMarker.getPosition().longitude == 0.0)) {
                builder.include(riderMarker.getPosition());
            }
            if (customerMarker != null && mapData.getCustomer().getCoordinatesValid() == 1 && !isCameraMovedByGesture) {
                builder.include(customerMarker.getPosition());
            }

            addRouteBounds(builder);
            return builder.build();
        } catch (IllegalStateException e) {
            CrashlyticsLogger.logException(e);
            return builder.include(new LatLng(mapData.getCustomer().getLatitude(), mapData.getCustomer().getLongitude())).build();
        }
    }

    /**
     * Adds every route point so the whole path stays in view.
     */
    void addRouteBounds(LatLngBounds.Builder builder) {
        if(globalPolylineOptions != null) {
            for (LatLng latLng : globalPolylineOptions.getPoints()) {
                builder.include(latLng);
            }
        }
    }

    /**
     * First snapped point of the rider path when there is one, otherwise the rider's reported
     * position.
     */
    private LatLng getRiderStartLocation() {
        if (mapData != null && mapData.getRiderPath() != null && ListUtils.isNullOrEmpty(mapData.getRiderPath().getSnappedPoints()) == false) {

            SnappedPoint snappedPoint = mapData.getRiderPath().getSnappedPoints().get(0);
            return new LatLng(snappedPoint.getLocation().getLatitude(), snappedPoint.getLocation().getLongitude());
        } else {
            return new LatLng(mapData.getRider().getLatitude(), mapData.getRider().getLongitude());
        }
    }

    private Marker getMarker(Drawable bitmap, LatLng latLng) {
        return getMarker(bitmap, latLng, null, 0, 0);
    }

    private Marker getRiderMarker(Drawable bitmap, LatLng latLng) {
        return getRiderMarker(bitmap, latLng, null, 0, 0);
    }

    /**
     * Renders the marker layout, label plus icon, into a bitmap with IconGenerator and adds it
     * flat and centred. The label is hidden when text is null or empty, before makeIcon measures
     * the view; the short overload passes 0 for both colours. The drawable must be a
     * BitmapDrawable or the cast throws ClassCastException.
     */
    private Marker getMarker(Drawable bitmap, LatLng latLng, String text, int textColor, int tagColor) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) bitmap;
        bitmapDrawable.getBitmap();
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_marker_maps, null, false);
        ((Tag) markerView.findViewById(R.id.text)).setTagText(text);
        ((Tag) markerView.findViewById(R.id.text)).setTagTextColor(textColor);
        ((Tag) markerView.findViewById(R.id.text)).setTagColor(tagColor);
        ((ImageView) markerView.findViewById(R.id.marker)).setImageDrawable(bitmap);
        IconGenerator iconGenerator = new IconGenerator(getActivity());
        iconGenerator.setBackground(markerView.findViewById(R.id.marker).getBackground());
        iconGenerator.setContentView(markerView);
        if (TextUtils.isEmpty(text)) {
            markerView.findViewById(R.id.text).setVisibility(View.GONE);
        }
        return map.addMarker(new MarkerOptions().position(latLng).
                        icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .flat(true).anchor(ANCHOR_FACTOR, ANCHOR_FACTOR));
    }

    /**
     * Same as getMarker, but built from the rider marker layout.
     */
    private Marker getRiderMarker(Drawable bitmap, LatLng latLng, String text, int textColor, int tagColor) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) bitmap;
        bitmapDrawable.getBitmap();
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_rider_marker_maps, null, false);
        ((Tag) markerView.findViewById(R.id.text)).setTagText(text);
        ((Tag) markerView.findViewById(R.id.text)).setTagTextColor(textColor);
        ((Tag) markerView.findViewById(R.id.text)).setTagColor(tagColor);
        ((ImageView) markerView.findViewById(R.id.marker)).setImageDrawable(bitmap);
        IconGenerator iconGenerator = new IconGenerator(getActivity());
        iconGenerator.setBackground(markerView.findViewById(R.id.marker).getBackground());
        iconGenerator.setContentView(markerView);
        if (TextUtils.isEmpty(text)) {
            markerView.findViewById(R.id.text).setVisibility(View.GONE);
        }
        return map.addMarker(new MarkerOptions().position(latLng).
                        icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .flat(true).anchor(ANCHOR_FACTOR, ANCHOR_FACTOR));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved
    }

    /**
     * Drops the map so updateMapData and drawPolyline do nothing if called after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        map = null;
    }

    /**
     * Records the order status. On a change to 2 or more the route animation stops and the stored
     * route is drawn plainly; going from 1 to 2 switches from animated to static, while a repeated
     * 2 does nothing more.
     */
    public void notifyOrderStatusChange(int status) {
        if (this.status != status) {
            if(status >= 2) {
                stopAnimatingPolyline();
                if(globalPolylineOptions != null) {
                    drawPolyline(globalPolylineOptions);
                }
            }
        }

        this.status = status;

    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * A coordinate of exactly 0 counts as absent.
     */
    private boolean isLatLongValid(double latitude, double longitude) {
        return latitude != 0.0 && longitude != 0.0;
    }

    /**
     * Called when the map is pressed and again when released.
     */
    public interface OnTouchListener {
        void onTouch();
    }

    /**
     * Told when the view model reports a tracking error.
     */
    public interface TrackingErrorCallback {
        void errorOnMapTracking();
    }
}
