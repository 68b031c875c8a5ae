/*
 * Shows a dialog saying that delivery is closed. The positive button leaves the ordering flow, and
 * the negative button only closes the dialog. newInstance stores the message in the arguments, and
 * onCreateDialog reads it, falling back to a stock string when it is blank, and sizes both buttons
 * from the screen width. The finishThisFlow and isCancelOnOutsideTouch flags are shared between
 * the setters, the button listeners, onCreateDialog and onDismiss. On dismissal with
 * finishThisFlow set, a ZFragmentContainerActivity host has finishAndKillParent called on it.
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
import com.library.zomato.ordering.common.PreferencesManager;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class DeliveryClosedDialogFragment extends DialogFragment   implements TraceFieldInterface{

    public Trace _nr_trace;

    private static final String DELIVERY_CLOSED_DIALOG ="DELIVERY_CLOSED_DIALOG";
    private Activity mActivity;
    LayoutInflater mInflater;
    AlertDialog dialog = null;
    int width, height;
    /**
     * Defaults to true, so any dismissal ends the host flow unless setFinishThisFlowDialog(false)
     * was called first, and both buttons set it back to true before dismissing.
     */
    boolean finishThisFlow = true;
    /**
     * Remembered so that onCreateDialog can apply it when the setter ran before the dialog
     * existed.
     */
    boolean isCancelOnOutsideTouch = false;

    /**
     * Only "message" is read in this class, while subzoneId and the excluded restaurant id are
     * stored in the arguments but not read here.
     */
    public static DeliveryClosedDialogFragment newInstance(int subzoneId, int excludedResId, String failureMessage) {
        DeliveryClosedDialogFragment frag = new DeliveryClosedDialogFragment();
        Bundle args = new Bundle();
        args.putInt("subzoneId", subzoneId);
        args.putInt("BUNDLE_KEY_EXCLUDED_RESID", excludedResId);
        args.putString("message", failureMessage);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Takes effect at once when the dialog already exists, and is otherwise stored for
     * onCreateDialog, so calling it before or after the dialog is built both work.
     */
    public void setCancelOnTouchOutsideDialog(boolean enable){
        if(dialog != null) {
            dialog.setCanceledOnTouchOutside(enable);
        }
        isCancelOnOutsideTouch = enable;
    }

    public void setFinishThisFlowDialog(boolean finishThisFlow) {
        this.finishThisFlow = finishThisFlow;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cached here because navigateToChooseRestaurantsForOrdering and onDismiss both use this
        // activity later.
        mActivity = getActivity();
        mInflater = mActivity.getLayoutInflater();
        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        height = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = mInflater;

        View dialogRoot = inflater.inflate(R.layout.ordering_delivery_closed_layout, null);

        TextView errorMessage = (TextView) dialogRoot.findViewById(R.id.error_message);

        // A missing key yields "", and a whitespace-only message trims to length 0, so both cases
        // fall back to the default delivery-closed text.
        String msg = getArguments().getString("message", "");
        if(msg == null || msg.trim().length() < 1)
            msg = mActivity.getResources().getString(R.string.delivery_closed_message);

        errorMessage.setText(msg);

        TextView positive_button = (TextView)dialogRoot.findViewById(R.id.positive_button);
        TextView negetive_button = (TextView)dialogRoot.findViewById(R.id.negetive_button);

        // Each button is 3/20 of the screen width tall: for example, a 1080-pixel-wide screen
        // gives 3 * 1080 / 20 = 162 pixels.
        positive_button.getLayoutParams().height = 3 * width / 20;
        negetive_button.getLayoutParams().height = 3 * width / 20;
        // In single-restaurant mode the text set above is replaced, even a custom message from the
        // arguments, and the positive button is relabelled OK.
        if(OrderSDK.getInstance().getClientType() == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT){
            errorMessage.setText(mActivity.getResources().getString(R.string.delivery_closed_message_bake));
            positive_button.setText(mActivity.getResources().getString(R.string.ok));
        }
        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToChooseRestaurantsForOrdering();
                // Reset to true in case setFinishThisFlowDialog(false) was called, so that the
                // dismiss below makes onDismiss finish the host.
                finishThisFlow = true;
                if(dialog != null) dialog.dismiss();
            }
        });

        negetive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishThisFlow = true;
                if(dialog != null) dialog.dismiss();
            }
        });

        builder.setView(dialogRoot);

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(isCancelOnOutsideTouch);
        return dialog;
    }

    private void navigateToChooseRestaurantsForOrdering() {
        // Does nothing when the activity is destroyed or finishing, so a late click cannot
        // navigate from a dead screen.
        if(mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()){
            // Single-restaurant clients have finishAndKillParent called on the host, while other
            // clients open the SDK home screen from the current activity.
            if(OrderSDK.getInstance().getClientType() == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT){
                ZFragmentContainerActivity containerActivity = (ZFragmentContainerActivity)mActivity;
                containerActivity.finishAndKillParent();
            }
            else {
                Bundle extras = new Bundle();
                String promo_code = PreferencesManager.getString("promo_param", "");
                extras.putString("promo_param", promo_code);
                OrderSDK.getInstance().openHome(mActivity);
            }
        }
        else {
            return;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs after either button and after any other dismissal, and the instanceof check leaves
        // hosts of any other type open.
        if(finishThisFlow){
            if (mActivity instanceof ZFragmentContainerActivity) {
                ZFragmentContainerActivity containerActivity = (ZFragmentContainerActivity) mActivity;
                containerActivity.finishAndKillParent();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this fragment's start and stop to the monitoring agent's application state
        // tracker, in the same way an activity would.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
