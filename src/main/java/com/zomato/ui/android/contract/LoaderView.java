/*
 * Contract for a view toggling a loader and an empty-content state.
 */
package com.zomato.ui.android.contract;

public interface LoaderView {
    void showLoader(boolean shouldLoad);
    void showNoContentView(boolean shouldShow);
}
