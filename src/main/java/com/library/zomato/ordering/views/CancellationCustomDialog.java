/*
 * Dialog that can show a list of order items with their costs in place of its message, built
 * through the nested Builder. The Builder holds the order items next to the texts, colors and
 * listeners of the base builder. Its show() creates the dialog from the stored Activity when there
 * is one, or else from the plain context. It shows the dialog, copies each setting onto it, and
 * installs the item list last, only when the list is non-empty. The dialog keeps an Activity,
 * found by unwrapping the context, for the list adapter.
 */
package com.library.zomato.ordering.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.dialog.ButtonDialogBuilder;
import com.zomato.ui.android.dialog.CustomDialog;

import java.util.ArrayList;

public class CancellationCustomDialog extends CustomDialog {

    /**
     * Activity passed to the cost list adapter; it is null when the context chain holds no
     * Activity.
     */
    private Activity mActivity;
    private CancellationCustomDialog(Activity oContext) {
        super(oContext);
        this.mActivity = oContext;
    }

    private CancellationCustomDialog(Context builderContext) {
        super(builderContext);
        this.mActivity = findActivity(builderContext);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity turns up, and
     * returns null once a base that is not a wrapper is reached; for example, a theme wrapper
     * around an Activity yields that Activity after one step.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Null hides the list; otherwise the list replaces the message view, gets small top and bottom
     * padding and is disabled so its rows only display costs.
     */
    protected void setSingleChoiceItemsList(ArrayList<OrderItem> oderItems) {
        if (oderItems != null) {
            viewHolder.listView.setVisibility(View.VISIBLE);
            viewHolder.messageView.setVisibility(View.GONE);
            // The adapter gets a fresh list, so later changes to the caller's list do not reach
            // the rows on screen.
            ArrayList<OrderItem> orderItemList = new ArrayList<>();
            for (OrderItem item : oderItems) {
                orderItemList.add(item);
            }
            CancellationInfoDialogListAdapter costAdapter = new CancellationInfoDialogListAdapter(mActivity, orderItemList);
            viewHolder.listView.setPadding(0, ResourceUtils.getDimensionOffset(R.dimen.padding_small), 0, ResourceUtils.getDimensionOffset(R.dimen.padding_small));
            viewHolder.listView.setEnabled(false);
            viewHolder.listView.setAdapter(costAdapter);
        } else {
            viewHolder.listView.setVisibility(View.GONE);
        }
    }



   public static class Builder extends com.zomato.ui.android.dialog.CustomDialog.Builder implements CancellationDialogInterface {

        /**
         * Items to list; while null or empty, show() leaves the message view in place.
         */
        private ArrayList<OrderItem> orderItems;

       public Builder(Activity activityBuilder) {
           super(activityBuilder);
       }

       public Builder(Context builderContext) {
            super(builderContext);
        }

        @Override
        public ButtonDialogBuilder setOrderItemsItems(ArrayList<OrderItem> orderItems) {
            this.orderItems = orderItems;
            return this;
        }

        @Override
        public CancellationCustomDialog show() {
            CancellationCustomDialog alertDialog;
            if (mActivity != null) {
                alertDialog = new CancellationCustomDialog(mActivity);
            }
            else {
                alertDialog = new CancellationCustomDialog(context);
            }

            // The setters below run after show(), so they change a dialog that is already on
            // screen.
            alertDialog.show();
            alertDialog.setPositiveTextColor(positiveTextColor);
            alertDialog.setNegativeTextColor(negativeTextColor);
            alertDialog.setPositiveButtonText(positiveButtonText);
            alertDialog.setPositiveTextColor(positiveTextColor);
            alertDialog.setNegativeButtonText(negativeButtonText);
            alertDialog.setNegativeTextColor(negativeTextColor);
            alertDialog.setTitleText(title);
            alertDialog.setMessageText(message);

            //set button click listeners if non-null, set default listeners if not
            if (dialogClickListener != null) {
                alertDialog.setDialogClickListener(dialogClickListener);
            } else {
                setDefaultClickListener(alertDialog);
            }

            if (onCancelListener != null) {
                alertDialog.setOnCancelListener(onCancelListener);
            }

            // An empty list is skipped, as well as null, so the dialog never shows an empty list
            // in place of its message.
            if (orderItems != null && !orderItems.isEmpty()) {
                alertDialog.setSingleChoiceItemsList(orderItems);
            }

            return alertDialog;
        }

   }
}
