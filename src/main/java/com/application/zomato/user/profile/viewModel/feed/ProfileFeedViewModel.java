/*
 * Drives the profile feed list: it starts loading as soon as it is built, shows results through a
 * lazily created ProfilePayloadAdapter and swaps empty results for an empty state chosen by feed
 * tab and by whether the profile is the viewer's own. updateLayoutWithCount and
 * resolveEmptyStateType turn overlay 2 into that tab state, and onRetryClicked sends clicks on
 * own-profile review or photo overlays to the restaurant chooser with a tracking event. Tracking
 * tags and empty states both read the feed type and user ids from the feed provider, which must be
 * a ProfileFeed. While logged out it registers as a login listener and removes itself in
 * onDestroy.
 */
package com.application.zomato.user.profile.viewModel.feed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.user.profile.adapter.ProfileItemAdapter;
import com.application.zomato.user.profile.adapter.ProfilePayloadAdapter;
import com.application.zomato.user.profile.feed2.BaseProfileFeed;
import com.application.zomato.user.profile.feed2.ProfileFeed;
import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel.FeedLayoutMode;
import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel.ProfileFeedNavigator;
import com.zomato.commons.logging.jumbo.JumboPayload;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.EmptyStates.EmptyStateData;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel.SavedState;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.util.EmptyStateIcons;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.LoginListener;
import com.zomato.zdatakit.interfaces.LoginListeners;
import com.zomato.zdatakit.restaurant.ReviewData;

import java.util.List;

public class ProfileFeedViewModel extends com.application.zomato.user.profile.viewModel.ProfileFeedViewModel
        implements ProfilePayloadAdapter.ProfilePayloadListener, LoginListener {
     /**
      * Gate for refreshProfile; reset to false after each refresh it performs.
      */
     private boolean hasPendingRefresh = false;

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getOrCreateAdapter();
    }

    /**
     * The constructor requests data and switches to the full-screen layout itself;
     * shouldLoadOnCreate returning false goes with that.
     */
    public ProfileFeedViewModel(ProfileFeedNavigator navigator, SavedState bundle,
                                BaseProfileFeed feedProvider, Bundle args) {
        super(navigator, bundle, feedProvider);

        getFeedProvider().provideData();
        updateLayout(FeedLayoutMode.FULL_SCREEN, false);
        if (!UiUtils.isLoggedIn()) {
            LoginListeners.addLoginListener(this);
        }
    }

    @Override
    public ProfileItemAdapter getOrCreateAdapter() {
        // Created once on first request and reused, so getAdapter and every later call share the
        // same adapter bound to host.
        if (adapter == null) {
            adapter = new ProfilePayloadAdapter(host);
        }

        return adapter;
    }

    /**
     * After the base handling, an empty adapter switches to list mode with overlay 2, which
     * updateLayoutWithCount turns into a per-tab empty state. The fetch is then marked as failed.
     */
    @Override
    public void onItemsLoaded(List<Keyed> items) {
        super.onItemsLoaded(items);
        if (ListUtils.isNullOrEmpty(getOrCreateAdapter().getItems())) {
            updateLayoutWithCount(FeedLayoutMode.RV, 2);
            fetchFailed = true;
        }
    }

    private boolean canShowData() {
        // False for a null navigator or one of another type, as well as when inactive.
        return navigator instanceof ProfileFeedNavigator && isActive();
    }

    @Override
    public void onRetryClicked(NitroOverlayData overlayData) {
        if (overlayData == null) {
            return;
        }
        // Only overlays of size type 2 get the chooser handling; all others go straight to the
        // base retry.
        if (overlayData.getSizeType() == 2) {
            switch (overlayData.getNoContentViewData().getIndex()) {
                // Index 4 and 5 are the values resolveEmptyStateType returns for the own-profile
                // reviews and photos tabs. Case 4 returns and skips the base retry, while case 5
                // breaks and still reaches it.
                case 4:
                    JumboPayload.builder()
                            .setUrl("started_write_review_flow")
                            .setBody(getSourceName())
                            .setTag(getTrackingTag())
                            .setUserId("button_tap")
                            .send();
                    navigator.openRestaurantChooser(ChooseRestaurantActivity.Target2.TARGET_REVIEW);
                    return;
                case 5:
                    JumboPayload.builder().setUrl("started_photo_upload_flow")
                            .setBody(getSourceName())
                            .setTag(getTrackingTag())
                            .setUserId("button_tap")
                            .send();
                    navigator.openRestaurantChooser(ChooseRestaurantActivity.Target2.TARGET_PHOTOS);
                    break;
                default:
                    break;
            }
        }
        super.onRetryClicked(overlayData);
    }

    @Override
    protected boolean shouldLoadOnCreate() {
        return false;
    }

    @Override
    public void onItemsCleared() {
        // Nothing happens unless data can be shown and the adapter holds items; clearing then also
        // switches the layout to the list mode.
        if (!canShowData()) {
            return;
        }
        if (getOrCreateAdapter() == null || ListUtils.isNullOrEmpty(getOrCreateAdapter().getItems())) {
            return;
        }
        super.onItemsCleared();

        updateLayout(FeedLayoutMode.RV, true);
    }

    @Override
    protected void updateLayoutWithCount(final FeedLayoutMode mode, int overlay) {
        // In list mode the pagination height is made small, and overlay 2 is replaced by the empty
        // state for the current tab, for example 6 for the reviews tab on another user's profile.
        if (mode == FeedLayoutMode.RV) {
            pagination.setHeightSmall(NitroOverlay.dummyBottomSpace);

            // Resolve the empty state for the current feed type
            if (overlay == 2) {
                overlay = resolveEmptyStateType(pagination.getNoContentViewData());
            }
        }
        super.updateLayoutWithCount(mode, overlay);
    }

    /**
     * Resets the index to -1 first, so only the null type case stores a new index, 2. Dineline
     * sets a title and icon and blogs only an icon, both returning -1; reviews return 4 or 6 and
     * photos 5 or 7, depending on isMyProfile; any other type returns 2.
     */
    private int resolveEmptyStateType(EmptyStateData data) {
        // By default we do not have any empty data.
        data.setIndex(-1);
        final ProfileFeed.FeedType feedType = ((ProfileFeed) getFeedProvider()).getFeedType();

        if (feedType == null) {
            data.setIndex(2);
            return 2;
        }

        switch (feedType) {
            case DINELINE:
                data.setIndex(-1);
                data.setTitleFromResource(R.string.ncv_empty_dineline);
                data.setImageRes(EmptyStateIcons.NO_ACTIVITY);
                return -1;
            case BLOGS:
                data.setIndex(-1);
                data.setImageRes(EmptyStateIcons.NO_ACTIVITY);
                return -1;
            case REVIEWS:
                return isMyProfile() ? 4
                        : 6;

            case PHOTOS:
                return isMyProfile() ? 5
                        : 7;

            default:
                return 2;
        }
    }

    private boolean isMyProfile() {
        // Compares the feed provider's current user id with the id of the profile being shown.
        return ((ProfileFeed) getFeedProvider()).getCurrentUserId() ==
                ((ProfileFeed) getFeedProvider()).getProfileUserId();
    }

    @Override
    protected String getTrackingTag() {
        // Empty tag when there is no provider or feed type; otherwise a "my_" or "user_" prefix
        // with the tab name, and unknown types count as dineline.
        if (getFeedProvider() == null) {
            return "";
        }

        final ProfileFeed.FeedType feedType = ((ProfileFeed) getFeedProvider()).getFeedType();

        if (feedType == null) {
            return "";
        }

        switch (feedType) {
            case DINELINE:
                return isMyProfile() ? "my_dineline" : "user_dineline";
            case BLOGS:
                return isMyProfile() ? "my_blogs" : "user_blogs";
            case REVIEWS:
                return isMyProfile() ? "my_reviews" : "user_reviews";
            case PHOTOS:
                return isMyProfile() ? "my_photos" : "user_photos";
            default:
                return isMyProfile() ? "my_dineline" : "user_dineline";
        }
    }

    /**
     * These callbacks are left empty: this view model takes no action on them.
     */
    @Override
    public void onPhotosClicked() {

    }

    @Override
    public void onFollowChanged(boolean isFollowed) {

    }

    @Override
    public void onWebsiteOpened(String url) {

    }

    @Override
    public void onMoreOptions() {
    }

    @Override
    public void onAvatarClick() {

    }

    @Override
    public void onHeaderClick() {
    }

    @Override
    public void onEditRequested() {
    }

    @Override
    public void onJourneyItemSelected(ReviewData item) {
    }

    @Override
    public void onItemClicked(String item) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onError(int code) {
        // Passes the code straight on to the navigator.
        navigator.onError(code);
    }

    /**
     * Reloads the feed when a refresh is pending.
     */
    public void refreshProfile() {
        if (!hasPendingRefresh || getFeedProvider() == null) {
            return;
        }
        // The adapter is cleared first, while it still has items for onItemsCleared's guard to
        // pass; then the provider is emptied and asked for data again, and the full-screen layout
        // is shown until results arrive.
        onItemsCleared();
        getFeedProvider().clearItems();
        getFeedProvider().provideData();
        updateLayout(FeedLayoutMode.FULL_SCREEN, false);
        hasPendingRefresh = false;
    }

    @Override
    public void onTabSelected(int positon) {
        if (navigator == null) {
            return;
        }
        // The tab position is handed to the navigator to show.
        navigator.showTab(positon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in the constructor, so the registry no longer references this
        // view model.
        LoginListeners.removeLoginListener(this);
    }

    @Override
    public void userHasLoggedIn() {
    }

    public void setTabTitle(String title) {
        if (navigator != null) {
            // The title goes to the navigator; with no navigator the call is ignored.
            navigator.setTitle(title);
        }
    }

    @Override
    protected String getSourceName() {
        // Source name sent as the body of the write-review and photo-upload tracking events.
        return "user_page";
    }
}
