/*
 * Shows a form for holder name, account number and IFSC, checks that all three are filled, and
 * posts them through PaymentsService.addUserBankAccountDetails. startForResult passes BankDetails
 * in as an extra, and onCreate reads it back and wires the views. The submit button calls submit,
 * whose callback either finishes with RESULT_OK or shows a toast. The view fields are set in
 * onCreate, so submit depends on onCreate having run first.
 */
package com.zomato.library.payments.paymentmethods.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.models.BankAccountResult;
import com.zomato.library.payments.paymentmethods.bank.data.BankDetails;
import com.zomato.library.payments.paymentmethods.repository.PaymentsService;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Saves the user's bank account (holder name, account number, IFSC), where refunds are paid.
 * Ends with RESULT_OK once the server saved it.
 */
public class AddBankActivity extends ZToolBarActivity {

    private ZEditTextFinal nameField;
    private ZEditTextFinal accountNumberField;
    private ZEditTextFinal ifscField;
    private ZUKButton submitButton;
    private BankDetails bankDetails;

    /**
     * The result returns to the caller's onActivityResult with requestCode. bankDetails may be
     * null, in which case onCreate substitutes a default.
     */
    public static void startForResult(Activity activity, int requestCode, BankDetails bankDetails) {
        Intent intent = new Intent(activity, AddBankActivity.class);
        intent.putExtra("bank_details", bankDetails);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        // The toolbar back arrow goes through onBackPressed, so it closes the screen like the
        // system back does and leaves the result at RESULT_CANCELED.
        setUpNewActionBar("", true, 0, v -> onBackPressed());
        // The extra is read under the same "bank_details" key that startForResult writes. If it is
        // missing, new BankDetails(0) is used, so getCityId in submit still has an object.
        bankDetails = (BankDetails) getIntent().getSerializableExtra("bank_details");
        if (bankDetails == null) {
            bankDetails = new BankDetails(0);
        }
        new SectionHeaderViews(findViewById(R.id.header)).setTexts(ResourceUtils.getString(R.string.payment_add_bank_account), null);
        nameField = (ZEditTextFinal) findViewById(R.id.edit_text_account_name);
        accountNumberField = (ZEditTextFinal) findViewById(R.id.edit_text_account_number);
        ifscField = (ZEditTextFinal) findViewById(R.id.edit_text_ifsc);
        submitButton = (ZUKButton) findViewById(R.id.button_submit);
        submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Values are trimmed before the empty check, so input of only spaces counts as empty. For
        // example, a name of "  " becomes "", and a toast appears without any request being sent.
        String name = nameField.getText().toString().trim();
        String number = accountNumberField.getText().toString().trim();
        String ifsc = ifscField.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || TextUtils.isEmpty(ifsc)) {
            Toast.makeText(this, ResourceUtils.getString(R.string.payment_fill_bank_details), Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading is switched on before the request and switched off in both callbacks, so it ends
        // whichever way the call finishes.
        submitButton.setLoading(true);
        RetrofitProvider.createService(PaymentsService.class)
                .addUserBankAccountDetails(bankDetails.getCityId(), name, number, ifsc)
                .enqueue(new LoggingCallback<BankAccountResult.BankAccountResponse>() {
                    @Override
                    public void onResponseImpl(Call<BankAccountResult.BankAccountResponse> call, Response<BankAccountResult.BankAccountResponse> response) {
                        submitButton.setLoading(false);
                        // A null body or a missing "result" leaves result null, which leads to
                        // showError(null) and its generic text. Only a case-insensitive "success"
                        // status closes the screen.
                        BankAccountResult result = response.body() != null ? response.body().getResult() : null;
                        if (result != null && result.isSuccess()) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            showError(result != null ? result.getMessage() : null);
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<BankAccountResult.BankAccountResponse> call, Throwable t) {
                        submitButton.setLoading(false);
                        showError(null);
                    }
                });
    }

    private void showError(String message) {
        // A null or empty message falls back to error_try_again, so server text is shown only when
        // it has content.
        Toast.makeText(this, TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.error_try_again) : message,
                Toast.LENGTH_SHORT).show();
    }
}
