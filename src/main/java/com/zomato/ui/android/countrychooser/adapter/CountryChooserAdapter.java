/*
 * Feeds a mixed list of section headers and countries to a RecyclerView, where type 0 rows are
 * headers and type 1 rows are countries. Each country holder gets the adapter as its
 * CountryListener. The adapter then passes the chosen country on to the CountryChooserView given
 * at construction.
 */
package com.zomato.ui.android.countrychooser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.countrychooser.CountryChooserContract.CountryChooserView;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

public class CountryChooserAdapter extends TypedAdapter implements CountryListener {

    CountryChooserView listener;

    public CountryChooserAdapter(CountryChooserView listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        // Returns null for any type other than 0 or 1.
        View v;
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case 0:
                v = inflateViewFromLayout(R.layout.item_header_layout, parent);
                // Headers get side padding; country rows keep their layout's own padding.
                applyPadding(v);
                holder = new SectionHeaderViewHolder(v);
                break;
            case 1:
                v = inflateViewFromLayout(R.layout.item_country_chooser, parent);
                holder = new CountryViewHolder(v, this);
                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item at each position must match its view type, because it is cast to
        // SectionHeaderData or Country2 without any check.
        TypedItem item = recyclerViewData.get(position);
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                SectionHeaderData results = (SectionHeaderData) item;
                final SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
                sectionHeaderViewHolder.bind(results);
                break;
            case 1:
                Country2 city = (Country2) item;
                CountryViewHolder cholder = (CountryViewHolder) holder;
                cholder.bind(city);
                break;
        }
    }

    @Override
    public void onCountrySelected(Country2 country2) {
        // Forwards the selection to the view supplied in the constructor.
        listener.onCountrySelected(country2);
    }


    protected void applyPadding(View v) {
        // Applies the same padding left and right, and sets top and bottom padding to 0.
        v.setPadding(getSidePadding(), 0, getSidePadding(), 0);
    }

    protected int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }
}
