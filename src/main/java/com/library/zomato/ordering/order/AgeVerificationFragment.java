/*
 * Asks for a date of birth and checks it against a minimum age from an AgeLimitData passed in the
 * arguments under "ageLimitData". onActivityCreated finishes the host activity if that data is
 * missing; otherwise it sets the title and wires up the instructions, date picker and verify
 * button. verifyAge compares the birth date plus the age limit in years with the current time and
 * shows a dialog that cannot be cancelled. On success, OK adds the verified flag and birth date to
 * the arguments bundle and returns it as the activity's OK result. On failure, OK finishes the
 * activity without setting a result.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.SectionHeader.ZSectionHeader;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.restaurantModals.AgeLimitData;

import java.util.Calendar;
import java.util.Date;

public class AgeVerificationFragment extends ZomatoFragment {

    /**
     * Result-extra key for the chosen birth Date, written only after a successful check.
     */
    public static final String BIRTH_DATE = "birthDate";
    /**
     * Result-extra key set to true only after a successful check.
     */
    public static final String AGE_VERIFIED = "ageVerified";
    AgeLimitData mAgeLimitData;
    private LayoutInflater inflater;
    private AppCompatActivity mActivity;
    private View mGetView;
    /**
     * Arguments bundle, reused as the result extras, so the result also carries the original
     * "ageLimitData" entry.
     */
    private Bundle mBundle;
    DatePicker mDatePicker;

    public AgeVerificationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.ordering_age_verification,
                container, false);
        this.inflater = inflater;
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // When there are no arguments, mAgeLimitData stays null and the activity is finished
        // below.
        mBundle = getArguments();
        mActivity = (AppCompatActivity) getActivity();
        // getView is non-null here because onCreateView has already returned the inflated layout.
        mGetView = getView();

        if(mBundle != null){
            mAgeLimitData = (AgeLimitData) mBundle.getSerializable("ageLimitData");
        }

        if(mAgeLimitData == null){
            mActivity.finish();

        }else{
            //Now set up the Actionbar
            setupActionBar();

            //Set up the layout
            fixSizes();
        }
    }

    private void setupActionBar() {
        ViewUtils.setActionBarTitle(mActivity.getResources().getString(R.string.verify_age),mActivity);
    }

    private void fixSizes() {

        ZSectionHeader instructionsHeader = (ZSectionHeader) mGetView.findViewById(R.id.instructions_header);
        instructionsHeader.setZSectionHeaderTitleText(ResourceUtils.getString(R.string.instructions_caps));

        ZSectionHeader dateHeader = (ZSectionHeader) mGetView.findViewById(R.id.date_header);
        dateHeader.setZSectionHeaderTitleText(ResourceUtils.getString(R.string.dob));

        // A null or blank server instruction falls back to the built-in instruction string.
        String ageVerifyInstructionsString = mAgeLimitData.getInstructions();
        if(ageVerifyInstructionsString == null || ageVerifyInstructionsString.trim().length() < 1){
            ageVerifyInstructionsString = mActivity.getResources().getString(R.string.verify_age_instruction);
        }

        TextView instructionsTextView = (TextView) mGetView.findViewById(R.id.instructions);
        instructionsTextView.setText(ageVerifyInstructionsString);

        mDatePicker = (DatePicker) mGetView.findViewById(R.id.date_picker);

        ((TextView)mGetView.findViewById(R.id.action_button_text)).setText(mActivity.getResources().getString(R.string.verify_age));

        mGetView.findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyAge();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void verifyAge() {

        // getInstance starts at the current moment and only the date fields are replaced, so the
        // birth time keeps the current time of day. DatePicker and Calendar both number months
        // from zero, so the month needs no adjustment.
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mDatePicker.getYear());
        cal.set(Calendar.MONTH, mDatePicker.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, mDatePicker.getDayOfMonth());

        final Date birthDate = cal.getTime();

        // The limit is added in calendar years, so leap days are counted and the check
        // passes on the birthday itself.
        final Calendar limitCal = (Calendar) cal.clone();
        limitCal.add(Calendar.YEAR, (int) mAgeLimitData.getAgeLimit());
        // ageLimitMillis is the span from the birth date to its anniversary limit years later, so
        // the sum in the check below is exactly that anniversary. With a limit of 18 and a
        // birthday exactly 18 years before today, the anniversary equals today at the current time
        // of day, which is not after the current millis, so the check passes.
        long ageLimitMillis = limitCal.getTimeInMillis() - birthDate.getTime();

        if((birthDate.getTime()+ageLimitMillis) <= System.currentTimeMillis()) {

            // A null or blank server message falls back to the built-in valid text.
            String description = mAgeLimitData.getValidMessage();
            if (description == null || description.trim().length() < 1) {
                description = getResources().getString(R.string.verify_age_valid);
            }

            new CustomDialog.Builder(mActivity)
                    .setMessage(description)
                    .setPositiveButtonText(R.string.ok)
                    .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                            // The bundle is changed only when OK is pressed, and the activity
                            // finishes right after setResult, so the caller receives the extras.
                            mBundle.putBoolean(AGE_VERIFIED, true);
                            mBundle.putSerializable(BIRTH_DATE, birthDate);
                            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtras(mBundle));
                            mActivity.finish();
                        }

                        @Override
                        public void onNegativeButtonClicked(CustomDialog dialog) {

                        }
                    }).show().setCancelable(false);

        } else {

            // A null or blank server message falls back to the built-in invalid text.
            String description = mAgeLimitData.getInvalidMessage();
            if (description == null || description.trim().length() < 1) {
                description = getResources().getString(R.string.verify_age_invalid);
            }

            new CustomDialog.Builder(mActivity)
                    .setMessage(description)
                    .setPositiveButtonText(R.string.ok)
                    .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                            mActivity.finish();
                        }

                        @Override
                        public void onNegativeButtonClicked(CustomDialog dialog) {

                        }
                    }).show().setCancelable(false);
        }
    }


    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {

        return false;
    }
}
