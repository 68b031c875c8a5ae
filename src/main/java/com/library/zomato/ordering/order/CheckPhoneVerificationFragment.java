package com.library.zomato.ordering.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.zomato.library.payments.common.ZomatoFragment;

/**
 * The second step of verifying the phone of an order's personal details: the user types the code
 * sent by SMS (or it arrives through the SMS reader, onSmsReceived). The personal details screen
 * opens it with "verfication_phone", "verification_country_id" and the expected "verification_code"
 * of the verification it started; a matching code completes it
 * (PersonalDetailsActivity.verificationComplete), a wrong one is flagged on the field.
 */
public class CheckPhoneVerificationFragment extends ZomatoFragment {

    private EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_check_phone_verification, container, false);
        ((TextView) view.findViewById(R.id.order_verification_sent_to))
                .setText(getString(R.string.order_code_sent_to, phone()));
        codeInput = (EditText) view.findViewById(R.id.order_verification_code);
        view.findViewById(R.id.order_verification_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify(codeInput.getText().toString().trim());
            }
        });
        return view;
    }

    private String arg(String key) {
        Bundle args = getArguments();
        return args == null || args.getString(key) == null ? "" : args.getString(key);
    }

    private String phone() {
        return arg("verfication_phone");
    }

    /** A code read from the SMS fills the field and is checked at once. */
    public void onSmsReceived(String otp) {
        if (!TextUtils.isEmpty(otp) && codeInput != null) {
            codeInput.setText(otp);
            verify(otp);
        }
    }

    /** Whether the typed code is the one of the verification started. */
    boolean verify(String code) {
        if (TextUtils.isEmpty(code) || !code.equals(arg("verification_code"))) {
            if (codeInput != null) {
                codeInput.setError(getString(R.string.order_wrong_code));
            }
            return false;
        }
        if (getActivity() instanceof PersonalDetailsActivity) {
            ((PersonalDetailsActivity) getActivity()).verificationComplete(phone(), arg("verification_country_id"));
        }
        return true;
    }
}
