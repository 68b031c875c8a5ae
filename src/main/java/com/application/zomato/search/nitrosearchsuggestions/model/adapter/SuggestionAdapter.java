/*
 * Creates the view holders for a mixed suggestion list. getViewHolderByType maps each view type
 * code to a factory method, which inflates a layout, binds it to a fresh view model and wraps both
 * in an ItemViewHolder. The single AdapterInteractionListener given at construction is shared by
 * every holder. Each factory uses an instanceof check to find out which callback interface that
 * listener implements. If the listener lacks the interface, the tap is ignored or the holder gets
 * a null listener. Nested horizontal lists share one recycled view pool.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.databinding.ItemSearchLabelBinding;
import com.application.zomato.databinding.ItemSearchSuggestionAdHeaderBinding;
import com.application.zomato.databinding.SearchSuggestionItemBinding;
import com.application.zomato.databinding.SearchSuggestionLocationHeaderBinding;
import com.application.zomato.databinding.SearchSuggestionRestaurantBinding;
import com.application.zomato.databinding.SearchSuggestionSectionBinding;
import com.application.zomato.databinding.NitroSelectCityMsgItemBinding;
import com.application.zomato.search.viewmodel.SearchItemViewModel;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel;
import com.application.zomato.search.nitrosearchsuggestions.fragment.PreSearchTileViewHolder;
import com.application.zomato.search.nitrosearchsuggestions.fragment.SearchSuggestionViewHolder;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionCardItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.AllPlacesViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.HeaderViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.RecentSearchViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.RestaurantSuggestionViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionListViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionViewModel;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.TrendingItemViewModel;
import com.library.zomato.ordering.databinding.ItemSearchSuggestionTrendingBinding;
import com.library.zomato.ordering.nitro.home.StartSnapHelper;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.RecyclerViewHolder;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;

public class SuggestionAdapter extends ItemAdapter<ListItem> {

    /**
     * One pool shared by every nested RecyclerView created in createSectionHolder, so item views
     * scrolled out of one horizontal row can be reused by another row.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Kept as the general interface type and narrowed with instanceof at each use, because
     * different rows need different callback interfaces.
     */
    private AdapterInteractionListener interactionListener;

    public SuggestionAdapter(AdapterInteractionListener interactionListener) {
        super();
        this.interactionListener = interactionListener;
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // The codes match the getType values of the item classes. For example, RestaurantItem
        // returns 3, which selects the restaurant holder, and its tap handler reads getRestaurant.
        switch (viewType) {
            case 0:
                return createSuggestionHolder(parent);
            case 1:
                return createTrendingHolder(parent);
            case 2:
                return createLocationHeaderHolder(parent);
            case 3:
                return createRestaurantHolder(parent);
            case 4:
                return createSectionListHolder(parent);
            case 5:
                return createCityMessageHolder(parent);
            case 6:
                return createAdHeaderHolder(parent);
            case 7:
                return createSectionHolder(parent);
            case 8:
                return createLabelHolder(parent);
            // This holder gets the listener only when it implements
            // SuggestionListViewModel.ItemClickListener; otherwise it gets null.
            case 1018:
                return PreSearchTileViewHolder.create(parent, (interactionListener instanceof SuggestionListViewModel.ItemClickListener)
                        ? (SuggestionListViewModel.ItemClickListener)interactionListener
                        : null);
            // Same pattern as above, narrowing to SuggestionViewModel.SuggestionItemListener, or
            // null.
            case 1019:
                return SearchSuggestionViewHolder.create(parent, (interactionListener instanceof SuggestionViewModel.SuggestionItemListener)
                        ? (SuggestionViewModel.SuggestionItemListener)interactionListener
                        : null);
            // Any unlisted code yields null, so a new item type also needs a case here.
            default:
                return null;
        }
    }

    /**
     * Label rows are wrapped with a null view model, so only the binding is kept in the holder.
     */
    private ItemViewHolder createLabelHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_label, parent, false);
        ItemSearchLabelBinding binding = ItemSearchLabelBinding.bind(itemView);
        return new ItemViewHolder<>(binding, null);
    }

    /**
     * Builds a row that holds a nested horizontal list, backed by a ListAdapterViewModel that
     * shares the adapter's listener.
     */
    private ItemViewHolder createSectionHolder(ViewGroup parent) {
        RecyclerViewHolder viewHolder = RecyclerViewHolder.create(parent, new ListAdapterViewModel(interactionListener));
        RecyclerView recyclerView = viewHolder.getRecyclerView();
        // The snapping, padding and pool setup is skipped when the holder exposes no RecyclerView.
        if (recyclerView != null) {
            new StartSnapHelper().attachToRecyclerView(recyclerView);
            recyclerView.setPadding(0, ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0);
            // With clipToPadding off, children scroll through the padded area instead of being cut
            // off at its edge.
            recyclerView.setClipToPadding(false);
            // The nested list is attached to the shared pool, so nested rows do not each keep a
            // separate cache.
            recyclerView.setRecycledViewPool(recycledViewPool);
        }
        return viewHolder;
    }

    private ItemViewHolder createAdHeaderHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_ad_header, parent, false);
        ItemSearchSuggestionAdHeaderBinding binding = ItemSearchSuggestionAdHeaderBinding.bind(itemView);
        // The text view model gets null when the listener does not implement
        // SuggestionTextListener. An implementation of SuggestionActionListener always passes this
        // check.
        SuggestionTextViewModel.SuggestionTextListener suggestionTextListener = (interactionListener instanceof SuggestionTextViewModel.SuggestionTextListener)
                ? (SuggestionTextViewModel.SuggestionTextListener)interactionListener : null;
        SuggestionTextViewModel textViewModel = new SuggestionTextViewModel(suggestionTextListener);
        binding.setItem(textViewModel);
        // binding.getItem() returns the view model that was just set, so the holder and the
        // binding share one instance.
        return new ItemViewHolder<>(binding, binding.getItem());
    }

    private ItemViewHolder createCityMessageHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nitro_select_city_msg_item, parent, false);
        // Side padding on the left, top and right edges, and the smaller padding at the bottom.
        itemView.setPadding(getSidePadding(), getSidePadding(), getSidePadding(), getSmallPadding());
        SearchItemViewModel selectCityViewModel = new SearchItemViewModel();
        NitroSelectCityMsgItemBinding binding = NitroSelectCityMsgItemBinding.bind(itemView);
        binding.setItemModel(selectCityViewModel);
        return new ItemViewHolder<>(binding, selectCityViewModel);
    }

    private ItemViewHolder createRestaurantHolder(ViewGroup parent) {
        // Declared final because the click listener below captures it.
        final RestaurantSuggestionViewModel viewModel = new RestaurantSuggestionViewModel();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_restaurant, parent, false);

        viewModel.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read when the tap happens, not when the holder is created. A reused
                // holder therefore reports the restaurant bound at that moment. If the listener
                // does not implement SuggestionActionListener, the tap is ignored.
                if (interactionListener instanceof SuggestionActionListener) {
                    ((SuggestionActionListener)interactionListener).onRestaurantTapped(viewModel.getItem().getRestaurant());
                }
            }
        });

        SearchSuggestionRestaurantBinding binding = SearchSuggestionRestaurantBinding.bind(itemView);
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(binding, viewModel);
    }

    /**
     * Kept for view type 2. Its view model gets a click listener with an empty body.
     */
    @Deprecated
    private ItemViewHolder createLocationHeaderHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_location_header, parent, false);
        itemView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
        AllPlacesViewModel allPlacesViewModel = new AllPlacesViewModel();
        allPlacesViewModel.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        SearchSuggestionLocationHeaderBinding binding = SearchSuggestionLocationHeaderBinding.bind(itemView);
        binding.setViewModel(allPlacesViewModel);
        return new ItemViewHolder<>(binding, allPlacesViewModel);
    }

    private ItemViewHolder createSuggestionHolder(ViewGroup parent) {
        // Only horizontal side padding is applied; top and bottom are 0.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_section, parent, false);
        itemView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
        HeaderViewModel headerViewModel = new HeaderViewModel();
        SearchSuggestionSectionBinding binding = SearchSuggestionSectionBinding.bind(itemView);
        binding.setViewModel(headerViewModel);
        return new ItemViewHolder<>(binding, headerViewModel);
    }

    private ItemViewHolder createSectionListHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_view, parent, false);
        itemView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
        final RecentSearchViewModel recentSearchViewModel = new RecentSearchViewModel();
        // Reads both the suggestion and its position from the currently bound item, so the
        // callback gets the list position recorded in that item.
        recentSearchViewModel.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        if (interactionListener instanceof SuggestionActionListener) {
                            ((SuggestionActionListener)interactionListener).onSuggestionTapped(
                                    recentSearchViewModel.getItem().getSuggestion(),
                                    recentSearchViewModel.getItem().getPosition()
                            );
                        }
                }});
        SearchSuggestionItemBinding binding = SearchSuggestionItemBinding.bind(itemView);
        binding.setViewModel(recentSearchViewModel);
        return new ItemViewHolder<>(binding, recentSearchViewModel);
    }

    private ItemViewHolder createTrendingHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_trending, parent, false);
        itemView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
        final TrendingItemViewModel trendingViewModel = new TrendingItemViewModel();

        // Passes the bound card item, a SuggestionCardItem, to onTrendingTapped when the listener
        // supports it.
        trendingViewModel.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interactionListener instanceof SuggestionActionListener) {
                    ((SuggestionActionListener)interactionListener).onTrendingTapped(trendingViewModel.getTrendingItem());
                }
            }
        });
        ItemSearchSuggestionTrendingBinding binding = ItemSearchSuggestionTrendingBinding.bind(itemView);
        binding.setViewmodel(trendingViewModel);
        return new ItemViewHolder<>(binding, trendingViewModel);
    }

    /**
     * The single callback surface the hosting screen implements. Because it extends
     * SuggestionTextListener, an implementation also satisfies the ad header's instanceof check.
     */
    public interface SuggestionActionListener extends SuggestionTextViewModel.SuggestionTextListener, SuggestionCardViewModel.SuggestionCardListener{
        void onRestaurantTapped(RestaurantData data);
        void onSuggestionTapped(SuggestionItem suggestion, int position);
        void onTrendingTapped(SuggestionCardItem item);
    }
    /**
     * Horizontal padding for several row types, read from the shared side-padding dimension.
     */
    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Bottom padding for the city message row.
     */
    private int getSmallPadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.padding_bit_small);
    }
}
