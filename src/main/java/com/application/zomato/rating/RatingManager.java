/*
 * Decides when to ask the user to rate the app and runs the resulting two-step dialog. trackAction
 * is the entry point: it checks a 7-day gate and a rated flag kept in AppPreferences, bumps
 * per-action counters there, and may call showPopup. The first dialog asks whether the user enjoys
 * the app. Its buttons rewrite the same dialog into either a store-rating prompt or a feedback
 * prompt, whose buttons open the target and dismiss. The dialog and its views live in fields of
 * one shared instance, which holds its Context only through a WeakReference.
 */
package com.application.zomato.rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.analytics.JumboEventTracker;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.activities.FeedbackPage;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.lang.ref.WeakReference;

public class RatingManager {
    /**
     * Will give triggers to this to decide whether to prompt a popup -
     * - after bookmarking a restaurant; prompts on the 2nd one and every 10th after it. Send the value as 1
     * - after posting a review; prompts on the 2nd one and every 3rd. Send the value as 2
     * - after adding a photo; prompts on the 2nd one and every 10th. Send the value as 3
     * - to prompt right away. Send the value as 4
     * Nothing is prompted unless 7 days have passed since the last trigger and no rating was given yet.
     */

    //This singleton instance will be used everywhere.
    public static volatile RatingManager instance;

    /**
     * The dialog and the three views below belong to the dialog currently shown; dismissDialog
     * clears all four together.
     */
    private AlertDialog dialog;
    private NitroTextView titleView;
    private ZUKButton positiveButton;
    private ZUKButton negativeButton;
    private WeakReference<Context> contextRef;

    int lastTrigger;

    /**
     * The first call creates the instance; every later call replaces the weak context with ctx, so
     * dialogs are built from the most recent caller's context.
     */
    public static RatingManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new RatingManager(new WeakReference<Context>(ctx));
        } else {
            instance.contextRef = new WeakReference<Context>(ctx);
        }
        return instance;
    }

    private RatingManager(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    /**
     * Returns null once the context has been garbage collected; the dialog methods check for this
     * and return early.
     */
    private Context getContext() {
        if (contextRef != null)
            return contextRef.get();

        return null;
    }

    /**
     * Counters only advance when the gate passes. The prompt time is saved on every gated action,
     * whether or not a popup appeared, so after one gated action the next is blocked for another 7
     * days. Unknown trigger ids also reset that clock.
     */
    public void trackAction(int triggerId) {
        if (canShowPrompt()) {
            lastTrigger = triggerId;

            switch (lastTrigger) {
                case 1:
                    AppPreferences.setBookmarksCountRating(AppPreferences.getBookmarksCountRating() + 1);

                    int count = AppPreferences.getBookmarksCountRating();
                    // && binds tighter than ||, so this prompts at 2 or whenever count - 2 is a
                    // multiple of 10: counts 2, 12 and 22 prompt; 10 and 20 do not.
                    if (count == 2 || (count - 2) % 10 == 0 && count != 0) {
                        showPopup();
                    }
                    break;
                case 2:
                    AppPreferences.setReviewsCountRating(AppPreferences.getReviewsCountRating() + 1);
                    int reviewsCount = AppPreferences.getReviewsCountRating();
                    // Prompts at 2 and at every multiple of 3: counts 2, 3, 6 and 9 prompt; 4 and
                    // 5 do not.
                    if (reviewsCount == 2 || reviewsCount % 3 == 0 && reviewsCount != 0) {
                        showPopup();
                    }
                    break;
                case 3:
                    AppPreferences.setPhotosCountRating(AppPreferences.getPhotosCountRating() + 1);
                    int photosCount = AppPreferences.getPhotosCountRating();
                    // Prompts at 2 and at every multiple of 10: counts 2, 10 and 20 prompt; 12
                    // does not.
                    if (photosCount == 2 || photosCount % 10 == 0 && photosCount != 0) {
                        showPopup();
                    }
                    break;
                case 4:
                    // Trigger 4 skips the counters but still needs the gate to pass.
                    showPopup();
                    break;
            }

            saveLastPromptTime();
        }
    }

    /**
     * Builds the first dialog. setCancelable(false) means a back press or outside touch won't
     * close it, so it closes through the button paths that end in dismissDialog.
     */
    private void showPopup() {
        try {

            Context ctx = getContext();
            if (ctx == null) return;

            View view = LayoutInflater.from(ctx).inflate(R.layout.app_rating_popup, null);
            // Any dialog still held from an earlier popup is dismissed before the field is
            // overwritten, so two rating dialogs are not stacked.
            dismissDialogIfShowing();
            dialog = new AlertDialog.Builder(ctx)
                    .setView(view)
                    .setCancelable(false)
                    .create();

            titleView = (NitroTextView) view.findViewById(R.id.app_rating_title);
            positiveButton = (ZUKButton) view.findViewById(R.id.app_rating_positive_button);
            negativeButton = (ZUKButton) view.findViewById(R.id.app_rating_negative_button);

            titleView.setText(ctx.getResources().getString(R.string.base_app_rating_manager_enjoying_zomato));
            positiveButton.setButtonPrimaryText(ctx.getResources().getString(R.string.base_app_rating_manager_yes_with_exclamation));
            // Looks up the same view as positiveButton; the later prompts replace this listener
            // through that field, so the same buttons change meaning in place.
            view.findViewById(R.id.app_rating_positive_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRateUsPrompt();
                }
            });
            negativeButton.setButtonPrimaryText(ctx.getResources().getString(R.string.base_app_rating_manager_not_really));
            view.findViewById(R.id.app_rating_negative_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImprovePrompt();
                }
            });

            // The window animation is set before show so it applies to the entrance.
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            if (!dialog.isShowing())
                dialog.show();

            JumboEventTracker.trackLoggedEvent(ctx, "SmartCardPromotions", "Card Shown to User", "");

        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    /**
     * Turns the shown dialog into the store-rating prompt; it returns without change if the
     * context or dialog is gone, and skips any view that is null.
     */
    private void showRateUsPrompt() {

        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        if (dialog == null) {
            return;
        }

        if (titleView != null) {
            titleView.setText(ctx.getResources().getString(R.string.base_app_rating_manager_rate_us));
        }

        if (positiveButton != null) {
            positiveButton.setButtonPrimaryText(ctx.getResources().getString(R.string.base_app_rating_manager_ok_sure));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // markRatedDone runs inside openMarketRating only if the store activity
                    // starts; the dialog is dismissed either way.
                    openMarketRating();
                    dismissDialog();
                }
            });
        }

        if (negativeButton != null) {
            negativeButton.setButtonPrimaryText(ctx.getResources().getString(R.string.base_app_rating_manager_not_now));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }

        if (!dialog.isShowing())
            dialog.show();

    }

    /**
     * Same in-place rewrite as showRateUsPrompt, but the positive button opens in-app feedback
     * instead of the store.
     */
    private void showImprovePrompt() {

        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        if (dialog == null) {
            return;
        }

        if (titleView != null) {
            titleView.setText(ctx.getResources().getString(R.string.base_app_rating_manager_improve_us));
        }

        if (positiveButton != null) {
            positiveButton.setButtonPrimaryText(ctx.getResources().getString(R.string.base_app_rating_manager_ok_sure));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFeedback();
                    dismissDialog();
                }
            });
        }

        if (negativeButton != null) {
            negativeButton.setButtonPrimaryText(ctx.getResources().getString(R.string.base_app_rating_manager_not_now));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }

        if (!dialog.isShowing())
            dialog.show();
    }

    private void openFeedback() {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        Intent feedbackIntent = new Intent(ctx, FeedbackPage.class).putExtra("trigger_page", "app_rating_manager");
        // Opens the intent from FeedbackPage.createIntent with 2, then marks rating as done so
        // hasRated blocks any further prompt.
        ctx.startActivity(FeedbackPage.createIntent(ctx, 2));
        markRatedDone();
    }

    private void openMarketRating() {
        try {
            Context ctx = getContext();
            if (ctx == null) {
                return;
            }
            // If no app handles the market URI, startActivity throws ActivityNotFoundException
            // before markRatedDone, so the user stays eligible for later prompts.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=com.application.zomato")));
            markRatedDone();
        } catch (ActivityNotFoundException ignored) {

        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
        }
    }


    private void markRatedDone() {
        AppPreferences.setRatingFeedbackGiven(true);
    }

    private void saveLastPromptTime() {
        // Stored in epoch milliseconds, the same unit that isTimeToPrompt subtracts from.
        AppPreferences.setAppRatingValidity(System.currentTimeMillis());
    }

    private boolean isTimeToPrompt() {
        //Only if 7 days have passed since last prompt.
        long nowMillis = System.currentTimeMillis();
        long appRatingValidity = AppPreferences.getAppRatingValidity();

        // 0 means no time has been stored yet: the first check passes at once and starts the
        // clock.
        if(appRatingValidity == 0){
            AppPreferences.setAppRatingValidity(System.currentTimeMillis());
            return true;
        }

        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int before widening; the gate
        // opens only once more than 7 days have passed.
        return nowMillis - appRatingValidity > 7 * 24 * 60 * 60 * 1000;
    }

    private boolean hasRated() {
        return AppPreferences.getRatingFeedbackGiven();
    }

    private void dismissDialog() {
        // Does nothing when the context is gone, leaving the fields set; otherwise it dismisses
        // and nulls the dialog and views, so the rewrite methods see no dialog.
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        titleView = null;
        positiveButton = null;
        negativeButton = null;
    }

    private boolean canShowPrompt() {
        // isTimeToPrompt runs first and may write the start time even when the user has already
        // rated.
        return isTimeToPrompt() && !hasRated();
    }

    private void dismissDialogIfShowing() {
        // Unlike dismissDialog, keeps the fields, since showPopup assigns them right after.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
