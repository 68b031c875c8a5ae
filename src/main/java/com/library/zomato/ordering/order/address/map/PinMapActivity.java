/*
 * Shows a map on which the user positions a pin for an address, then saves that address and
 * returns it to the calling screen. onCreate builds the view holder and PinMapPresenter and
 * registers for location callbacks, and the GoogleMap arrives later and asynchronously, so the map
 * field stays null until onMapReady and each use of it is null-checked. The presenter drives the
 * screen through the PinMapInterface methods: loader, failure overlay, pin placement, confirmation
 * dialog and save result. Camera moves and location fixes flow back to the presenter as LatLng
 * values. Permission, GPS-settings and toolbar-back results are tracked and then routed to the map
 * or the presenter.
 */
package com.library.zomato.ordering.order.address.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.listeners.ZomatoLocationCallback;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.address.model.Map;
import com.library.zomato.ordering.order.address.model.Screen;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PinMapActivity extends ZToolBarActivity implements ZomatoLocationCallback, PinMapInterface {
    public static final String CLOSE_CART = "close_cart";
    private PinMapViewHolder viewHolder;
    PinMapPresenter pinMapPresenter;
    private CustomMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Copied into the result bundle under CLOSE_CART when an address is saved.
     */
    private boolean closeCart = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_map);
        // The toolbar back action logs the place and coordinates from LocationKit, the current
        // camera target and a 1/0 GPS flag, but only once the map exists, then delegates to
        // onBackPressed.
        setUpNewActionBar("", false, 0,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (map != null && map.getCameraPosition() != null && map.getCameraPosition().target != null) {
                    ZTracker.trackO2DropPinBackButtonTapped(
                            LocationKit.Companion.getPlace().getPlaceName(),
                            String.valueOf(LocationKit.Companion.getLat()) + "," + String.valueOf(LocationKit.Companion.getLon()),
                            String.valueOf(map.getCameraPosition().target.latitude) + "," + String.valueOf(map.getCameraPosition().target.longitude),
                            isGpsProviderEnabled() ? 1 : 0);
                }
                PinMapActivity.this.onBackPressed();
            }
        });
        // The view holder must exist before the presenter starts, because the PinMapInterface
        // callbacks, such as showProgressBar, dereference viewHolder.
        viewHolder = new PinMapViewHolder(findViewById(R.id.pin_map_layout));
        pinMapPresenter = new PinMapPresenter(this);
        // Registers this activity for location callbacks; onDestroy removes it again.
        OrderSDK.getInstance().zll.addCallback(this);
        trackLocationPermissions(isLocationPermissionGranted(), isGpsProviderEnabled());
        // The presenter reads the intent extras here, and setUpViews later reads alias and address
        // values from it, so start must run first.
        pinMapPresenter.start(getIntent().getExtras());
        mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        setupMapCallback(mapFragment, this);
        setUpViews();
    }

    private boolean isLocationPermissionGranted() {
        if (PermissionHelper.checkLocationPermission(this) == 0)
            return true;
        else
            return false;
    }

    private void trackLocationPermissions(final boolean isLocationPermissionGranted, final boolean isGpsProviderEnabled) {
        ZTracker.trackInitialPermissionChecks(isLocationPermissionGranted, isGpsProviderEnabled);
    }

    /**
     * Asks the system for the enabled providers and returns true only if GPS is among them. A
     * missing LocationManager leaves the list empty, which gives false.
     */
    private boolean isGpsProviderEnabled() {
        LocationManager lm = (LocationManager) this.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (lm != null)
            providers = lm.getProviders(true);

        if (providers != null && providers.size() > 0) {
            Iterator<String> iterator = providers.iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                if (str.equals(LocationManager.GPS_PROVIDER))
                    return true;
            }
        }
        return false;

    }

    private void setUpViews() {
        viewHolder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAddress();
            }
        });
        viewHolder.overlayViewHolder.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                pinMapPresenter.start(getIntent().getExtras());
            }
        });
        // Builds the address line from the presenter's parts. For example, address "12 Road",
        // subzone "North" and pincode "560001" give "12 Road, North 560001". A null subzone or
        // null pincode is skipped along with its separator.
        viewHolder.addressAlias.setText(pinMapPresenter.getAlias());
        String address = "";
        if(!TextUtils.isEmpty(pinMapPresenter.getAddress())) {
            address = pinMapPresenter.getAddress();
        }
        if (pinMapPresenter.getDeliverySubzoneName() != null) {
            address = address + ", " + pinMapPresenter.getDeliverySubzoneName();
        }
        if (pinMapPresenter.getPincode() != null) {
            address = address + " " + pinMapPresenter.getPincode();
        }
        viewHolder.address.setText(address);

        // Returning true consumes every touch on the description view, so touches on it don't
        // reach the views beneath it.
        viewHolder.mapDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void showMap() {
        // mapFragment.getView() is dereferenced directly, so this runs only after the fragment's
        // view has been created.
        View mapButton = ((View) mapFragment.getView().findViewById(2));
        if (mapButton != null) {
            // Move the map's built-in control with id 2 to the bottom of its RelativeLayout
            RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) mapButton.getLayoutParams());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            lp.setMargins(0, 0, ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8), ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8));
        }
        // The my-location layer is enabled only with permission, and showMyLocationOnMap itself
        // does nothing while the map is still null.
        if (PermissionHelper.hasLocationPermission(PinMapActivity.this))
            showMyLocationOnMap();
    }

    private void setupMapCallback(CustomMapFragment mapFragment, final Activity context) {
        mapFragment.getMap(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                PinMapActivity.this.map.getUiSettings().setZoomGesturesEnabled(false);
                // Once the map tiles have loaded, the same place, device coordinates, camera
                // target and GPS flag as the back action are tracked.
                PinMapActivity.this.map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        if (map != null && map.getCameraPosition() != null && map.getCameraPosition().target != null) {
                            ZTracker.trackO2DropPinMapLoaded
                                    (
                                            LocationKit.Companion.getPlace().getPlaceName(),
                                            String.valueOf(LocationKit.Companion.getLat()) + "," + String.valueOf(LocationKit.Companion.getLon()),
                                            String.valueOf(map.getCameraPosition().target.latitude) + "," + String.valueOf(map.getCameraPosition().target.longitude),
                                            isGpsProviderEnabled() ? 1 : 0
                                    );
                        }

                    }
                });
                // Without location permission, both the blue-dot layer and its button are switched
                // off, so the map never asks for location itself.
                if (PermissionHelper.hasLocationPermission(context)) {
                    showMyLocationOnMap();
                } else {
                    PinMapActivity.this.map.setMyLocationEnabled(false);
                    PinMapActivity.this.map.getUiSettings().setMyLocationButtonEnabled(false);
                }
            }
        });
    }

    private void showMyLocationOnMap() {
        if (map != null) {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        }
    }

    /**
     * Jumps straight to the point at the given zoom, or 22 when null, then animates to zoom 18
     * over 2000 ms. For example, moveCameraToPin(12.9, 77.6) lands at zoom 22 and settles at 18.
     */
    private void moveCameraToNewLatLng(double lat, double lng, Float newZoomLevel) {
        LatLng latLng = new LatLng(lat, lng);
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, newZoomLevel == null ? 22 : newZoomLevel));
            map.animateCamera(CameraUpdateFactory.zoomTo(18), 2000, null);
            // Registering a new listener replaces any earlier one, so repeated calls don't stack
            // listeners. Every camera change, including the zoom animation above, sends the new
            // target to the presenter.
            map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    pinMapPresenter.onCameraPositionChanged(cameraPosition.target);
                    if (map != null && map.getCameraPosition() != null && map.getCameraPosition().target != null) {
                        ZTracker.trackO2DropPinPinMoved
                                (
                                        LocationKit.Companion.getPlace().getPlaceName(),
                                        String.valueOf(LocationKit.Companion.getLat()) + "," + String.valueOf(LocationKit.Companion.getLon()),
                                        String.valueOf(map.getCameraPosition().target.latitude) + "," + String.valueOf(map.getCameraPosition().target.longitude),
                                        isGpsProviderEnabled() ? 1 : 0
                                );
                    }

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 3 is handled here; results for other codes are ignored.
        if (requestCode == 3) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ZTracker.trackLocationPermissionGiven(true);
                CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"));
                // On a grant, the my-location layer is turned on and a precise fix is requested.
                // If the map isn't ready yet, nothing changes beyond the log and tracking, and
                // onMapReady later enables the layer by checking the permission again.
                if (map != null) {
                    showMyLocationOnMap();
                    getPreciseLocation();
                } else {
                    ZUtil.ZLog("PinMapActivity", "Pin Map Activity Map not initialized");
                }
            } else {
                ZTracker.trackLocationPermissionGiven(false);
                if (map != null) {
                    map.setMyLocationEnabled(false);
                    map.getUiSettings().setMyLocationButtonEnabled(false);
                } else {
                    ZUtil.ZLog("PinMapActivity", "Pin Map Activity Map not initialized");
                }
            }
        }
    }


    /**
     * Called by the presenter after a save. The address and the closeCart flag go into a bundle
     * that is both nested under "addressSelectedBundle" and merged into the intent extras, so the
     * caller can read the same keys either way. The activity then finishes with result code 101.
     */
    @Override
    public void onAddressSaved(UserAddress userAddress) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", userAddress);


        bundle.putBoolean(CLOSE_CART,closeCart);
        intent.putExtra("addressSelectedBundle",bundle);
        intent.putExtras(bundle);
        setResult(101,intent);
        finish();
    }

    @Override
    public void onApiResponseFailure() {
        // Failure state: the content is hidden and the overlay shows its no-content view instead
        // of progress; the overlay's refresh action reruns presenter.start with the same extras.
        viewHolder.dataContainer.setVisibility(View.GONE);
        viewHolder.overlayViewHolder.setVisible(true);
        viewHolder.overlayViewHolder.setProgressVisible(false);
        viewHolder.overlayViewHolder.setNoContentVisible(true);
    }

    @Override
    public void showProgressBar() {
        showLoader();

    }

    /**
     * The overlay and dataContainer are shown alternately; removeLoader below sets the same four
     * views to the opposite state.
     */
    private void showLoader() {
        viewHolder.dataContainer.setVisibility(View.GONE);
        viewHolder.overlayViewHolder.setVisible(true);
        viewHolder.overlayViewHolder.setNoContentVisible(false);
        viewHolder.overlayViewHolder.setProgressVisible(true);
    }

    @Override
    public void onPinFound(Screen screen, Map map, double lat, double lng) {
        removeLoader();
        if (screen != null) {
            viewHolder.pinMapPageDesc.setText(screen.getSubtitle());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the subtitle colour must be a valid colour string.
            viewHolder.pinMapPageDesc.setTextColor(Color.parseColor(screen.getSubtitleColor()));
            viewHolder.pinMapPageHeading.setText(screen.getTitle());
        }
        // showMap runs in both branches; the header only decides whether mapDesc gets new text.
        if (map == null || TextUtils.isEmpty(map.getHeader())) {
            showMap();
        } else {
            viewHolder.mapDesc.setText(map.getHeader());
            showMap();
        }
        // The pin is placed after showMap, and moveCameraToNewLatLng skips the move if the
        // GoogleMap is not ready yet.
        moveCameraToPin(lat, lng);
    }

    private void removeLoader() {
        viewHolder.dataContainer.setVisibility(View.VISIBLE);
        viewHolder.overlayViewHolder.setNoContentVisible(false);
        viewHolder.overlayViewHolder.setProgressVisible(false);
        viewHolder.overlayViewHolder.setVisible(false);
    }

    @Override
    public void showAddressDialog(String message) {
        new CustomDialog.Builder(this)
                .setMessage(message)
                .setPositiveButtonText(ResourceUtils.getString(R.string.confirm))
                .setNegativeButtonText(ResourceUtils.getString(R.string.dialog_cancel))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        // Confirming saves again with true and sets the presenter's close-cart
                        // flag before dismissing.
                        pinMapPresenter.saveAddress(true);
                        pinMapPresenter.setCloseCart(true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        // Cancelling restores the content views that the loader hid, without
                        // saving.
                        removeLoader();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void closeCart(UserAddress userAddress) {
        // Clear the saved cart and restart online ordering with the chosen address
        ZUtil.removeSavedCartFromCache();

        Bundle bundle = new Bundle();
        // The new address id and the menu's postback params are passed so ordering restarts for
        // the same restaurant id, with "PinMap" as the source string.
        bundle.putInt("addressId", userAddress.getId());
        bundle.putString("postback_params", MenuSingleton.getInstance().getPostBackParams());
        OrderSDK.getInstance().startOnlineOrdering(MenuSingleton.getInstance().getResId(),this, bundle,"PinMap");

    }


    @Override
    public void getPreciseLocation() {
        // Hands the location request to OrderSDK; a fix comes back through
        // onCoordinatesIdentified.
        OrderSDK.getInstance().startLocationCheck(this);
    }

    @Override
    public void moveCameraToPin(double lat, double lng) {
        moveCameraToNewLatLng(lat, lng, null);
    }

    private void saveAddress() {
        pinMapPresenter.saveAddress();
    }

    /**
     * Every exit without a save, including the toolbar back action, reports RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the callback added in onCreate before the presenter is torn down.
        OrderSDK.getInstance().zll.removeCallback(this);
        pinMapPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        pinMapPresenter.onResume();
        super.onResume();
    }

    @Override
    public void onCoordinatesIdentified(Location location) {
        // Converts the platform Location into a LatLng for the presenter.
        pinMapPresenter.onLocationChanged(new LatLng(location.getLatitude(),location.getLongitude()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 999 carries the answer to the GPS-enable prompt. On RESULT_OK the location check
        // runs again; on RESULT_CANCELED the presenter receives (0, 0). Any other result code is
        // ignored.
        if(requestCode == 999){
            switch (resultCode) {
                case Activity.RESULT_OK:
                    ZTracker.trackGpsSensorSwitchedOn(true);
                    OrderSDK.getInstance().startLocationCheck(this);
                    break;
                case Activity.RESULT_CANCELED:
                    ZTracker.trackGpsSensorSwitchedOn(false);
                    pinMapPresenter.onLocationChanged(new LatLng(0, 0));
                    break;
            }
        }

    }

    /**
     * These remaining location callbacks have empty bodies, so among them only
     * onCoordinatesIdentified passes anything to the presenter.
     */
    @Override
    public void onLocationIdentified() {

    }

    @Override
    public void onLocationIdentified(ZGeo zGeo) {

    }

    @Override
    public void onLocationNotIdentified() {

    }

    @Override
    public void onLocationTimedOut() {

    }

    @Override
    public void onDifferentCityIdentified() {

    }

    @Override
    public void locationNotEnabled() {

    }

    @Override
    public void onNetworkError() {

    }
}
