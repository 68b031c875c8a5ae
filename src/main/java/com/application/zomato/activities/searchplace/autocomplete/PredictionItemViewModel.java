/*
 * Binds one PredictedLocation to a prediction row: setItem stores it through setPrediction, which
 * notifies the binding, and the text getters return empty strings until a prediction is set.
 */
package com.application.zomato.activities.searchplace.autocomplete;

import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class PredictionItemViewModel extends BaseViewModel {
    private PredictedLocation prediction;
    private View.OnClickListener clickListener;

    @Override
    public void setItem(Object item) {
        // The cast assumes only PredictedLocation items reach this row, and any other type throws
        // ClassCastException.
        bindPrediction((PredictedLocation) item);
    }

    public PredictedLocation getPrediction() {
        return prediction;
    }

    public void setPrediction(PredictedLocation prediction) {
        this.prediction = prediction;
        notifyPropertyChanged(156);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(121);
    }

    public void bindPrediction(PredictedLocation prediction) {
        setPrediction(prediction);
    }

    public String getPrimaryText() {
        return prediction != null ? prediction.getPrimaryText() : "";
    }

    public String getSecondaryText() {
        return prediction != null ? prediction.getSecondaryText() : "";
    }
}
