/*
 * Lets the user pick a place on a map, by text search or by current location, and returns the
 * address and coordinates to the calling activity. start packs an optional address and LatLng into
 * the extras. createViewModel passes those extras to SearchPlaceViewModel2 together with a
 * listener that moves the map, fills the search box and finishes the screen. A GoogleApiClient
 * with the Places and location APIs is connected in onStart, disconnected in onStop and handed to
 * the view model on each start. The map arrives asynchronously, and each time the camera settles
 * its centre is reported back to the view model.
 */
package com.application.zomato.activities.searchplace;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.databinding.SearchPlacePinMapBinding;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.dialog.PermissionHelper;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo;
import com.zomato.zdatakit.utils.AppUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class SearchPlaceActivity extends ViewModelActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	private SearchPlaceViewModel2 controller;
	private GoogleApiClient apiClient;
	private GoogleMap map;
	private SearchPlacePinMapBinding binding;
	private LatLng selectedLatLng;

	/**
	 * Either argument may be null, in which case the matching extra is stored as null;
	 * returnResult uses the same "address" and "latlng" keys for the result.
	 */
	public static void start(Activity activity, int requestCode, @Nullable LatLng location, @Nullable String address) {
		Intent intent = new Intent(activity, SearchPlaceActivity.class);
		Bundle data = new Bundle();
		data.putString("address", address);
		data.putParcelable("latlng", location);

		intent.putExtras(data);

		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpNewActionBar("");

		// enableAutoManage binds the client to this activity and sends unresolved connection
		// failures to this class's onConnectionFailed.
		apiClient = new GoogleApiClient.Builder(this)
				.addApi(Places.GEO_DATA_API)
				.addApi(LocationServices.API)
				.enableAutoManage(this, 0, this)
				.addConnectionCallbacks(this)
				.build();

		((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
				.getMapAsync(new OnMapReadyCallback() {
					@Override
					public void onMapReady(GoogleMap googleMap) {
						// The map can become ready after a location was already chosen, so the
						// stored selectedLatLng is applied here; moveMapTo does nothing while it
						// is null.
						map = googleMap;
						moveMapTo(selectedLatLng);
						// The my-location layer is enabled only if location permission is already
						// held; otherwise it stays off until onRequestPermissionsResult receives a
						// grant.
						if (com.zomato.zdatakit.permissions.PermissionHelper.hasLocationPermission(SearchPlaceActivity.this)) {
							map.setMyLocationEnabled(true);
							map.getUiSettings().setMyLocationButtonEnabled(true);
						} else {
							map.setMyLocationEnabled(false);
							map.getUiSettings().setMyLocationButtonEnabled(false);
						}
					}
				});
	}

	@Override
	public void onStart() {
		super.onStart();
		if (null != apiClient) {
			apiClient.connect();
			// The empty view is shown while the client connects and hidden again in onConnected.
			controller.setEmptyShown(true);
		}
		controller.attachClient(apiClient);
	}

	@Override
	public void onStop() {
		// Only a connected client is disconnected.
		if (null != apiClient && apiClient.isConnected()) {
			apiClient.disconnect();
		}
		super.onStop();
	}

	@Override
	@NonNull
	protected BaseViewModel createViewModel(Bundle savedViewModelState) {
		Bundle bundle = null;
		if (null != getIntent()) bundle = getIntent().getExtras();
		controller = new SearchPlaceViewModel2(bundle, new SearchPlaceViewModel2.Listener() {
			@Override
			public void onLocationChosen(LatLng latLng, String address) {
				// The point is remembered so onMapReady can still centre on it if the map was not
				// ready yet.
				selectedLatLng = latLng;
				moveMapTo(latLng);
				// With no address text, the search box is filled by reverse geocoding the point
				// instead.
				if (TextUtils.isEmpty(address)) {
					reverseGeocode(latLng);
				} else {
					binding.searchEditText.setText(address);
				}
			}

			@Override
			public void onLocationSelected(LatLng location) {
				reverseGeocode(location);
			}

			@Override
			public void onCurrentLocationClicked() {
				KeyboardHelper.hideKeyboard(SearchPlaceActivity.this);
			}

			@Override
			public void onSearchClicked() {
				returnResult();
			}

			@Override
			public boolean isLocationReady() {
				return enableLocationTracking();
			}

			@Override
			public void onLocationUnavailable() {
				AppUtils.showNetworkErrorToast(SearchPlaceActivity.this);
			}
		});
		return controller;
	}

	private void reverseGeocode(LatLng latLng) {
		// Asks for at most one address and shows its first address line. If nothing is found or
		// that line is empty, the search box keeps its current text. The lookup is synchronous and
		// runs on the calling thread.
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
			if (!ListUtils.isNullOrEmpty(addressList)) {
				Address a = addressList.get(0);
				if (null != a) {
					if (!TextUtils.isEmpty(a.getAddressLine(0))) {
						binding.searchEditText.setText(a.getAddressLine(0));
					}
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	private void moveMapTo(LatLng location) {
		if (map != null && location != null) {
			// The camera jumps to the point at zoom 22, then animates out to zoom 15 over 2000 ms.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 22));
			map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
			// The idle listener is replaced on each move. Whenever the camera stops, including
			// after the user pans, its centre is sent to the view model as the resolved location.
			map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
				@Override
				public void onCameraIdle() {
					controller.onLocationResolved(map.getCameraPosition().target);
				}
			});
		}
	}

	private void returnResult() {
		Intent data = new Intent();
		// The search box text is returned under "address" as a CharSequence, and the view model's
		// current location under "latlng".
		data.putExtra("address", binding.searchEditText.getText());
		data.putExtra("latlng", controller.getLocation());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	@NonNull
	protected ViewDataBinding createBindingClass() {
		binding = DataBindingUtil.setContentView(this, R.layout.search_page_layout);
		return binding;
	}

	@Override
	protected void setViewModelToBinding() {
		binding.setViewModel(controller);
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		controller.setEmptyShown(false);
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Only an OK result for request code 1 makes the view model request the location
			// again.
			if (resultCode == Activity.RESULT_OK) controller.requestLocation();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 3) {
			// A grant enables the map's my-location layer if the map is ready, logs an event and
			// requests the location. A denial shows a permission dialog for the first requested
			// permission.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"));
				if (null != map) {
					map.setMyLocationEnabled(true);
					map.getUiSettings().setMyLocationButtonEnabled(true);
				}
				controller.requestLocation();
			} else {
				if (permissions.length > 0) {
					PermissionHelper.showPermissionDialog(new PermissionInfo(permissions[0], this), this, requestCode, true, null);
				}
			}
		}
	}

	/**
	 * Marks the fetch as requested by the user before starting it on the app instance; the method
	 * always returns true.
	 */
	boolean enableLocationTracking() {
		ZomatoApp.getInstance().locationHelper.requestedByUser = true;
		ZomatoApp.getInstance().fetchLocation(this);
		return true;
	}
}
