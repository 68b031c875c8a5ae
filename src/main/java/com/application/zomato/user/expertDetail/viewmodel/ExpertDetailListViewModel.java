/*
 * Drives the expert detail list on top of the profile feed view model. It owns an
 * ExpertDetailAdapter and listens to the ExpertDetailFeed, and when the first full response
 * arrives through onLoaded it inserts the feed's header rows at the top of the list. While the
 * feed is in ALL mode, loading, success and failure use the full-screen layout; in REVIEWS mode
 * the base class handles them. Taps and likes on photos in the strip open the photo gallery or
 * report the like, with extras that carry the expert's subzone and user ids.
 */
package com.application.zomato.user.expertDetail.viewmodel;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.application.zomato.app.AppUtils;
import com.application.zomato.user.expertDetail.data.ExpertDetailFeed;
import com.application.zomato.user.expertDetail.items.ExpertDetailListItem;
import com.application.zomato.user.expertDetail.view.ExpertDetailAdapter;
import com.application.zomato.user.profile.adapter.ProfileItemAdapter;
import com.application.zomato.user.profile.feed2.BaseProfileFeed;
import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

import java.util.List;

public class ExpertDetailListViewModel extends ProfileFeedViewModel implements ExpertDetailFeed.ExpertDetailListener {

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getOrCreateAdapter();
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
    }

    public ExpertDetailListViewModel(ProfileFeedNavigator profileFeedNavigator, BaseViewModel.SavedState savedState, BaseProfileFeed baseProfileFeed) {
        super(profileFeedNavigator, savedState, baseProfileFeed);
    }

    /**
     * Runs from onLoaded, before the feed passes its reviews on, so the header rows end up above
     * them.
     */
    private void addExpertItems() {
        if (getFeedProvider() instanceof ExpertDetailFeed) {
            List<Keyed> data = ((ExpertDetailFeed) getFeedProvider()).getHeaderItems();
            // Empty header rows mean there is no response data, so the full-screen layout is
            // switched with count 2 and nothing is inserted.
            if (ListUtils.isNullOrEmpty(data)) {
                this.updateLayoutWithCount(FeedLayoutMode.FULL_SCREEN, 2);
                return;
            }
            // Inserting at 0 and notifying only that range keeps any rows already in the adapter
            // below the header.
            getOrCreateAdapter().getItems().addAll(0, data);
            getOrCreateAdapter().notifyItemRangeInserted(0, data.size());
            // The header rows stay visible, but with no reviews and no photos the list layout is
            // switched with count 2.
            if (!((ExpertDetailFeed) getFeedProvider()).hasContent()) {
                this.updateLayoutWithCount(FeedLayoutMode.RV, 2);
                return;
            }
        }
    }

    @Override
    public ProfileItemAdapter getOrCreateAdapter() {
        // Created on first use and then reused, so getAdapter and this method return the same
        // instance.
        if (adapter == null) {
            ExpertDetailAdapter adapter = new ExpertDetailAdapter(this);
            this.adapter = adapter;
        }
        return this.adapter;
    }

    @Override
    public void onDataFetchStarted() {
        // Only the first full fetch shows the full-screen loading state; review pages are left to
        // the base class.
        if (getFeedProvider() instanceof ExpertDetailFeed && ((ExpertDetailFeed) getFeedProvider()).getMode() == ExpertDetailFeed.FeedMode.ALL) {
            this.updateLayout(FeedLayoutMode.FULL_SCREEN, true);
        }
    }

    @Override
    public void onDataFetchedFromNetwork () {
        if (getFeedProvider() instanceof ExpertDetailFeed && ((ExpertDetailFeed) getFeedProvider()).getMode() == ExpertDetailFeed.FeedMode.ALL) {
            this.updateLayout(FeedLayoutMode.FULL_SCREEN, false);
        } else {
            this.hideLoading(FeedLayoutMode.FULL_SCREEN);
            super.onDataFetchedFromNetwork();
        }
    }

    @Override
    public void onDataFetchFailed() {
        // In ALL mode the full-screen layout is updated with count 1 when the navigator reports
        // more, and 0 otherwise.
        if (getFeedProvider() instanceof ExpertDetailFeed && ((ExpertDetailFeed) getFeedProvider()).getMode() == ExpertDetailFeed.FeedMode.ALL)
            this.updateLayoutWithCount(FeedLayoutMode.FULL_SCREEN, navigator.hasMore() ? 1 : 0);
        else
            super.onDataFetchFailed();
    }

    @Override
    public void onItemChanged(int position, ListItem item) {
        if (item instanceof ExpertDetailListItem) {
            if (navigator == null)
                return;

            // Opens the gallery at the tapped photo, passing the ids of the loaded photos, the
            // total photo count and the extras from createExtras.
            navigator.openPhotoGallery(AppUtils.extractPhotoIds(((ExpertDetailListItem) item).items), position, ((ExpertDetailListItem) item).count, createExtras(item), getSourceName(), getTrackingTag());
        }
        // The base class is notified for every item type, including after the gallery has been
        // opened.
        super.onItemChanged(position, item);
    }

    @Override
    public void onItemChangedWithFlag(int position, ListItem data, boolean val) {
        if (data instanceof ExpertDetailListItem)
            BaseProfileFeed.notifyPhotoLike(((ExpertDetailListItem) data).items.get(position), "", val);
        super.onItemChangedWithFlag(position, data, val);
    }

    @Override
    protected String getSourceName() {
        return "expert_story_detail_page";
    }

    @Override
    public Bundle createExtras(ListItem data) {
        Bundle extras = super.createExtras(data);
        // Expert ids are added only for photo strip items on an ExpertDetailFeed; other data keeps
        // the base extras unchanged.
        if (data instanceof ExpertDetailListItem && getFeedProvider() instanceof ExpertDetailFeed) {
            extras.putInt("expert_subzone_id", ((ExpertDetailFeed) getFeedProvider()).getSubzoneId());
            extras.putInt("expert_user_id", ((ExpertDetailFeed) getFeedProvider()).getUserId());
            extras.putString("source", "expert_story_page");
        }
        return extras;
    }

    @Override
    public void onLoaded() {
        addExpertItems();
    }
}
