/*
 * Takes phone_number and country_id from its arguments, shows the number, and sends it with the
 * typed or SMS-read code to verifyPhone. A "success" status hands the number and country id to the
 * host activity, which must be a BookPhoneVerificationActivity or the cast fails. Any other answer
 * puts the server message, or a retry text, as an error on the code field. A host that implements
 * NetworkListener is told before each check whether the network is there. Back rebuilds the number
 * step from these same arguments, which already carry the number the diner typed there.
 */
package com.zomato.android.book.verification;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.response.StatusResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Second step of phone verification: the diner types the code sent by SMS (or it arrives through
 * the SMS reader) and the number is checked; a verified number completes the screen
 * (BookPhoneVerificationActivity.completeVerification).
 */
public class CheckPhoneVerificationFragment extends BaseVerificationFragment {

    /**
     * Told when a check can't go out for want of a network, and when the network is back.
     */
    public interface NetworkListener {
        void onNoNetwork();

        void onNetworkRestored();
    }

    /**
     * Set in onCreateView. onSmsReceived checks it for null, because a code that arrives before
     * the view exists is dropped.
     */
    private EditText codeInput;
    @Nullable
    private NetworkListener networkListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NetworkListener) {
            networkListener = (NetworkListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_phone_verification_code, container, false);
        ((TextView) view.findViewById(R.id.verification_code_sent_to)).setText(getString(R.string.book_code_sent_to, phone()));
        codeInput = (EditText) view.findViewById(R.id.verification_code);
        view.findViewById(R.id.verification_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code is trimmed before the check; a code from the SMS is checked
                // untrimmed.
                verify(codeInput.getText().toString().trim());
            }
        });
        return view;
    }

    private String phone() {
        // Falls back to "" when there are no arguments or no phone_number key.
        return getArguments() != null ? getArguments().getString("phone_number", "") : "";
    }

    /**
     * A code read from the SMS fills the field and is checked at once.
     */
    void onSmsReceived(boolean indicator, String otp) {
        // The SMS is ignored when indicator is false, when the code is empty, or when there is no
        // view yet.
        if (indicator && !TextUtils.isEmpty(otp) && codeInput != null) {
            codeInput.setText(otp);
            verify(otp);
        }
    }

    private void verify(String code) {
        if (TextUtils.isEmpty(code)) {
            codeInput.setError(getString(R.string.mandatory_field_message));
            return;
        }
        // When offline nothing is sent and nothing is shown here; only the listener, if there is
        // one, hears of it.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            if (networkListener != null) {
                networkListener.onNoNetwork();
            }
            return;
        }
        // Called on every online attempt, not only after an outage, so a listener gets repeated
        // calls.
        if (networkListener != null) {
            networkListener.onNetworkRestored();
        }
        Map<String, String> fields = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        fields.put("phone", phone());
        fields.put("code", code);
        RetrofitProvider.createService(BookingAPIService.class).verifyPhone(fields)
                .enqueue(new LoggingCallback<StatusResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<StatusResponse> call, @NonNull Response<StatusResponse> response) {
                        // The fragment may have been removed while the call ran, and getString,
                        // getArguments and getActivity below need it attached.
                        if (!isAdded()) {
                            return;
                        }
                        // The status must equal "success" exactly, letter case included.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            // Bundle.getInt gives 0 for a missing key, so a missing country_id
                            // goes on as "0".
                            String countryId = String.valueOf(getArguments() != null ? getArguments().getInt("country_id") : 0);
                            ((BookPhoneVerificationActivity) getActivity()).completeVerification(phone(), countryId);
                        } else {
                            codeInput.setError(response.body() != null ? response.body().getMessage() : getString(R.string.error_try_again));
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<StatusResponse> call, @NonNull Throwable t) {
                        if (isAdded()) {
                            Toast.makeText(getContext(), R.string.error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Back goes to the number step.
     */
    @Override
    public void handleBackPress() {
        if (isAdded()) {
            PhoneVerificationFragment fragment = new PhoneVerificationFragment();
            fragment.setArguments(getArguments());
            // Puts a fresh number step in R.id.fragment in place of this one. The transaction
            // isn't added to the back stack, and the number step's own handleBackPress finishes
            // the activity.
            getFragmentManager().beginTransaction().replace(R.id.fragment, fragment, "PhoneVerification").commit();
        }
    }
}
