/*
 * Drives a place search screen by wrapping a SearchPlaceViewModel that performs autocomplete,
 * place lookup and device location, and by exposing bindable properties and view listeners to the
 * layout. Typed text goes from the TextWatcher to fetchAutocomplete, results come back through the
 * SearchPlaceListener callbacks into the PredictionAdapter, and taps on adapter rows go back to
 * the manager for a permission check or a place detail fetch. Resolved coordinates and addresses
 * leave through the outer Listener. The view listeners and header exist only after the manager
 * reports onBundleLoaded, while onStart calls provideData on every start. The listVisible,
 * progressVisible and resultsPending flags are shared by these callbacks, and each setter
 * publishes its change with notifyPropertyChanged.
 */
package com.application.zomato.activities.searchplace;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.activities.searchplace.autocomplete.PredictionAdapter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.maps.model.LatLng;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

import java.util.ArrayList;

public class SearchPlaceViewModel2 extends BaseViewModel {
    /**
     * Every autocomplete, place detail, permission and location request goes through this object,
     * and its callbacks drive the state below.
     */
    private SearchPlaceViewModel locationManager;

    /**
     * Outbound callbacks to the hosting screen; every call site checks it for null first, so a
     * null listener only silences these events.
     */
    interface Listener {
        void onLocationChosen(LatLng location, String address);

        void onLocationUnavailable();

        void onSearchClicked();

        void onLocationSelected(LatLng location);

        boolean isLocationReady();

        void onCurrentLocationClicked();
    }

    private NitroPageHeaderViewModel locationModel;
    private String query;
    private TextWatcher textWatcher;
    private boolean listVisible;
    private View.OnClickListener clickListener;
    private View.OnTouchListener touchListener;
    private PredictionAdapter adapter;
    private boolean locationEnabled;
    private boolean progressVisible;
    private boolean emptyVisible;
    private Listener listener;
    private View.OnClickListener currentLocationClickListener;
    /**
     * True from onPredictionsLoading until onPredictionsReceived or onPredictionsFailed.
     */
    private boolean resultsPending;

    SearchPlaceViewModel2(Bundle arguments, Listener listener) {
        this.listener = listener;
        // The adapter is created before locationManager, but its callbacks only touch
        // locationManager when a row is clicked, which happens after construction; the listener
        // used inside these anonymous classes is the captured constructor argument.
        setAdapter(new PredictionAdapter(new PredictionAdapter.Listener() {
            @Override
            public void onCurrentLocationClicked() {
                if (listener != null) {
                    listener.onCurrentLocationClicked();
                }

                // Progress stays on until onLocationReceived or onLocationUnavailable turns it
                // off.
                setProgressShown(true);
                locationManager.checkPermission();
            }

            @Override
            public void onPredictionClicked(String placeId) {
                if (listener != null) {
                    listener.onCurrentLocationClicked();
                }

                locationManager.fetchPlaceDetails(placeId);
            }
        }));

        locationManager = new SearchPlaceViewModel(arguments, new SearchPlaceViewModel.SearchPlaceListener() {
            @Override
            public void onDataFetchStarted() {

            }

            @Override
            public void onDataFetchFailed() {

            }

            @Override
            public void onDataFetchedFromCache() {

            }

            @Override
            public void onDataFetchedFromNetwork() {

            }

            @Override
            public void onBundleLoaded() {
                // Header, hint text and view listeners are built only here, so their getters
                // return null until the manager has loaded its bundle.
                setupViews();
            }

            @Override
            public void onPredictionsLoading() {
                setResultsPending(true);
            }

            @Override
            public void onPredictionsFailed() {
                setResultsPending(false);
            }

            @Override
            public void onPredictionsReceived(ArrayList<AutocompletePrediction> predictions) {
                // disable loaders and show list
                setResultsPending(false);
                showPredictions(predictions);
            }

            @Override
            public void onPlaceLoading() {
                resetResults();
            }

            @Override
            public void onPlaceResolved(LatLng location, String address) {
                if (listener != null) {
                    listener.onLocationChosen(location, address);
                }
            }

            @Override
            public void onLocationReceived(double latitude, double longitude) {
                setProgressShown(false);
                // Reuses the place loading step to clear the list before reporting; the address is
                // empty because only coordinates are known here.
                onPlaceLoading();

                LatLng location = new LatLng(latitude, longitude);

                if (listener != null) {
                    listener.onLocationChosen(location, "");
                }
            }

            @Override
            public boolean hasLocationPermission() {
                // Permission is decided by the host's isLocationReady, and with no host the answer
                // is false.
                if (listener != null) {
                    return listener.isLocationReady();
                }

                return false;
            }

            @Override
            public void onLocationUnavailable() {
                setProgressShown(false);

                if (listener != null) {
                    listener.onLocationUnavailable();
                }
            }
        });
    }

    public NitroPageHeaderViewModel getLocationModel() {
        return locationModel;
    }

    public void setLocationModel(NitroPageHeaderViewModel locationModel) {
        this.locationModel = locationModel;
        notifyPropertyChanged(448);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
        notifyPropertyChanged(583);
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        notifyPropertyChanged(589);
    }

    public int getListVisibility() {
        return listVisible ? View.VISIBLE : View.GONE;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(79);
    }

    private void setupViews() {
        // Location model
        NitroPageHeaderItem headerItem = new NitroPageHeaderItem();
        headerItem.setPageTitle(ResourceUtils.getString(R.string.app_set_location));
        setLocationModel(new NitroPageHeaderViewModel(headerItem));

        setQuery(ResourceUtils.getString(R.string.app_search_for_a_location));

        setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String locationText = editable.toString();

                // Clearing the field restores the single current location row and hides the list
                // and progress.
                if (TextUtils.isEmpty(locationText)) {
                    adapter.resetToCurrentLocation();
                    setListVisible(false);

                    setProgressShown(false);
                } else {
                    // Autocomplete is requested only while listVisible is false; for example, once
                    // resetResults sets it to true, typing "ab" sends nothing until the field is
                    // emptied, which sets it back to false.
                    if (!listVisible) {
                        locationManager.fetchAutocomplete(locationText);
                    }
                }
            }
        });

        setTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (listener != null) {
                    listener.onCurrentLocationClicked();
                }

                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
                return false;
            }
        });

        setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSearchClicked();
                }
            }
        });

        // only in case if location was resolved previously
        if (locationManager.getLocation() != null && listener != null) {
            resetResults();
            listener.onLocationChosen(locationManager.getLocation(), locationManager.getAddress());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks the manager for its data on every start, not only the first.
        locationManager.provideData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        notifyPropertyChanged(578);
    }

    public PredictionAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PredictionAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(577);
    }

    public boolean isListVisible() {
        return listVisible;
    }

    private void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
        notifyPropertyChanged(366);
    }

    public int getListVisibilityValue() {
        return listVisible ? View.VISIBLE : View.GONE;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }


    public boolean isProgressShown() {
        return progressVisible;
    }

    public void setProgressShown(boolean progressVisible) {
        this.progressVisible = progressVisible;
        notifyPropertyChanged(227);
    }

    public int getProgressOrLocationVisibility() {
        // Visible when either flag is set.
        return (progressVisible | locationEnabled) ? View.VISIBLE : View.GONE;
    }

    public int getProgressVisibility() {
        return progressVisible ? View.VISIBLE : View.GONE;
    }

    public boolean isEmptyShown() {
        return emptyVisible;
    }

    public void setEmptyShown(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
        notifyPropertyChanged(259);
    }

    public int getEmptyVisibility() {
        return emptyVisible ? View.VISIBLE : View.GONE;
    }

    public View.OnClickListener getCurrentLocationClickListener() {
        return currentLocationClickListener;
    }

    public boolean isResultsPending() {
        return resultsPending;
    }

    public void setResultsPending(boolean resultsPending) {
        this.resultsPending = resultsPending;
        notifyPropertyChanged(672);
    }

    // predictions callback
    void showPredictions(ArrayList<AutocompletePrediction> predictions) {
        // Hides progress and sets listVisible to false so later edits keep fetching; the adapter
        // ignores a null or empty list, so the old rows then stay.
        setProgressShown(false);
        setListVisible(false);
        adapter.showPredictions(predictions);
    }

    /**
     * Empties the adapter completely, including the current location row, and sets listVisible to
     * true, which stops further autocomplete requests from typing.
     */
    private void resetResults() {
        adapter.clearItems();
        setProgressShown(false);
        setListVisible(true);
    }

    void attachClient(GoogleApiClient client) {
        locationManager.setApiClient(client);
    }

    void onLocationResolved(LatLng latLng) {
        // The manager's stored value, not the argument, is what the listener receives.
        locationManager.setLocation(latLng);

        if (listener != null) {
            listener.onLocationSelected(locationManager.getLocation());
        }
    }

    LatLng getLocation() {
        return locationManager.getLocation();
    }

    void requestLocation() {
        // Same permission path as tapping the current location row, but progress is not shown
        // here.
        locationManager.checkPermission();
    }
}
