/*
 * Collects ten listener interfaces and the page's own callbacks into one type, so a single
 * implementer receives clicks, selection, messages, errors, navigation, lifecycle, search and
 * progress events. An implementation must supply every method from all the parents as well as
 * those declared here.
 */
package com.zomato.restaurantkit.newRestaurant.listeners;

import android.support.annotation.NonNull;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.RestaurantSection;
import com.zomato.restaurantkit.newRestaurant.items.SuggestionType;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ActionPairViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ExpandableTextViewModel2;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ItemViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantTableCellViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemSelectionListener;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.nitro.TextViewNew.TextViewNewData;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;
import com.zomato.zdatakit.interfaces.InteractionListener;
import com.zomato.zdatakit.interfaces.UserActionListener;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

public interface RestaurantPageListener extends ItemClickListener, ItemSelectionListener,
                                                RestaurantTableCellViewModel.CellClickListener, ExpandableTextViewModel2.ExpandableTextListener,
                                                ActionPairViewModel.ActionListener, ItemViewModel.ItemListener, AdapterInteractionListener,
                                                SectionHeaderViewModel.OnHeaderClickListener, InteractionListener, UserActionListener {
    void showMessage(String message);

    /**
     * The error text arrives as an int id rather than a String.
     */
    void showError(int errorTextResId, String type);

    void showErrorWithRetry(int errorTextResId, @NonNull String type, boolean retryBtnVisibility);

    void showOptions(int titleResource, String options[], String identifiers[]);

    void onViewClicked(View view);

    void onTextClicked(TextViewNewData content, int position);

    void onItemUpdated(User2 user, boolean follow);

    /**
     * Passes the Restaurant2, one of the SuggestionType values and an int position.
     */
    void onSectionAction(Restaurant2 section, SuggestionType action, int position);

    void onRestaurantUpdated(Restaurant2 restaurant2, boolean update);

    void onReviewRated(Review review, int rating);

    void onLinkClicked(String url);

    void onViewLongClicked(View view);

    void onReviewAdded(@NonNull Review review);

    void onPhoneCalled(String phone);

    void onBack();

    void onShare(String shareUrl);

    void onRetry();

    void onSearch(String query);

    void onScrollEnd();

    void onTagSelected(String query);

    void onClear();

    void onCategorySelected(String Category);

    /**
     * These callbacks are named after lifecycle steps, but the interface enforces no call order,
     * so any order comes from whoever calls them.
     */
    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    void onStop();

    void onCreate();

    void onDismiss();

    void onAttach();

    void onRefresh();

    void showDialog(String title, String message);

    void openPage(String url, @NonNull RestaurantSection pageTitle);

    void onFilterSelected(String[] filterTypes, int position, String filterType);

    /**
     * Nothing here pairs onShowProgress with onHideProgress; the caller decides when each is sent.
     */
    void onShowProgress();

    void onHideProgress();

    void onShowEmpty();
}
