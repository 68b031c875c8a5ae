package com.library.zomato.ordering.nitro.home.bottomsheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.ChainOutletsRvAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the outlets of a chain (or brand) under a header for the chain. The
 * subclass hands over the header, the outlets and the click listener; the sheet may be shown before
 * the outlets are known: it shows a loader until onBrandRestaurantsFetched hands them over. A tap
 * on an outlet opens it through the click listener and closes the sheet.
 */
public abstract class ChainOutletsBottomSheet extends BottomSheetDialogFragment
        implements ChainOutletsRvAdapter.ChainItemClickListener {

    private RecyclerView recyclerView;
    private View loader;
    private final ChainOutletsRvAdapter adapter = new ChainOutletsRvAdapter();
    @Nullable
    private RestaurantHomeVHData chain;
    @Nullable
    private ArrayList<RestaurantHomeVHData> outlets;
    private boolean fetched;

    /** Where a tap on an outlet goes. */
    public abstract RestaurantHomeVHInterface getClickListener();

    /** The outlets known when the sheet was made (null while they are being fetched). */
    public abstract ArrayList<RestaurantHomeVHData> getChainRestaurants();

    /** The chain's header (null while it is being fetched). */
    public abstract RestaurantHomeVHData getHeaderData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_chain_outlets, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        loader = root.findViewById(R.id.progress_view);
        recyclerView.setLayoutManager(new ChainOutletsLayoutManager(recyclerView, getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        showOutlets();
        return root;
    }

    /**
     * Sets the chain header and its outlets; shown at once if the sheet's view exists, else when it
     * is created.
     */
    public void onBrandRestaurantsFetched(@Nullable RestaurantHomeVHData chain, @Nullable ArrayList<RestaurantHomeVHData> outlets) {
        this.chain = chain;
        this.outlets = outlets;
        fetched = true;
        showOutlets();
    }

    private void showOutlets() {
        if (recyclerView == null) {
            return;
        }
        if (!fetched) {
            chain = getHeaderData();
            outlets = getChainRestaurants();
        }
        if (!fetched && chain == null && outlets == null) {
            loader.setVisibility(View.VISIBLE);
            return;
        }
        loader.setVisibility(View.GONE);
        List<TypedItem> items = new ArrayList<>();
        if (chain != null) {
            chain.setType(ChainOutletsRvAdapter.CHAINS_HEADER_ITEM);
            items.add(chain);
        }
        if (outlets != null) {
            for (RestaurantHomeVHData outlet : outlets) {
                if (outlet != null) {
                    outlet.setType(ChainOutletsRvAdapter.CHAIN_OUTLET_ITEM);
                    items.add(outlet);
                }
            }
        }
        adapter.setData(items);
    }

    /**
     * The adapter hands over the outlet's query param, pre-address, vendor id and pick-up flag
     * (under the listener's older parameter names); the outlet opens directly, with no outlet list.
     */
    @Override
    public void onRestaurantClicked(int position, int resId, String queryParam, int preAddress, int vendorId,
                                    TrackingData trackingData, boolean isPickUp) {
        RestaurantHomeVHInterface listener = getClickListener();
        if (listener != null) {
            listener.onRestaurantClickedViewHolder(position, resId, queryParam, preAddress, vendorId,
                    null, null, trackingData, queryParam == null ? "" : queryParam, null, isPickUp);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void trackResClick(int position, RestaurantHomeVHData data) {
        RestaurantHomeVHInterface listener = getClickListener();
        if (listener != null) {
            listener.trackResClick(position, data);
        }
    }
}
