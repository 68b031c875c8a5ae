/*
 * Drives the rider-tracking screen from the data in CrystalMapRepository. startLiveTrackingFetch
 * gets the repository from a bundle, registers this object as an Observer of three singleton
 * events (fetch started, fetched from network, fetch failed) and asks for data. update turns each
 * event into loader or no-content-view state and map calls on RunnerViewModelListener. The first
 * trackable response sets the map up; later responses only update it. Rider and ETA texts are
 * copied into fields that data-bound getters read. Polling stops in onStop, and observers are
 * removed in onDestroy.
 */
package com.library.zomato.ordering.crystal.viewmodel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.MapData;
import com.library.zomato.ordering.crystal.data.RiderData;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.runnr.Customer;
import com.library.zomato.ordering.crystal.data.runnr.Eta;
import com.library.zomato.ordering.crystal.data.runnr.Restaurant;
import com.library.zomato.ordering.crystal.repository.CrystalMapRepository;
import com.library.zomato.ordering.data.CurrentStatus;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

import java.util.Observable;
import java.util.Observer;

public class CrystalRunnrActivityViewModel extends BaseViewModel implements Observer {


    public interface RunnrTrackOrderClickListener{
        void onRunnrTrackOrderClicked();
    }

    /**
     * The screen's callbacks. onTrackingError returns true when the screen has handled the error
     * itself, which stops this view model from showing its own no-content view.
     */
    public interface RunnerViewModelListener {
        void setupMap(MapData mapData, TabGooglePath tabGooglePath, CurrentStatus currentStatus, Eta etaData);
        void updateMap(MapData mapData, TabGooglePath tabGooglePath, CurrentStatus currentStatus, Eta etaData);
        boolean onTrackingError();
        void updateRiderInfo(RiderData eTADisplayText);
        void setupStaticMap(Customer customer, Restaurant restaurant,TabGooglePath tabGooglePath, CurrentStatus currentStatus, Eta etaData);
        boolean openRunnrActivity();
        void openTipsCart();
    }

    /**
     * Null until startLiveTrackingFetch runs. refresh and the retry handler call it without a null
     * check, so they need that call first.
     */
    CrystalMapRepository repository;
    /**
     * Decides between setupMap and updateMap. It is set after the first trackable response and is
     * never cleared.
     */
    boolean isMapSetup;
    boolean shouldShowNCV=false;
    private boolean onlyMap;

    private boolean isETADisplayTextVisible;
    private boolean isETASubtextVisible;
    private boolean isRiderDisplayTextVisible;
    private boolean isRiderDisplaySubtextVisible;

    String etaDisplayText;
    String etaDisplaySubText;

    String riderName;
    String riderDisplayText;
    String riderPhoneDisplayText;
    String riderDescription;
    /**
     * Starts empty so the first rider image found is taken; see setRiderItem.
     */
    String riderImageUrl="";
    String riderDeliveriesDisplayText;

    boolean visibility = false;
    private double rating;
    private int ratingColor;
    private int bottomPaddingForActivity;
    private RunnerViewModelListener runnerViewModelListener;
    private String tipRiderString;
    String errorMaptext = "";

    String dummyString;
    /**
     * The no-content-view type; update sets the same value, 1, when a map cannot be tracked.
     */
    int noContentViewType = 1;

    boolean isFetchingData;

    public int getBottomPaddingForActivity() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
    }

    public void setBottomPaddingForActivity(int bottomPaddingForActivity) {
        this.bottomPaddingForActivity = bottomPaddingForActivity;
        notifyPropertyChanged(BR.bottomPaddingForActivity);
    }

    public int getRatingColor() {
        return ResourceUtils.getColor(R.color.color_black);
    }

    public void setRatingColor(int ratingColor) {
        this.ratingColor = ratingColor;
        notifyPropertyChanged(BR.ratingColor);
    }

    public boolean isOnlyMap() {
        return onlyMap;
    }

    public void setOnlyMap(boolean onlyMap) {
        this.onlyMap = onlyMap;
    }

    public boolean isShouldShowNCV() {
        return shouldShowNCV;
    }

    /**
     * Read from resources when the object is built. update replaces it with the repository's
     * message, when there is one.
     */
    String noContentViewMessage=ResourceUtils.getString(R.string.error_try_again);

    public void setRating(double rating) {
        this.rating = rating;
        notifyPropertyChanged(BR.rating);
    }


    public int getNoContentViewType() {
        return noContentViewType;
    }

    public void setNoContentViewType(int noContentViewType) {
        this.noContentViewType = noContentViewType;
        notifyPropertyChanged(BR.noContentViewType);
    }


    public double getRating()
    {
        // Returns 0 until a repository exists.
        return repository!= null ? repository.getRiderRating() : 0;
    }

    public String getTipRiderString() {
        return (repository != null && !TextUtils.isEmpty(repository.getRiderTipString())) ? repository.getRiderTipString():"";
    }

    public void setTipRiderString(String tipRiderString) {
        this.tipRiderString = tipRiderString;
        notifyPropertyChanged(BR.tipRiderString);
    }

    public String getNoContentViewMessage(){
        return noContentViewMessage;
    }
    public boolean isPhoneNumberEmpty() {

        // Returns false whenever there is no response, rider data or rider yet. Only a known rider
        // with a null or empty phone gives true.
        if(repository != null && repository.isApiResponseAvailable() && repository.getRiderData() != null
                && repository.getRiderData().getRider() != null){
            String phone = repository.getRiderData().getRider().getPhone();
            return TextUtils.isEmpty(phone);
        }
        return false;
    }

    public void setNoContentViewMessage(String noContentViewMessage) {
        this.noContentViewMessage = noContentViewMessage;
        notifyPropertyChanged(BR.noContentViewMessage);
    }

    public boolean getRiderTipStatus() {
        return repository != null && repository.getRiderTipStatus();
    }

    public int getRiderRating() {
        return repository != null ? repository.getRiderRating() : 0;
    }

    public boolean isFetchingData() {
        return isFetchingData;
    }

    public void setFetchingData(boolean fetchingData) {
        isFetchingData = fetchingData;
        notifyPropertyChanged(BR.fetchingData);
    }

    /**
     * Retry sends a new request; the DataFetchStarted event that follows turns the loader on
     * again.
     */
    public View.OnClickListener onClickRetryNCV() {
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View v) {
                repository.provideData();
            }
        };

    }

    public CrystalRunnrActivityViewModel(Bundle bundle, RunnerViewModelListener runnerViewModelListener) {
        this.runnerViewModelListener = runnerViewModelListener;
    }


    public void refresh(){
        repository.provideData();
    }

    /**
     * The bundle is used only the first time; later calls keep the existing repository.
     */
    public void startLiveTrackingFetch(Bundle bundle){
        if(repository == null){
            repository = CrystalMapRepository.getInstance(bundle);
        }
        // The observers are removed and then added back, so repeated calls leave this object
        // registered once on each event. They are attached before provideData, so events that call
        // raises reach update.
        removeObservers();
        CrystalMapRepository.DataFetchedFromNetwork.getInstance().addObserver(this);
        CrystalMapRepository.DataFetchStarted.getInstance().addObserver(this);
        CrystalMapRepository.DataFetchFailed.getInstance().addObserver(this);
        repository.provideData();
        // Polling is checked only when a response is already cached.
        if(repository.isApiResponseAvailable()) {
            repository.checkPollingStatus();
        }
    }

    private void removeObservers(){
        CrystalMapRepository.DataFetchedFromNetwork.getInstance().deleteObserver(this);
        CrystalMapRepository.DataFetchStarted.getInstance().deleteObserver(this);
        CrystalMapRepository.DataFetchFailed.getInstance().deleteObserver(this);
    }

    public void startStaticMap(Customer customer, Restaurant restaurant, TabGooglePath tabGooglePath, CurrentStatus currentStatus){
        if(runnerViewModelListener!= null){
            // The customer must be non-null when a listener is present, because its short ETA text
            // is passed as the Eta argument.
            runnerViewModelListener.setupStaticMap(customer, restaurant, tabGooglePath, currentStatus, customer.getShortMapEtaText());
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // A network result with no listener or no map data changes nothing, and the loader keeps
        // its current state.
        if(o instanceof CrystalMapRepository.DataFetchedFromNetwork)
        {
            if(runnerViewModelListener != null && repository.getMapData() !=null) {
                if (repository.isMapTrackable()) {
                    if(isMapSetup){
                        setLoaderNCVState(false, false);
                        runnerViewModelListener.updateMap(repository.getMapData(), repository.getTabGooglePath(), repository.getCurrentStatus(), repository.getEta());
                    }
                    else {
                        setLoaderNCVState(false, false);
                        runnerViewModelListener.setupMap(repository.getMapData(), repository.getTabGooglePath(), repository.getCurrentStatus(), repository.getEta());
                        isMapSetup = true;
                    }
                    setRiderItem(repository.getRiderData());
                } else {
                    // The loader is turned off and the no-content view is shown only when the
                    // screen has not handled the error. Its message falls back to the generic
                    // retry string when the repository gives an empty one.
                    if(!runnerViewModelListener.onTrackingError()) {
                        setLoaderNCVState(false, true);
                        setNoContentViewType(1);
                        setNoContentViewMessage(TextUtils.isEmpty(repository.getMapNotTrackableErrorMessage()) ?
                                ResourceUtils.getString(R.string.error_try_again) : repository.getMapNotTrackableErrorMessage());
                    }
                }
            }
        }
        else if(o instanceof CrystalMapRepository.DataFetchStarted)
        {
            setLoaderNCVState(true, false);
        }
        else if(o instanceof CrystalMapRepository.DataFetchFailed){
            // With no listener the no-content view is always shown. With a listener it is shown
            // only when onTrackingError returns false.
            if(runnerViewModelListener == null || !runnerViewModelListener.onTrackingError()) {
                setLoaderNCVState(false, true);
            }
        }
    }

    /**
     * The loader and the no-content view are set together, so a single call moves between
     * fetching, shown and error states.
     */
    private void setLoaderNCVState(boolean loaderState, boolean ncvState) {
        setFetchingData(loaderState);
        setShouldShowNCV(ncvState);
    }

    public void setShouldShowNCV(boolean shouldShowNCV) {
        this.shouldShowNCV = shouldShowNCV;
        notifyPropertyChanged(BR.shouldShowNCV);
    }

    /**
     * Each text falls back to "" when its parent object or value is missing. The four flag setters
     * below do not notify, so notifyChange at the end refreshes every binding at once. For
     * example, ETA text "12 mins" with an empty subtext makes the title visible, the subtitle GONE
     * and the separator visible unless onlyMap is set.
     */
    public void setRiderItem(RiderData riderData){
        etaDisplayText = riderData.getEta()!=null && !TextUtils.isEmpty(riderData.getEta().getDisplayText())? riderData.getEta().getDisplayText():"";
        etaDisplaySubText = riderData.getEta()!=null && !TextUtils.isEmpty(riderData.getEta().getDisplaySubtext())? riderData.getEta().getDisplaySubtext():"";
        riderName = riderData.getRider()!= null && !TextUtils.isEmpty(riderData.getRider().getName()) ? riderData.getRider().getName() : "";
        riderDisplayText = riderData.getRider()!= null && !TextUtils.isEmpty(riderData.getRider().getNameDisplayText()) ? riderData.getRider().getNameDisplayText() : "";
        riderPhoneDisplayText = riderData.getRider()== null ? "" :  riderData.getRider().getPhoneDisplayText();
        riderDescription = riderData.getRider()!=null && !TextUtils.isEmpty(riderData.getRider().getDescription())? riderData.getRider().getDescription() : "";
        // Only the first non-empty image is kept; later responses do not replace it.
        if(TextUtils.isEmpty(riderImageUrl)) {
            riderImageUrl = riderData.getRider() == null ? "" : riderData.getRider().getImage();
        }
        riderDeliveriesDisplayText = riderData.getRider() == null ? "" : riderData.getRider().getDeliveriesDisplayText();

        setETADisplayTextVisibility(!etaDisplayText.isEmpty());
        setETASubtextVisiblity(!etaDisplaySubText.isEmpty());
        setRiderDisplayTextVisiblity(!riderDisplayText.isEmpty());
        setRiderDisplaySubTextVisiblity(!riderDescription.isEmpty());
        notifyChange();
    }

    public void setETADisplayTextVisibility(boolean state) {
        isETADisplayTextVisible = state;
    }

    public void setETASubtextVisiblity(boolean state) {
        isETASubtextVisible = state;
    }

    public void setRiderDisplayTextVisiblity(boolean state) {
        isRiderDisplayTextVisible = state;
    }

    public void setRiderDisplaySubTextVisiblity(boolean state) {
        isRiderDisplaySubtextVisible = state;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops polling, but observers stay registered until onDestroy.
        if(repository != null)
            repository.stopPolling();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        removeObservers();
        super.onDestroy();
    }

    public void onTrackOrderClicked(){
        if(runnerViewModelListener!= null){
            runnerViewModelListener.openRunnrActivity();
        }
    }

    public void onTipRiderClicked(){
        if(runnerViewModelListener!= null){
            runnerViewModelListener.openTipsCart();
            // The tracking label is "crystal" when onlyMap is set and "mapView" otherwise.
            // repository must be set by this point.
            ZTracker.trackJumboEnameO2RunnrTipButtonClicked(repository.getTabId(), onlyMap ? "crystal" : "mapView");
        }
    }

    public int getETADisplayTitleVisibility() {
        return isETADisplayTextVisible? View.VISIBLE : View.GONE;
    }

    public int getETASeparatorVisibility() {
        // Map-only mode always hides the separator. Otherwise it shows when either ETA line is
        // visible.
        if(onlyMap) {
            return View.GONE;
        }
        return isETADisplayTextVisible || isETASubtextVisible ? View.VISIBLE : View.GONE;
    }

    public int getETADisplaySubtTitleVisibility() {
        return isETASubtextVisible? View.VISIBLE : View.GONE;
    }

    public int getRiderDescriptionVisibility() {
        return isRiderDisplaySubtextVisible? View.VISIBLE : View.GONE;
    }

    public int getRiderDisplayTextVisibility() {
        return isRiderDisplayTextVisible? View.VISIBLE : View.GONE;
    }

    public int getTimeOrRiderDisplayTextVisibility() {
        // Visible only when a response exists with a status and either the rider display text or
        // the status title is non-empty.
        return (repository != null && repository.isApiResponseAvailable() &&
                repository.getCurrentStatus() != null &&
                (isRiderDisplayTextVisible || !TextUtils.isEmpty(repository.getCurrentStatus().getTitle()))) ? View.VISIBLE : View.GONE;
    }

    public int getRiderDisplaySubTextVisibility() {
        return isRiderDisplaySubtextVisible? View.VISIBLE : View.GONE;
    }

    public String getEtaDisplayText() {
        return etaDisplayText;
    }

    public String getEtaDisplaySubText() {
        return etaDisplaySubText;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getRiderDisplayText() {
        return riderDisplayText;
    }

    public String getRiderPhoneDisplayText() {
        return riderPhoneDisplayText;
    }

    public String getRiderDescription() {
        return riderDescription;
    }

    public String getRiderImageUrl() {
        return riderImageUrl;
    }

    public String getRiderDeliveriesDisplayText() {
        return riderDeliveriesDisplayText;
    }

    public boolean isVisibility() {
        return visibility;
    }

    /**
     * The error text changes only when the error is being shown. Hiding the error keeps the last
     * text, and visibility is notified after the text.
     */
    public void setVisibility(boolean visibility, String errorText) {
        this.visibility = visibility;
        if( visibility ) setErrorMaptext(errorText);
        notifyPropertyChanged(BR.errorVisibility);
    }

    public void setErrorMaptext(String errorMaptext) {
        this.errorMaptext = errorMaptext;
        notifyPropertyChanged(BR.errorText);
    }

    public int getErrorVisibility(){
        return  visibility ? View.VISIBLE : View.GONE;
    }

    public String getErrorText() {
        return  errorMaptext;
    }
}
