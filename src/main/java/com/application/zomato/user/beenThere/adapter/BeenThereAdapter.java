/*
 * Builds the rows of a RecyclerView list from BeenThereItem values, choosing a view holder from
 * each item's numeric type. Restaurant rows bind a wishlist view model whose actions go to the
 * ItemClickListener given at construction. The filter row forwards debounced taps to an optional
 * FilterListener. showLoadMore adds a trailing loader row and hideLoadeMore removes it; the add is
 * deferred and checks the loaderRequested flag again, so a hide that arrives first cancels it.
 * updateWishlist edits the restaurant model held in the items list in place and refreshes only
 * that row.
 */
package com.application.zomato.user.beenThere.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.databinding.NitroSelectCityMsgItemBinding;
import com.application.zomato.databinding.RestaurantItemBinding;
import com.application.zomato.newRestaurant.items.RestaurantItem;
import com.application.zomato.search.viewmodel.SearchItemViewModel;
import com.application.zomato.user.beenThere.item.BeenThereItem;
import com.google.android.gms.tasks.Tasks;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantState;
import com.zomato.restaurantkit.newRestaurant.items.SuggestionType;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantWishlistViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.Helpers.DebouncedClickListener;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel;
import com.zomato.ui.android.mvvm.viewmodel.list.ViewHolderFactory;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitroSearch.FilterSortViewHolder;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.concurrent.Callable;

public class BeenThereAdapter extends ItemAdapter<BeenThereItem> {

    /**
     * Both paddings are read from dimension resources once per adapter and reused by every holder
     * built here.
     */
    private final int sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    private final int betweenPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding);
    private ItemClickListener itemClickListener;
    private BeenThereAdapter.FilterListener filterListener;
    /**
     * Set by showLoadMore and cleared by hideLoadeMore; the deferred insertion checks it, so a
     * loader that is requested and then hidden before the insertion runs is never added.
     */
    private boolean loaderRequested;

    public BeenThereAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // View types: 0 header, 1 restaurant, 2 loader, 3 separator, 4 filter, 5 select city message
    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Any type outside 0 to 5 yields no holder, so every item handed to the adapter must
        // report one of these types.
        switch (viewType) {
            case 0:
                return createHeaderHolder(parent);
            case 1:
                return createRestaurantHolder(parent);
            case 2:
                return createNitroHolder(parent);
            case 3:
                return createSeparatorHolder(parent);
            case 4:
                return createFilterHolder(parent);
            case 5:
                return createSelectCityHolder(parent);
            default:
                return null;
        }
    }

    private ItemViewHolder createSelectCityHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nitro_select_city_msg_item, parent, false);
        // The sides and bottom use the side padding and the top uses the between padding.
        v.setPadding(sidePadding, betweenPadding, sidePadding, sidePadding);
        // Each holder gets its own view model, bound into the inflated layout and handed to the
        // holder together with the binding.
        final SearchItemViewModel itemViewModel = new SearchItemViewModel();
        NitroSelectCityMsgItemBinding dataHolder = NitroSelectCityMsgItemBinding.bind(v);
        dataHolder.setItemModel(itemViewModel);
        return new ItemViewHolder(dataHolder, itemViewModel);
    }

    @NonNull
    private RestaurantViewHolder createRestaurantHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_item, parent, false);
        // The wishlist view model is bound to the layout here; RestaurantViewHolder later casts
        // the holder's view model back to this type to attach its action listener.
        RestaurantWishlistViewModel restaurantWishlistViewModel = new RestaurantWishlistViewModel();
        RestaurantItemBinding restaurantItemBinding = RestaurantItemBinding.bind(v);
        restaurantItemBinding.setRestaurantModel(restaurantWishlistViewModel);
        return new RestaurantViewHolder(v, restaurantItemBinding, restaurantWishlistViewModel);
    }

    private ItemViewHolder createNitroHolder(ViewGroup parent) {
        return ViewHolderFactory.create(parent, new LoaderViewModel());
    }

    private ItemViewHolder createHeaderHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_header_layout, parent, false);
        v.setPadding(0, 0, 0, sidePadding);
        // The header view model starts from an empty PaymentMethodItem; header rows in the list
        // are BeenThereRestaurantItem values, which extend PaymentMethodItem and report type 0.
        NitroPageHeaderViewModel header = new NitroPageHeaderViewModel(new PaymentMethodItem());
        PageHeaderBinding dataHolder = PageHeaderBinding.bind(v);
        dataHolder.setViewModel(header);
        return new ItemViewHolder(v, dataHolder, header);
    }

    private ItemViewHolder createSeparatorHolder(ViewGroup parent) {
        NitroZSeparator nitroZSeparator = new NitroZSeparator(parent.getContext());
        // The separator is a plain view with no binding or view model, so the holder gets null for
        // both; only its side margins are set.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(sidePadding, 0, sidePadding, 0);
        nitroZSeparator.setLayoutParams(layoutParams);
        return new ItemViewHolder(nitroZSeparator, null, null);
    }

    private ItemViewHolder createFilterHolder(ViewGroup parent) {
        View filterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_cell_home, parent, false);
        applyPadding(filterView);
        FilterSortViewHolder filterViewHolder = new FilterSortViewHolder(filterView);
        // filterListener is read when the tap happens, not when the holder is built, so a listener
        // set later through setFilterListener still receives taps, and taps made while none is set
        // are dropped.
        filterViewHolder.filterContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (filterListener != null) {
                    filterListener.onClick();
                }
            }
        });
        return filterViewHolder;
    }

    private void applyPadding(View view) {
        // Only left and right change; the top and bottom padding from the inflated layout are
        // kept.
        view.setPadding(sidePadding, view.getPaddingTop(), sidePadding, view.getPaddingBottom());
    }

    /**
     * Finds the first RestaurantItem whose restaurant id equals resId and sets its wishlist flag,
     * refreshing that row only if the flag actually changes. For items [header, separator,
     * restaurant 42 not wishlisted], updateWishlist(42, true) sets the flag and calls
     * notifyItemChanged(2); a second identical call finds the state already equal and does
     * nothing. Non-restaurant rows are skipped, and an empty list returns at once.
     */
    public void updateWishlist(int resId, boolean newWishlistState) {
        if (ListUtils.isNullOrEmpty(items)) {
            return;
        }

        int count = items.size();
        for (int i = 0; i < count; i++) {
            BeenThereItem listItem = items.get(i);
            if (!(listItem instanceof RestaurantItem)) {
                continue;
            }
            Restaurant2 restaurant = ((RestaurantItem) listItem).getRestaurant();
            if (restaurant.getId() == resId) {
                if (restaurant.isUserWishlist() != newWishlistState) {
                    restaurant.setWishlistFlag(newWishlistState);
                    notifyItemChanged(i);
                }
                // Ids are treated as unique, so the scan stops at the first match whether or not
                // it changed anything.
                return;
            }
        }
    }

    @Override
    public void showLoadMore(int page) {
        if (ListUtils.isNullOrEmpty(items)) {
            return;
        }

        // A loader is requested only when the last row is not already a loader of type 2.
        if (items.get(items.size() - 1).getType() != 2) {
            loaderRequested = true;
            // The insertion is posted through Tasks.call, which runs the callable later on the
            // main thread instead of inside the current call, such as the scroll callback that
            // starts a load.
            Tasks.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // The conditions are checked again when the callable runs: hideLoadeMore may
                    // have cleared the flag, the list may have emptied, or an earlier posted
                    // insertion may already have appended a loader.
                    if (!loaderRequested || ListUtils.isNullOrEmpty(items) || items.get(items.size() - 1).getType() == 2) {
                        return null;
                    }
                    BeenThereItem loadMoreItem = createLoadMoreItem();
                    items.add(loadMoreItem);
                    notifyItemInserted(items.size() - 1);
                    return null;
                }
            });
        }
    }

    @Override
    public void hideLoadeMore(int page) {
        // Clearing the flag first cancels a still-pending insertion, even when the list is empty
        // and nothing is removed here.
        loaderRequested = false;
        if (ListUtils.isNullOrEmpty(items)) {
            return;
        }

        int index = items.size() - 1;
        BeenThereItem beenThereItem = items.get(index);
        // Only a loader in the last position is removed; a loader anywhere else in the list is
        // left alone.
        if (beenThereItem.getType() == 2) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    private BeenThereItem createLoadMoreItem() {
        // The loader item carries no data; its type alone selects the loader holder.
        return new BeenThereItem() {
            @Override
            public int getType() {
                return 2;
            }
        };
    }

    /**
     * Holder for type 1 rows; it installs a fresh action listener each time it is bound, so clicks
     * report the restaurant of the row's current item.
     */
    private class RestaurantViewHolder extends ItemViewHolder {
        public RestaurantViewHolder(View v, ViewDataBinding viewDataBinding, RestaurantWishlistViewModel restaurantWishlistViewModel) {
            super(viewDataBinding, restaurantWishlistViewModel);
        }

        @Override
        public void setItem(Object item) {
            // Every item bound to a restaurant row must be a RestaurantState, or this cast throws
            // ClassCastException.
            bindRestaurantState((RestaurantState) item);
        }

        public void bindRestaurantState(RestaurantState restaurantState) {
            super.setItem(restaurantState);
            RestaurantWishlistViewModel restaurantViewModel = (RestaurantWishlistViewModel) viewModel;
            // Any restaurant action, whatever its suggestion type or menu item id, is reported as
            // an item click.
            restaurantViewModel.setActionListener(new RestaurantWishlistViewModel.RestaurantActionListener() {
                @Override
                public void onAction(Restaurant2 restaurant, SuggestionType suggestionType, int menuItemId) {
                    if (itemClickListener != null) {
                        // The position is read when the action fires, so it reflects the row's
                        // place at that moment rather than at bind time.
                        itemClickListener.onItemClick(restaurant, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface FilterListener {
        void onClick();
    }

    public interface ItemClickListener {
        void onItemClick(Restaurant2 restaurant2, int position);
    }
}
