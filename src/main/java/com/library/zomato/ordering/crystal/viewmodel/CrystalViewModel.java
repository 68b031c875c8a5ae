/*
 * Connects one order's post-delivery screen to its data. The constructor builds an
 * OrderTabRepository for the bundled order and calls provideData. The first network fetch creates
 * an UpdateManager, and later fetches ask that existing manager to run doYoThang. Callbacks from
 * the repository and from the manager are turned into calls on CrystalViewModelListener, which
 * owns the adapter, header, map, toasts and navigation. User actions arrive through
 * OnPostDeliveryFlowInteraction and are either forwarded to UpdateManager or ignored. The image
 * URL and submit-button state are kept here and published as data-binding properties.
 */
package com.library.zomato.ordering.crystal.viewmodel;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CardOfferData;
import com.library.zomato.ordering.crystal.data.CrystalModel;
import com.library.zomato.ordering.crystal.data.CrystalPageHeaderData;
import com.library.zomato.ordering.crystal.data.CrystalViewAllRestaurantsData;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.runnr.Customer;
import com.library.zomato.ordering.crystal.data.runnr.Restaurant;
import com.library.zomato.ordering.crystal.manager.UpdateManager;
import com.library.zomato.ordering.crystal.repository.OrderTabRepository;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseObservable so that layout bindings re-read getCrystalImageUrl and
 * getSubmitButtonVisibility when notifyPropertyChanged fires for their BR ids.
 */
public class CrystalViewModel extends android.databinding.BaseObservable implements OnPostDeliveryFlowInteraction {
    private CrystalViewModelListener crystalViewModelListener;
    /**
     * Null until the repository reports a network fetch, then created once and reused. The
     * forwarding methods below dereference it, so they expect that first fetch to have happened.
     */
    private UpdateManager updateManager;
    private final OrderTabRepository repository;
    private String crystalImageUrl;
    /**
     * Starts false, so the submit button is GONE until an UpdateManager callback turns it on.
     */
    private boolean isSubmitVisible = false;

    public CrystalViewModel(Bundle orderId, final CrystalViewModelListener
            crystalViewModelListener) {

        // Assigned before the repository is built because provideData runs at the end of this
        // constructor. Some of its callbacks, such as the refund one, reach the listener through
        // private helpers that read this field.
        this.crystalViewModelListener = crystalViewModelListener;

        this.repository = new OrderTabRepository("", new OrderTabRepository.OrderRepositoryListener() {
            @Override
            public void onDataFetchStarted() {
            }

            @Override
            public void onDataFetchedFromNetwork() {
                // Every network fetch comes through here. The first one builds the UpdateManager
                // and later ones re-run the existing manager.
                setUpUpdateManager();
            }

            @Override
            public void onDataFetchFailed() {

            }

            @Override
            public void onDataFetchedFromCache() {

            }

            @Override
            public void onPostReviewStarted() {
                // Leaves for app home as soon as posting starts. The success or failure toast
                // below is shown through the same listener once the repository reports the
                // outcome.
                crystalViewModelListener.openAppHome();
            }

            @Override
            public void onPostReviewSuccessful() {
                crystalViewModelListener.showToast(ResourceUtils.getString(R.string.order_review_posted_success));
            }

            @Override
            public void onPostReviewFailed() {
                crystalViewModelListener.showToast(ResourceUtils.getString(R.string.something_went_wrong_generic));
            }

            @Override
            public void onPostRunnrReviewSuccessful() {

            }

            @Override
            public void onPostRunnrReviewFailed() {

            }

            @Override
            public void onNoInternetConnectionAvailable() {
                crystalViewModelListener.showToast(ResourceUtils.getString(R.string.no_internet_message));
            }

            @Override
            public void onCrystalRefundAPISuccessful(TypedItem item) {
                // A single refund item is wrapped in a list so it takes the same path as adapter
                // type STATE_REFUND_SUCCESSFUL. That path replaces position 7 and then appends the view-all row.
                List<TypedItem> data = new ArrayList<>(1);
                data.add(item);
                setUpView(UpdateManager.STATE_REFUND_SUCCESSFUL, data);
            }

            @Override
            public void onApplyCardSuccessful(List<TypedItem> data) {
                // Only the first element is read and cast, so the list must be non-empty and must
                // start with a CardOfferData. This matches the STATE_APPLY_CARD_SUCCESSFUL case in
                // setUpView.
                updateCardItem((CardOfferData) data.get(0));
            }

            @Override
            public void openChatHelper(String reviewId) {
                crystalViewModelListener.openChatHelper(reviewId);
            }

            @Override
            public void onPostFoodRatingSuccessfull() {
                crystalViewModelListener.onPostFoodRatingSuccessfull();
            }

            @Override
            public void onPostFoodRatingFailed() {
                crystalViewModelListener.onPostFoodRatingFailed();
            }

            @Override
            public void onPostRunnrRatingSuccessfull() {
                crystalViewModelListener.onPostRunnrRatingSuccessfull();
            }

            @Override
            public void onPostRunnrRatingFailed() {
                crystalViewModelListener.onPostRunnrRatingFailed();
            }

            @Override
            public void showChatInToolbar() {
                crystalViewModelListener.showChatInToolbar();
            }
        }, orderId);

        // Called last, after the listener field and the repository both exist, so any callback it
        // fires finds them ready.
        this.repository.provideData();
    }

    /**
     * Thin alias for updateItem that the refund path uses to replace one adapter row.
     */
    private void updateView(TypedItem typedItem, int postion) {
        updateItem(typedItem, postion);
    }

    private void setUpUpdateManager() {
        if (updateManager == null) {
            // Built on the same repository so the manager works on the data this view model
            // fetched. Its overrides route each view-affecting event back into this class.
            updateManager = new UpdateManager(repository) {
                @Override
                public void reviewsCleared() {
                }

                @Override
                public void onRunnrRatingResetClicked() {

                }

                @Override
                public void onFoodRatingResetClicked() {

                }

                @Override
                protected void hideMap() {
                    removeMap();
                }

                @Override
                protected void showStaticMap(Customer customer, Restaurant restaurant, TabGooglePath tabGooglePath, int customPadding) {
                    showMap(customer, restaurant, tabGooglePath, customPadding);
                }

                @Override
                public void onChatClicked() {

                }

                @Override
                public void trackOrder() {
                }

                @Override
                public void onTipClicked(double amount) {

                }

                @Override
                protected void setViewState(int adapterType, List<TypedItem> items, CrystalPageHeaderData crystalPageHeaderData) {
                    // The adapter type alone decides what setUpView does. The header is pushed for
                    // every type, including codes that setUpView ignores.
                    CrystalViewModel.this.setUpView(adapterType, items);
                    CrystalViewModel.this.setCrystalImageUrl("");
                    CrystalViewModel.this.setupHeader(crystalPageHeaderData);
                }

                @Override
                protected void publishTimerUpdate(CrystalModel crystalModel) {
                    // Only the first timeline entry is refreshed, into adapter position 1. An
                    // empty list skips that step but still updates the image URL and the submit
                    // button.
                    if (!crystalModel.getTimelineList().isEmpty()) {
                        CrystalViewModel.this.updateTimeRemaining((TypedItem) crystalModel.getTimelineList().get(0));
                    }
                    CrystalViewModel.this.setCrystalImageUrl(crystalModel.getCrystalTimelineImage());
                    CrystalViewModel.this.toggleSubmitButtonVisibility(crystalModel.isSubmitVisible());
                }

                @Override
                protected void setCrystalData(CrystalModel crystalModel) {
                    CrystalViewModel.this.setCrystalImageUrl(crystalModel.getCrystalTimelineImage());
                    // Unlike publishTimerUpdate, this hands the whole timeline to setUpAdapter and
                    // rebuilds the list instead of changing one row.
                    CrystalViewModel.this.updateData(crystalModel.getTimelineList());
                    CrystalViewModel.this.toggleSubmitButtonVisibility(crystalModel.isSubmitVisible());
                    CrystalViewModel.this.setupHeader(crystalModel.getCrystalPageHeaderData());
                }

                @Override
                protected void showLiveTrackingMap(Customer customer, Restaurant restaurant) {
                    CrystalViewModel.this.setupMapLiveTracking(customer, restaurant);
                }
            };
        } else {
            // A failure while re-running the manager is logged to Crashlytics and swallowed, so
            // the repository callback that triggered it returns normally.
            try {
                updateManager.doYoThang();
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    /**
     * updates time remaining at position 1
     */
    private void updateTimeRemaining(TypedItem item) {
        updateItem(item, 1);
    }

    /**
     * Public so that other code can force the button state. The notify makes bindings call
     * getSubmitButtonVisibility again.
     */
    public void toggleSubmitButtonVisibility(boolean isSubmitButtonVisible) {
        isSubmitVisible = isSubmitButtonVisible;
        notifyPropertyChanged(com.library.zomato.ordering.BR.submitButtonVisibility);
    }

    /**
     * Maps an UpdateManager adapter-type code to a single listener action. Some codes navigate or
     * show a popup or toast instead of touching the list.
     */
    private void setUpView(int adapterType, List<TypedItem> typedItems) {

        // Codes with no case here are ignored. Only STATE_REFUND_SUCCESSFUL and
        // STATE_APPLY_CARD_SUCCESSFUL read the list, and each needs at least one element.
        // STATE_WE_CALLING_RESTAURANT and STATE_RATING behave the same.
        switch (adapterType) {
            case UpdateManager.STATE_REFUND_SUCCESSFUL:
                updateView(typedItems.get(0), 7);
                // Appended only after the refund row has been replaced, so the view-all entry goes
                // after whatever the adapter already holds.
                addItem(new CrystalViewAllRestaurantsData(ResourceUtils.getString(R.string.order_view_all_restaurants)));
                break;

            case UpdateManager.STATE_WE_CALLING_RESTAURANT:
                updateData(typedItems);
                break;

            case UpdateManager.STATE_RATING:
                updateData(typedItems);
                break;

            case UpdateManager.OPEN_APP_HOME:
                crystalViewModelListener.openAppHome();
                break;

            case UpdateManager.SHOW_REVIEW_SUCCESSFUL_TOAST:
                crystalViewModelListener.showToast(ResourceUtils.getString(R.string.order_review_posted_success));
                break;

            case UpdateManager.STATE_APPLY_CARD_SUCCESSFUL:
                updateCardItem((CardOfferData) typedItems.get(0));
                break;

            case UpdateManager.SHOW_RATE_APP_POPUP:
                showRateAppPopUp();
                break;
        }
    }

    private void updateCardItem(CardOfferData data) {
        crystalViewModelListener.updateCardItem(data);
    }

    private void showRateAppPopUp() {
        crystalViewModelListener.showRateAppPopup();
    }

    /**
     * In this helper and in each of the listener helpers below, the call is skipped when the
     * listener is null instead of throwing.
     */
    private void addItem(CrystalViewAllRestaurantsData item) {
        if (crystalViewModelListener != null) {
            crystalViewModelListener.addItem(item);
        }
    }

    private void updateData(List<TypedItem> updateItems) {
        if (crystalViewModelListener != null) {
            crystalViewModelListener.setUpAdapter(updateItems);
        }
    }

    private void setupHeader(CrystalPageHeaderData data) {
        if (crystalViewModelListener != null)
            crystalViewModelListener.setupCrystalHeader(data);
    }

    private void setupMapLiveTracking(Customer customer, Restaurant restaurant) {
        if (crystalViewModelListener != null)
            crystalViewModelListener.setupLiveTracking(customer, restaurant);
    }

    private void showMap(Customer customer, Restaurant restaurant, TabGooglePath tabGooglePath, int customPadding) {
        if (crystalViewModelListener != null)
            crystalViewModelListener.showMap(customer, restaurant, tabGooglePath, customPadding);
    }

    private void removeMap() {
        if (crystalViewModelListener != null)
            crystalViewModelListener.hideMap();
    }

    private void updateItem(TypedItem item, int position) {
        if (crystalViewModelListener != null)
            crystalViewModelListener.updateItemInAdapter(item, position);
    }

    @Override
    public void onHaveReceivedOrderTappedYes(long orderId) {
        // Post-delivery answers from the view go straight to UpdateManager. This and the other
        // forwarding methods need the manager to exist already.
        updateManager.onHaveReceivedOrderTappedYes(orderId);
    }

    @Override
    public void onHaveReceivedOrderTappedNo() {
        updateManager.onHaveReceivedOrderTappedNo();
    }

    @Override
    public void onIHaveReceivedMyOrderTapped() {
        updateManager.onIHaveReceivedMyOrderTapped();
    }

    @Override
    public void onWasOrderOnTimeInteractedYes() {
        updateManager.onWasOrderOnTimeInteractedYes();
    }

    @Override
    public void onWasOrderOnTimeInteractedNo() {
        updateManager.onWasOrderOnTimeInteractedNo();
    }

    @Override
    public void onRatingClicked(int rating) {
        updateManager.onRatingClicked(rating);
    }

    /**
     * Interface actions with empty bodies here are accepted and ignored by this view model.
     */
    @Override
    public void trackOrder() {

    }

    @Override
    public void onChatClicked() {

    }

    @Override
    public void onFoodRatingResetClicked() {

    }

    @Override
    public void onRunnrRatingResetClicked() {

    }

    @Override
    public void reviewsCleared() {

    }

    @Override
    public void hideAllActionsOnToolbar() {

    }

    @Override
    public void restaurantClickedHelper(com.library.zomato.ordering.data.Restaurant res) {

    }

    @Override
    public void onRestaurantCallClicked(String number) {

    }

    @Override
    public void showPostInToolbar(String title, String imageUrl, int maxDishesAllowedToPost) {

    }

    @Override
    public void showDoneInToolbar() {

    }

    @Override
    public void onCrystalRefundClicked() {
        updateManager.onCrystalRefundClicked();
    }

    @Override
    public void onPostReviewTapped() {
        updateManager.onPostReviewTapped();
    }

    @Override
    public void setRunnrReview(String review) {
        updateManager.setRunnrReview(review);
    }

    @Override
    public void setFoodReview(String review, int selectedTag) {
        updateManager.setFoodReview(review, selectedTag);
    }

    @Override
    public boolean isPostRatingRunning() {
        // Read directly from the manager, because this view model keeps no rating state of its
        // own.
        return updateManager.isPostRatingRunning();
    }

    @Override
    public void onRunnrRatingClicked(int rating) {
        updateManager.onRunnrRatingClicked(rating);
    }

    @Override
    public void callInternalCardApplicationAPI(String url) {
        updateManager.callInternalCardApplicationAPI(url);
    }

    @Override
    public void onTipClicked(double tipValue) {

    }

    @Override
    public void refreshData() {
        updateManager.refreshData();
    }

    @Override
    public void onViewAllRestaurantsClicked() {

    }

    @Override
    public void triggerWebviewDeeplink(String webviewDeepLink) {

    }

    public String getCrystalImageUrl() {
        // Bound property. It holds whatever was last set, either by a timer or data update from
        // the manager or by a view state being applied.
        return crystalImageUrl;
    }

    public void setCrystalImageUrl(String crystalImageUrl) {
        this.crystalImageUrl = crystalImageUrl;
        notifyPropertyChanged(com.library.zomato.ordering.BR.crystalImageUrl);
    }

    public int getSubmitButtonVisibility() {
        // true maps to VISIBLE and false to GONE, so a hidden button takes no layout space.
        return isSubmitVisible ? View.VISIBLE : View.GONE;
    }

    public void onDestroy() {
        // Does nothing if no network fetch has created the manager yet.
        if (updateManager != null) {
            updateManager.onDestroy();
        }
    }

    /**
     * Implemented by the hosting screen. The view model pushes adapter, header, map, toast and
     * navigation changes through these methods, while the image URL and submit button go through
     * data binding.
     */
    public interface CrystalViewModelListener {
        /**
         * Replaces the row at the given adapter position. The timer path uses position 1 and the
         * refund path uses position 7.
         */
        void updateItemInAdapter(TypedItem typedItem, int postition);

        void addItem(CrystalViewAllRestaurantsData crystalViewAllRestaurantsData);

        void setUpAdapter(List<TypedItem> typedItems);

        void setupCrystalHeader(CrystalPageHeaderData data);

        void setupLiveTracking(Customer customer, Restaurant restaurant);

        void showMap(Customer customer, Restaurant restaurant, TabGooglePath tabGooglePath, int customPadding);

        void hideMap();

        void showToast(String string);

        void openAppHome();

        void showRateAppPopup();

        void updateCardItem(CardOfferData data);

        void ratingSuccessful();

        void runnrRatingSuccessful();

        void openChatHelper(String orderId);

        void onPostFoodRatingSuccessfull();

        void onPostFoodRatingFailed();

        void onPostRunnrRatingSuccessfull();

        void onPostRunnrRatingFailed();

        void showChatInToolbar();
    }
}
