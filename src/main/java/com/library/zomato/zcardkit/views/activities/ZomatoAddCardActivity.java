/*
 * Runs the add-card form: it collects holder name, card number, expiry, CVV and a card label
 * (personal, business, or other with a typed nickname), and enables the pay button only while all
 * of them check out. Text watchers and focus listeners clear the three validity flags on each edit
 * and hand the input to the presenter. The presenter then reports back through the CardView2
 * callbacks, which set those flags again and show field errors. Card submission is gathered in
 * submitCard, which runs from showInlineError and calls presenter.tokenizeCard. A global layout
 * listener hides the pay button while the soft keyboard is open.
 */
package com.library.zomato.zcardkit.views.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.CardRepository;
import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.expiry.ExpiryTextWatcher;
import com.library.zomato.zcardkit.expiry.GsonHelper;
import com.library.zomato.zcardkit.network.response.CardValidationModel;
import com.library.zomato.zcardkit.presenter.AddCardPresenter;
import com.library.zomato.zcardkit.view.CardView2;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;
import com.zomato.ui.android.util.ViewUtils;

/**
 * Acts as its own global layout listener, added in onStart and removed in onStop, and as the
 * CardView2 the presenter drives. Many callback names do not match what they do here, so each
 * override below is described by its body.
 */
public class ZomatoAddCardActivity extends ZToolBarActivity implements ViewTreeObserver.OnGlobalLayoutListener,CardView2
{
    private LinearLayout scrollLayout;
    private ZEditTextFinal nameOnCardField;
    private ZEditTextFinal cardNumberField;
    private ZEditTextFinal expiryDateField;
    private ZEditTextFinal cvvField;
    private ZEditTextFinal nicknameField;
    private ZUKToggleButton personalToggle;
    private ZUKToggleButton businessToggle;
    private ZUKToggleButton otherToggle;
    private ZCheckLabel saveCardLabel;
    private ImageView pciDssImage;
    private ImageView visaImage;
    private ImageView mastercardImage;
    private ZUKButton payButton;
    private SectionHeaderViews headerHolder;
    private NitroZSeparator separator;
    /**
     * Length limit currently installed on the card number field. It starts at 0, so the first
     * setCardNumberMaxLength(21) from resetCardBrand always installs a filter.
     */
    private int cardNumberMaxLength;

    /**
     * Each flag is set false on every edit of its field. expiryValid is set true only by the
     * ExpiryListener, cvvValid only by showProgress, and cardNumberValid only by showKeyboard.
     */
    private boolean expiryValid = false;
    private boolean cvvValid = false;
    private boolean cardNumberValid = false;

    private  String source;
    private String userId;
    public NoContentHolder overlayViewHolder;
    private AddCardPresenter presenter;
    /**
     * -1 means the pay button's footprint has not been measured yet; onGlobalLayout measures it
     * and stores a positive bottom padding here.
     */
    private int keyboardPadding = -1;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_zomato_add_card);
        this.setUpNewActionBar("", true, 0, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ZomatoAddCardActivity.this.onBackPressed();
            }
        });
        this.headerHolder = new SectionHeaderViews(this.findViewById(R.id.header));
        SectionHeaderViews header = this.headerHolder;
        header.titleView.setText(R.string.payments_add_a_card);
        View view = this.findViewById(R.id.ll_scroll);
        this.scrollLayout = (LinearLayout)view;
        view = this.findViewById(R.id.edit_text_name_on_card);
        this.nameOnCardField = (ZEditTextFinal)view;
        view = this.findViewById(R.id.edit_text_card_number);
        this.cardNumberField = (ZEditTextFinal)view;
        view = this.findViewById(R.id.edit_text_expiry_date);
        this.expiryDateField = (ZEditTextFinal)view;
        view = this.findViewById(R.id.edit_text_cvv);
        this.cvvField = (ZEditTextFinal)view;
        view = this.findViewById(R.id.edit_text_other_nickname);
        this.nicknameField = (ZEditTextFinal)view;
        view = this.findViewById(R.id.toggle_button_personal);
        this.personalToggle = (ZUKToggleButton)view;
        view = this.findViewById(R.id.toggle_button_business);
        this.businessToggle = (ZUKToggleButton)view;
        view = this.findViewById(R.id.toggle_button_other);
        this.otherToggle = (ZUKToggleButton)view;
        view = this.findViewById(R.id.check_label_save_card);
        this.saveCardLabel = (ZCheckLabel)view;
        view = this.findViewById(R.id.image_view_pci_dss);
        this.pciDssImage = (ImageView)view;
        view = this.findViewById(R.id.image_view_visa);
        this.visaImage = (ImageView)view;
        view = this.findViewById(R.id.image_view_mastercard);
        this.mastercardImage = (ImageView)view;
        view = this.findViewById(R.id.button_pay);
        this.payButton = (ZUKButton)view;
        view = this.findViewById(R.id.separator);
        this.separator = (NitroZSeparator)view;
        view = this.findViewById(R.id.overlay_viewholder);
        this.overlayViewHolder = new NoContentHolder(view);

        // The presenter is created only when extras exist and carry service_type. In that case
        // submitCardDetails is called at once with the source and user id read from the same
        // extras, both defaulting to an empty string.
        Bundle extras = getIntent().getExtras();
        if(extras != null ){
            source = extras.getString("source","");
            userId = extras.getString("user_id","");
            String serviceType = extras.getString("service_type",null);

                    if (serviceType != null) {
                        CardRepository cardRepository = new CardRepository(serviceType);
                        this.presenter = (new AddCardPresenter(this, extras, cardRepository));
                        presenter.submitCardDetails(serviceType,"1",source,userId);
                    }
            }

        // Starts with the default brand icon and a 21-character limit. The pay button starts
        // disabled because every validity flag is still false.
        this.resetCardBrand();
        this.updatePayButtonState();
        InputFilter[] cvvFilters = new InputFilter[1];
        // The CVV field accepts at most 4 characters, and the expiry field below accepts at most
        // 5.
        byte maxLength = 4;
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        cvvFilters[0] = lengthFilter;
        this.cvvField.setFilters(cvvFilters);

        InputFilter[] expiryFilters = new InputFilter[1];
        maxLength = 5;
        lengthFilter = new InputFilter.LengthFilter(maxLength);
        expiryFilters[0] = lengthFilter;
        this.expiryDateField.setFilters(expiryFilters);

        ImageLoader.load(this.pciDssImage, null, "drawable://" + R.drawable.z_pci_dss);
        ImageLoader.load(this.visaImage, null, "drawable://" + R.drawable.z_verified_by_visa);
        ImageLoader.load(this.mastercardImage, null, "drawable://" + R.drawable.z_mastercard_securecode);
        // The three label toggles behave like a radio group: selecting one turns off any other
        // that is on. Personal and Business always hide the nickname field.
        this.personalToggle.setToggleButtonClickListener(new ZUKToggleButton.ToggleClickListener() {
            @Override
            public void afterButtonToggle(@Nullable ZUKToggleButton it) {
                ZomatoAddCardActivity.this.deselectOtherToggles(ZomatoAddCardActivity.this.businessToggle, ZomatoAddCardActivity.this.otherToggle);
                ZomatoAddCardActivity.this.setNicknameVisible(false);
                ZomatoAddCardActivity.this.updatePayButtonState();
            }
        });
        this.businessToggle.setToggleButtonClickListener(new ZUKToggleButton.ToggleClickListener() {
            @Override
            public void afterButtonToggle(@Nullable ZUKToggleButton it) {
                ZomatoAddCardActivity.this.deselectOtherToggles(ZomatoAddCardActivity.this.personalToggle, ZomatoAddCardActivity.this.otherToggle);
                ZomatoAddCardActivity.this.setNicknameVisible(false);
                ZomatoAddCardActivity.this.updatePayButtonState();
            }
        });
        // The nickname field is shown only while Other is selected, and it gets input focus when
        // shown.
        this.otherToggle.setToggleButtonClickListener(new ZUKToggleButton.ToggleClickListener() {
            @Override
            public void afterButtonToggle(@Nullable ZUKToggleButton it) {
                ZomatoAddCardActivity.this.deselectOtherToggles(ZomatoAddCardActivity.this.personalToggle, ZomatoAddCardActivity.this.businessToggle);
                ZomatoAddCardActivity.this.setNicknameVisible(ZomatoAddCardActivity.this.otherToggle.getSelectedState());
                ZomatoAddCardActivity.this.updatePayButtonState();
            }
        });
        this.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Sends event 600, then hands control to the presenter. This listener does not
                // submit the card itself.
                GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 600, null);
                ZomatoAddCardActivity.this.presenter.showCardTitle();
            }
        });
        nameOnCardField.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updatePayButtonState();
            }
        });

        // ExpiryTextWatcher reports every edit (which invalidates the expiry) and a valid expiry.
        // On a valid expiry the error is cleared and focus jumps to the CVV field.
        expiryDateField.setTextWatcher(new ExpiryTextWatcher(expiryDateField, new ExpiryTextWatcher.ExpiryListener() {
            @Override
            public void onTextUpdated() {
                expiryValid = false;
                updatePayButtonState();
            }

            @Override
            public void onValidExpiry() {
                expiryValid = true;
                expiryDateField.setError("");
                cvvField.requestFocus();
                updatePayButtonState();
            }
        }));
        expiryDateField.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = expiryDateField.getText();
                // The invalid-expiry error appears only when focus leaves a non-empty field that
                // is not yet valid. Event 700 fires on any non-empty blur.
                if(!hasFocus && text!= null && text.length() > 0) {
                    if (!expiryValid) {
                        expiryDateField.setError(ResourceUtils.getString(R.string.payments_invalid_expiry_date));
                    }
                    GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 700,null);
                }
            }
        });
        this.cvvField.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any CVV edit invalidates the CVV until the presenter calls showProgress. The
                // presenter checks the value only from 3 characters up: typing "12" leaves it
                // unchecked until the field loses focus.
                cvvValid = false;
                cvvField.setError("");
                int length = editable.length();
                if (length>=3) {
                    presenter.updateInputState(editable.toString());
                }
            }
        });
        cvvField.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 800,null);
                    // Blur always sends event 800 and asks the presenter to check the CVV, even
                    // when it is empty or short.
                    presenter.updateInputState(cvvField.getText());
                }
            }
        });
        cardNumberField.setTextWatcher(new TextWatcher() {
            // Snapshots of the text before and after the change, plus the index where the change
            // began. The formatting step below uses them.
            private String previousText;
            private String currentText;
            private int changeStart;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                currentText = charSequence.toString();
                changeStart = i;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit marks the number invalid until the presenter calls showKeyboard, so
                // the pay button is disabled at once.
                cardNumberField.setError("");
                cardNumberValid = false;
                updatePayButtonState();
                // An emptied field restores the default icon and the 21-character limit. It
                // returns before the watcher is detached, so the watcher stays attached.
                if (editable.length() == 0) {
                    resetCardBrand();
                    return;
                }
                presenter.detectCardType(editable.toString());
                // detach the watcher while reformatting so setText does not re-enter it
                cardNumberField.removeTextWatcher();
                // When the old text ended in a space and exactly one character was removed, one
                // more character is dropped. For example, backspacing "4111 " to "4111" leaves
                // "411", so deleting steps over the separator.
                if (previousText.length() != 0 && currentText.length() != 0 && previousText.charAt(previousText.length() - 1) == ' '
                        && (currentText.length() + 1) == previousText.length()) {
                    cardNumberField.setText(currentText.substring(0, currentText.length() - 1));
                }
                // Once the old text had already reached the presenter's maximum length, any longer
                // text is reverted to the old text.
                if(presenter.isMaxLength(previousText)) {
                    if (currentText.length() > previousText.length()) {
                       cardNumberField.setText(previousText);
                    }
                }
                // Formats whatever the field now holds, which may already be corrected by the two
                // steps above.
                String value = presenter.formatCardNumber(cardNumberField.getText());
                cardNumberField.setText(value);
                final String text = cardNumberField.getText();
                // The cursor goes to the end after reformatting, except on a deletion whose start
                // index lies within the new text, where it stays at the deletion point.
                int requiredPos = text.length();
                // restore position if user is deleting text, cursor is not at the end, etc
                if(previousText.length() > currentText.length() && changeStart <= requiredPos) {
                    requiredPos = changeStart;
                }
                cardNumberField.setSelection(requiredPos);
                // Length validation runs as soon as the text reaches its maximum, and again on
                // blur.
                if (presenter.isMaxLength(text)) {
                    presenter.validateLength(text);
                }
                cardNumberField.setTextWatcher(this);
            }
        });
        cardNumberField.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = cardNumberField.getText();
                // A non-empty number is validated on blur and event 900 is sent. An empty field
                // produces neither.
                if(!hasFocus && text != null && text.length() != 0) {
                    presenter.validateLength(text);
                    GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 900,null);
                }
            }
        });
        nameOnCardField.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    // Events 1000 and 1100 fire only when the name or nickname field loses focus
                    // with text in it.
                    if(!TextUtils.isEmpty(nameOnCardField.getText())) {
                        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 1000,null);
                    }
                }
            }
        });
        nicknameField.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    if(!TextUtils.isEmpty(nicknameField.getText())) {
                        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 1100,null);
                    }
                }
            }
        });
        saveCardLabel.setOnCheckChangeListener(new ZCheckLabel.CheckChangeListener() {
            @Override
            public void onChecked(ZCheckLabel zCheckLabel) {
                // Both check and uncheck send the same event 1200. shouldChangeCheck always allows
                // the change.
                GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 1200,null);
            }

            @Override
            public void onUnchecked(ZCheckLabel zCheckLabel) {
                GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 1200,null);
            }

            @Override
            public boolean shouldChangeCheck(ZCheckLabel zCheckLabel) {
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Event 1300 is sent first, then a null event, the same null event that submitForm sends.
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 1300,null);
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), null, null);
        super.onBackPressed();
    }

    private void setNicknameVisible(boolean visible) {
        if(visible) {
            // The separator and the nickname field are never shown together.
            this.separator.setVisibility(View.GONE);
            nicknameField.setVisibility(View.VISIBLE);
            nicknameField.requestInputFocus();
        } else {
            this.nicknameField.setVisibility(View.GONE);
            this.separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only toggles that are currently on are flipped, so toggles that are already off stay off.
     */
    private void deselectOtherToggles(ZUKToggleButton... args) {
        for(ZUKToggleButton toggle : args) {
            if(toggle.isToggled()) {
                toggle.toggle();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.scrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onDestroy() {
        // Every text watcher is detached on destroy, and the keyboard is hidden first.
        ViewUtils.hideKeyboard(this);
        nameOnCardField.removeTextWatcher();
        cardNumberField.removeTextWatcher();
        cvvField.removeTextWatcher();
        expiryDateField.removeTextWatcher();
        super.onDestroy();
    }



    private void updatePayButtonState() {
        String text = this.nameOnCardField.getText();
        boolean enabled;
        // Enabled requires a non-empty name, all three validity flags, and one selected label. A
        // blank nickname under Other does not block it, because submitCard substitutes a default.
        if(text != null && text.length() != 0 && cardNumberValid && expiryValid && cvvValid && (this.personalToggle.isToggled() || this.businessToggle.isToggled() || this.otherToggle.isToggled())) {
            enabled = true;
        } else {
            enabled = false;
        }

        this.payButton.setEnabled(enabled);
    }

    private void resetCardBrand() {
        // The default icon is set as the card field's right drawable through setTitleResId, and
        // the reset clears number validity.
        this.setTitleResId(R.drawable.zomato_card_default);
        setCardNumberMaxLength(21);
        cardNumberValid = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void showProgress() {
        // Marks the CVV valid and clears its error. This is the only place cvvValid becomes true.
        cvvValid = true;
        cvvField.setError(null);
        updatePayButtonState();
    }

    @Override
    public void hideProgress() {
        // Marks the CVV invalid. The error text appears only if the field holds something, so an
        // empty CVV shows no error.
        cvvValid = false;
        if(cvvField.getText() != null && cvvField.getText().length() != 0) {
            cvvField.setError(ResourceUtils.getString(R.string.payments_invalid_cvv));
        }
        updatePayButtonState();
    }

    @Override
    public void setSubmitEnabled(boolean submitEnabled) {
        // true hides the CVV field and false shows it. The flag does not touch the pay button.
        cvvField.setVisibility(submitEnabled ? View.GONE :View.VISIBLE);
    }

    @Override
    public void showErrorMessage(int visibility) {
        // Shows or hides the save-card checkbox, and pre-checks it whenever it is shown.
        saveCardLabel.setVisibility(visibility);
        if(visibility == View.VISIBLE) {
            saveCardLabel.setChecked(true);
        }
    }

    @Override
    public void showMessage(String message) {
        headerHolder.subtitleView.setText(message);
    }

    @Override
    public void clearInputs() {
        // Marks the number invalid with the card-not-supported error. No field contents are
        // cleared.
        cardNumberValid = false;

        cardNumberField.setError(ResourceUtils.getString(R.string.payments_card_not_supported));
        updatePayButtonState();

    }

    @Override
    public void setTitleResId(int titleResId) {
        cardNumberField.setRightDrawable(titleResId);
    }

    @Override
    public void setTitle(String title) {
        cardNumberField.setRightDrawable(title);
    }

    /**
     * Replaces every filter on the card number field with a single length filter, and skips the
     * work when the limit is unchanged.
     */
    public void setCardNumberMaxLength(int maxLength) {
        if(this.cardNumberMaxLength != maxLength) {
            this.cardNumberMaxLength = maxLength;
            InputFilter[] filters = new InputFilter[1];
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(this.cardNumberMaxLength);
            filters[0] = lengthFilter;
            this.cardNumberField.setFilters(filters);
        }
    }

    @Override
    public void finishScreen() {
        // Marks the number invalid with the invalid-card-number error. The screen stays open.
        cardNumberValid = false;
        cardNumberField.setError(ResourceUtils.getString(R.string.payments_invalid_card_number));
        updatePayButtonState();
    }

    @Override
    public void showKeyboard() {
        // Marks the number valid, clears its error and moves focus on to the expiry field.
        cardNumberValid = true;
        cardNumberField.setError("");
        expiryDateField.requestFocus();
        updatePayButtonState();
    }

    @Override
    public void showInlineError(String message) {
        // A non-empty message opens a non-cancelable dialog in which OK submits and No just
        // closes. A null or empty message submits at once.
        if(!TextUtils.isEmpty(message)) {

            new CustomDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.no)
                    .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked(CustomDialog dialog) {
                            submitCard();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show().setCancelable(false);
        } else{
            submitCard();
        }
    }

    @Override
    public void setButtonVisible(boolean visible) {
        // Shows or hides the expiry field, not a button.
        expiryDateField.setVisibility(visible ? View.VISIBLE :View.GONE);
    }

    @Override
    public void openUrl(String deeplink) {
        // Hides the overlay and its progress, then shows the given string as a short toast.
        setSaveCardChecked(false);
        Toast.makeText(this,deeplink,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSaveCardChecked(boolean visible) {
        // The overlay and its progress indicator are always shown or hidden together.
        this.overlayViewHolder.setVisible(visible);
        this.overlayViewHolder.setProgressVisible(visible);
    }

    @Override
    public void setCardData(CardValidationModel result) {
       // A null result closes the screen with a generic error toast. A non-null result is ignored
       // here.
       if(result == null){
            finish();
            Toast.makeText(this,this.getString(R.string.error_message),Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public boolean isValid() {
        // True only while the save-card checkbox is visible and checked.
        return (this.saveCardLabel.getVisibility() == View.VISIBLE) ? this.saveCardLabel.isChecked(): false;
    }

    @Override
    public void submitForm() {
        // Sends the null analytics event, then closes the screen.
        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), null,null);
        finish();

    }

    private void submitCard() {
        String name = nameOnCardField.getText();
        String number = cardNumberField.getText();
        String expiry = expiryDateField.getText();
        String cvv = cvvField.getText();
        String nickname = null;
        // The first selected toggle decides the nickname, checked in the order personal, business,
        // other. An empty Other nickname falls back to a default string, and with no toggle
        // selected the nickname is null.
        if(personalToggle.isToggled()) {
            nickname = ResourceUtils.getString(R.string.payments_nickname_personal);
        } else if(businessToggle.isToggled()) {
            nickname = ResourceUtils.getString(R.string.payments_nickname_business);
        } else if(otherToggle.isToggled()) {
            nickname = nicknameField.getText();
            if(TextUtils.isEmpty(nickname)) {
                nickname = ResourceUtils.getString(R.string.payments_nickname_other);
            }
        }

        int shouldSave;
        // The save flag comes from the checkbox when it is visible, otherwise from
        // presenter.isVerified(), and is sent as 1 or 0.
        if(saveCardLabel.getVisibility() == View.VISIBLE) {
            shouldSave = saveCardLabel.isChecked() ? 1 : 0;
        } else {
            boolean valid = presenter.isVerified();
            shouldSave = valid ? 1 : 0;
        }
        presenter.tokenizeCard(name, number, expiry, cvv, nickname, shouldSave);
    }

    // Hides the pay button while the keyboard is open and pads the scroll layout so the button does not cover content.
    @Override
    public void onGlobalLayout() {
        // Measures once while the pay button is visible: the button height plus its bottom margin,
        // when the scroll layout extends past the button's top. For example, top 1000, bottom
        // 1120, margin 16 and height 1500 give padding 136. A result of 0 leaves keyboardPadding
        // at -1, so the next layout tries again.
        if(keyboardPadding == -1 && payButton.getVisibility() == View.VISIBLE) {
            int payButtonTop = payButton.getTop();
            int payButtonBottom = payButton.getBottom();
            int scrollHeight = scrollLayout.getHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) payButton.getLayoutParams();
            payButtonBottom = payButtonBottom + layoutParams.bottomMargin;
            int hiddenPart = scrollHeight > payButtonTop ? payButtonBottom - payButtonTop : 0;
            if(hiddenPart != 0) {
                keyboardPadding = hiddenPart;
                scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), keyboardPadding);
            }
        }

        // The button and its padding are removed while the keyboard is open. After it closes, they
        // return 50 ms later through a Handler on the current thread's looper.
        if(ViewUtils.isKeyboardOpen(scrollLayout.getRootView())) {
            payButton.setVisibility(View.GONE);
            if(keyboardPadding > 0) {
                scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), 0);
            }
        } else if(payButton.getVisibility() == View.GONE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    payButton.setVisibility(View.VISIBLE);
                    if(keyboardPadding > 0) {
                        scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), keyboardPadding);
                    }

                }
            }, 50L);
        }
    }

}
