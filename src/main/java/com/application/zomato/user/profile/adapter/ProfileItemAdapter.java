/*
 * Builds the view holders for a list of Keyed items by mapping each integer view type to a holder
 * factory, and hands every holder the listener given at construction. Apart from replacing the
 * whole list, it keeps an optional placeholder slot at the end of the list: updateLastItem fills
 * or replaces that slot, and removeLastItem drops it. updateItem swaps an equal item in place.
 * Each change is followed by the matching fine-grained notify call, so only the affected row is
 * rebound. ProfileListener gathers the view models' callback interfaces into one type that a
 * single object can implement.
 */
package com.application.zomato.user.profile.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.user.profile.feed.PlaceholderFeedItem;
import com.application.zomato.user.profile.viewModel.ActionItemViewModel;
import com.application.zomato.user.profile.viewModel.AddPhotoViewModel;
import com.application.zomato.user.profile.viewModel.FeedItemViewModel;
import com.application.zomato.user.profile.viewModel.ProfileItemViewModel;
import com.application.zomato.user.profile.viewModel.ReviewListViewModel;
import com.application.zomato.user.profile.viewholder.ExpertiseViewHolder;
import com.application.zomato.user.profile.viewholder.OverlayViewHolder2;
import com.application.zomato.user.profile.viewholder.ProfileCardViewHolder;
import com.application.zomato.user.profile.viewholder.ProfileItemViewHolder;
import com.application.zomato.user.profile.viewholder.ProfileListViewHolder;
import com.application.zomato.user.profile.viewholder.ReviewItemViewHolder;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.restaurantkit.newRestaurant.menu.holder.AmenitiesHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ServicesHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ReviewSummaryHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FeedHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.overlay.NitroOverlay;

import java.util.ArrayList;
import java.util.List;

public class ProfileItemAdapter extends ItemAdapter<Keyed>{
    /**
     * Passed unchanged to every holder factory here and in subclasses, so one object has to serve
     * as the listener for every holder type.
     */
    protected AdapterInteractionListener actionListener;

    public ProfileItemAdapter(AdapterInteractionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Combines every callback interface the profile holders and view models use, so one
     * implementer can be passed as actionListener for all row types.
     */
    public interface ProfileListener extends
            ProfileItemViewModel.ProfileItemListener,
            ReviewListViewModel.ReviewListener,
            AddPhotoViewModel.AddPhotoListener,
            FeedItemViewModel.FeedItemListener,
            ActionItemViewModel.ActionItemListener,
            ReviewViewModel.ReviewActionListener,
            EventViewModel.EventActionListener,
            FeedHeaderViewModel.FeedHeaderListener,
            AdapterInteractionListener,
            NitroOverlay.OverlayClickListener
    {}


    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Each listed viewType selects one holder factory, and any code not listed falls to the
        // default branch.
        switch (viewType) {
            case 0:
                return ProfileListViewHolder.create(parent, actionListener);
            case 1:
                return ProfileItemViewHolder.create(parent, actionListener);
            case 2:
                return ProfileCardViewHolder.create(parent, actionListener);
            case 3:
                return ExpertiseViewHolder.create(parent, actionListener);
            case 4:
                return ReviewItemViewHolder.create(parent, actionListener);
            case 1015:
                return OverlayViewHolder2.create(parent, actionListener);
            case 122:
                return AmenitiesHolder.create(parent,actionListener);

            case 123:
                return ServicesHolder.create(parent,actionListener);

            case 124:
                return ReviewSummaryHolder.create(parent,actionListener);

            // Unknown view types get a bare empty View with null extras, so such a row renders
            // blank instead of failing to bind.
            default:
                return new ItemViewHolder<>(new View(parent.getContext()), null, null);
        }
    }

    @Override
    public void setItems(List<? extends Keyed> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * If the tail is a placeholder it is replaced, otherwise the new item is appended. For
     * example, with five items and a placeholder at index 4, index 4 is set and
     * notifyItemChanged(4) runs. With no placeholder, the item is added at index 5 and
     * notifyItemInserted(5) runs. An empty list leaves current null, so the item is appended at 0.
     * The method is synchronized with removeLastItem so that two tail edits cannot interleave.
     */
    public synchronized void updateLastItem(PlaceholderFeedItem item) {
        Keyed current = null ;
        int position = 0 ;
        if (!ListUtils.isNullOrEmpty(getItems())) {
            position = getItems().size() -1 ;
            current = getItems().get(getItems().size() - 1);
        }
        if (current instanceof PlaceholderFeedItem) {
            getItems().set(position, item);
            notifyItemChanged(position);
        } else {
            getItems().add(item);
            notifyItemInserted(getItems().size() - 1);
        }
    }
    /**
     * Removes the tail only when it is a placeholder. On an empty list current stays null and
     * nothing changes.
     */
    public synchronized void removeLastItem() {
        Keyed current = null ;
        int position = 0 ;
        if (!ListUtils.isNullOrEmpty(getItems())) {
            position = getItems().size() -1 ;
            current = getItems().get(getItems().size() - 1);
        }
        if (current instanceof PlaceholderFeedItem) {
            getItems().remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateItem(Keyed item) {
        if (this.getItems() == null || item == null) {
            return;
        }

        // indexOf matches by equals, so the first element equal to item is replaced. An item that
        // is not found leaves the list and the views untouched.
        int position = this.getItems().indexOf(item);
        if (position < 0) return;
        this.getItems().set(position, item);
        notifyItemChanged(position);
    }

}
