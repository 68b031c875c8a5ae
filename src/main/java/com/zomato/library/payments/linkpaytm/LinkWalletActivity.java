/*
 * Runs a two-step link flow on one screen. The first press of the submit button sends the phone
 * number to linkWallet. Once that reply's status is success, the OTP field appears and later
 * presses send the phone and OTP to verifyWalletOtp. otpSent alone switches between the two steps,
 * and nothing here sets it back to false. Both requests carry the payment method type from the
 * model built in onCreate, and each reply ends either in a toast or, on verified success, in
 * finishing with the wallet as the result.
 */
package com.zomato.library.payments.linkpaytm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.models.WalletMethod;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.repository.PaymentMethodsDataProvider;
import com.zomato.library.payments.paymentmethods.repository.PaymentsService;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Links a third-party or postpaid wallet to the user's account: the wallet's provider sends a
 * one-time password to the user's phone, and the password entered here links the wallet. The
 * linked wallet is returned with RESULT_OK under "linked_wallet" (with "remove_promo" as given).
 * Opened with a "link_wallet_model" (LinkWalletModel) or a "walletsubtype" (PaymentSubtype).
 */
public class LinkWalletActivity extends ZToolBarActivity {

    /**
     * Built in onCreate before any view is touched; onCreate finishes early when neither extra
     * yields one.
     */
    private LinkWalletModel model;
    private ZEditTextFinal phoneField;
    private ZEditTextFinal otpField;
    private ZUKButton submitButton;
    /**
     * False until a send-OTP reply reports success; the button's click handler branches on it.
     */
    private boolean otpSent;
    /**
     * Created when the activity object is constructed, before onCreate, and used for both
     * requests.
     */
    private final PaymentsService service = RetrofitProvider.createService(PaymentsService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_wallet);
        setUpNewActionBar("", true, 0, v -> onBackPressed());

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // A ready LinkWalletModel takes priority; otherwise one is derived from the subtype.
        if (extras.getSerializable("link_wallet_model") instanceof LinkWalletModel) {
            model = (LinkWalletModel) extras.getSerializable("link_wallet_model");
        } else if (extras.getSerializable("walletsubtype") instanceof PaymentSubtype) {
            PaymentSubtype subtype = (PaymentSubtype) extras.getSerializable("walletsubtype");
            try {
                model = PaymentMethodsDataProvider.getInstance().toPaytmLinkData(subtype);
            } catch (Exception e) {
                model = new LinkWalletModel();
                model.setPaymentMethodType(subtype.getType());
                model.setPaymentCategory(subtype.getPaymentCategory());
                model.setDisplayText(subtype.getDisplayText());
            }
        } else {
            // With no usable extra the screen closes; the return stops the rest of onCreate, which
            // would otherwise dereference the null model.
            finish();
            return;
        }

        SectionHeaderViews header = new SectionHeaderViews(findViewById(R.id.header));
        // The title places the wallet's display text into a formatted string.
        header.setTexts(ResourceUtils.getFormattedString(R.string.payment_link_wallet, model.getDisplayText()),
                ResourceUtils.getString(R.string.payment_link_wallet_otp_info));
        phoneField = (ZEditTextFinal) findViewById(R.id.edit_text_phone);
        otpField = (ZEditTextFinal) findViewById(R.id.edit_text_otp);
        submitButton = (ZUKButton) findViewById(R.id.button_submit);
        // Prefills a known phone number, which the user can still edit.
        if (!TextUtils.isEmpty(model.getPhone())) {
            phoneField.setText(model.getPhone());
        }
        // The OTP field stays hidden until a send succeeds.
        otpField.setVisibility(View.GONE);
        submitButton.setButtonPrimaryText(ResourceUtils.getString(R.string.payment_send_otp));
        submitButton.setOnClickListener(v -> {
            if (otpSent) {
                verifyOtp();
            } else {
                sendOtp();
            }
        });
    }

    private void sendOtp() {
        // Input is trimmed; a blank phone shows a prompt and sends nothing.
        String phone = phoneField.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage(ResourceUtils.getString(R.string.payment_enter_phone));
            return;
        }
        // Loading is cleared in both callbacks, so after a failed call the button can be pressed
        // again and otpSent is still false.
        submitButton.setLoading(true);
        service.linkWallet(model.getPaymentMethodType(), phone).enqueue(new LoggingCallback<WalletMethod.WalletResponse>() {
            @Override
            public void onResponseImpl(Call<WalletMethod.WalletResponse> call, Response<WalletMethod.WalletResponse> response) {
                submitButton.setLoading(false);
                WalletMethod result = response.body() != null ? response.body().getResult() : null;
                // Only an exact success status moves to the OTP step: the field is shown and
                // focused, and the button is relabelled.
                if (result != null && "success".equals(result.getStatus())) {
                    otpSent = true;
                    otpField.setVisibility(View.VISIBLE);
                    otpField.requestInputFocus();
                    submitButton.setButtonPrimaryText(ResourceUtils.getString(R.string.payment_link_wallet_submit));
                }
                // The reply's message is shown on success and failure alike; a missing body or an
                // empty message gives the generic try-again text instead.
                showMessage(result != null ? result.getMessage() : null);
            }

            @Override
            public void onFailureImpl(Call<WalletMethod.WalletResponse> call, Throwable t) {
                submitButton.setLoading(false);
                showMessage(null);
            }
        });
    }

    private void verifyOtp() {
        // The phone is read from the field again, so any edit made after the OTP was sent is what
        // goes with the OTP.
        String otp = otpField.getText().toString().trim();
        if (TextUtils.isEmpty(otp)) {
            showMessage(ResourceUtils.getString(R.string.payment_enter_otp));
            return;
        }
        submitButton.setLoading(true);
        service.verifyWalletOtp(model.getPaymentMethodType(), phoneField.getText().toString().trim(), otp)
                .enqueue(new LoggingCallback<WalletMethod.WalletResponse>() {
                    @Override
                    public void onResponseImpl(Call<WalletMethod.WalletResponse> call, Response<WalletMethod.WalletResponse> response) {
                        submitButton.setLoading(false);
                        WalletMethod result = response.body() != null ? response.body().getResult() : null;
                        // Success also needs a wallet object; a success status without one is
                        // handled like a failure, and its message is shown.
                        if (result != null && "success".equals(result.getStatus()) && result.getWallet() != null) {
                            Intent data = new Intent();
                            data.putExtra("linked_wallet", result.getWallet());
                            // remove_promo is echoed from the launching intent, or false when it
                            // is absent.
                            data.putExtra("remove_promo", getIntent().getBooleanExtra("remove_promo", false));
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else {
                            showMessage(result != null ? result.getMessage() : null);
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<WalletMethod.WalletResponse> call, Throwable t) {
                        // A network failure shows the generic message and leaves the OTP step open
                        // for another try.
                        submitButton.setLoading(false);
                        showMessage(null);
                    }
                });
    }

    /**
     * Null or empty messages are replaced by the error_try_again string.
     */
    private void showMessage(String message) {
        Toast.makeText(this, TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.error_try_again) : message,
                Toast.LENGTH_SHORT).show();
    }
}
