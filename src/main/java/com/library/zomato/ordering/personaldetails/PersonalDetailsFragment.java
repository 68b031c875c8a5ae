/*
 * Collects a name and phone number before ordering and runs phone verification. The base fragment
 * builds the view holder, and setCallbacksOnVH wires the Continue button to ContinueListener.
 * ContinueListener either completes at once, when an already verified number is unchanged and no
 * country was picked, or starts VerifyPhoneNew. VerifyPhoneNew's result completes the flow in the
 * host activity, swaps in CheckPhoneVerificationFragment, or shows an error. For users who start
 * logged out, a login callback sets a flag, and onResume then reloads the user through
 * GetUserInfoNew.
 */
package com.library.zomato.ordering.personaldetails;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.loginless.UserLoggedInCallBack;
import com.library.zomato.ordering.loginless.UserLoggedInCallBackListener;
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.activities.phoneverification.SmsVerifier;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;
import com.zomato.ui.android.util.ViewUtils;

public class PersonalDetailsFragment extends BasePersonalDetailsFragment {

    /**
     * Registered only when the user is logged out as the activity is created, and unregistered in
     * onDestroy.
     */
    private UserLoggedInCallBack mUserLoggedInCallBack;
    /**
     * Set by the login callback and read once in onResume, which clears it after starting the
     * user-info fetch.
     */
    boolean mUserLoggedInCallbackReceived = false;
    /**
     * onActivityResult compares incoming request codes against this value; the country chooser
     * opened from the ISD field uses 1037 and is handled in a separate branch.
     */
    int REQUEST_CODE_SELECT_COUNTRY;
    /**
     * Set when a country is picked from the ISD field and never cleared here, so from then on
     * Continue always runs a fresh verification.
     */
    private boolean countryChanged;


    /**
     * The presenter receives the tracking and verification-start calls made in ContinueListener.
     */
    @Override
    protected void inititalisePresenter() {
        personDetailsPresenter = new PersonDetailsPresenterImpl(this);
    }

    @Override
    protected void onActivityCreatedCallback() {
        // Only logged-out users need the callback, because a login elsewhere should refresh this
        // page when it resumes.
        if (!ZUtil.isUserLoggedIn()) {
            setUpUserLoggedInCallBack();
        }

        JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("PhoneNumberVerificationPageView").setValue(String.valueOf(personalDetails.userId)).build());
    }

    @Override
    protected void setView(PersonalDetailsModel personalDetails) {

        //Set Toolbar title according to entry point
        if (personalDetailsViewHolder != null && getActivity() != null) {
            // Request code 102 from the host activity selects the header with a step subtitle; any
            // other code shows the plain header with an empty subtitle.
            if(((PersonalDetailsActivity) getActivity()).getRequestCode() == 102) {
                personalDetailsViewHolder.header.setTexts(ResourceUtils.getString(R.string.order_personal_details_step_header), ResourceUtils.getString(R.string.order_personal_details_step_subtitle));
            } else {
                personalDetailsViewHolder.header.setTexts(ResourceUtils.getString(R.string.order_personal_details_header), "");
            }
        }

        /* Open country chooser on click */
        personalDetailsViewHolder.isdEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CountryChooserActivity.class);
                // Request code 1037 routes the picked country to the second branch of
                // onActivityResult.
                startActivityForResult(intent, 1037);
            }
        });

        // Only the name is checked, so the mobile field is marked prefilled whenever a name
        // exists, even if the phone is empty.
        if (!TextUtils.isEmpty(personalDetails.name)) {
            personalDetailsViewHolder.mobileEditText.markPrefilled();
        }

        // Gives a 16-padding left margin and a tiny-radius top margin, with right and bottom
        // margins set to zero.
        setMargins(personalDetailsViewHolder.mobileEditText, ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_16), ResourceUtils.getDimensionOffset(R.dimen.corner_radius_tiny), 0, 0);

    }

    /* Set margins of the view */
    private void setMargins (View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged; requestLayout makes the
        // new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    protected void setCallbacksOnVH(BasePersonalDetailsFragment.PersonalDetailsViewHolder personalDetailsViewHolder) {
        // With a null holder no listeners are attached, so Continue and the text watchers stay
        // inactive.
        if (personalDetailsViewHolder != null) {
            personalDetailsViewHolder.continueButton.setOnClickListener(new ContinueListener());
            personalDetailsViewHolder.mobileEditText.setTextWatcher(new PhoneTextWatcher());
            personalDetailsViewHolder.nameEditText.setTextWatcher(new NameTextWatcher());
        }
    }

    private boolean isPhoneNumberVerifiedAndUnchanged() {
        // Both numbers are trimmed before comparing, so an old number " 98765" and input "98765"
        // match, and the result is true only if phoneVerified is also set.
        return oldphone != null && oldphone.trim().equals(personalDetailsViewHolder.mobileEditText.getText().trim()) && personalDetails.phoneVerified;
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is dismissed, and false is returned so the back press is not reported as
        // consumed here.
        hideKeyBoard();
        return false;
    }

    @Override
    public boolean onFragmentResult(Bundle params) {
        return false;
    }

    private void hideKeyBoard() {
        try {
            // Any failure, such as a missing activity or a detached view, is logged rather than
            // thrown.
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mGetView.getRootView()
                    .getWindowToken(), 0);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts the country id only when the "action" extra equals "select_country" and
        // "country_id" is present; the result code is not checked.
        if (requestCode == REQUEST_CODE_SELECT_COUNTRY && data != null) {
            Bundle bundleExtra = data.getExtras();
            if (bundleExtra != null) {
                if (bundleExtra.containsKey("action") && bundleExtra.getString("action").equals("select_country") && bundleExtra.containsKey("country_id")) {
                    personalDetails.countryId = bundleExtra.getInt("country_id");

                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1037 && data != null) {
            // Any non-null result from the ISD chooser is applied: it stores the id and ISD code
            // and shows the code with a plus sign, so 91 is displayed as "+91".
            countryChanged = true;
            personalDetails.countryId = data.getExtras().getInt("country_id");
            personalDetails.isdCode = data.getExtras().getInt("country_isd_code");
            personalDetailsViewHolder.isdEditText.setCountry(personalDetails.countryId, "+"+Integer.toString(personalDetails.isdCode), true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the country id is saved under "country_id" before the base state is stored.
        outState.putInt("country_id", personalDetails.countryId);
        super.onSaveInstanceState(outState);

    }

    private void setUpUserLoggedInCallBack() {
        mUserLoggedInCallBack = new UserLoggedInCallBack() {
            @Override
            public void userHasLoggedIn() {
                // Only a flag is set here; the refresh waits until onResume, when the fragment is
                // visible again.
                mUserLoggedInCallbackReceived = true;
            }

            @Override
            public UserLoggedInAction getUserLoggedInAction() {
                // REFRESH is the action this callback reports back to the login listener.
                return UserLoggedInAction.REFRESH;
            }
        };
        UserLoggedInCallBackListener.addUserLoggedInCallBack(mUserLoggedInCallBack);
    }

    private void removeUserLoggedInCallBack() {
        // The null check covers users who were logged in at creation and never registered a
        // callback.
        if (mUserLoggedInCallBack != null) {
            UserLoggedInCallBackListener.removeCallBack(mUserLoggedInCallBack);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mUserLoggedInCallbackReceived) {
            // Runs once per login event; clearing the flag stops later resumes from fetching
            // again.
            new GetUserInfoNew(personalDetails.userId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            mUserLoggedInCallbackReceived = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeUserLoggedInCallBack();
    }

    class ContinueListener extends HideKeyboardOnClickListener {

        @Override
        public void onClick(View view) {

            // Clicks are ignored unless the mobile field holds some non-whitespace text.
            if (personalDetailsViewHolder != null && personalDetailsViewHolder.mobileEditText.getText() != null &&
                    personalDetailsViewHolder.mobileEditText.getText().toString().trim().length() > 0) {

                personDetailsPresenter.trackPhoneOrNameChange(personalDetails, personalDetailsViewHolder.nameEditText.getText().toString(), personalDetailsViewHolder.mobileEditText.getText().toString());

                // The trimmed name is stored as the delivery alias on both paths, before the
                // choice whether to verify.
                AppPreferences.putString("delivery_alias", personalDetailsViewHolder.nameEditText.getText().trim());

                ViewUtils.hideKeyboard(mActivity);

                // A verified, unchanged number with no country pick skips the API call; if the
                // host is not a PersonalDetailsActivity, the cast failure is logged and nothing
                // else happens.
                if (isPhoneNumberVerifiedAndUnchanged() && !countryChanged) {
                    try {
                        ((PersonalDetailsActivity) getActivity()).verificationCompleteAfterNameChanged(personalDetails.phone, Integer.toString(personalDetails.countryId));
                    } catch (ClassCastException e) {
                        CrashlyticsLogger.logException(e);
                    }
                } else {
                    // The untrimmed input text is sent along with the current country id and the
                    // app package name, and the presenter is told as soon as the task starts, not
                    // when it finishes.
                    VerifyPhoneNew mVerifyPhoneTask = new VerifyPhoneNew(personalDetails.userId, personalDetailsViewHolder.mobileEditText.getText().toString(), personalDetails.countryId, getActivity().getApplicationContext().getPackageName());
                    mVerifyPhoneTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    personDetailsPresenter.onPhoneVerificationStarted(personalDetails, personalDetailsViewHolder.nameEditText.getText().toString(), personalDetailsViewHolder.mobileEditText.getText().toString());
                }
            }
        }
    }

    /* Task for verification api */
    private class VerifyPhoneNew extends PersonalDetailsVerifyPhoneAsync {

        public VerifyPhoneNew(int user_id, String phone, int country_id, String package_name) {
            super(user_id, phone, country_id, package_name);
        }

        protected void onStart() {
            // The button stays in its loading state until onFinish resets it.
            personalDetailsViewHolder.continueButton.setLoading(true);
        }

        /* On finish */
        protected void onFinish(String status, String message, String verification_phone, int verification_country_id, int verification_request_id, String verification_code, int verified, int already_used) {

            // Results that arrive after the fragment is detached or while the activity is
            // finishing are dropped, and the loading state is left as it was.
            if (!isAdded() || mActivity.isFinishing()) {
                return;
            }

            try {
                // Only an exact "success" counts; verified equal to 1 completes the flow in the
                // host activity, using a default toast text when the server message is empty.
                if (status.compareTo("success") == 0) {
                    if (verified == 1) {
                        if (message == null || message.length() <= 0) {
                            message = getResources().getString(R.string.phone_verified);
                        }

                        // Phone verified successfully
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(personalDetailsViewHolder.mobileEditText.getRootView()
                                .getWindowToken(), 0);
                        ((PersonalDetailsActivity) mActivity).verificationComplete(verification_phone, verification_country_id + "");
                    } else {
                        // Move to check phone verification fragment
                        mBundle.putInt("verification_request_id", verification_request_id);
                        // These extras become the arguments of the code-entry fragment, and the
                        // SMS retriever is started before that fragment is shown.
                        mBundle.putString("verification_code", verification_code);
                        mBundle.putString("verfication_phone", verification_phone);
                        mBundle.putString("verification_country_id", verification_country_id + "");
                        mBundle.putBoolean("ivr_verification_flag", personalDetails.ivrVerification);
                        SmsVerifier.INSTANCE.startRetriever(getActivity(),null);

                        final CheckPhoneVerificationFragment checkPhoneVerificationFragment = new CheckPhoneVerificationFragment();
                        checkPhoneVerificationFragment.setArguments(mBundle);
                        // Pops the current back-stack entry and then replaces the R.id.fragment
                        // container with the code-entry fragment.
                        getFragmentManager().popBackStackImmediate();
                        getFragmentManager().beginTransaction().replace(R.id.fragment, checkPhoneVerificationFragment).commit();
                    }
                } else {
                    // Show error
                    if (message == null || message.trim().length() <= 0) {
                        // A blank or whitespace-only failure message is replaced with the generic
                        // retry text.
                        message = mActivity.getResources().getString(R.string.error_try_again);
                    }

                    // A logged-in user, or a number not flagged as already used, gets a toast; a
                    // logged-out user whose number is already in use sees the message inline
                    // instead.
                    if (ZUtil.isUserLoggedIn() || already_used != 1) {
                        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    } else {
                        hideKeyBoard();
                        TextView tv = (TextView) mGetView.findViewById(R.id.number_already_used_message);
                        tv.setText(message);
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged, and execution still reaches the button reset below.
                CrashlyticsLogger.logException(e);
            }
            if (personalDetailsViewHolder != null) {
                personalDetailsViewHolder.continueButton.setLoading(false);
            }
        }

        /* In progress */
        protected void inProgress() {
        }
    }

    /* Task for getuserinfo api */
    private class GetUserInfoNew extends GetUserInfoAsync {

        public GetUserInfoNew(int user_id) {
            super(user_id);
        }

        @Override
        protected void onFinish(OrderPrerequisites orderPrerequisites) {
            try {
                // Nothing happens unless the fragment is attached and the response contains a
                // user.
                if (isAdded() && (orderPrerequisites != null) && orderPrerequisites.getUser() != null) {

                    User user = orderPrerequisites.getUser();
                    // A verified phone completes the flow with the server's number and the local
                    // country id; otherwise the mobile field is cleared, focused, and the keyboard
                    // is shown implicitly.
                    if (user.isPhoneVerified()) {
                        ((PersonalDetailsActivity) mActivity).verificationComplete(user.get_phone(), personalDetails.countryId + "");

                    } else {
                        if (personalDetailsViewHolder != null) {
                            personalDetailsViewHolder.mobileEditText.setText("");
                            personalDetailsViewHolder.mobileEditText.requestFocus();
                        }

                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(personalDetailsViewHolder.mobileEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }

        /**
         * The start and progress hooks are intentionally empty for this fetch.
         */
        @Override
        protected void onStart() {
        }

        @Override
        protected void inProgress() {
        }
    }
}
