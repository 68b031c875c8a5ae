/*
 * Tells the user their order changed and offers two ways on. One choice opens ordering home to
 * search restaurants. The other rebuilds a bundle from the arguments and reopens the restaurant's
 * menu page to order again. The message comes from newInstance, is kept in mMessage and is written
 * to the saved state, so a recreated dialog still shows it. Touches outside the dialog do not
 * cancel it, and every dismissal outside a configuration change finishes the host activity.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.background.ApplicationStateMonitor;

public class OrderChangedDialogFragment extends DialogFragment{

    LayoutInflater mInflater;
    View reorderButton;
    LayoutInflater vi;
    int width;
    int height;
    private Activity mActivity;
    private OrderSDK zapp;

    /**
     * Built in onCreateDialog and kept here so that the positive button's listener can dismiss it.
     */
    AlertDialog dialog = null;

    static String message = "";

    private String mMessage = "";

    boolean finishThisFlow = true;

    /**
     * The message is kept in an instance field and the saved state, not in the arguments. A
     * null bundle leaves the fragment without arguments.
     */
    public static OrderChangedDialogFragment newInstance(Bundle bundle, String displayMessage) {
        message = displayMessage;
        OrderChangedDialogFragment dialogFragment = new OrderChangedDialogFragment();
        dialogFragment.mMessage = displayMessage;
        if(bundle != null)
            dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mActivity = getActivity();

        mInflater = mActivity.getLayoutInflater();

        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        height = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        View view = mInflater.inflate(R.layout.ordering_order_changed_dialog, null);

        TextView error_message = (TextView) view.findViewById(R.id.error_message);
        // A recreated fragment starts with mMessage as an empty string, so the text comes back
        // from the saved state. The current value is the fallback when the key is absent.
        if (savedInstanceState != null)
            mMessage = savedInstanceState.getString("order_changed_message", mMessage);
        error_message.setText(mMessage);

        TextView positiveButton = (TextView) view.findViewById(R.id.positive_button);
        reorderButton = view.findViewById(R.id.reorder_button);
        // Both buttons are 3/20 of the screen width tall; for example, 1080 px gives 162 px.
        positiveButton.getLayoutParams().height = (3 * width) / 20;
        reorderButton.getLayoutParams().height = (3 * width) / 20;

        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens ordering home first and then dismisses. The dismissal reaches onDismiss,
                // which finishes the activity.
                navigateToChooseRestaurantsForOrdering();
                finishThisFlow = true;

                if(dialog != null)
                    dialog.dismiss();
            }
        });

        reorderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finishThisFlow = true;
                // Does not dismiss the dialog. placeNewOrder finishes the activity itself, and
                // with no arguments it returns early and the dialog stays open.
                placeNewOrder(getArguments());
            }
        });

        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);


        return dialog;
    }

    /**
     * Copies the restaurant id, address and payment methods, renames delivery_mode to
     * preferred_mode, and tags the flow as "OrderChanged". A missing res_id is copied as 0.
     */
    private void placeNewOrder(Bundle bundle) {

        if(bundle == null)
            return;

        Bundle reorderBundle = new Bundle();

        reorderBundle.putInt("res_id", bundle.getInt("res_id"));
        reorderBundle.putSerializable("selectedAddress", bundle.getSerializable("selectedAddress"));
        reorderBundle.putSerializable("paymentMethodsCollection", bundle.getSerializable("paymentMethodsCollection"));
        reorderBundle.putString("preferred_mode", bundle.getString("delivery_mode"));
        reorderBundle.putString("Flow", "OrderChanged");

        OrderSDK.openRestaurantMenuPage(mActivity, reorderBundle, null, "Order_Changed_Dialog");
        // Finishes the current screen once the menu page has been requested, so the changed order
        // is not returned to.
        mActivity.finish();
    }

    private void navigateToChooseRestaurantsForOrdering() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("searchRestaurants", true);
        // 0 is used when no restaurant is excluded or there are no arguments.
        Bundle args = getArguments();
        bundle.putInt("BUNDLE_KEY_EXCLUDED_RESID", args != null ? args.getInt("BUNDLE_KEY_EXCLUDED_RESID", 0) : 0);
        ZUtil.openOrderingHome(mActivity, bundle);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // finishThisFlow is only ever set to true, so every dismissal also finishes the host
        // activity, except one caused by a configuration change.
        if (finishThisFlow && !mActivity.isChangingConfigurations())
            mActivity.finish();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreateDialog reads back.
        outState.putString("order_changed_message", mMessage);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports fragment start and stop to ApplicationStateMonitor, each after the matching
        // super call.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
