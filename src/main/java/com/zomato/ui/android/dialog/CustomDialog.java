/*
 * Dialog with a title, a message, an optional single-choice list and two text buttons, configured
 * through the nested Builder. Builder only records settings; its show() creates the dialog, calls
 * Dialog.show() so onCreate inflates the layout and builds the ViewHolder, and only then pushes
 * the settings into the views, since every setter reads viewHolder. Empty strings hide the
 * matching view, so a builder left at its defaults shows no title, message or buttons. Button
 * clicks go to a ButtonClickListener, which defaults to dismissing the dialog; a
 * SingleItemClickListener adds a per-row callback and also receives the button clicks.
 */
package com.zomato.ui.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;

public class CustomDialog extends Dialog {

    /**
     * Created in onCreate and null until the dialog is first shown, so the setters below must run
     * after show().
     */
    protected ViewHolder viewHolder;
    private com.zomato.ui.android.dialog.CustomDialog.ButtonClickListener dialogClickListener;
    private com.zomato.ui.android.dialog.CustomDialog.SingleItemClickListener singleItemSelectDialogClickListener;
    /**
     * Set by the Activity constructor, or in onCreate from the owner activity; used as the adapter
     * context when present, otherwise getContext() is used.
     */
    private Activity mActivity;

    protected CustomDialog(final Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    /**
     * Leaves mActivity null unless an owner activity is set before onCreate.
     */
    protected CustomDialog(final Context context) {
        super(context);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, since window features have to be requested before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_zcustom);

        // Width fills the screen and height wraps the content.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (this.getOwnerActivity() != null) mActivity = this.getOwnerActivity();

        viewHolder = new ViewHolder(this);
    }

    /**
     * Each button click forwards this dialog to the listener; the null checks mean a null listener
     * gives buttons that do nothing. Calling again replaces both click handlers.
     */
    protected void setDialogClickListener(final ButtonClickListener listener) {
        this.dialogClickListener = listener;
        viewHolder.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onPositiveButtonClicked(CustomDialog.this);
            }
        });

        viewHolder.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onNegativeButtonClicked(CustomDialog.this);
            }
        });
    }

    /**
     * SingleItemClickListener extends ButtonClickListener, so the same object handles both list
     * rows and buttons.
     */
    protected void setSingleItemSelectDialogClickListener(final SingleItemClickListener listener) {
        singleItemSelectDialogClickListener = listener;
        setDialogClickListener(singleItemSelectDialogClickListener);
    }

    /**
     * A non-null list replaces the message area with the list, while a later setMessageText with
     * text hides the list again. checkedItem goes to the adapter as the preselected row; the
     * builder default is -1.
     */
    protected void setSingleChoiceItemsList(final ArrayList<String> itemsList, int checkedItem, final SingleItemClickListener listener) {
        if(itemsList != null) {
            viewHolder.listView.setVisibility(View.VISIBLE);
            viewHolder.messageView.setVisibility(View.GONE);
            SingleChoiceAdapter adapter = new SingleChoiceAdapter(mActivity != null ? mActivity : getContext(), R.layout.single_choice_radio_button, itemsList, checkedItem);
            setSingleChoiceAdapter(adapter, listener);
        } else {
            viewHolder.listView.setVisibility(View.GONE);
        }
    }

    private void setSingleChoiceAdapter(SingleChoiceAdapter adapter, final SingleItemClickListener listener) {
        if(adapter != null) {
            viewHolder.listView.setAdapter(adapter);
            if(listener != null) {
                adapter.setOnItemClickListener(new SingleChoiceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        listener.onItemSelected(CustomDialog.this, position);
                    }
                });
            }
            // This runs after show() set the button listeners, so the buttons are rewired to
            // forward to this listener, replacing the builder's listener or the default dismiss
            // handler.
            setSingleItemSelectDialogClickListener(listener);
        }
    }

    /**
     * Null or empty text hides the button rather than showing a blank one.
     */
    protected void setPositiveButtonText(String positiveButtonText) {
        if (!TextUtils.isEmpty(positiveButtonText)) {
            viewHolder.positiveButton.setText(positiveButtonText);
            viewHolder.positiveButton.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.positiveButton.setVisibility(View.GONE);
        }
    }

    protected void setPositiveTextColor(int positiveButtonTextColor) {
        viewHolder.positiveButton.setTextColor(positiveButtonTextColor);
    }

    protected void setNegativeTextColor(int negativeButtonTextColor) {
        viewHolder.negativeButton.setTextColor(negativeButtonTextColor);
    }

    protected void setNegativeButtonText(final String negativeButtonText) {
        if (!TextUtils.isEmpty(negativeButtonText)) {
            viewHolder.negativeButton.setText(negativeButtonText);
            viewHolder.negativeButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.negativeButton.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    private String getPositiveButtonText(String defaultPositiveButtonText) {
        return viewHolder.positiveButton.getText().toString();
    }

    @SuppressWarnings("unused")
    private String getNegativeButtonText(String defaultNegativeButtonText) {
        return viewHolder.negativeButton.getText().toString();
    }

    @SuppressWarnings("unused")
    private String getTitleText() {
        return viewHolder.titleView.getText().toString();
    }

    protected void setTitleText(final String title) {
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleView.setText(title);
            viewHolder.titleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    private String getMessageText() {
        return viewHolder.messageView.getText().toString();
    }

    /**
     * A non-empty message also hides the list, so message and list appear one at a time.
     */
    protected void setMessageText(String message) {
        if (!TextUtils.isEmpty(message)) {
            viewHolder.messageView.setText(message);
            viewHolder.messageView.setVisibility(View.VISIBLE);
            viewHolder.listView.setVisibility(View.GONE);
        } else {
            viewHolder.messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Caps only the positive button, at a third of the screen width, e.g. 360 px on a 1080 px wide
     * screen.
     */
    private void setMaxWidthForDialogButtons() {
        viewHolder.positiveButton.setMaxWidth(ViewUtils.getScreenWidth() / 3);
    }

    /**
     * Collects settings and applies them in show(); show() uses the activity when one was given
     * and the plain context otherwise.
     */
    public static class Builder extends DialogBuilder implements ButtonDialogBuilder {

        /**
         * Empty defaults mean any part not set stays hidden.
         */
        protected String title = "";
        protected String message = "";
        protected String positiveButtonText = "";
        protected String negativeButtonText = "";
        /**
         * Both buttons default to the same green until a *ButtonProperties setter changes one.
         */
        protected int positiveTextColor = ResourceUtils.getColor(com.zomato.ui.android.R.color.color_material_green);
        protected int negativeTextColor = ResourceUtils.getColor(com.zomato.ui.android.R.color.color_material_green);
        protected com.zomato.ui.android.dialog.CustomDialog.ButtonClickListener dialogClickListener;
        protected com.zomato.ui.android.dialog.CustomDialog.SingleItemClickListener singleItemSelectDialogClickListener;
        protected DialogInterface.OnCancelListener onCancelListener;
        protected ArrayList<String> callList = null;
        /**
         * Passed to the adapter as-is when setSingleChoiceItems is never called, though the list
         * is then skipped anyway.
         */
        protected int checkedItem = -1;
        protected Context context = null;
        protected Activity mActivity = null;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder(Context context) {
            this.context = context;
        }

        @Override
        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Resource ids are resolved at once through ResourceUtils, not at show time.
         */
        public Builder setTitle(int stringResId) {
            this.title = ResourceUtils.getString(stringResId);
            return this;
        }

        @Override
        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        @Override
        public Builder setMessage(int stringResId) {
            this.message = ResourceUtils.getString(stringResId);
            return this;
        }

        @Override
        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        @Override
        public Builder setPositiveButtonText(int stringResId) {
            this.positiveButtonText = ResourceUtils.getString(stringResId);
            return this;
        }

        @Override
        public Builder setPositiveButtonProperties(String positiveButtonText, int positiveTextColor) {
            this.positiveButtonText = positiveButtonText;
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setPositiveButtonProperties(int stringResId, int positiveTextColor) {
            this.positiveButtonText = ResourceUtils.getString(stringResId);
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        @Override
        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        @Override
        public Builder setNegativeButtonText(int stringResId) {
            this.negativeButtonText = ResourceUtils.getString(stringResId);
            return this;
        }

        @Override
        public Builder setNegativeButtonProperties(String negativeButtonText, int negativeTextColor) {
            this.negativeButtonText = negativeButtonText;
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder setNegativeButtonProperties(int stringResId, int negativeTextColor) {
            this.negativeButtonText = ResourceUtils.getString(stringResId);
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        @Override
        public Builder setDialogClickListener(com.zomato.ui.android.dialog.CustomDialog.ButtonClickListener listener) {
            this.dialogClickListener = listener;
            return this;
        }

        @Override
        public Builder setSingleChoiceItems(ArrayList<String> array, final int checkedItem, final com.zomato.ui.android.dialog.CustomDialog.SingleItemClickListener listener) {
            this.singleItemSelectDialogClickListener = listener;
            this.callList = array;
            this.checkedItem = checkedItem;
            return this;
        }

        @Override
        public Builder setOnCancelListener(final DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        @Override
        public com.zomato.ui.android.dialog.CustomDialog show() {
            CustomDialog dialog;
            if (mActivity != null) {
                dialog = new CustomDialog(mActivity);
            } else {
                dialog = new CustomDialog(context);
            }
            dialog.show();

            dialog.setMaxWidthForDialogButtons();

            dialog.setPositiveButtonText(positiveButtonText);
            dialog.setPositiveTextColor(positiveTextColor);
            dialog.setNegativeButtonText(negativeButtonText);
            dialog.setNegativeTextColor(negativeTextColor);

            dialog.setTitleText(title);
            dialog.setMessageText(message);

            if (dialogClickListener != null) {
                dialog.setDialogClickListener(dialogClickListener);
            } else {
                // Without a listener both buttons simply dismiss.
                setDefaultClickListener(dialog);
            }

            // Installed only when supplied; otherwise the platform's default cancel handling
            // applies.
            if(onCancelListener != null) {
                dialog.setOnCancelListener(onCancelListener);
            }

            if(callList != null) {
                dialog.setSingleChoiceItemsList(callList, checkedItem, singleItemSelectDialogClickListener);
            }

            return dialog;
        }

        /**
         * Also stores the default in dialogClickListener, so a second show() on the same builder
         * takes the explicit-listener branch with this dismiss handler.
         */
        protected void setDefaultClickListener(final CustomDialog dialog) {
            dialogClickListener = new ButtonClickListener() {
                @Override
                public void onPositiveButtonClicked(CustomDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeButtonClicked(CustomDialog dialog) {
                    dialog.dismiss();
                }
            };
            dialog.setDialogClickListener(dialogClickListener);
        }

    }

    /**
     * Both callbacks receive the dialog so implementations can dismiss it.
     */
    public interface ButtonClickListener {
        void onPositiveButtonClicked(CustomDialog dialog);

        void onNegativeButtonClicked(CustomDialog dialog);
    }

    /**
     * Position is the row index reported by SingleChoiceAdapter.
     */
    public interface SingleItemClickListener extends ButtonClickListener {
        void onItemSelected(CustomDialog dialog, int position);
    }

    /**
     * Inner class that looks up views by id in the inflated layout, so it must be built after
     * setContentView.
     */
    public class ViewHolder {
        public CustomDialog dialog;
        public TextView titleView;
        public TextView messageView;
        public TextView positiveButton;
        public TextView negativeButton;
        public ListView listView;

        ViewHolder(final CustomDialog dialog) {
            this.dialog = dialog;

            titleView = (TextView) dialog.findViewById(com.zomato.ui.android.R.id.zcustomdialog_title);
            messageView = (TextView) dialog.findViewById(com.zomato.ui.android.R.id.zcustomdialog_message);
            positiveButton = (TextView) dialog.findViewById(com.zomato.ui.android.R.id.zcustomdialog_positive_button);
            negativeButton = (TextView) dialog.findViewById(com.zomato.ui.android.R.id.zcustomdialog_negative_button);
            listView = (ListView) dialog.findViewById(com.zomato.ui.android.R.id.listViewContainer);
        }
    }
}
