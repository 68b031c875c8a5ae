/*
 * Fills the name, ISD code and number from its arguments. On send it posts the trimmed number with
 * country_id to sendVerificationCode. The send button is disabled while the request is out, so a
 * second tap can't send a second request, and either outcome turns it back on. A "success" status
 * replaces this fragment with CheckPhoneVerificationFragment, which gets a copy of these arguments
 * with phone_number set to the number as typed. Any other answer is shown in a toast.
 */
package com.zomato.android.book.verification;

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
import com.zomato.android.book.nitro.verification.NitroBookVerificationConstants;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.response.StatusResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * First step of phone verification: the diner checks the number (extras phone_number,
 * country_isd_code, country_id, user_name) and asks for a code by SMS; the code step
 * (CheckPhoneVerificationFragment) follows.
 */
public class PhoneVerificationFragment extends BaseVerificationFragment {

    private EditText phoneInput;
    private View sendButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_phone_verification, container, false);
        // A missing arguments bundle is replaced by an empty one, so the reads below fall back to
        // "" and 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.verification_name)).setText(args.getString(NitroBookVerificationConstants.USER_NAME_KEY, ""));
        ((TextView) view.findViewById(R.id.verification_isd_code)).setText("+" + args.getInt("country_isd_code"));
        phoneInput = (EditText) view.findViewById(R.id.verification_phone);
        // The number is shown for editing, and the edited value is the one sent.
        phoneInput.setText(args.getString("phone_number", ""));
        sendButton = view.findViewById(R.id.verification_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        return view;
    }

    private void sendCode() {
        // Trimmed, so input made only of spaces counts as empty.
        final String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            phoneInput.setError(getString(R.string.mandatory_field_message));
            return;
        }
        // When offline the request isn't sent and the button stays enabled.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.emptycases_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Map<String, String> fields = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        fields.put("phone", phone);
        // country_id comes from the arguments and is 0 when absent. The ISD code shown on screen
        // is not sent.
        fields.put("country_id", String.valueOf(args.getInt("country_id")));
        sendButton.setEnabled(false);
        RetrofitProvider.createService(BookingAPIService.class).sendVerificationCode(fields)
                .enqueue(new LoggingCallback<StatusResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<StatusResponse> call, @NonNull Response<StatusResponse> response) {
                        // Turned back on first, with either outcome, even when the fragment has
                        // since been removed.
                        sendButton.setEnabled(true);
                        if (!isAdded()) {
                            return;
                        }
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            // The copy leaves this fragment's own arguments unchanged, while the
                            // code step and any number step rebuilt from it get the typed number.
                            Bundle next = new Bundle(args);
                            next.putString("phone_number", phone);
                            CheckPhoneVerificationFragment fragment = new CheckPhoneVerificationFragment();
                            fragment.setArguments(next);
                            // Not added to the back stack; back from the code step builds a new
                            // number step instead.
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.fragment, fragment, "CheckPhoneVerificationFragment").commit();
                        } else {
                            // With no body, a general retry text is shown in place of the server
                            // message.
                            Toast.makeText(getContext(), response.body() != null ? response.body().getMessage()
                                    : getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<StatusResponse> call, @NonNull Throwable t) {
                        sendButton.setEnabled(true);
                        if (isAdded()) {
                            Toast.makeText(getContext(), R.string.error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void handleBackPress() {
        // Leaving the first step ends the whole verification by finishing the host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
