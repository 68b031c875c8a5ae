/*
 * Callback that receives the view tapped on a directions button.
 */
package com.library.zomato.ordering.crystal.v4.view;

import android.view.View;

public interface OnDirectionsButtonClickListener {
    void onButtonTapped(View view);
}
