/*
 * Dialog that reuses the CustomDialog layout but can replace the message text with a list of order
 * items. Callers configure the nested Builder (texts, colours, listeners and setOrderItemsItems)
 * and then call show. show builds the dialog, puts it on screen, and only afterwards applies each
 * stored setting. When items were given, the last of those settings swaps the message view for the
 * list.
 */
package com.library.zomato.ordering.treats;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.views.TaxInfoDialogListAdapter;
import com.library.zomato.ordering.views.helper.OrderDialogInterface;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.dialog.DialogBuilder;

import java.util.ArrayList;

public class ZTreatsCustomDialog extends CustomDialog {

    /**
     * Only the Activity constructor sets this. It is the context handed to
     * TaxInfoDialogListAdapter, so a dialog built from a plain Context passes null there.
     */
    private Activity mActivity;

    private ZTreatsCustomDialog(Context context) {
        super(context);
    }

    private ZTreatsCustomDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    public static class Builder extends CustomDialog.Builder implements OrderDialogInterface{

        /**
         * Null until setOrderItemsItems runs; a null or empty list leaves the message view
         * showing.
         */
        private ArrayList<OrderItem> orderItems;

        public Builder(Context context) {
            super(context);
        }

        public Builder(Activity activity) {
            super(activity);
        }

        @Override
        public DialogBuilder setOrderItemsItems(ArrayList<OrderItem> orderItems) {
            this.orderItems = orderItems;
            return this;
        }

        @Override
        public ZTreatsCustomDialog show() {
            // The Activity constructor is chosen when the base builder holds an Activity, which is
            // what gives setSingleChoiceItemsList a non-null mActivity.
            ZTreatsCustomDialog dialog;
            if (mActivity != null)
                dialog = new ZTreatsCustomDialog(mActivity);
            else
                dialog = new ZTreatsCustomDialog(context);
            // The dialog is shown first, so the texts, colours and list below are applied to a
            // dialog that is already on screen.
            dialog.show();
            dialog.setPositiveTextColor(positiveTextColor);
            dialog.setNegativeTextColor(negativeTextColor);
            dialog.setPositiveButtonText(positiveButtonText);
            dialog.setPositiveTextColor(positiveTextColor);
            dialog.setNegativeButtonText(negativeButtonText);
            dialog.setNegativeTextColor(negativeTextColor);
            dialog.setTitleText(title);
            dialog.setMessageText(message);

            // When no listener was supplied, the base builder's setDefaultClickListener is applied
            // to the dialog instead.
            if (dialogClickListener != null)
                dialog.setDialogClickListener(dialogClickListener);
            else
                setDefaultClickListener(dialog);

            if (onCancelListener != null) dialog.setOnCancelListener(onCancelListener);
            // The list is only installed when at least one item exists; otherwise the dialog keeps
            // its plain message.
            if (orderItems != null && !orderItems.isEmpty()) dialog.setSingleChoiceItemsList(orderItems);
            return dialog;
        }
    }

    /**
     * Makes the list visible and hides the message. It then pads the list top and bottom by
     * padding_small and disables it, so the rows are display-only. With null input, only the list
     * is hidden and the message view is left as it was.
     */
    protected void setSingleChoiceItemsList(ArrayList<OrderItem> orderItemsList) {
        if (orderItemsList != null) {
            viewHolder.listView.setVisibility(View.VISIBLE);
            viewHolder.messageView.setVisibility(View.GONE);
            TaxInfoDialogListAdapter itemAdapter = new TaxInfoDialogListAdapter(mActivity, orderItemsList);
            viewHolder.listView.setPadding(0, ResourceUtils.getDimensionOffset(R.dimen.padding_small), 0,
                    ResourceUtils.getDimensionOffset(R.dimen.padding_small));
            viewHolder.listView.setEnabled(false);
            viewHolder.listView.setAdapter(itemAdapter);

        } else {
            viewHolder.listView.setVisibility(View.GONE);
        }
    }
}
