/*
 * Drives the error overlay of a map row. setItem reads the item's map error message: a non-empty
 * message turns the overlay on and stores the text, while an empty or null one turns it off. Each
 * change notifies its BR id so that bindings re-read getErrorVisibility and getErrorText.
 */
package com.library.zomato.ordering.crystal.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.data.MapData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

public class MapViewModel extends BaseViewModel<MapData> {

    String dummyString;
    boolean visibility = false;
    String errorMaptext = "";

    @Override
    public void setItem(MapData item) {
        // A null item changes nothing and leaves the previous overlay state in place.
        if (item != null) {
            setVisibility(!TextUtils.isEmpty(item.getMapErrorMessage()), item.getMapErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility, String errorText) {
        this.visibility = visibility;

        // Hiding keeps the old text, which is only replaced when the overlay is shown. The text is
        // set before the visibility notify fires.
        if (visibility) {
            setErrorMaptext(errorText);
        }

        notifyPropertyChanged(BR.errorVisibility);

    }

    public int getErrorVisibility() {
        return visibility ? View.VISIBLE : View.GONE;
    }

    public String getErrorText() {
        return errorMaptext;
    }

    public void setErrorMaptext(String errorMaptext) {
        this.errorMaptext = errorMaptext;
        notifyPropertyChanged(BR.errorText);
    }
}
