/*
 * Shows the status screen for one order tab. onCreate inflates the binding, sets up the toolbar
 * and list, then checks the launch bundle for a nonzero tabId and builds a CrystalViewModel; if
 * that check fails, the activity finishes. The view model drives the screen through a listener: it
 * fills a recycler view adapter, binds the header, switches the toolbar action, and adds, updates
 * or removes one map fragment in fragment_container. User actions in the adapter are passed back
 * to the view model through onPostDeliveryFlowInteractionListener. The flags isAnyReviewWritten
 * and isRatingSuccessful, set by both sides, decide which toolbar action is shown.
 */
package com.library.zomato.ordering.crystal.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.library.zomato.chat.ChatSdk;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.adapter.CrystalAdapter;
import com.library.zomato.ordering.crystal.data.CardOfferData;
import com.library.zomato.ordering.crystal.data.CrystalPageHeaderData;
import com.library.zomato.ordering.crystal.data.CrystalViewAllRestaurantsData;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.runnr.Customer;
import com.library.zomato.ordering.crystal.manager.UpdateManager;
import com.library.zomato.ordering.crystal.repository.CrystalMapRepository;
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet;
import com.library.zomato.ordering.crystal.viewholder.CrystalHeaderViewHolder;
import com.library.zomato.ordering.crystal.viewmodel.CrystalViewModel;
import com.library.zomato.ordering.crystal.viewmodel.OnPostDeliveryFlowInteraction;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.databinding.ActivityCrystalBinding;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.call.CallDialer;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.List;

public class CrystalActivity extends ZToolBarActivity {

    /**
     * Request code given to triggerDeeplink. When a result comes back with this code and
     * RESULT_OK, onActivityResult asks the view model to refresh its data.
     */
    public static final int RC_REFRESH_ON_BACK = 101;
    /**
     * Tag used to add, find and remove the map fragment. Both map setups look it up first, so a
     * later call reuses the fragment already in the container instead of adding another one.
     */
    public static final String MAP_FRAGMENT = "map_fragment";

    ActivityCrystalBinding activityCrystalBinding;

    /**
     * Set by both map setups. getTrackingActivityBundle adds it to the bundle only when it is
     * non-null.
     */
    Customer customer;

    TabGooglePath tabGooglePath;

    private CrystalViewModel viewModel;

    private CrystalAdapter crystalAdapter;

    private boolean isStaticMapSetup;

    private boolean isTrackingMapSetup;

    /**
     * Holds the same object as viewModel once setViewModel succeeds. Every adapter callback that
     * reaches the view model goes through this field.
     */
    OnPostDeliveryFlowInteraction onPostDeliveryFlowInteractionListener;

    /**
     * Set by either rating success callback. When no review text has been written,
     * showDoneInToolbar uses it to decide whether to show the Done action.
     */
    private boolean isRatingSuccessful = false;

    /**
     * True when the latest showPostInToolbar call had food or runnr review text. reviewsCleared
     * resets it. showDoneInToolbar checks it before isRatingSuccessful.
     */
    private boolean isAnyReviewWritten = false;

    /**
     * The binding must be inflated before setupeRecyclerView and setViewModel, because both write
     * into it.
     */
    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateView();
        // initialise chat
        SpannableStringBuilder chatStringBuilder =
                ZUtil.getSpannableStringBuilder(R.string.iconfont_nav_chat, R.color.z_color_primary_red,
                        R.dimen.textview_bodysubtext, R.string.chat_support_crystal);

        // Sets an empty title, and the navigation click behaves like the back button.
        setUpNewActionBar("", true, 0, new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shows the red chat label, with its icon, built above as the toolbar action text.
        getCurrentToolBar().setActionString(chatStringBuilder);
        setupeRecyclerView();

        // Any Throwable from chat initialisation is logged and swallowed, so a chat failure does
        // not stop the order screen from opening.
        try {
            ChatSdk.init(getApplication());
        } catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }

        // setViewModel throws when the launch bundle is missing or its tabId is 0, and the screen
        // then closes. If the intent itself is null, nothing is thrown and viewModel stays null,
        // which is why onDestroy checks it.
        try {
            setViewModel();
        } catch (RequiredDataNotFoundException rdnf) {
            finish();
        }
    }

    /**
     * Rebuilds the toolbar with a chat text action that opens chat. The view model asks for this
     * through showChatInToolbar.
     */
    void setupChatActionBar() {
        setUpNewActionBarWithStringAction("", ResourceUtils.getString(R.string.chat_support_crystal), getActionStringClickListener(), true,
                0, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }

    @NonNull private View.OnClickListener getActionStringClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigateToChat();
            }
        };
    }

    /**
     * Opens chat with the source "crystal" and logs the event with the restaurant from the menu
     * singleton. With no menu info, it logs id 0, an empty name and no logistics flag.
     */
    void navigateToChat() {
        ZUtil.navigateToChat(CrystalActivity.this, "crystal");
        Restaurant restaurant = MenuSingleton.getInstance().getMenuInfo() != null ? MenuSingleton.getInstance().getMenuInfo().getRestaurant() : null;
        ZTracker.trackChatOpenCrystal("",
                "Crystal", restaurant != null ? restaurant.getId() : 0 ,restaurant != null ? restaurant.getName() : "",
                MenuSingleton.getInstance().getMenuInfo() != null && MenuSingleton.getInstance().getMenuInfo().isHasLogistics() ? true : false, tabId,
                false);
    }

    /**
     * Opens the full tracking screen with the tab id, plus the customer when a map setup has
     * already stored one.
     */
    @NonNull private void onTrackOrderTapped() {
        Intent intent = new Intent(this, CrystalRunnrActivity.class);
        intent.putExtras(getTrackingActivityBundle());
        startActivity(intent);
    }

    private void inflateView() {
        activityCrystalBinding = DataBindingUtil.setContentView(this, R.layout.activity_crystal);
    }

    /**
     * Sets the container height as a fraction of the screen height, cut down to an int. For
     * example, a 2000 px screen with ratio 0.8 gives 1600 px, and with 0.25 gives 500 px.
     */
    void setMapHeight(double heightRatio) {
        ViewGroup.LayoutParams params = activityCrystalBinding.fragmentContainer.getLayoutParams();
        params.height = (int) (ViewUtils.getScreenHeight() * heightRatio);
        activityCrystalBinding.fragmentContainer.setLayoutParams(params);
    }

    private void setupeRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        activityCrystalBinding.rootRecyclerview.setLayoutManager(linearLayoutManager);
    }

    /**
     * Live tracking uses 80% of the screen. The first call adds a map-only fragment. Its touch
     * listener stops the nested scroll view from taking touch events so the map can be dragged,
     * and its error callback removes the fragment. A later call finds the existing fragment and
     * restarts tracking with a fresh bundle.
     */
    private void setupLiveTrackingFragment(Customer customer, com.library.zomato.ordering.crystal.data.runnr.Restaurant restaurant) {
        activityCrystalBinding.fragmentContainer.setVisibility(View.VISIBLE);
        this.customer = customer;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment;
        FragmentTransaction fragmentTransaction;
        // The customer is stored before this point, so the bundle built below carries it.
        if(fragmentManager.findFragmentByTag(MAP_FRAGMENT) == null) {
            setMapHeight(0.8);

            Bundle bundle = getTrackingActivityBundle();
            // Flag for the fragment so it shows only the map.
            bundle.putBoolean("only_map", true);
            fragment = CrystalRunnrFragment.newInstance(bundle, new CrystalRunnrFragment.OnTouchListener() {
                @Override public void onTouch() {
                    activityCrystalBinding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
                }
            }, new CrystalRunnrFragment.TrackingErrorCallback() {
                @Override public void errorOnMapTracking() {
                    removeMapFragment();
                }
            });
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment, MAP_FRAGMENT);
            // A dead activity skips the commit. commitAllowingStateLoss lets the add go through
            // even after instance state has been saved.
            if (!AppUtils.isActivityDead(this)) {
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            setMapHeight(0.8);
            // The cast assumes that anything added under MAP_FRAGMENT is a CrystalRunnrFragment,
            // which holds for both setups shown here.
            CrystalRunnrFragment crystalRunnrFragment = (CrystalRunnrFragment) fragmentManager.findFragmentByTag(MAP_FRAGMENT);
            crystalRunnrFragment.startTracking(getTrackingActivityBundle());
            // The error callback is set again on the reused fragment, so a tracking failure still
            // removes it.
            crystalRunnrFragment.setNoContentViewCallback(new CrystalRunnrFragment.TrackingErrorCallback() {
                @Override public void errorOnMapTracking() {
                    removeMapFragment();
                }
            });
        }
    }

    /**
     * Static map setup. Height is 25% of the screen when the customer has short-map ETA text, and
     * 50% otherwise. A new fragment is built with the customer, restaurant and path. On both
     * branches the fragment is told the current order status.
     */
    private void setupStaticMapFragment(Customer customer, com.library.zomato.ordering.crystal.data.runnr.Restaurant restaurant, TabGooglePath tabPath,
            int orderStatus) {
        activityCrystalBinding.fragmentContainer.setVisibility(View.VISIBLE);
        this.customer = customer;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment;
        FragmentTransaction fragmentTransaction;
        if(fragmentManager.findFragmentByTag(MAP_FRAGMENT) == null) {
            /*
                * Adjusting height for short map
                */
            if (customer.getShortMapEtaText() != null) {
                setMapHeight(0.25);
            } else {
                setMapHeight(0.5);
            }
            // The map fragment receives the customer, restaurant and path directly, not only
            // through the bundle.
            fragment = CrystalRunnrFragment.newInstance(getTrackingActivityBundle(), customer, restaurant, tabPath);
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment, MAP_FRAGMENT);
            if (!AppUtils.isActivityDead(this)) {
                fragmentTransaction.commitAllowingStateLoss();
            }
            ((CrystalRunnrFragment) fragment).notifyOrderStatusChange(orderStatus);
        } else {
            /*
                * Adjusting height for short map
                */
            if (customer.getShortMapEtaText() != null) {
                setMapHeight(0.25);
            } else {
                setMapHeight(0.5);
            }
            // The reused fragment keeps its original customer, restaurant and path, and only
            // receives the new order status.
            fragment = fragmentManager.findFragmentByTag(MAP_FRAGMENT);
            if(fragment != null) {
                ((CrystalRunnrFragment) fragment).notifyOrderStatusChange(orderStatus);
            }
        }
    }

    /**
     * The tab id is stored as a long under the repository key, although the field is an int.
     * Before any map setup has run, the customer is left out, so the bundle holds only the tab id.
     */
    private Bundle getTrackingActivityBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(CrystalMapRepository.TAB_ID, tabId);
        if (customer != null)
            bundle.putParcelable("customer", customer);
        return bundle;
    }

    /**
     * Hides the container before removing the fragment, so the space closes even when no fragment
     * was found. This runs on a tracking error and when the view model calls hideMap.
     */
    private void removeMapFragment() {
        activityCrystalBinding.fragmentContainer.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mapfragment = fragmentManager.findFragmentByTag(MAP_FRAGMENT);
        if (mapfragment != null) {
            fragmentManager.beginTransaction().remove(mapfragment).commitAllowingStateLoss();
        }
    }

    /**
     * Stays -1 until setViewModel reads it from the launch bundle. It is then used in chat
     * tracking, tracking bundles and the tip sheet.
     */
    private int tabId = -1;

    /**
     * Reads the tab id, creates the view model with the listener below, and binds the view model
     * to the layout. The view model also becomes the target for post-delivery interactions from
     * the adapter.
     */
    private void setViewModel() throws RequiredDataNotFoundException {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The bundle is checked before getInt is called, so a missing or zero tabId never
            // reaches the view model.
            if (!canOpenCrystalSafely(bundle)) {
                throw new RequiredDataNotFoundException();
            }
            tabId = bundle.getInt("tabId");
            viewModel = new CrystalViewModel(bundle, getCrystalViewModelListener());
            onPostDeliveryFlowInteractionListener = viewModel;
            activityCrystalBinding.setData(viewModel);
        }
    }

    /**
     * Returns true only for a bundle with a nonzero int tabId. For example, no bundle gives false,
     * tabId 0 gives false, and tabId 4821 gives true.
     */
    private boolean canOpenCrystalSafely(Bundle bundle) {
        if (bundle == null) return false;
        if (bundle.containsKey("tabId") && bundle.getInt("tabId", 0) != 0) return true;
        return false;
    }

    /**
     * Callbacks the view model uses to change the screen. Each one works on this activity's views,
     * adapter, toolbar or map fragment.
     */
    private CrystalViewModel.CrystalViewModelListener getCrystalViewModelListener() {
        return new CrystalViewModel.CrystalViewModelListener() {
            @Override public void ratingSuccessful() {
                isRatingSuccessful = true;
            }

            @Override public void showChatInToolbar() {
                setupChatActionBar();
            }

            @Override public void runnrRatingSuccessful() {
                isRatingSuccessful = true;
            }

            @Override public void setUpAdapter(List<TypedItem> data) {
                // A null or empty list is ignored, so whatever the adapter already shows stays in
                // place.
                if (!ListUtils.isNullOrEmpty(data)) {
                    setupAdapter(data);
                }
            }

            @Override public void updateItemInAdapter(TypedItem data, int position) {
                // Updates that arrive before the first non-empty list are dropped, because there
                // is no adapter to receive them yet.
                if (crystalAdapter != null) {
                    crystalAdapter.updateItemWithType(data, position);
                }
            }

            @Override public void updateCardItem(CardOfferData cardOfferData) {
                if (crystalAdapter != null) {
                    crystalAdapter.updateCardItem(cardOfferData);
                }
            }

            @Override public void addItem(CrystalViewAllRestaurantsData crystalViewAllRestaurantsData) {
                if (crystalAdapter != null) {
                    crystalAdapter.addSingleData(crystalViewAllRestaurantsData);
                }
            }

            @Override public void showRateAppPopup() {
                OrderSDK.getInstance().showRatingDialog(CrystalActivity.this);
            }

            @Override public void showToast(String data) {
                Toast.makeText(CrystalActivity.this, data, Toast.LENGTH_SHORT).show();
            }

            @Override public void openChatHelper(String source) {
                ZUtil.navigateToChat(CrystalActivity.this, source);
                Restaurant restaurant = MenuSingleton.getInstance().getMenuInfo() != null ? MenuSingleton.getInstance().getMenuInfo().getRestaurant() : null;
                ZTracker.trackChatOpenCrystal("",
                        "Crystal", restaurant != null ? restaurant.getId() : 0 ,restaurant != null ? restaurant.getName() : "",
                        MenuSingleton.getInstance().getMenuInfo() != null && MenuSingleton.getInstance().getMenuInfo().isHasLogistics() ? true : false, tabId,
                        false);
            }

            @Override public void setupCrystalHeader(CrystalPageHeaderData crystalPageHeaderData) {
                // The header is hidden when there is no data or no title text. Otherwise a new
                // view holder is bound to the same layout on each call, and its call button dials
                // the given number.
                if (crystalPageHeaderData == null || TextUtils.isEmpty(crystalPageHeaderData.getTitleText())) {
                    // data is empty so lets hide the crysal page header view holder
                    findViewById(R.id.crystal_heading_layout).setVisibility(View.GONE);
                } else {
                    // data is present, so lets bind this data to the view holder
                    new CrystalHeaderViewHolder(findViewById(R.id.crystal_heading_layout),
                            new CrystalHeaderViewHolder.CrystalHeaderInteraction() {
                                @Override public void onHeaderCallClicked(String phoneNumber) {
                                    callPhoneNumber(phoneNumber);
                                }
                            }).bind(crystalPageHeaderData);
                }
            }

            @Override public void setupLiveTracking(Customer customer, com.library.zomato.ordering.crystal.data.runnr.Restaurant restaurant) {
                setupLiveTrackingFragment(customer, restaurant);
            }

            @Override public void hideMap() {
                removeMapFragment();
            }

            @Override public void showMap(Customer customer, com.library.zomato.ordering.crystal.data.runnr.Restaurant restaurant,
                    TabGooglePath tabPath, int orderStatus) {
                setupStaticMapFragment(customer, restaurant, tabPath, orderStatus);
            }

            @Override public void openAppHome() {
                ZUtil.openAppHome(CrystalActivity.this);
            }

            // After a successful post, the toolbar switches to the Done action.
            @Override public void onPostFoodRatingSuccessfull() {
                setUpToolbarWithoutPostingReviews();
            }

            @Override public void onPostFoodRatingFailed() {
                showToast(ResourceUtils.getString(R.string.order_post_rating_failed));
            }

            @Override public void onPostRunnrRatingSuccessfull() {
                setUpToolbarWithoutPostingReviews();
            }

            @Override public void onPostRunnrRatingFailed() {
                showToast(ResourceUtils.getString(R.string.order_post_rating_failed));
            }
        };


    }

    /**
     * The adapter is created only on the first call; later calls give it new data and attach it
     * again. Most callbacks are forwarded to the view model. Navigation, dialling, the tip sheet
     * and the toolbar are handled here.
     */
    private void setupAdapter(List<TypedItem> data) {
        if (crystalAdapter == null) {
            crystalAdapter = new CrystalAdapter(new OnPostDeliveryFlowInteraction() {
                @Override public void onHaveReceivedOrderTappedYes(long order_id) {
                    onPostDeliveryFlowInteractionListener.onHaveReceivedOrderTappedYes(order_id);
                }

                @Override public void onHaveReceivedOrderTappedNo() {
                    onPostDeliveryFlowInteractionListener.onHaveReceivedOrderTappedNo();
                }

                @Override public void onIHaveReceivedMyOrderTapped() {
                    onPostDeliveryFlowInteractionListener.onIHaveReceivedMyOrderTapped();
                }

                @Override public void onWasOrderOnTimeInteractedYes() {
                    onPostDeliveryFlowInteractionListener.onWasOrderOnTimeInteractedYes();
                }

                @Override public void onWasOrderOnTimeInteractedNo() {
                    onPostDeliveryFlowInteractionListener.onWasOrderOnTimeInteractedNo();
                }

                @Override public void onRatingClicked(int stars) {
                    onPostDeliveryFlowInteractionListener.onRatingClicked(stars);
                }

                @Override public void onRunnrRatingClicked(int stars) {
                    onPostDeliveryFlowInteractionListener.onRunnrRatingClicked(stars);
                }

                @Override public void callInternalCardApplicationAPI(String headerText) {
                    onPostDeliveryFlowInteractionListener.callInternalCardApplicationAPI(headerText);
                }

                @Override public void refreshData() {
                    onPostDeliveryFlowInteractionListener.refreshData();
                }

                @Override public boolean isPostRatingRunning() {
                    return onPostDeliveryFlowInteractionListener.isPostRatingRunning();
                }

                @Override public void triggerWebviewDeeplink(String data) {
                    // The deeplink is opened for a result with RC_REFRESH_ON_BACK, so returning
                    // with RESULT_OK refreshes the data.
                    OrderSDK.getInstance().triggerDeeplink(CrystalActivity.this, data, RC_REFRESH_ON_BACK);
                }

                @Override public void onCrystalRefundClicked() {
                    onPostDeliveryFlowInteractionListener.onCrystalRefundClicked();
                }

                @Override public void trackOrder() {
                    onTrackOrderTapped();
                }

                @Override public void onFoodRatingResetClicked() {

                }

                @Override public void onRunnrRatingResetClicked() {

                }

                @Override public void onPostReviewTapped() {

                }

                @Override public void onRestaurantCallClicked(String phone) {
                    callPhoneNumber(phone);
                }

                // Opens the tip bottom sheet, passing the tab id as a string and the amount as a
                // double. A successful tip refreshes the view model.
                @Override public void onTipClicked(double tipAmount) {
                    FragmentManager fm = getSupportFragmentManager();

                    TipsCartBottomSheet cartTipsFragment = new TipsCartBottomSheet();
                    cartTipsFragment.setResultCommunicator(new TipsCartBottomSheet.TipsResultCommunicator() {
                        @Override public void onTipSuccessful() {
                            viewModel.refreshData();
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("tabId", String.valueOf(tabId));
                    bundle.putDouble("tipamount", tipAmount);
                    cartTipsFragment.setArguments(bundle);
                    cartTipsFragment.show(fm, TipsCartBottomSheet.class.getSimpleName());
                }

                // Cleared reviews make showDoneInToolbar fall back to the rating flag.
                @Override public void reviewsCleared() {
                    isAnyReviewWritten = false;
                }

                @Override public void onChatClicked() {
                    navigateToChat();
                }

                // Shows Post when a review was written, and otherwise Done when a rating
                // succeeded. If neither is true, only the current action text is made visible.
                @Override public void showDoneInToolbar() {
                    getCurrentToolBar().setActionStringVisibility(true);
                    if (isAnyReviewWritten) {
                        setUpToolbarForPostingReviews();
                    } else if (isRatingSuccessful) {
                        setUpToolbarWithoutPostingReviews();
                    }
                }

                // The review flag is updated before the call is forwarded and the Post action is
                // set. For example, an empty food review and a runnr review of "ok" set the flag
                // to true.
                @Override public void showPostInToolbar(String foodReview, String runnrReview, int foodRating) {
                    getCurrentToolBar().setActionStringVisibility(true);
                    isAnyReviewWritten = (!TextUtils.isEmpty(foodReview) || !TextUtils.isEmpty(runnrReview));
                    onPostDeliveryFlowInteractionListener.showPostInToolbar(foodReview, runnrReview, foodRating);
                    setUpToolbarForPostingReviews();
                }

                @Override public void hideAllActionsOnToolbar() {
                    setUpToolbarToHideAllActions();
                }

                @Override public void setRunnrReview(String reviewText) {
                    onPostDeliveryFlowInteractionListener.setRunnrReview(reviewText);
                }

                @Override public void setFoodReview(String reviewText, int rating) {
                    onPostDeliveryFlowInteractionListener.setFoodReview(reviewText, rating);
                }

                @Override public void onViewAllRestaurantsClicked() {
                    // open Order Home Activity
                    ZUtil.openOrderingHome(CrystalActivity.this);
                }

                @Override
                public void restaurantClickedHelper(Restaurant restaurant) {
                    // A null restaurant is ignored in navigateToRestaurant.
                    navigateToRestaurant(restaurant);
                }
            });
        }

        crystalAdapter.setData(data);
        activityCrystalBinding.rootRecyclerview.setAdapter(crystalAdapter);
    }

    private void callPhoneNumber(String data) {
        CallDialer callDialler = new CallDialer(this, data, -1);
        callDialler.openDialer(data);
    }

    /**
     * Starts ordering in delivery mode for the restaurant. The vendor id is added only when
     * isPreAddress equals 1. A null restaurant returns without doing anything.
     */
    private void navigateToRestaurant(Restaurant restSnippet){
        if(restSnippet == null){
            return;
        }

        Bundle options = new Bundle();
        options.putInt("res_id", restSnippet.getId());
        options.putString("preferred_mode", "delivery");
        options.putInt("REQUEST_CODE", 1901);
        if(restSnippet.getIsPreAddress() == 1){
            options.putInt("vendor_id", restSnippet.getVendorId());
        }

        OrderSDK.startOnlineOrdering(restSnippet.getId(), restSnippet.getIsPreAddress(), this, options, null, "Crystal");
    }

    private void setUpToolbarToHideAllActions() {
        getCurrentToolBar().setActionStringVisibility(false);
    }

    /**
     * Replaces the toolbar with a green Post action. Tapping it tells the view model to post the
     * reviews and then hides the keyboard.
     */
    private void setUpToolbarForPostingReviews() {
        setUpNewActionBarWithStringAction("", ResourceUtils.getString(R.string.order_crystal_post_review), getPostActionListener(), true, 0,
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onBackPressed();
                    }
                });
        getCurrentToolBar().setActionStringColor(ResourceUtils.getColor(R.color.z_color_green));
        getCurrentToolBar().setActionStringVisibility(true);
    }

    private View.OnClickListener getPostActionListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                onPostDeliveryFlowInteractionListener.onPostReviewTapped();
                KeyboardHelper.hideKeyboard(CrystalActivity.this);
            }
        };
    }

    /**
     * Replaces the toolbar with a green Done action, which goes back and then hides the keyboard.
     */
    private void setUpToolbarWithoutPostingReviews() {
        setUpNewActionBarWithStringAction("", ResourceUtils.getString(R.string.order_crystal_done_review), getDoneActionListener(), true, 0,
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        onBackPressed();
                    }
                });
        getCurrentToolBar().setActionStringColor(ResourceUtils.getColor(R.color.z_color_green));
        getCurrentToolBar().setActionStringVisibility(true);
    }

    private View.OnClickListener getDoneActionListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
                KeyboardHelper.hideKeyboard(CrystalActivity.this);
            }
        };
    }

    /**
     * Lets the view model clean up when it was created. Then it removes every observer from the
     * shared mark-delivered observable, including observers added outside this activity.
     */
    @Override protected void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        UpdateManager.RunnrMarkDeliveredObservable.getInstance().deleteObservers();
        super.onDestroy();
    }

    /**
     * First refreshes the data when a deeplink opened with RC_REFRESH_ON_BACK returns OK. Then it
     * passes the result to every fragment in the support manager, such as the map fragment and the
     * tip sheet.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_REFRESH_ON_BACK && resultCode == RESULT_OK
                && onPostDeliveryFlowInteractionListener != null) {
            onPostDeliveryFlowInteractionListener.refreshData();
        }

        if(getSupportFragmentManager().getFragments() != null){
            for(Fragment fragment : getSupportFragmentManager().getFragments()){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Extends Throwable, so it must be declared. setViewModel throws it, and onCreate catches it
     * and finishes the activity.
     */
    private class RequiredDataNotFoundException extends Throwable {
        RequiredDataNotFoundException() {
            super("Crystal Activity needs TAB_ID to start please use the constants declared in OrderTabRepository. Add the appropriate value to the bundle and then start Crystal Activity.");
        }
    }
}
