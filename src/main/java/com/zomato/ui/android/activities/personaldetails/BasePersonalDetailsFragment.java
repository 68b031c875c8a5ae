/*
 * Builds a name-and-phone form whose edits are checked by a presenter that reports back through
 * the PersonalDetailsView methods. onActivityCreated fixes the order: the subclass creates the
 * presenter, the presenter turns the arguments into a model, the view holder looks up the widgets,
 * the model is shown and tracked, and then the watchers are attached. Each edit validates its own
 * field. When that field passes, the view asks the presenter to check the other field's current
 * text, and the continue button is enabled only if both pass. Any failure disables it again.
 */
package com.zomato.ui.android.activities.personaldetails;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.util.ViewUtils;

public abstract class BasePersonalDetailsFragment extends ZomatoFragment implements PersonalDetailsView {

    /**
     * Event name logged with Jumbo each time the form is bound.
     */
    public static final String PhoneNumberVerificationPageView =
            "PhoneNumberVerificationPageView";
    protected Bundle mBundle;
    public Activity mActivity;
    protected View mGetView;
    /**
     * Phone as parsed from the arguments, captured before the user edits anything.
     */
    public String oldphone;
    public PersonalDetailsModel personalDetails;
    public BasePersonalDetailsPresenter personDetailsPresenter;
    protected PersonalDetailsViewHolder personalDetailsViewHolder;
    protected String source = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personal_details, container, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(params);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGetView = getView();
        mBundle = getArguments();
        mActivity = getActivity();

        // Must run first, because parseBundle below dereferences personDetailsPresenter; a
        // subclass that leaves it null fails on the next line.
        inititalisePresenter();
        personalDetails = personDetailsPresenter.parseBundle(mBundle);
        oldphone = personalDetails.phone;
        // The holder looks up its widgets through getView(), so it can only be built once the view
        // exists, which holds by onActivityCreated.
        personalDetailsViewHolder = new PersonalDetailsViewHolder();
        // Text is bound before setListenersOnView attaches the watchers, so filling the fields
        // here triggers no validation.
        bindDataToView();
        setListenersOnView();
        // The watchers only react to later edits, so a form that opens with a missing field starts
        // with the button off; with both fields filled, the button is left as it is.
        if (TextUtils.isEmpty(personalDetails.phone) || TextUtils.isEmpty(personalDetails.name)) {
            disableContinueButton();
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("country_id")) {
            // A country saved before recreation overrides the one parsed from the arguments.
            personalDetails.countryId = savedInstanceState.getInt("country_id", 1);
        }

        // Fall back to the default country when none is set
        if (personalDetails.countryId < 1) {
            personalDetails.countryId = 1;
        }
        // Runs after the country fallback, so subclasses see a countryId of at least 1.
        onActivityCreatedCallback();
        if (mBundle != null && mBundle.containsKey(BasePersonalDetailsActivity.ARG_SOURCE)) {
            source = mBundle.getString(BasePersonalDetailsActivity.ARG_SOURCE, "");
        }
    }

    protected abstract void onActivityCreatedCallback();

    protected abstract void inititalisePresenter();

    /**
     * Every field is resolved when the holder is constructed, so it must not be created before
     * onCreateView has returned a view; an id missing from the layout leaves that field null.
     */
    public class PersonalDetailsViewHolder {
        public SectionHeaderViews header = new SectionHeaderViews(getView().findViewById(R.id.header));
        public ZUKButton continueButton = (ZUKButton) getView().findViewById(R.id.continue_button);
        public ZEditTextFinal nameEditText = (ZEditTextFinal) getView().findViewById(R.id.name_edit_text);
        public ZEditTextFinal mobileEditText = (ZEditTextFinal) getView().findViewById(R.id.mobile_edit_text);
        public IsdEditText isdEditText = (IsdEditText) getView().findViewById(R.id.isd_text);

        PersonalDetailsViewHolder() {
        }
    }

    private void setListenersOnView() {
        if (personalDetailsViewHolder != null) {
            // This listener only hides the keyboard; a listener set later in setCallbacksOnVH on
            // the same button replaces it.
            personalDetailsViewHolder.continueButton.setOnClickListener(new HideKeyboardOnClickListener());
            personalDetailsViewHolder.mobileEditText.setTextWatcher(new PhoneTextWatcher());
            personalDetailsViewHolder.nameEditText.setTextWatcher(new NameTextWatcher());
        }
        // Called outside the null check, so an implementation receives the holder exactly as it is
        // at this point.
        setCallbacksOnVH(personalDetailsViewHolder);
    }

    protected abstract void setCallbacksOnVH(final PersonalDetailsViewHolder vh);

    private void bindDataToView() {

        // The "+" is added here, so the model holds the ISD code without the sign; for isdCode 44
        // the widget gets "+44".
        personalDetailsViewHolder.isdEditText.setCountry(personalDetails.countryId, "+" + personalDetails.isdCode, true);

        if (!TextUtils.isEmpty(personalDetails.name)) {
            personalDetailsViewHolder.nameEditText.setText(personalDetails.name);
        }

        if (!TextUtils.isEmpty(personalDetails.phone)) {
            personalDetailsViewHolder.mobileEditText.setText(personalDetails.phone);
        }

        // Value is 1 only when both name and phone are already filled in
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(PhoneNumberVerificationPageView)
                .setValue(TextUtils.isEmpty(personalDetails.name)||TextUtils.isEmpty(personalDetails.phone) ?  String.valueOf(0) : String.valueOf(1))
                .setSource(source)
                .build());

        // Subclass hook runs last, after the field text and the tracking event are in place.
        setView(personalDetails);
    }

    protected abstract void setView(PersonalDetailsModel personalDetails);


    @Override
    public void disableContinueButton() {
        if (personalDetailsViewHolder != null) {
            personalDetailsViewHolder.continueButton.setEnabled(false);
            personalDetailsViewHolder.continueButton.setClickable(false);
        }

    }


    @Override
    public void enableContinueButton() {
        if (personalDetailsViewHolder != null) {
            personalDetailsViewHolder.continueButton.setEnabled(true);
            personalDetailsViewHolder.continueButton.setClickable(true);
        }
    }

    @Override
    public void flagPhoneNumber() {
        if (personalDetailsViewHolder != null) {
            personalDetailsViewHolder.mobileEditText.setError("");
        }
    }

    @Override
    public void unflagPhoneNumber() {
        if (personalDetailsViewHolder != null) {
            personalDetailsViewHolder.mobileEditText.setError("");
            // Phone now passes, so the presenter is handed the name field's current text; the
            // button comes on only if that also passes. The arguments cross fields on purpose.
            personDetailsPresenter.phoneValidated(personalDetailsViewHolder.nameEditText.getText());
        }
    }

    @Override
    public void flagName() {
        if (personalDetailsViewHolder != null) {
            personalDetailsViewHolder.nameEditText.setError(ResourceUtils.getString(R.string.ui_kit_personal_details_name_error));
        }
    }

    @Override
    public void unflagName() {
        if (personalDetailsViewHolder != null) {
            personalDetailsViewHolder.nameEditText.setError("");
            if (personDetailsPresenter != null) {
                // Mirror of unflagPhoneNumber: with the name accepted, the current phone text
                // decides whether the button comes on.
                personDetailsPresenter.nameValidated(personalDetailsViewHolder.mobileEditText.getText());
            }
        }
    }

    /**
     * Validates the whole name after every change; typing "A" and then deleting it flags the name
     * and disables the button.
     */
    public class NameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (personDetailsPresenter != null) {
                personDetailsPresenter.validateName(s.toString());
            }
        }
    }


    /**
     * Same pattern for the phone; any non-empty text counts as valid, so a single digit clears the
     * flag.
     */
    public class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (personDetailsPresenter != null) {
                personDetailsPresenter.validatePhoneNumber(s.toString());
            }
        }

    }

    /**
     * Attached to the continue button; it hides the soft keyboard for mActivity, which
     * onActivityCreated sets.
     */
    public class HideKeyboardOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ViewUtils.hideKeyboard(mActivity);
        }
    }
}
