/*
 * Holds one country row's views, looked up once in the constructor, and fills them from a Country2
 * in bind. A tap anywhere on the row reports that country to the listener.
 */
package com.zomato.ui.android.countrychooser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CountryViewHolder extends RecyclerView.ViewHolder {
    private final View root;
    RoundedImageView flag;
    NitroTextView countryName;
    NitroTextView countryCode;
    CountryListener listener;

    public CountryViewHolder(View view, CountryListener listener) {
        super(view);
        root = view.findViewById(R.id.root);
        flag = (RoundedImageView) view.findViewById(R.id.flag);
        countryName = (NitroTextView) view.findViewById(R.id.country_name);
        countryCode = (NitroTextView) view.findViewById(R.id.country_code);
        this.listener = listener;
    }

    /**
     * Runs again each time the holder is reused, so each call replaces the click listener with one
     * bound to the current country.
     */
    public void bind(final Country2 country) {
        ViewBindingAdapters.bindImagePlaceholder(flag, country.getFlagUrl());
        countryName.setText(country.getName());
        // Adds a plus sign before the numeric code; for example, 44 becomes "+44".
        countryCode.setText("+" + country.getPhoneCode());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCountrySelected(country);
            }
        });

    }

}
