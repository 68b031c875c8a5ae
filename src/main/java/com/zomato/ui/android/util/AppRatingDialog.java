/*
 * Builds the app-rating popup from the app_rating_popup layout in two ways.
 * setAppRatingAlertWithCustomMessages inflates it into its own AlertDialog and shows it.
 * getAppRatingPopupView returns a view with the default question text for the caller to host.
 * changeToPositiveDialog and changeToNegativeDialog rewrite the title, labels and click handlers
 * of the view stored in the view field, so they affect the hosted view, not the alert dialog. The
 * dismiss helpers act only on alertDialog.
 */
package com.zomato.ui.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class AppRatingDialog {
    protected AlertDialog alertDialog;
    protected NitroTextView titleTextView;
    protected ZUKButton positiveButton, negativeButton;
    protected Context mContext;
    /**
     * Set by getAppRatingPopupView or changeToPositiveDialog; setAppRatingAlertWithCustomMessages
     * uses a local view and leaves this field unchanged.
     */
    View view;

    public AppRatingDialog(Context context) {
        mContext =  context;
    }

    public void setAppRatingAlertWithCustomMessages(String title, String positiveText,
                                                    String negativeText, View.OnClickListener positiveHandler, View.OnClickListener negativeHandler){
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_rating_popup, null);
        // The dialog is built non-cancelable, but the call below makes it cancelable before it is
        // shown.
        alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .setCancelable(false)
                .create();


        ((NitroTextView) view.findViewById(R.id.app_rating_title)).setText(title);

        ((ZUKButton) view.findViewById(R.id.app_rating_positive_button)).setButtonPrimaryText(positiveText);
        ((ZUKButton) view.findViewById(R.id.app_rating_negative_button)).setButtonPrimaryText(negativeText);
        view.findViewById(R.id.app_rating_positive_button).setOnClickListener(positiveHandler);
        view.findViewById(R.id.app_rating_negative_button).setOnClickListener(negativeHandler);
        alertDialog.setCancelable(true);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public View getAppRatingPopupView(final ClickHandler positiveHandler, final ClickHandler negativeHandler) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.app_rating_popup, null);

        ((NitroTextView) view.findViewById(R.id.app_rating_title))
                .setText(ResourceUtils.getString(R.string.base_app_rating_manager_enjoying_zomato_order));

        ((ZUKButton) view.findViewById(R.id.app_rating_positive_button))
                .setButtonPrimaryText(ResourceUtils.getString(R.string.base_app_rating_manager_yes_with_exclamation));

        ((ZUKButton) view.findViewById(R.id.app_rating_negative_button))
                .setButtonPrimaryText(ResourceUtils.getString(R.string.base_app_rating_manager_not_really));

        // Each handler is wrapped so a ClickHandler can serve as a View.OnClickListener; a null
        // handler throws only when its button is tapped.
        view.findViewById(R.id.app_rating_positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positiveHandler.onClick(view);
            }
        });

        view.findViewById(R.id.app_rating_negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                negativeHandler.onClick(view);
            }
        });

        return view;
    }

    public void changeToPositiveDialog(final ClickHandler positiveHandler, final ClickHandler negativeHandler) {
        // Inflates a fresh view if none is stored; that view is then kept in the field but not
        // returned.
        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.app_rating_popup, null);
        }
        ((NitroTextView) view.findViewById(R.id.app_rating_title))
                .setText(ResourceUtils.getString(R.string.base_app_rating_manager_rate_us));

        ((ZUKButton) view.findViewById(R.id.app_rating_positive_button))
                .setButtonPrimaryText(ResourceUtils.getString(R.string.base_app_rating_manager_ok_sure));

        ((ZUKButton) view.findViewById(R.id.app_rating_negative_button))
                .setButtonPrimaryText(ResourceUtils.getString(R.string.base_app_rating_manager_not_now));



        view.findViewById(R.id.app_rating_positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positiveHandler.onClick(view);
            }
        });

        view.findViewById(R.id.app_rating_negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                negativeHandler.onClick(view);
            }
        });
    }

    /**
     * Does not inflate, so getAppRatingPopupView or changeToPositiveDialog must have set view
     * first.
     */
    public void changeToNegativeDialog(final ClickHandler positiveHandler, final ClickHandler negativeHandler) {
        ((NitroTextView) view.findViewById(R.id.app_rating_title))
                .setText(ResourceUtils.getString(R.string.base_app_rating_manager_improve_us));

        ((ZUKButton) view.findViewById(R.id.app_rating_positive_button))
                .setButtonPrimaryText(ResourceUtils.getString(R.string.base_app_rating_manager_ok_sure));

        ((ZUKButton) view.findViewById(R.id.app_rating_negative_button))
                .setButtonPrimaryText(ResourceUtils.getString(R.string.base_app_rating_manager_not_now));

        view.findViewById(R.id.app_rating_positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positiveHandler.onClick(view);
            }
        });

        view.findViewById(R.id.app_rating_negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                negativeHandler.onClick(view);
            }
        });
    }

    /**
     * Keeps the dialog reference, so the same instance can be shown again.
     */
    public void dismissCurrentDialog(){
        if(alertDialog != null)
            alertDialog.dismiss();
    }
    public void destroyDialog(){
        if(alertDialog != null)
            alertDialog.dismiss();
        // Dropping the reference makes later dismiss calls do nothing until a new alert is built.
        alertDialog = null;
    }

}
