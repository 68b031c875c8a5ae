/*
 * Backs the place search result list with a current location text row followed by
 * PredictedLocation rows built from autocomplete results. getViewHolderByType inflates one of the
 * two row layouts, attaching a click handler that routes to the Listener. showPredictions,
 * clearItems and resetToCurrentLocation rewrite the shared items list and notify the view.
 */
package com.application.zomato.activities.searchplace.autocomplete;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.databinding.PredictedLocationItemBinding;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.binding.ViewBinder;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.listitem.NitroClickItem;
import com.zomato.ui.android.nitro.listitem.NitroTextItem;

import java.util.ArrayList;

public class PredictionAdapter extends ItemAdapter<ListItem> {
    public interface Listener {
        void onCurrentLocationClicked();

        void onPredictionClicked(String placeId);
    }

    private Listener listener;

    /**
     * Starts with the current location row so the list offers something before any search.
     */
    public PredictionAdapter(Listener listener) {
        this.listener = listener;
        items.clear();

        // current location entry
        NitroTextItem item = new NitroTextItem(ResourceUtils.getString(R.string.app_use_my_current_location));
        items.add(item);
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int type) {
        // 11: current location entry, 101: location prediction
        switch (type) {
            case 11:
                return createCurrentLocationHolder(parent);

            case 101:
                return createPredictionHolder(parent);
        }

        // Any other view type gets a null holder.
        return null;
    }

    private ItemViewHolder createCurrentLocationHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_current_location,
                parent, false);
        // Side padding is set in code on both row layouts.
        view.setPadding(getSidePadding(), 0, getSidePadding(), 0);

        NitroClickItem item = new NitroClickItem(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCurrentLocationClicked();
                }
            }
        });

        ViewBinder binder = ViewBinder.create(view);
        binder.bind(item);
        return new ItemViewHolder<>(binder, item);
    }

    private ItemViewHolder createPredictionHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_predicted_location,
                parent, false);
        view.setPadding(getSidePadding(), 0, getSidePadding(), 0);

        // Declared final so the click listener can read whichever prediction is bound when the
        // click happens, since a holder is reused for different rows.
        final PredictionItemViewModel viewModel = new PredictionItemViewModel();
        viewModel.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPredictionClicked(viewModel.getPrediction().getPlaceId());
                }
            }
        });

        PredictedLocationItemBinding binding = PredictedLocationItemBinding.bind(view);
        binding.setModel(viewModel);
        return new ItemViewHolder<>(binding, viewModel);
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    public void showPredictions(ArrayList<AutocompletePrediction> predictions) {
        // Null or empty input returns without touching items, so the previous rows remain on
        // screen.
        if (ListUtils.isNullOrEmpty(predictions)) {
            return;
        }

        clearItems();

        // current location entry
        NitroTextItem item = new NitroTextItem(ResourceUtils.getString(R.string.app_use_my_current_location));
        items.add(item);

        for (AutocompletePrediction result : predictions) {
            // Results without a place id are skipped because a click needs one to fetch details;
            // for example, three results with one null id give three rows: current location plus
            // two predictions.
            if (result.getPlaceId() == null) {
                continue;
            }

            // Both texts are converted from CharSequence to plain strings for storage.
            PredictedLocation prediction = new PredictedLocation(result.getPrimaryText(null).toString(),
                    result.getSecondaryText(null).toString(), result.getPlaceId());
            items.add(prediction);
        }

        notifyDataSetChanged();
    }

    public void clearItems() {
        // Leaves the list with no rows at all, including no current location row.
        items.clear();
        notifyDataSetChanged();
    }

    public void resetToCurrentLocation() {
        clearItems();

        NitroTextItem item = new NitroTextItem(ResourceUtils.getString(R.string.app_use_my_current_location));
        items.add(item);
        // Signals a single insertion at position 0 after clearItems has already refreshed the
        // whole list.
        notifyItemInserted(0);
    }
}
