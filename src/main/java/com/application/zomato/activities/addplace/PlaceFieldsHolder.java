/*
 * Looks up the place form's name, phone and location fields and the location container once from
 * the root view, so callers can use them as fields.
 */
package com.application.zomato.activities.addplace;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

class PlaceFieldsHolder {
    ZEditTextFinal suggestName;
    ZEditTextFinal phoneField;
    View locationContainer;
    ZEditTextFinal locationField;

    PlaceFieldsHolder(View rootView) {
        suggestName = (ZEditTextFinal) rootView.findViewById(R.id.suggest_name);
        phoneField = (ZEditTextFinal) rootView.findViewById(R.id.rest_phone);
        locationContainer = rootView.findViewById(R.id.location_container);
        locationField = (ZEditTextFinal) rootView.findViewById(R.id.location_et);
    }
}
