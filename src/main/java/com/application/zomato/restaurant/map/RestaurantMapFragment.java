/*
 * Shows one restaurant on an embedded map with a pin, a status and timing header, its address and
 * an optional snippet card, then uses the device's first location fix to fetch travel options and
 * fill a directions row and an outlets row. Data comes from the fragment arguments, or from saved
 * state, into fields through bindRestaurant. loadMap then calls whenMapReady, which wires the
 * views and, once the map exists, sets it up. A posted step then starts location updates. The
 * shared location helper calls onLocationChanged, which leads to fetchDirections, then
 * DirectionsTask, updateDirections and updateOutlets. Tapping the directions row or the info
 * window hands off to an external maps app through openDirections.
 */
package com.application.zomato.restaurant.map;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.LocationCallback2;
import com.application.zomato.location.LocationFetcher;
import com.application.zomato.model.DirectionsRequest;
import com.application.zomato.model.TravelOptionList;
import com.application.zomato.restaurant.DirectionsTask;
import com.application.zomato.restaurant.MapWrapperLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.dialog.PermissionHelper;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.buttons.ZButton;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

/**
 * Registered as a listener on the application's location helper from onActivityCreated until
 * onDestroy, so location callbacks can arrive at any point in between, including before the map is
 * ready.
 */
public class RestaurantMapFragment extends BaseFragment implements LocationCallback2 {

  private String timing;
  private String restaurantStatus;
  private String outlet;
  private String deeplink;
  private TextView outletsText;
  private View rootView;

  /**
   * Read from the "is_bottomsheet" argument. When true, the map takes a third of the screen
   * height, the snippet card is hidden, and layout transitions are removed before the directions
   * row changes.
   */
  private boolean isBottomSheet;

  public static RestaurantMapFragment newInstance(Bundle args) {
    RestaurantMapFragment fragment = new RestaurantMapFragment();
    if (args != null) fragment.setArguments(args);
    return fragment;
  }

  /**
   * Multiplies by the screen density and adds 0.5 before truncating, so positive results round to
   * the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
   */
  public static int dpToPx(Context context, float input) {
    final float density = context.getResources().getDisplayMetrics().density;
    return (int) ((input * density) + 0.5f);
  }

  private GoogleMap map;
  /**
   * Holds (-1, -1) until bindRestaurant or loadMap replaces it with the restaurant's coordinates.
   * The marker, camera moves and the maps URL all read whatever is stored here.
   */
  private LatLng restaurantLatLng = new LatLng(-1, -1);

  private String timingColor;

  private String restaurantName = "";
  private Restaurant2 restaurant;
  private int restaurantId, countryId;
  private City city;

  private ZomatoApp app;
  private boolean locationLoaded = false;
  private boolean directionsLoaded = false;
  /**
   * Set after the first location fix is handled. Later fixes are ignored, so directions are
   * fetched and userLocation is set at most once per fragment instance.
   */
  private boolean locationHandled = false;
  /**
   * Reset to true on every location fix. updateDirections shows the error container only while
   * this is false.
   */
  private boolean directionsAvailable = true;
  private double directionsDistance;

  private ViewGroup infoContainer;
  private LinearLayout statusHeader;
  private NitroRestaurantSnippet restaurantSnippet;

  private View touchLayer;
  private LinearLayout controlsContainer;

  private View controlsHeader;
  private RelativeLayout outletHeader;
  private LinearLayout controlsErrorContainer;

  private NitroZSeparator controlsSeparator;
  private NitroZSeparator distanceSeparator;
  private BitmapDescriptor pinIcon;

  private Location userLocation;
  /**
   * Set to true when the marker is placed. Each press of the my-location button flips it, so
   * presses alternate between the user's position and the restaurant.
   */
  private boolean cameraOnUser = false;
  /**
   * Latest travel options returned by DirectionsTask. updateDirections does nothing while this is
   * null.
   */
  private TravelOptionList directionsResult;
  /**
   * Set in onDestroy, so startLocationUpdates makes no request after the fragment is gone.
   */
  private boolean destroyed = false;

  private boolean resumed = false;
  private boolean locationRequested = false;
  /**
   * Set when the user cancels the location settings request. It stops onResume and loadMap from
   * enabling the my-location layer, and nothing in this class clears it.
   */
  private boolean locationDenied = false;
  /**
   * The first resume with permission granted only sets this flag, because loadMap's map-ready step
   * already starts updates. Later resumes restart updates themselves.
   */
  private boolean resumedOnce = false;

  /**
   * True when the status header is shown. It decides whether the header gets a top margin when the
   * snippet card is hidden.
   */
  private boolean hasStatus = false;

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Writes the same keys that onActivityCreated reads from the arguments. onViewStateRestored
    // reads back only "restaurant".
    super.onSaveInstanceState(outState);
    if (outState != null) {
      outState.putSerializable("restaurant", restaurant);
      outState.putString("res_timing", timing);
      outState.putString("res_status", restaurantStatus);
      outState.putString("res_outlet", outlet);
      outState.putString("key_timing_color", timingColor);
      outState.putString("res_deeplink", deeplink);
    }
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    if (savedInstanceState != null) {
      // Rebinds when a restaurant was saved, and loads the map only if none was held before.
      if (savedInstanceState.containsKey("restaurant")
          && savedInstanceState.getSerializable("restaurant") != null) {
        // hadRestaurant is true when onActivityCreated already bound a restaurant from the
        // arguments and started loadMap. Calling loadMap again would ask for the map a second
        // time.
        boolean hadRestaurant = restaurant != null;
        restaurant = (Restaurant2) savedInstanceState.getSerializable("restaurant");
        bindRestaurant(restaurant);
        if (!hadRestaurant) loadMap();
      }
    }
  }

  @Override
  @Nullable
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Kept in a field because whenMapReady, updateOutlets, disableLayoutTransitions and
    // adjustMapHeight all look up views from it later.
    rootView = inflater.inflate(R.layout.activity_maps_respage, container, false);
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);
    Bundle bundle = getArguments();
    app = ZomatoApp.getInstance();

    if (bundle != null) {
      // The timing, status, outlet, colour and deeplink strings are read only when the
      // "restaurant" key exists. Without it they stay null, and the header, outlet row and
      // deeplink click have nothing to show.
      if (bundle.containsKey("restaurant")) {
        restaurant = (Restaurant2) bundle.getSerializable("restaurant");
        timing = bundle.getString("res_timing");
        restaurantStatus = bundle.getString("res_status");
        outlet = bundle.getString("res_outlet");
        timingColor = bundle.getString("key_timing_color");
        deeplink = bundle.getString("res_deeplink");
        isBottomSheet = bundle.getBoolean("is_bottomsheet", false);
        if (restaurant != null) {
          bindRestaurant(restaurant);
        }
      }
    }

    // Registered before loadMap so that a fix produced by the request loadMap starts reaches this
    // fragment.
    app.locationHelper.addListener(this);
    loadMap();
  }

  /**
   * Copies the coordinates, name and ids, and takes the current city from LocationKit.
   * fetchDirections runs only when that city is non-null, and it uses the city to choose between
   * miles and kilometres.
   */
  private void bindRestaurant(Restaurant2 restaurant) {
    if (restaurant != null) {
      restaurantLatLng = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
      restaurantName = restaurant.getName();
      restaurantId = restaurant.getId();
      countryId = restaurant.getCountryID();
      city = LocationKit.Companion.getCity();
    }
  }

  @Override
  public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
    // Only request code 1 is handled, and within it only RESULT_OK and RESULT_CANCELED. Any other
    // code or result is ignored.
    switch (requestCode) {
      case 1: // location settings request
        switch (resultCode) {
          case Activity.RESULT_OK:
            com.application.zomato.app.AppUtils.logInfo("zll", "User agreed to make required location settings changes.");
            // The user has just turned on the needed settings, so the location request is made
            // again.
            startLocationUpdates();
            break;

          case Activity.RESULT_CANCELED:
            com.application.zomato.app.AppUtils.logInfo("zll", "User chose not to make required location settings changes.");
            locationDenied = true;
            break;
        }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;

    if (getContext() != null
        && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        && !locationDenied) {
      // Nested inside the permission check, so a resume without permission leaves resumedOnce
      // false and the next granted resume is treated as the first.
      if (resumedOnce) {
        startLocationUpdates();
        // Re-enabled here because returning from settings or a permission screen may have changed
        // what the map can show.
        if (map != null) map.setMyLocationEnabled(isMyLocationEnabled());
      } else {
        resumedOnce = true;
      }
    }
  }

  private void startLocationUpdates() {
    if (destroyed || !canUseLocation()) return;

    locationRequested = true;
    // Turns off the shared helper's settings prompt before the request, so the helper does not
    // raise it from here.
    app.locationHelper.promptForSettings = false;
    // No new request is made while a fetch waits for the device.
    if (app.locationStatus != LocationFetcher.STATUS_FETCHING) {
      app.requestLocationUpdates(this);
    }
  }

  /**
   * Does work only while map is null. The view lookups and listeners after the getMapAsync call
   * run at once, before the map exists, while everything inside onMapReady waits for the map.
   */
  private void whenMapReady(final Runnable onMapReady) {
    if (map == null) {
      ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map))
          .getMapAsync(
              new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                  map = googleMap;

                  // A null map is reported as needing updated Play services, and the host activity
                  // is closed when one is attached.
                  if (map == null) {
                    Toast.makeText(
                            getActivity(),
                            ResourceUtils.getString(R.string.update_google_play_services),
                            Toast.LENGTH_SHORT)
                        .show();
                    if (getActivity() != null) {
                      getActivity().finish();
                    }
                  } else {
                    if (map != null) {
                      // Both built-in controls start off. The my-location button is turned on in
                      // onLocationChanged once a fix arrives.
                      map.getUiSettings().setMyLocationButtonEnabled(false);
                      map.getUiSettings().setMapToolbarEnabled(false);
                      final MapWrapperLayout layout =
                          (MapWrapperLayout) rootView.findViewById(R.id.map_relative_layout);
                      statusHeader =
                          (LinearLayout) rootView.findViewById(R.id.restaurant_status_header);
                      NitroTextView timingText =
                          (NitroTextView) rootView.findViewById(R.id.restaurant_timing);
                      NitroTextView timingDot =
                          (NitroTextView) rootView.findViewById(R.id.restaurant_timing_dot);
                      ZTextButton restaurantStatusText =
                          (ZTextButton) rootView.findViewById(R.id.restaurant_status);

                      // The header appears only when the status text is non-empty. Its colour is
                      // looked up by name, and the timing text and its dot are hidden together
                      // when timing is empty.
                      if (!TextUtils.isEmpty(restaurantStatus)) {
                        statusHeader.setVisibility(View.VISIBLE);
                        restaurantStatusText.setText(restaurantStatus);

                        if (!TextUtils.isEmpty(timingColor)) {
                          restaurantStatusText.setColor(ResourceUtils.getColorByName(timingColor));
                        }

                        if (!TextUtils.isEmpty(timing)) {
                          timingText.setText(timing);
                        } else {
                          timingText.setVisibility(View.GONE);
                          timingDot.setVisibility(View.GONE);
                        }

                        hasStatus = true;
                      } else {
                        statusHeader.setVisibility(View.GONE);
                        hasStatus = false;
                      }

                      layout.setMap(map, dpToPx(getActivity(), 10));
                      restaurantSnippet =
                          (NitroRestaurantSnippet) rootView.findViewById(R.id.restaurantSnippet);
                      LinearLayout addressContainer =
                          (LinearLayout) rootView.findViewById(R.id.maps_address_container);
                      NitroTextView restaurantAddress =
                          (NitroTextView) rootView.findViewById(R.id.restaurant_address);
                      // restaurant is non-null here, because loadMap calls whenMapReady only after
                      // checking it.
                      if (!TextUtils.isEmpty(restaurant.getAddress())) {
                        addressContainer.setVisibility(View.VISIBLE);
                        restaurantAddress.setText(restaurant.getAddress());
                      } else {
                        addressContainer.setVisibility(View.GONE);
                      }
                      final RestaurantSnippetData restaurantSnippetData =
                          new RestaurantSnippetData();
                      // The snippet is hidden in bottom-sheet mode, or when the name is empty, or
                      // both locality forms are empty, or the rating text is empty. Only in this
                      // branch are the custom button and info-window handlers installed.
                      if (isBottomSheet
                          || TextUtils.isEmpty(restaurant.getName())
                          || (TextUtils.isEmpty(restaurant.getLocality())
                              && TextUtils.isEmpty(restaurant.getLocalityVerbose()))
                          || TextUtils.isEmpty(restaurant.getUserRating().ratingText)) {
                        restaurantSnippet.setVisibility(View.GONE);
                        if (hasStatus) {
                          // With the snippet gone, the header gets full-width, wrap-height params
                          // with a top margin taken from nitro_padding_16.
                          LinearLayout.LayoutParams params =
                              new LinearLayout.LayoutParams(
                                  LinearLayout.LayoutParams.MATCH_PARENT,
                                  LinearLayout.LayoutParams.WRAP_CONTENT);
                          params.topMargin =
                              ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_16);
                          statusHeader.setLayoutParams(params);
                        }

                        // Returns true to consume the click, and moves the camera only once
                        // userLocation is known. After the marker sets cameraOnUser to true, the
                        // first press goes to the user and the second goes back to the restaurant.
                        map.setOnMyLocationButtonClickListener(
                            new GoogleMap.OnMyLocationButtonClickListener() {
                              @Override
                              public boolean onMyLocationButtonClick() {
                                if (userLocation != null) {
                                  if (cameraOnUser) {
                                    map.animateCamera(
                                        CameraUpdateFactory.newLatLng(
                                            new LatLng(
                                                userLocation.getLatitude(),
                                                userLocation.getLongitude())));
                                    cameraOnUser = false;
                                  } else {
                                    map.animateCamera(
                                        CameraUpdateFactory.newLatLng(restaurantLatLng));
                                    cameraOnUser = true;
                                  }
                                }
                                return true;
                              }
                            });

                        // Returning null from getInfoWindow makes the map keep its default frame
                        // and put the view from getInfoContents inside it. That view is first
                        // handed to the wrapper layout along with its marker.
                        map.setInfoWindowAdapter(
                            new GoogleMap.InfoWindowAdapter() {
                              @Override
                              public View getInfoWindow(Marker arg0) {
                                return null;
                              }

                              @Override
                              public View getInfoContents(Marker marker) {
                                layout.setMarkerInfoView(marker, infoContainer);
                                return infoContainer;
                              }
                            });
                      } else {
                        // The verbose locality is preferred over the plain one, and the snippet is
                        // capped at 4 items.
                        restaurantSnippetData.setRestaurantName(restaurant.getName());
                        restaurantSnippetData.setRestaurantAddress(
                            !TextUtils.isEmpty(restaurant.getLocalityVerbose())
                                ? restaurant.getLocalityVerbose()
                                : restaurant.getLocality());
                        restaurantSnippetData.setRating(restaurant.getUserRating());
                        restaurantSnippetData.setThumbImage(restaurant.getThumbimage());
                        restaurantSnippetData.setMaxItems(4);
                        restaurantSnippet.setRestaurantSnippetData(restaurantSnippetData);
                        restaurantSnippet.resetBackground();
                      }

                      // The marker is added after the header and snippet are set up, and before
                      // the info-window click listener and the caller's runnable.
                      addRestaurantMarker();

                      map.setOnInfoWindowClickListener(
                          new GoogleMap.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick(Marker marker) {
                              // Tapping the info window opens driving directions only while no
                              // user location is known.
                              if (userLocation == null) openDirections("DRIVING");
                            }
                          });

                      if (onMapReady != null) onMapReady.run();
                    }
                  }
                }
              });
      // These lookups run in the same call as getMapAsync, so the directions and outlet controls
      // exist before any location callback can reach updateDirections.
      touchLayer = rootView.findViewById(R.id.map_touch_layer);
      controlsContainer = (LinearLayout) rootView.findViewById(R.id.map_controls_container);
      controlsHeader = rootView.findViewById(R.id.map_controls_header);
      outletHeader = (RelativeLayout) rootView.findViewById(R.id.map_outlet_header);
      controlsErrorContainer =
          (LinearLayout) rootView.findViewById(R.id.map_controls_error_container);
      controlsSeparator =
          (NitroZSeparator) rootView.findViewById(R.id.map_controls_container_separator);
      distanceSeparator =
          (NitroZSeparator) rootView.findViewById(R.id.map_distance_control_separator);

      // On down and move it asks the parent not to intercept, so an enclosing scroller does not
      // take the map's drag gestures. It returns false there to leave those events unconsumed. Up
      // releases the parent and consumes the event.
      touchLayer.setOnTouchListener(
          new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
              switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                  view.getParent().requestDisallowInterceptTouchEvent(true);
                  return false;

                case MotionEvent.ACTION_UP:
                  view.getParent().requestDisallowInterceptTouchEvent(false);
                  return true;

                case MotionEvent.ACTION_MOVE:
                  view.getParent().requestDisallowInterceptTouchEvent(true);
                  return false;

                default:
                  return true;
              }
            }
          });

      outletHeader.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The outlet row opens the deeplink only when it is non-empty and the fragment is
              // attached with a context.
              if (!TextUtils.isEmpty(deeplink) && isAdded() && getContext() != null) {
                AppUtils.openUrl(getContext(), deeplink);
              }
            }
          });

      controlsHeader.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The directions row always opens driving mode, whatever travel options were loaded.
              openDirections("DRIVING");
            }
          });
    }
  }

  private void addRestaurantMarker() {
    try {
      if (map != null) {
        // Set before the camera moves to the restaurant, so the first my-location press goes to
        // the user.
        cameraOnUser = true;

        int zoom = 14;

        MarkerOptions marker = new MarkerOptions().position(restaurantLatLng).title(restaurantName);
        marker.icon(getPinIcon());

        map.getUiSettings().setScrollGesturesEnabled(true);
        map.addMarker(marker);
        // Animates to zoom level 14 over 200 ms. Both callbacks are empty, and any throwable from
        // this block is logged and not rethrown.
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(restaurantLatLng, zoom),
            200,
            new GoogleMap.CancelableCallback() {
              @Override
              public void onFinish() {}

              @Override
              public void onCancel() {}
            });
      }
    } catch (Throwable e) {
      CrashlyticsLogger.logException(e);
    }
  }

  /**
   * Draws the pin drawable onto an ARGB_8888 bitmap sized by the pin_w and pin_h dimensions, and
   * caches the descriptor so later markers reuse it.
   */
  private BitmapDescriptor getPinIcon() {
    if (pinIcon == null) {
      Drawable pinDrawable = ResourceUtils.getDrawable(R.drawable.ic_map_pin);
      Bitmap pinBitmap =
          Bitmap.createBitmap(
              ResourceUtils.getDimensionOffset(R.dimen.pin_w),
              ResourceUtils.getDimensionOffset(R.dimen.pin_h),
              Bitmap.Config.ARGB_8888);
      Canvas pinCanvas = new Canvas(pinBitmap);
      pinDrawable.setBounds(0, 0, pinCanvas.getWidth(), pinCanvas.getHeight());
      pinDrawable.draw(pinCanvas);

      pinIcon = BitmapDescriptorFactory.fromBitmap(pinBitmap);
    }

    return pinIcon;
  }

  private void updateDirections() {

    if (directionsResult == null) return;

    disableLayoutTransitions();

    // Each DRIVING option overwrites the label, so the last one in the list decides it.
    ArrayList<DirectionsRequest> directionsList = directionsResult.getItems();
    boolean drivingFound = false;
    directionsDistance = 0;

    if (!ListUtils.isNullOrEmpty(directionsList)) {
      for (DirectionsRequest directionsModal : directionsList) {
        if (directionsModal.getMode().name().equals("DRIVING")) {
          // The distance comes from the title with everything except digits and dots removed. "3.2
          // km" becomes 3.2, which is under 50, so the label reads directions_normal plus "  (3.2
          // km)". "120 km" gives the Google Maps label instead.
          float distance =
              Float.parseFloat(directionsModal.getTitle().replaceAll("[^\\d.]", ""));
          String directionsTitle =
              distance < 50.0
                  ? ResourceUtils.getString(R.string.directions_normal)
                      + "  ("
                      + directionsModal.getTitle()
                      + ")"
                  : ResourceUtils.getString(R.string.app_directions_google_maps);
          ((NitroTextView) controlsHeader.findViewById(R.id.direction_text))
              .setText(directionsTitle);
          drivingFound = true;
        }
      }
    } else {
      // No travel options: fall back to the Google Maps label
      ((NitroTextView) controlsHeader.findViewById(R.id.direction_text))
          .setText(ResourceUtils.getString(R.string.app_directions_google_maps));
    }

    // A non-empty list with no DRIVING option hides the row and its separator. A null or empty
    // list, or a driving match, shows the row and the distance separator, then refreshes the
    // outlet row.
    if (!drivingFound && !ListUtils.isNullOrEmpty(directionsList)) {
      controlsHeader.setVisibility(View.GONE);
      controlsSeparator.setVisibility(View.GONE);
    } else {
      controlsHeader.setVisibility(View.VISIBLE);
      distanceSeparator.setVisibility(View.VISIBLE);
      updateOutlets();
    }

    // This is checked last, so it overrides the branches above. INVISIBLE keeps the header's space
    // while the error container shows.
    if (!directionsAvailable) {
      controlsErrorContainer.setVisibility(View.VISIBLE);
      controlsHeader.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Applies only in bottom-sheet mode. It removes the layout transitions on the controls container
   * and the map container, so the visibility changes that follow happen without animation.
   */
  private void disableLayoutTransitions() {
    if (!isBottomSheet) return;
    controlsContainer.setLayoutTransition(null);
    ((ViewGroup) rootView.findViewById(R.id.map_container)).setLayoutTransition(null);
  }

  private void updateOutlets() {
    // With an empty outlet only the separator is hidden, and outletHeader keeps whatever
    // visibility the layout gave it.
    if (!TextUtils.isEmpty(outlet)) {
      controlsSeparator.setVisibility(View.VISIBLE);
      outletHeader.setVisibility(View.VISIBLE);
      outletsText = (TextView) rootView.findViewById(R.id.outlets_text);
      outletsText.setText(outlet);
    } else {
      controlsSeparator.setVisibility(View.GONE);
    }
  }

  /**
   * Does nothing when the fragment is detached or the city is null. The third argument is true
   * when the city does not use miles.
   */
  public void fetchDirections(Location userLocation) {

    if (!isAdded()) {
      return;
    }

    if (city != null) {
      try {
        new DirectionsTask(
                new LatLng(userLocation.getLatitude(), userLocation.getLongitude()),
                restaurantLatLng,
                !city.useMiles()) {

          @Override
          protected void onDirectionsLoaded(TravelOptionList result) {

            // Checked again because the result arrives later, after the fragment may have been
            // detached.
            if (!isAdded()) {
              return;
            }

            // A null result only shows an error toast and leaves any earlier directionsResult in
            // place.
            if (result != null) {
              directionsResult = result;
              updateDirections();
            } else
              Toast.makeText(
                      getContext(), getResources().getString(R.string.error_directions), 1)
                  .show();
          }

          @Override
          protected void onLoadStarted() {}
        }.load();
      } catch (RejectedExecutionException ex) {
        // If the task's executor rejects the load, the current directionsResult is redrawn.
        // updateDirections returns at once when it is null.
        CrashlyticsLogger.logException(ex);
        updateDirections();
      }
    }
  }

  @Override
  public void onLocationChanged(Location location) {
    directionsAvailable = true;

    // locationHandled is set whatever fetchDirections did, so a fix that arrives while the
    // fragment is detached is not retried by later fixes.
    if (!locationHandled) {
      fetchDirections(location);
      locationHandled = true;

      this.userLocation = location;

      if (map != null) {
        map.getUiSettings().setMyLocationButtonEnabled(true);
      }
    }
  }

  @Override
  public void onLocationUnavailable() {
    // Shows a new dialog on every call.
    showLocationErrorDialog();
  }

  public void openDirections(String travelOption) {
    // WALKING maps to "w", TRANSIT to "r", and any other value keeps "d".
    String dirArgument = "d";

    if (travelOption.equals("WALKING")) dirArgument = "w";
    else if (travelOption.equals("TRANSIT")) dirArgument = "r";

    // Locale.ENGLISH keeps a dot as the decimal separator, and %f writes six decimals. For
    // example, 12.5, 77.25 with WALKING gives daddr=12.500000,77.250000&dirflg=w.
    String mapsUrl =
        String.format(
            Locale.ENGLISH,
            "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s",
            restaurantLatLng.latitude,
            restaurantLatLng.longitude,
            dirArgument);
    Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl));
    // The explicit Maps activity is tried first. If starting it throws, a plain ACTION_VIEW lets
    // any handler open the URL, and if that fails too a toast is shown.
    mapsIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

    try {
      startActivity(mapsIntent);
    } catch (Throwable ex0) {
      try {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl)));
      } catch (Throwable ex1) {
        Toast.makeText(getContext(), "Please install a maps application", 1).show();
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Cleared so that a recreated view makes whenMapReady request the map again, and so callers
    // that check map for null skip map calls in between.
    map = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Set before the listener is removed, so no later path starts new location updates.
    destroyed = true;
    app.locationHelper.removeListener(this);
    super.onDestroy();
  }

  /**
   * Builds a cancelable dialog from maps_dialog_layout. Continue opens the system location source
   * settings and dismisses, and Cancel only dismisses.
   */
  public void showLocationErrorDialog() {
    final AlertDialog.Builder b = new AlertDialog.Builder(getContext());
    View dialogLayout = getLayoutInflater().inflate(R.layout.maps_dialog_layout, null);
    final ZTextView title = (ZTextView) dialogLayout.findViewById(R.id.dialog_title);
    final ZTextView text = (ZTextView) dialogLayout.findViewById(R.id.dialog_text);
    final ZButton continueButton = (ZButton) dialogLayout.findViewById(R.id.ok);
    final ZButton cancelButton = (ZButton) dialogLayout.findViewById(R.id.cancel);

    title.setText(R.string.dialog_location_error_title);
    text.setText(R.string.dialog_location_error);
    b.setView(dialogLayout);
    b.setCancelable(true);
    final AlertDialog dialog = b.create();

    continueButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(i);
            dialog.dismiss();
          }
        });

    cancelButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        });

    dialog.show();
  }

  private void loadMap() {
    // The height is set first, from isBottomSheet, so the map and touch layer are sized even when
    // there is no restaurant and nothing else runs.
    adjustMapHeight();

    if (restaurant != null) {
      restaurantLatLng = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
      whenMapReady(
          new Runnable() {
            @Override
            public void run() {
              // Posted to the main thread; it starts updates, then enables the my-location layer
              // only if the fragment is still attached, permission is granted, the user has not
              // declined settings, and the map still exists.
              com.application.zomato.app.AppUtils.runOnMainThread(
                  new Runnable() {
                    @Override
                    public void run() {

                      startLocationUpdates();

                      if (isAdded()
                          && getActivity() != null
                          && ContextCompat.checkSelfPermission(
                                  getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                              == PackageManager.PERMISSION_GRANTED
                          && !locationDenied
                          && map != null) {
                        map.setMyLocationEnabled(isMyLocationEnabled());
                      }
                    }
                  });
            }
          });
    }
  }

  private void adjustMapHeight() {
    // In bottom-sheet mode this is a third of the screen height, so a 1920 px screen gives 640 px.
    // Otherwise it is MATCH_PARENT. The map and the touch layer get the same height so the layer
    // covers the map.
    int height =
        isBottomSheet ? ViewUtils.getScreenHeight() / 3 : ViewGroup.LayoutParams.MATCH_PARENT;

    ViewUtils.setLayoutHeight(rootView.findViewById(R.id.map), height);
    ViewUtils.setLayoutHeight(rootView.findViewById(R.id.map_touch_layer), height);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case 3: // location permission request
        // An empty grantResults array, as in a cancelled request, takes the denial branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // A granted permission pushes an analytics event, then starts updates and enables the
          // my-location layer if the map exists.
          CleverTapManager.INSTANCE.pushEvent(
              TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"));
          startLocationUpdates();

          if (map != null) {
            map.setMyLocationEnabled(isMyLocationEnabled());
          }
        } else {
          // Denials go to PermissionHelper, with no callback.
          if (permissions.length > 0) {
            PermissionHelper.showPermissionDialog(
                new PermissionInfo(permissions[0], getActivity()),
                this,
                requestCode,
                true,
                null);
          }
        }

        break;

      default:
        break;
    }
  }

  /**
   * Returns true unconditionally, so the my-location layer is enabled whenever the callers' own
   * checks pass.
   */
  private boolean isMyLocationEnabled() {
    return true;
  }

  /**
   * Returns true unconditionally, so only the destroyed flag can stop startLocationUpdates.
   */
  private boolean canUseLocation() {
    return true;
  }

  public void onMapClicked() {}

  public void onMapDestroyed() {}

  public void onMapIdle() {}

  /**
   * Left empty, so only onLocationChanged and onLocationUnavailable drive behaviour from the
   * location helper.
   */
  @Override
  public void onLocationRequestStarted() {}

  @Override
  public void onLocationRequestFinished() {}
}
