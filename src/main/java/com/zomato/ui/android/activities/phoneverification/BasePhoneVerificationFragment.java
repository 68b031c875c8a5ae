/*
 * Runs a screen where a four-digit verification code is typed, or filled in from an SMS, and then
 * checked. If the arguments carry a code, input is matched against it locally; otherwise the code
 * is handed to subclass hooks. onActivityCreated reads the arguments, registers a local broadcast
 * receiver for SMS text, and calls fillInfo. fillInfo binds the views and listeners and starts a
 * countdown that locks the resend and call buttons. initCallVerificationPolling lets subclasses
 * poll the server after a call. onDestroyView cancels the handler, timer and pending request, and
 * the destroyed flag stops late timer ticks from touching views.
 */
package com.zomato.ui.android.activities.phoneverification;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v13.app.FragmentCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BasePhoneVerificationFragment extends ZomatoFragment implements FragmentCompat.OnRequestPermissionsResultCallback {
    /**
     * Delay in milliseconds between one poll's outcome and the next request, not a fixed-rate
     * period.
     */
    protected static final int POLLING_INTERVAL = 5000;
    /**
     * Window in milliseconds, counted from initTime, after which no further poll is scheduled.
     */
    protected static final int POLLING_PERIOD = 120000;
    /**
     * Countdown length in seconds before resend and call unlock; also the value seconds is reset
     * to.
     */
    protected static final int RESEND_VERIFICATION_CODE_TIME = 30;
    protected ZUKButton callButton;
    protected ZUKButton editPhoneNumberButton;
    protected AppCompatActivity mActivity;
    protected int mRequestId;
    protected ZEditTextFinal mVerificationCodeEditText;
    protected View mGetView;
    protected Bundle mBundle;
    /**
     * When non-empty, typed input must equal this code before verification proceeds; read from the
     * arguments, default empty.
     */
    protected String mVerificationCode = "";
    /**
     * Holds the code last handed over for checking, set by the text watcher or the SMS receiver
     * for subclasses to read.
     */
    protected String enteredVerficationCode = "";
    /**
     * Set true in onDestroyView and onDestroy, and set false again in onActivityCreated; timer
     * ticks check it before updating buttons.
     */
    protected boolean destroyed = false;
    protected int resId;
    private Handler handler;
    /**
     * Start of the current polling window in epoch milliseconds, compared against POLLING_PERIOD.
     */
    private long initTime = 0;
    private Runnable phoneVerificationRunnable;
    private PhoneVerificationService phoneVerificationService;
    private Call<SmsResponse> phoneVerificationResponseCall;
    protected ZUKButton resendButton;
    protected boolean resendingCode = false;
    protected boolean isFromSms = false;
    /**
     * Epoch seconds (integer division drops the milliseconds), set in onCreate and again on each
     * SMS resend.
     */
    protected long startPhoneVerifyTime;
    protected boolean mIVRVerificationFlag = false;
    protected Timer timer;
    /**
     * Shared across restarts: decremented once per tick and reset to RESEND_VERIFICATION_CODE_TIME
     * only on reaching zero, so the next startTimer counts a full 30.
     */
    int seconds = RESEND_VERIFICATION_CODE_TIME;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity or this cast throws; later code also casts it to
        // BasePersonalDetailsActivity.
        mActivity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startPhoneVerifyTime = System.currentTimeMillis() / 1000;

        // The handler is bound to the thread running onCreate, so polling runnables and their
        // rescheduling run there.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hook runs before inflation, so the subclass cannot reach this fragment's views yet.
        onCreateViewCallback();

        View v = inflater.inflate(R.layout.zpayments_wallet_create, container, false);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mGetView = getView();
        mBundle = getArguments();
        // Arguments must be present; a null bundle throws here, before the receiver is registered.
        mRequestId = mBundle.getInt("verification_request_id", 0);
        mVerificationCode = mBundle.getString("verification_code", "");
        resId = mBundle.getInt("res_id");
        mIVRVerificationFlag = mBundle.getBoolean("ivr_verification_flag");


        /* Listen for sms receive Message*/
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).registerReceiver(mNotificationReceived, new IntentFilter("sms-phone-verification-message"));

        // Reset so that a view recreated after onDestroyView receives countdown updates again.
        destroyed = false;
        // fillInfo must follow the assignments above, because initializeViews reads mGetView and
        // mBundle.
        fillInfo();
        onActivityCreatedCallback();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        /* Unregister Broadcast Receiver*/
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).unregisterReceiver(mNotificationReceived);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        // A null token removes every pending poll runnable posted to this handler.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        if (phoneVerificationResponseCall != null) {
            phoneVerificationResponseCall.cancel();
        }
        super.onDestroyView();
    }


    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    /**
     * Order matters: views are bound before listeners attach, and both before startTimer, which
     * returns early if the buttons are still null.
     */
    private void fillInfo() {
        initializeViews();
        addListenersToViews();

        mVerificationCodeEditText.focusEditText();
        KeyboardHelper.restartInput(mActivity, mVerificationCodeEditText);

        // The IVR flag decides which control fills the second action slot: the call button or the
        // edit-number button.
        if (mIVRVerificationFlag) {
            callButton.setVisibility(View.VISIBLE);
            editPhoneNumberButton.setVisibility(View.GONE);
        } else {
            callButton.setVisibility(View.GONE);
            editPhoneNumberButton.setVisibility(View.VISIBLE);
        }

        startTimer();

        showKeyBoardOnStart();
    }

    private void initializeViews() {
        SectionHeaderViews sectionHeaderViews = new SectionHeaderViews(mGetView.findViewById(R.id.header));
        sectionHeaderViews.titleView.setText(ResourceUtils.getString(R.string.ui_kit_verification_prompt));
        sectionHeaderViews.subtitleView.setVisibility(View.GONE);
        mVerificationCodeEditText = (ZEditTextFinal) mGetView.findViewById(R.id.zetf_enter_otp_4_digit);
        resendButton = (ZUKButton) mGetView.findViewById(R.id.zukb_first_action);
        callButton = (ZUKButton) mGetView.findViewById(R.id.zukb_second_action);
        editPhoneNumberButton = (ZUKButton) mGetView.findViewById(R.id.zukb_second_action_alternate);
        NitroTextView descView = (NitroTextView) mGetView.findViewById(R.id.ntv_page_desc);
        descView.setText(ResourceUtils.getFormattedString(R.string.ui_kit_verification_code_message, mBundle.getString("verfication_phone", "")));
        // The initial labels show the full 30 seconds; startTimer immediately rewrites them with
        // the current value of seconds.
        resendButton.setButtonPrimaryText(ResourceUtils.getFormattedString(R.string.ui_kit_retry_in, RESEND_VERIFICATION_CODE_TIME));
        callButton.setButtonPrimaryText(ResourceUtils.getFormattedString(R.string.ui_kit_call_in, RESEND_VERIFICATION_CODE_TIME));
        editPhoneNumberButton.setButtonPrimaryText(ResourceUtils.getString(R.string.ui_kit_edit_phone_number));
    }

    private void addListenersToViews() {
        mVerificationCodeEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when the trimmed text is exactly four characters; for example, "123"
                // or "12345" do nothing.
                if (s.toString().trim().length() == 4) {
                    if (mVerificationCode != null && mVerificationCode.trim().length() > 0) {
                        // Case-insensitive comparison against the supplied code; a mismatch only
                        // shows a toast and leaves the text in place.
                        if (s.toString().equalsIgnoreCase(mVerificationCode)) {
                            enteredVerficationCode = mVerificationCode;
                            // Verification starts before the activity is told it is complete with
                            // the phone and country id from the arguments; the host must be a
                            // BasePersonalDetailsActivity.
                            startCodeVerification();
                            ((BasePersonalDetailsActivity) mActivity)
                                    .verificationComplete(mBundle.getString("verfication_phone", ""),
                                            mBundle.getString("verification_country_id", ""));
                            // A failure to hide the keyboard is only logged, so verification has
                            // already gone ahead.
                            try {
                                KeyboardHelper.hideKeyboard(mActivity);
                            } catch (Exception e) {
                                CrashlyticsLogger.logException(e);
                            }
                        } else {
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.ui_kit_incorrect_verification_code), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // With no local code, the trimmed text goes to the subclass for a
                        // server-side check.
                        enteredVerficationCode = s.toString().trim();
                        startCodeVerification();
                        try {
                            KeyboardHelper.hideKeyboard(mActivity);
                        } catch (Exception e) {
                            CrashlyticsLogger.logException(e);
                        }
                    }
                }
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while resendingCode is true.
                if (!resendingCode) {
                    // The start time is reset only for SMS resends; the call path below leaves it
                    // unchanged.
                    startPhoneVerifyTime = System.currentTimeMillis() / 1000;
                    startPhoneVerificationBySMS();
                    startTimer();
                }
            }
        });
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!resendingCode) {
                    startPhoneVerificationByCall();
                    startTimer();
                }
            }
        });
        editPhoneNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditPhoneNumberClicked();
            }
        });
    }


    /**
     * Polling to check for call verification
     */
    protected void initCallVerificationPolling(final String phone, final String countryId){
        //cancel polling callbacks and calls for previous phone or countryId
        handler.removeCallbacksAndMessages(null);
        // The service is created once and reused by later polling sessions.
        if(phoneVerificationService == null){
            phoneVerificationService = RetrofitProvider.createService(PhoneVerificationService.class);
        }
        // Cancels any request still in flight from an earlier phone or country id.
        if(phoneVerificationResponseCall != null){
            phoneVerificationResponseCall.cancel();
        }

        // Each run sends one request; the response decides whether another run is scheduled.
        phoneVerificationRunnable = new Runnable() {
            @Override
            public void run() {
                phoneVerificationResponseCall = phoneVerificationService.isPhoneVerified(phone, countryId, NetworkUtils.getLocaleParamsMap());
                phoneVerificationResponseCall.enqueue(new LoggingCallback<SmsResponse>() {
                    @Override
                    public void onResponseImpl(Call<SmsResponse> apiCall, Response<SmsResponse> apiResponse) {
                        // A null status is routed to onFailureImpl, so it reschedules like a
                        // network error.
                        SmsResponse.Status2 status = apiResponse.body().getResponse();

                        if (status == null) {
                            onFailureImpl(apiCall, null);

                        } else {
                            // When the fragment is detached, nothing is rescheduled, so polling
                            // stops.
                            if (isAdded()) {
                                // Only the exact status string "success" ends polling; any other
                                // status schedules another attempt.
                                if ("success".equals(status.getStatus())) {
                                    ((BasePersonalDetailsActivity) mActivity)
                                            .verificationComplete(phone, countryId);
                                } else {
                                    scheduleCallVerification();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<SmsResponse> apiCall, Throwable t) {
                        scheduleCallVerification();
                    }
                });
            }
        };
        // The window starts now, and the first request fires after POLLING_INTERVAL rather than
        // immediately.
        initTime = System.currentTimeMillis();
        scheduleCallVerification();
    }

    private void scheduleCallVerification(){
        // For example, with initTime at 0 a check at 118000 ms still posts a run for about 123000
        // ms, while a check at 120000 ms posts nothing and polling ends.
        if((System.currentTimeMillis() < (initTime + POLLING_PERIOD)))
            handler.postDelayed(phoneVerificationRunnable, POLLING_INTERVAL);
    }

    private void startTimer() {
        // Returns quietly if the views are not yet bound or the activity is gone.
        if ((mActivity == null) || (mGetView == null) || (resendButton == null) || (callButton == null))
            return;
        resendButton.setClickable(false);
        callButton.setClickable(false);
        resendButton.setEnabled(false);
        resendButton.setButtonPrimaryText(ResourceUtils.getFormattedString(R.string.ui_kit__retry_in, seconds));
        callButton.setEnabled(false);
        callButton.setButtonPrimaryText(ResourceUtils.getFormattedString(R.string.ui_kit_call_in, seconds));
        // Each call creates a new Timer with its own background thread.
        timer = new Timer();
        // The first tick fires at once, so 30 shows as 29 almost immediately; the thirtieth tick
        // brings seconds to 0, about 29 seconds in, which unlocks both buttons and cancels the
        // timer.
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                if (mActivity != null) {
                    // Ticks arrive on the timer thread, so button updates are posted to the UI
                    // thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!destroyed) {
                                seconds--;
                                if (seconds <= 0) {
                                    seconds = RESEND_VERIFICATION_CODE_TIME;
                                    resendButton.setButtonPrimaryText(ResourceUtils.getString(R.string.ui_kit_resend_code));
                                    resendButton.setClickable(true);
                                    resendButton.setEnabled(true);
                                    callButton.setButtonPrimaryText(ResourceUtils.getString(R.string.ui_kit_call_me));
                                    callButton.setClickable(true);
                                    callButton.setEnabled(true);
                                    timer.cancel();
                                } else {
                                    resendButton.setButtonPrimaryText(ResourceUtils.getFormattedString(R.string.ui_kit__retry_in, seconds));
                                    callButton.setButtonPrimaryText(ResourceUtils.getFormattedString(R.string.ui_kit_call_in, seconds));
                                }
                            }
                        }
                    });
                } else {
                    // With no activity, the timer stops itself.
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }
    /**
     * Called from onCreateView
     */
    protected abstract void onCreateViewCallback();

    /**
     * Called from onActivityCreated
     */
    protected abstract void onActivityCreatedCallback();

    /**
     * Runs when the edit-phone-number button is clicked.
     */
    protected abstract void onEditPhoneNumberClicked();

    /**
     * Shows keyboard on start.
     */
    protected abstract void showKeyBoardOnStart();

    /**
     * Runs on a call-button click, followed by a fresh countdown.
     */
    protected abstract void startPhoneVerificationByCall();

    /**
     * Method to send resend verification code request to backend
     */
    protected abstract void startPhoneVerificationBySMS();

    /**
     * Callback Method when verification code sms is recieved.
     */
    protected abstract void sendSmsRecieveTimeToJumbo();

    /**
     * Method to send code verification request to backend
     */
    protected abstract void startCodeVerification();

    /**
     * Method to extract sms code from sms text.
     */
    protected abstract ArrayList<String> extractVerificationCode(String message);

    /* Receiving Phone Verification SMS*/
    private BroadcastReceiver mNotificationReceived = new BroadcastReceiver() {
        // Any exception, including missing extras, is caught and logged so the receiver never
        // propagates it.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getExtras().getString("verification_message");
                if (!TextUtils.isEmpty(message)) {
                    // The subclass is notified of the SMS before extraction, even if no usable
                    // code is found.
                    sendSmsRecieveTimeToJumbo();

                    ArrayList<String> codes = extractVerificationCode(message);

                    if (codes != null && codes.size() > 0) {
                        // The first candidate whose trimmed length is 4 wins; later candidates are
                        // ignored.
                        for (int i = 0; i < codes.size(); i++) {
                            if ((codes.get(i).trim()).length() == 4) {
                                // Marks the code as SMS-sourced; this receiver does not reset the
                                // flag.
                                isFromSms = true;
                                enteredVerficationCode = codes.get(i);
                                // Setting the text fires the text watcher, which runs the same
                                // four-digit check and verification as typing.
                                mVerificationCodeEditText.setText(String.valueOf(enteredVerficationCode).trim());
                                try {
                                    KeyboardHelper.hideKeyboard(mActivity);
                                } catch (Exception e) {
                                    CrashlyticsLogger.logException(e);
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    };
}
