/*
 * Hosts the phone verification flow in one container: onCreate adds a PhoneVerificationFragment
 * with the launching intent's extras as arguments, and back presses go to whichever verification
 * fragment fills the container. Once permission request 1 is granted, a local broadcast receiver
 * passes each verification message's flag and code to the CheckPhoneVerificationFragment if it is
 * attached. That fragment's network callbacks show or dismiss a persistent snackbar, and
 * completeVerification stores the outcome and hands it back to the caller.
 */
package com.zomato.android.book.verification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zomato.android.book.R;
import com.zomato.android.book.activities.ZBaseBackActivity;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.dialog.PermissionHelper;
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo;
import com.zomato.zdatakit.utils.AppUtils;

public class BookPhoneVerificationActivity extends ZBaseBackActivity implements CheckPhoneVerificationFragment.NetworkListener {

    /**
     * Registered only after the permission grant and unregistered in onDestroy; a message is
     * dropped when the check fragment, looked up by its tag, is not attached.
     */
    private SmsReceivedBroadcastReceiver smsReceiver = new SmsReceivedBroadcastReceiver() {
        @Override
        void onSmsReceived(boolean indicator, String otp) {
            if (isPhoneVerificationAdded()) {
                CheckPhoneVerificationFragment checkPhoneVerificationFragment = (CheckPhoneVerificationFragment) getSupportFragmentManager().findFragmentByTag("CheckPhoneVerificationFragment");
                checkPhoneVerificationFragment.onSmsReceived(indicator, otp);
            }
        }
    };
    private Snackbar snackbar;

    /**
     * True only while the activity is alive and the fragment tagged CheckPhoneVerificationFragment
     * exists and is added, which the receiver checks before casting it.
     */
    private boolean isPhoneVerificationAdded() {
        return (!AppUtils.isActivityDead(this) && getSupportFragmentManager() != null
                && getSupportFragmentManager().findFragmentByTag("CheckPhoneVerificationFragment") != null
                && getSupportFragmentManager().findFragmentByTag("CheckPhoneVerificationFragment").isAdded());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_container_layout);
        setupTitleActionBar(getResources().getString(R.string.title_activity_booking_verification_summary));

        Bundle bundle = getIntent().getExtras();
        // finish only schedules closing, so the steps below still run and add the fragment with
        // null arguments.
        if (bundle == null) {
            finish();
        }

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation, and replace keeps a single fragment in the container.
        if (savedInstanceState == null) {
            PhoneVerificationFragment phoneVerificationFragment = new PhoneVerificationFragment();
            phoneVerificationFragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, phoneVerificationFragment, "PhoneVerification").commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("n", 1);
    }

    @Override
    public void onBackPressed() {
        // The cast assumes every fragment placed in the container extends
        // BaseVerificationFragment.
        BaseVerificationFragment baseVerificationFragment = (BaseVerificationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (baseVerificationFragment != null) {
            baseVerificationFragment.handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Saves the verified flag, phone, country id and the ISD code the screen was opened with to
     * prefs, under the names the booking screens read back, then returns the same values as
     * result extras and closes the activity.
     */
    public void completeVerification(String phone, String countryId) {
        Bundle bundle = new Bundle();
        BookingPrefs.putBoolean("book_user_phone_verified", true);
        BookingPrefs.putString("book_user_phone", phone);
        try {
            // A non-numeric countryId such as "91x" makes parseInt throw, which also skips the ISD
            // code write; the error is logged and the result is still returned.
            BookingPrefs.putInt("pk_book_country_id", Integer.parseInt(countryId));
            // The ISD code defaults to 0 when the launching intent lacks the extra.
            BookingPrefs.putInt("pk_book_country_isd_code", getIntent().getIntExtra("country_isd_code", 0));
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }

        bundle.putBoolean("phone_verification_complete", true);
        bundle.putString("book_user_phone", phone);
        bundle.putString("country_id", countryId);

        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, for example through
        // hideKeyboard with the field's window token.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard(IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    @Override
    public void onNoNetwork() {
        showNoNetworkSnackbar();
    }

    @Override
    public void onNetworkRestored() {
        // Only a visible snackbar is dismissed, so a restore with no prior no-network call does
        // nothing.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    private void showNoNetworkSnackbar() {
        // Below Marshmallow no snackbar is made; otherwise it is anchored on the content view's
        // first child and, being indefinite, stays until onNetworkRestored dismisses it.
        if (AppUtils.isAtLeastMarshmallow()) {
            View container = findViewById(android.R.id.content);
            ViewGroup viewGroup = (ViewGroup) ((ViewGroup) container).getChildAt(0);
            if (viewGroup != null) {
                snackbar = Snackbar.make(viewGroup, getString(R.string.crystal_no_internet), Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whether or not the permission grant ever registered the receiver.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(smsReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Request code 1 gates the message receiver: a grant registers it, while a denial
            // shows the permission dialog for the first requested permission; other codes are
            // ignored here.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocalBroadcastManager.getInstance(getApplicationContext()).
                            registerReceiver(smsReceiver, new IntentFilter("sms-phone-verification-message"));
                } else if (permissions.length > 0) {
                    PermissionInfo permissionInfo = new PermissionInfo(permissions[0], this);
                    PermissionHelper.showPermissionDialog(permissionInfo, this, requestCode, true, null);
                }
                return;
            }
        }
    }
}
