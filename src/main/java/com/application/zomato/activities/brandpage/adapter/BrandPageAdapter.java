/*
 * Shows a brand page as one RecyclerView list of TypedItem entries, keyed by an int type: 1
 * header, 3 restaurant, 5 loader, 8 spacer, 6 progress footer and 7 padded footer. The items come
 * from the model classes, for example BrandHeaderItem (type 1) and RestaurantItem (type 3). This
 * adapter inflates a holder for each type and binds items by position from recyclerViewData, which
 * it inherits from TypedAdapter. For paging it keeps a loader flag and a page number that callers
 * read and set. getRestaurantCount assumes a fixed number of non-restaurant entries, held in
 * footerCount.
 */
package com.application.zomato.activities.brandpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.callback.click.RestaurantClickListener;
import com.application.zomato.activities.brandpage.model.header.BrandHeaderItem;
import com.application.zomato.activities.brandpage.model.restaurant.RestaurantItem;
import com.application.zomato.activities.brandpage.viewholder.BrandHeaderViewHolder;
import com.application.zomato.activities.brandpage.viewholder.DummyViewHolder;
import com.application.zomato.activities.brandpage.viewholder.LoaderViewHolder;
import com.application.zomato.activities.brandpage.viewholder.RestaurantViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.binding.ItemHomeFooterBinding;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.text.viewmodels.TextViewModel;

import java.util.Iterator;

public class BrandPageAdapter extends TypedAdapter {

    /**
     * Set true by showLoader and false by removeLoader. The adapter never reads it itself; it is
     * public for callers.
     */
    public boolean isLoadingMore;
    private int dummyHeight;
    /**
     * How many list entries are not restaurants, subtracted in getRestaurantCount. Example: 12
     * entries with footerCount 2 gives 10 restaurants.
     */
    private int footerCount = 2;
    private boolean fixedFooter = false;
    private String sourceName;
    private int pageNumber;
    private RestaurantClickListener listener;

    /**
     * A null sourceName becomes "", so every RestaurantViewHolder gets a non-null source. When
     * fixedFooter is false, footerCount stays 2.
     */
    public BrandPageAdapter(Context context, RestaurantClickListener listener, boolean fixedFooter, String sourceName) {
        super(context);
        this.listener = listener;
        this.sourceName = (sourceName != null) ? sourceName : "";
        if (fixedFooter)
            setFixedFooter(fixedFooter);
    }

    /**
     * Any call sets footerCount to 3, so getRestaurantCount subtracts one more entry. The flag
     * itself is only stored.
     */
    public void setFixedFooter(boolean fixedFooter) {
        this.fixedFooter = fixedFooter;
        footerCount = 3;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Maps each view type to a layout and holder. Any type not listed here returns null.
        switch (viewType) {
            case 1:
                return new BrandHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_page_header, parent, false));
            case 3:
                return createRestaurantViewHolder(parent);
            case 5:
                return createLoaderViewHolder(parent);
            case 8:
                return createDummyViewHolder(parent);
            case 6:
                return createFooterViewHolder(parent);
            case 7:
                return createPaddedViewHolder(parent);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        // Only types 1, 3, 5 and 8 are bound per position. The footer types 6 and 7 are fully set
        // up when they are created.
        switch (itemType) {
            case 1:
                bindHeader(holder, position);
                break;
            case 3:
                bindRestaurant(holder, position);
                break;
            case 5:
                bindLoader(holder, position);
                break;
            case 8:
                bindDummyView(holder, position);
                break;
        }
    }

    private void bindHeader(RecyclerView.ViewHolder holder, int position) {
        final BrandHeaderViewHolder brandHeaderViewHolder = (BrandHeaderViewHolder) holder;
        // The cast holds only if the entry at a type-1 position is a BrandHeaderItem.
        final BrandHeaderItem brandHeaderItem = (BrandHeaderItem) recyclerViewData.get(position);
        brandHeaderViewHolder.bind(brandHeaderItem);
    }

    private void bindDummyView(RecyclerView.ViewHolder holder, int position) {
        final DummyViewHolder dummyViewHolder = (DummyViewHolder) holder;
        // A height of 0 leaves dummy_view at the height from its layout.
        if (dummyHeight != 0)
            dummyViewHolder.setHeight(dummyHeight);
    }

    private void bindRestaurant(RecyclerView.ViewHolder holder, int position) {
        RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) holder;
        // The position is passed along so that the click callback can report which row was tapped.
        restaurantViewHolder.bind(position, (RestaurantItem) recyclerViewData.get(position));
    }

    /**
     * There is nothing to bind here, because the mid_loader layout shows the loader by itself.
     */
    private void bindLoader(RecyclerView.ViewHolder holder, int position) {
    }

    private RecyclerView.ViewHolder createDummyViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(getCurrentContext()).inflate(R.layout.dummy_header_view, parent, false);
        return new DummyViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createRestaurantViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(getCurrentContext()).inflate(R.layout.brand_restaurant_snippet, parent, false);
        return new RestaurantViewHolder(getCurrentContext(), itemView, listener, sourceName);
    }

    private RecyclerView.ViewHolder createLoaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(getCurrentContext()).inflate(R.layout.mid_loader, parent, false);
        return new LoaderViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View footer = LayoutInflater.from(getCurrentContext()).inflate(R.layout.progress_footer, parent, false);

        // RecyclerView.ViewHolder is abstract, so the footer is wrapped in an empty anonymous
        // subclass.
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    private RecyclerView.ViewHolder createPaddedViewHolder(ViewGroup parent) {
        ItemHomeFooterBinding binding = ItemHomeFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setData(new TextViewModel(null));
        // Replaces the left and right padding with nitro_side_padding and keeps the top and bottom
        // padding that the view was inflated with.
        binding.getRoot().setPadding(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding), binding.getRoot().getPaddingTop(), ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding), binding.getRoot().getPaddingBottom());

        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    //item count minus the fixed number of non restaurant entries
    public int getRestaurantCount() {
        // A null list counts as 0 restaurants. Otherwise the result is the list size minus
        // footerCount, which is right only while the list holds exactly footerCount other entries.
        // Example: a header, five restaurants and a loader make 7 entries; with footerCount 2 the
        // result is 5.
        if (recyclerViewData == null)
            return 0;
        return recyclerViewData.size() - footerCount;
    }

    public void removeRestaurants() {
        if (recyclerViewData != null) {
            // Removes entries through the iterator so the list can change during the loop without
            // a ConcurrentModificationException. Only type-3 entries go; the header, loader and
            // footers stay.
            Iterator<TypedItem> iterator = recyclerViewData.iterator();
            while (iterator.hasNext()) {
                TypedItem item = iterator.next();
                if (item.getType() == 3) iterator.remove();
            }
            notifyDataSetChanged();
        }
    }

    public void removeLoader() {
        if (recyclerViewData != null) {
            // Removes every type-5 entry, including extra ones left by repeated showLoader calls.
            // This method does not notify the adapter, so the caller has to refresh the list.
            Iterator<TypedItem> iterator = recyclerViewData.iterator();
            while (iterator.hasNext()) {
                TypedItem item = iterator.next();
                if (item.getType() == 5) iterator.remove();
            }
            isLoadingMore = false;
        }
    }

    public void showLoader() {
        if (recyclerViewData != null) {
            // Appends the loader at the end, after any entries already there. Each call adds
            // another loader.
            isLoadingMore = true;
            recyclerViewData.add(new TypedItem(5));
            notifyDataSetChanged();
        }
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
