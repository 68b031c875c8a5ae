/*
 * Callbacks the order history logic uses to drive its view: load results, loaders and the empty
 * state, repeat-order outcomes, opening a restaurant menu, toasts and a custom dialog.
 */
package com.library.zomato.ordering.order.history;

import android.os.Bundle;

import com.zomato.ui.android.dialog.CustomDialog;

public interface OrderHistoryInterface {

    void onDataLoaded(boolean isDataLoaded);

    void onFetchMoreDataFailed();

    void showFullLoader(boolean show);

    void showNoContentView(boolean show);

    void onRepeatOrderCallSuccess(String message);

    void onRepeatOrderCallFailed(String message);

    void openRestaurantMenuPageAndFinish(Bundle bundle);

    void showToast(String msg);

    void showFailureToast();

    void showCustomDialog(String title, String message, String clickText, CustomDialog.ButtonClickListener buttonClickListener);

}
