/*
 * Backs a searchable country picker: the constructor sorts the countries by name ignoring case,
 * and getView binds each row's flag, name and ISD code and sends a tapped row's country to the
 * listener. CountryFilter narrows rows by name prefix, always searching the full sorted list and
 * swapping the shown list only when something matches.
 */
package com.zomato.android.book.verification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zomato.android.book.R;
import com.zomato.ui.android.Helpers.CountryInfo;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.zdatakit.interfaces.ObjectResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryListAdapter extends BaseAdapter implements Filterable {

    /**
     * The list currently shown; getCount, getItem and getView read it, and publishResults replaces
     * it with each non-empty filter result.
     */
    private ArrayList<CountryInfo> countries;
    /**
     * Keeps the full sorted list passed in; it is never reassigned, so every filter pass starts
     * from all countries.
     */
    private ArrayList<CountryInfo> filteredCountries;
    private Context context;
    private CountryFilter filter;
    private ObjectResultListener listener;

    public CountryListAdapter(Context context, ArrayList<CountryInfo> countries, ObjectResultListener listener) {
        this.context = context;
        this.countries = countries;
        this.filteredCountries = countries;
        this.listener = listener;
        // sort the countries
        Collections.sort(countries, new Comparator<CountryInfo>() {
            @Override
            public int compare(CountryInfo countryCodeInfo, CountryInfo t1) {
                return compareCountries(countryCodeInfo, t1);
            }

            public int compareCountries(CountryInfo lhs, CountryInfo rhs) {
                return lhs.getCountryName().compareToIgnoreCase(rhs.getCountryName());
            }
        });
    }


    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int i) {
        return countries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are inflated once and then recycled, with the ViewHolder in the tag saving repeated
        // view lookups.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.country_list_item, parent, false);
            holder.flagView = (ZImageView)convertView.findViewById(R.id.iv_flag);
            holder.nameView = (ZTextView)convertView.findViewById(R.id.tv_country_name);
            holder.codeView = (ZTextView)convertView.findViewById(R.id.tv_country_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.flagView.setImageDrawable(countries.get(position).getFlagDrawable());
        holder.nameView.setText(countries.get(position).getCountryName());
        holder.codeView.setText(String.valueOf(countries.get(position).getIsdCode()));

        // The country is looked up at click time in the current list, using the position captured
        // at bind time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(countries.get(position));
            }
        });

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CountryFilter();
        }
        return filter;
    }

    private class ViewHolder {
        ZImageView flagView;
        ZTextView nameView;
        ZTextView codeView;
    }

    private class CountryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the full list, restoring all rows when a search is
            // cleared.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = filteredCountries;
                filterResults.count = filteredCountries.size();
            }
            else {
                List<CountryInfo> filteredResult = new ArrayList<>();
                for (CountryInfo country : filteredCountries) {
                    // Matching is a case-insensitive name prefix: "in" keeps India and Indonesia
                    // but not Spain.
                    if (country.getCountryName().toUpperCase().startsWith(constraint.toString().toUpperCase()))
                        filteredResult.add(country);
                }
                filterResults.values = filteredResult;
                filterResults.count = filteredResult.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // With no matches the shown list stays as it was and observers are told the data is
            // invalid.
            if (filterResults.count == 0) {
                notifyDataSetInvalidated();
            }
            else {
                // The result becomes the shown list, so getView positions and clicks refer to it
                // until the next filter pass.
                countries = (ArrayList<CountryInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        }
    }
}
