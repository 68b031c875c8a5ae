/*
 * Holds the state of a place search: a location and address seeded from the launch bundle, plus
 * Places autocomplete and place-detail lookups made through a GoogleApiClient the caller sets.
 * Each lookup reports progress and results through SearchPlaceListener. The constructor registers
 * the object with the app's location helper, so device location fixes update the stored location
 * and are passed on. Lookups do nothing until setApiClient has supplied a client that is
 * connected.
 */
package com.application.zomato.activities.searchplace;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.LocationCallback2;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SearchPlaceViewModel extends BaseListViewModel implements LocationCallback2 {
	private LatLng location;
	private SearchPlaceListener placeListener;
	private GoogleApiClient apiClient;
	private String address;

	SearchPlaceViewModel(Bundle bundle, SearchPlaceListener listener) {
		// bundle is an inherited field; it is only stored here and is read later when provideData
		// runs.
		this.bundle = bundle;
		this.placeListener = listener;
		// Because registration happens at construction, location fixes reach onLocationFetched
		// from the moment the object exists.
		ZomatoApp.getInstance().locationHelper.addLocationCallback(this);
	}

	@Override
	public void provideData() {
		loadFromBundle();
	}

	@Override
	protected void fetchFromCache(String query, Map requestMap) {

	}

	@Override
	protected void fetchFromNetwork(String query, Map requestMap) {

	}

	private void loadFromBundle() {
		// With no bundle, location and address stay unset and onBundleLoaded is not called.
		if (null == bundle) return;
		location = (LatLng) bundle.getParcelable("latlng");
		address = bundle.getString("address");
		if (null != placeListener) placeListener.onBundleLoaded();
	}

	LatLng getLocation() {
		return location;
	}

	void setLocation(LatLng location) {
		this.location = location;
	}

	public String getAddress() {
		return address;
	}

	public void setApiClient(GoogleApiClient apiClient) {
		this.apiClient = apiClient;
	}

	void fetchAutocomplete(String query) {
		// A missing or disconnected client makes the call return silently, with no loading or
		// failure callback.
		if (null != apiClient && apiClient.isConnected()) {
			if (null != placeListener) placeListener.onPredictionsLoading();
			// The query runs with no bounds or filter, and the callback waits at most 30 seconds
			// for the result.
			Places.GeoDataApi.getAutocompletePredictions(apiClient, query, null, null).setResultCallback(new ResultCallback() {
				@Override
				public void onResult(@NonNull Result result) {
					handleResult((AutocompletePredictionBuffer) result);
				}

				public void handleResult(@NonNull AutocompletePredictionBuffer result) {
					if (!result.getStatus().isSuccess()) {
						if (null != placeListener) placeListener.onPredictionsFailed();
						// The buffer is released on both the failure and the success path, because
						// Places buffers hold data that must be freed.
						result.release();
						return;
					}
					List<AutocompletePrediction> list = new ArrayList<>(result.getCount());
					Iterator<AutocompletePrediction> iterator = result.iterator();
					while (iterator.hasNext()) {
						// freeze copies each prediction out of the buffer, so the list stays
						// usable after the buffer is released below.
						list.add(iterator.next().freeze());
					}
					pushPredictions((ArrayList<AutocompletePrediction>) list);
					result.release();
				}
			}, 30, TimeUnit.SECONDS);
		}
	}

	private void pushPredictions(ArrayList<AutocompletePrediction> list) {
		if (null != placeListener) placeListener.onPredictionsReceived(list);
	}

	void fetchPlaceDetails(String placeId) {
		// Empty ids and a missing or disconnected client are rejected before any loading callback
		// fires.
		if (TextUtils.isEmpty(placeId) || null == apiClient || !apiClient.isConnected()) return;
		if (null != placeListener) placeListener.onPlaceLoading();
		Places.GeoDataApi.getPlaceById(apiClient, placeId).setResultCallback(new ResultCallback() {
			@Override
			public void onResult(@NonNull Result result) {
				handleResult((PlaceBuffer) result);
			}

			public void handleResult(@NonNull PlaceBuffer places) {
				// Only a successful lookup whose first place has an address updates address and
				// notifies the listener. Every other outcome just releases the buffer without a
				// callback.
				if (null != places.getStatus()) {
					if (places.getStatus().isSuccess()) {
						Place place = places.get(0);
						if (null != place && null != place.getAddress()) {
							address = place.getAddress().toString();
							if (null != placeListener)
								placeListener.onPlaceResolved(place.getLatLng(), address);
						}
					}
				}
				places.release();
			}
		});
	}

	void checkPermission() {
		// The listener's boolean answer is not used here.
		if (null != placeListener) placeListener.hasLocationPermission();
	}

	@Override
	public void onLocationFetched(Location location) {
		if (location != null) {
			// A non-null fix replaces the stored location, so getLocation then returns the device
			// position instead of the one from the bundle.
			this.location = new LatLng(location.getLatitude(), location.getLongitude());
			if (null != placeListener)
				placeListener.onLocationReceived(location.getLatitude(), location.getLongitude());
		} else {
			// A null fix is reported as unavailable and leaves the stored location unchanged.
			if (null != placeListener) placeListener.onLocationUnavailable();
		}
	}

	@Override
	public void onLocationTimedOut() {

	}

	@Override
	public void onLocationNotEnabled() {

	}

	@Override
	public void onLocationPermissionDenied() {

	}

	@Override
	public void onLocationPermissionGranted() {

	}

	@Override
	public void onLocationRequestStarted() {

	}

	@Override
	public void onLocationRequestCancelled() {

	}

	interface SearchPlaceListener extends ListListener {
		void onBundleLoaded();

		void onPredictionsReceived(ArrayList<AutocompletePrediction> predictions);

		void onPredictionsLoading();

		void onPredictionsFailed();

		void onPlaceResolved(LatLng latLng, String address);

		void onPlaceLoading();

		void onLocationReceived(double lat, double lng);

		void onLocationUnavailable();

		boolean hasLocationPermission();
	}
}
