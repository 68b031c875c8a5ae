/*
 * Decides when to prompt for an app rating and runs a two-step dialog. Construction may clear the
 * stored "rating or feedback given" flag: once more than 7 days have passed since the stored
 * prompt time, if the stored appVersion preference is below the running version, or once more than
 * 120 days have passed regardless. showAppRatingPopup requires more than 120 days and an unset
 * flag. It then builds the popup, shows it after 2 seconds and stores the current time. The first
 * answer swaps the same dialog's texts and handlers to a rate-us or feedback step, where OK sets
 * the flag. State lives in preferences and in fields inherited from AppRatingDialog.
 */
package com.library.zomato.ordering.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.PreferencesManager;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.AppRatingDialog;

public class AppRatingManager extends AppRatingDialog {

    /**
     * One day in milliseconds times 120.
     */
    private static final long MINIMUM_TIME_GAP = AlarmManager.INTERVAL_DAY * 120;
    private static final long MINIMUM_RELEASE_TIME_GAP = AlarmManager.INTERVAL_DAY * 7;
    public static final int POPUP_DELAY = 2000;
    private static final boolean FORCE_SHOW_RATE_POPUP = false; //set it true to show the rating popup without any validation checks

    public static AppRatingManager getNewInstance(Context mContext) {
        return new AppRatingManager(mContext);
    }

    /**
     * Both checks run on every new instance, before showAppRatingPopup reads the flag. On a fresh
     * install the stored timestamp is 0, so isTimeValidated stores the current time and the flag
     * is cleared. The 120-day check in showAppRatingPopup then fails against that fresh time, so
     * no popup appears until more than 120 days later.
     */
    private AppRatingManager(Context mCotext) {
        super(mCotext);
        checkValuesForVersion();
        checkValuesForTimeGap();
    }

    private void checkValuesForTimeGap() {
        if (isTimeValidated(MINIMUM_TIME_GAP)) {
            PreferencesManager.setRatingOrFeedbackGiven(false);
        }
    }

    private void checkValuesForVersion() {
        // Integer.MIN_VALUE as the default makes a missing appVersion preference count as older
        // than any running version. Example: stored 100, running 101, last prompt 10 days ago, so
        // the flag is cleared.
        if (PreferencesManager.getInt("appVersion", Integer.MIN_VALUE) < ZUtil.getAppVersion(mContext)) {
            if (isTimeValidated(MINIMUM_RELEASE_TIME_GAP)) {
                PreferencesManager.setRatingOrFeedbackGiven(false);
            }
        }
    }

    public void showAppRatingPopup() {
        if (!(FORCE_SHOW_RATE_POPUP ||
                isPopupConditionsValidated()))
            return;
        try {
            View appRatingView = LayoutInflater.from(mContext).inflate(com.library.zomato.ordering.R.layout.app_rating_popup, null);
            // The dialog is created once per instance and kept in the inherited alertDialog field,
            // so a later call reuses it.
            if (alertDialog == null) {
                alertDialog = new AlertDialog.Builder(mContext).setView(appRatingView)
                        .setCancelable(false).create();
            }
            titleTextView = (NitroTextView) appRatingView.findViewById(com.library.zomato.ordering.R.id.app_rating_title);
            positiveButton = (ZUKButton) appRatingView.findViewById(com.library.zomato.ordering.R.id.app_rating_positive_button);
            negativeButton = (ZUKButton) appRatingView.findViewById(com.library.zomato.ordering.R.id.app_rating_negative_button);

            titleTextView.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_enjoying_zomato_order));
            positiveButton.setButtonPrimaryText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_yes_with_exclamation));
            // YES and NO do not close the dialog; they switch it to the second step through the
            // methods below.
            appRatingView.findViewById(com.library.zomato.ordering.R.id.app_rating_positive_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZTracker.trackAppRatingFirstPopupEvent(true);
                    showPositiveAlertForEnjoyingZomato();
                }
            });
            negativeButton.setButtonPrimaryText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_not_really));

            appRatingView.findViewById(com.library.zomato.ordering.R.id.app_rating_negative_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZTracker.trackAppRatingFirstPopupEvent(false);
                    showNegativeAlertForEnjoyingZomato();
                }
            });
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            // The dialog appears only after POPUP_DELAY milliseconds, 2000 here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable because the Activity may finish or be
                    // destroyed during the delay.
                    if (AppRatingManager.this.isSafeToShowDialog() && !alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            }, POPUP_DELAY);
            // The timestamp is stored when the show is scheduled, not when it happens, so the
            // 120-day gap restarts even if the delayed show is skipped.
            setCurrentTimeStampInPrefs();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    // Sub routines ----------------------------------------------------------------

    /**
     * Called when user taps on YES
     */
    private void showPositiveAlertForEnjoyingZomato() {
        if (alertDialog == null)
            return;
        // The second step reuses the dialog already on screen, replacing its title, button texts
        // and handlers. OK opens the store and sets the flag. NOT NOW only closes the dialog, so
        // the stored timestamp alone holds off the next prompt.
        if (titleTextView != null) {
            titleTextView.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_rate_us));
        }
        if (positiveButton != null) {
            positiveButton.setButtonPrimaryText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_ok_sure));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateUs();
                    ZTracker.trackAppRatingSecondPopupEvent(true, false);
                    // rateUs sets the flag only when the store activity starts; this line sets it
                    // even when that start failed.
                    PreferencesManager.setRatingOrFeedbackGiven(true);
                    destroyDialog();
                }
            });
        }

        if (negativeButton != null) {
            negativeButton.setButtonPrimaryText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_not_now));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZTracker.trackAppRatingSecondPopupEvent(false, false);
                    destroyDialog();
                }
            });
        }
        if (isSafeToShowDialog() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Called when user taps on NO
     */
    private void showNegativeAlertForEnjoyingZomato() {
        if (alertDialog == null)
            return;
        // Same swap as the YES path, but OK opens the feedback screen instead of the store. NOT
        // NOW again leaves the flag unset.
        if (titleTextView != null) {
            titleTextView.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_improve_us));
        }
        if (positiveButton != null) {
            positiveButton.setButtonPrimaryText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_ok_sure));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFeedbackPage();
                    PreferencesManager.setRatingOrFeedbackGiven(true);
                    destroyDialog();
                    ZTracker.trackAppRatingSecondPopupEvent(true, true);
                }
            });

        }
        if (negativeButton != null) {
            negativeButton.setButtonPrimaryText(ResourceUtils.getString(com.library.zomato.ordering.R.string.base_app_rating_manager_not_now));
            negativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    destroyDialog();
                    ZTracker.trackAppRatingSecondPopupEvent(false, true);
                }
            });
        }
        if (isSafeToShowDialog() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Take to Feedback screen
     */
    public void openFeedbackPage() {
        // Opening the screen is delegated to OrderSDK; the flag is then marked as given.
        OrderSDK.getInstance().feedback(mContext);
        setRatingOrFeedbackValueInPrefs();
    }

    /**
     * This brings user to Playstore for rating
     */
    public void rateUs() {
        try {
            // Opens the store listing through the market: scheme. If no app handles it,
            // startActivity throws ActivityNotFoundException, which is logged and leaves the flag
            // untouched.
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.ordering"));
            mContext.startActivity(appStoreIntent);
            setRatingOrFeedbackValueInPrefs();
        } catch (ActivityNotFoundException ignored) {
            CrashlyticsLogger.logException(ignored);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Sets the value of rating or feedback given in prefs
     */
    private void setRatingOrFeedbackValueInPrefs() {
        PreferencesManager.setRatingOrFeedbackGiven(true);
    }

    /**
     * Sets the time value in prefs for last rating prompt
     */
    public void setCurrentTimeStampInPrefs() {
        // Wall-clock milliseconds, read back by isTimeValidated as the last prompt time.
        PreferencesManager.setAppRatingTimeStamp(System.currentTimeMillis());
    }

    /**
     * Checks if Rating Or Feedback has been given already and also checks the time validation
     *
     * @return true if all conditions satisfied, false if not validated
     */
    public boolean isPopupConditionsValidated() {
        // Both must hold: more than 120 days since the stored prompt time, and no flag. A prompt
        // 130 days ago with the flag false gives true. When no time is stored yet, isTimeValidated
        // also writes one.
        return isTimeValidated(MINIMUM_TIME_GAP) && !isRatedOrFeedbackGiven();
    }

    /**
     * Checks the time Validation
     *
     * @return true if more than timeInMillis has passed since the last prompt, or if no prompt
     * time was stored yet (the current time is then stored), otherwise false
     */
    private boolean isTimeValidated(long timeInMillis) {
        long currentTime = System.currentTimeMillis();
        long lastTimePopupShown = PreferencesManager.getAppRatingTimestamp();
        if (lastTimePopupShown == 0l) {
            PreferencesManager.setAppRatingTimeStamp(System.currentTimeMillis());
            return true;
        }
        // With timeInMillis of 7 days, a prompt stored 8 days ago returns true, while one stored
        // exactly 7 days ago returns false because the comparison is <=.
        if ((currentTime - lastTimePopupShown) <= timeInMillis) {
            return false;
        }
        return true;
    }

    /**
     * @return true if rating or feedback has already been given, if not false
     */
    private boolean isRatedOrFeedbackGiven() {
        return PreferencesManager.getRatingOrFeedbackGiven();
    }

    private boolean isSafeToShowDialog() {
        // Only an Activity context counts. A null or non-Activity context, or a finishing or
        // destroyed Activity, returns false and blocks showing.
        if (mContext != null && mContext instanceof Activity) {
            return !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed();
        }
        return false;
    }

    public static boolean isLastOrderRatingGood() {
        return true;
    }
}
