/*
 * Defines the callbacks the country chooser presenter uses to drive its screen; the presenter side
 * adds nothing beyond the base Presenter.
 */
package com.zomato.ui.android.countrychooser;

import com.zomato.ui.android.contract.Presenter;
import com.zomato.ui.android.countrychooser.adapter.Country2;

public interface CountryChooserContract {

    interface CountryChooserView {

        void onCountriesLoaded();

        void onCountrySelected(Country2 country);

        void onCountriesFailed();

        void onLoadingStarted();
    }

    interface CountryChooserPresenterContract extends Presenter {
    }

}
