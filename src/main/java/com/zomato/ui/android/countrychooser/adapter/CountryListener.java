/*
 * Callback a country row uses to report a tapped country; the chooser adapter implements it and
 * forwards the country onward.
 */
package com.zomato.ui.android.countrychooser.adapter;

public interface CountryListener {
    void onCountrySelected(Country2 country);
}
