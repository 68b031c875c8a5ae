/*
 * Collects a place suggestion, checks it locally and sends it with AddPlaceService.addPlace.
 * onCreate wires the place fields, the owner-details block that the owner check shows and hides,
 * and the submit button. submit reads and trims the fields, runs validate, and sends only when
 * every required field is filled. The sending flag, shared with the request callback, keeps a
 * second tap from sending again while a request is in flight. A successful answer shows the
 * server's message and closes the screen; any other outcome shows a generic failure toast and
 * leaves the form filled in.
 */
package com.application.zomato.activities.addplace;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Suggest a missing place (from the drawer and from a search that found nothing): its name, phone
 * and location, and, when the user owns or runs it, how to reach the owner. The suggestion is sent
 * to the server, which keeps it for review; the user sees it under their added places.
 */
public class AddPlaceActivity extends ZToolBarActivity {

    private PlaceFieldsHolder placeFields;
    private OwnerDetailsHolder ownerDetails;
    private ZCheckLabel<CheckableLabelItem> ownerCheck;
    /**
     * Set to true when the request is queued and reset on both callback paths, so the form can be
     * sent again after a failure.
     */
    private boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_place);
        setUpNewActionBar(ResourceUtils.getString(R.string.add_place_title), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        placeFields = new PlaceFieldsHolder(findViewById(R.id.add_place_fields));
        ownerDetails = new OwnerDetailsHolder(findViewById(R.id.add_place_owner_details));
        // Only the owner contact field gets the watcher that clears its error while the user
        // types.
        ownerDetails.bindTextWatcher(new ClearErrorWatcher());
        // Hidden at first; from then on the owner check's listener shows it when the box is ticked
        // and hides it when the box is cleared.
        ownerDetails.getView().setVisibility(View.GONE);

        ownerCheck = findViewById(R.id.add_place_owner_check);
        ownerCheck.setT(new CheckableLabelItem(ResourceUtils.getString(R.string.add_place_i_am_owner), 1));
        ownerCheck.setOnCheckChangeListener(new ZCheckLabel.CheckChangeListener<CheckableLabelItem>() {
            @Override
            public void onChecked(ZCheckLabel<CheckableLabelItem> checkLabel) {
                ownerDetails.getView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onUnchecked(ZCheckLabel<CheckableLabelItem> checkLabel) {
                ownerDetails.getView().setVisibility(View.GONE);
            }

            @Override
            public boolean shouldChangeCheck(ZCheckLabel<CheckableLabelItem> checkLabel) {
                return true;
            }
        });

        findViewById(R.id.add_place_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** A place needs a name and a location; an owner also needs a way to be reached. */
    private boolean validate(String name, String address, boolean owner, String ownerContact) {
        // Every check runs instead of returning at the first miss, so all missing fields show
        // their error at once.
        boolean valid = true;
        String required = ResourceUtils.getString(R.string.add_place_required);
        if (TextUtils.isEmpty(name)) {
            placeFields.suggestName.setError(required);
            valid = false;
        }
        if (TextUtils.isEmpty(address)) {
            placeFields.locationField.setError(required);
            valid = false;
        }
        // The owner contact is required only when the owner box is ticked; otherwise submit passes
        // "", and this check skips it.
        if (owner && TextUtils.isEmpty(ownerContact)) {
            ownerDetails.editText.setError(required);
            valid = false;
        }
        return valid;
    }

    void submit() {
        // Ignores taps while a request is in flight, so one suggestion is not sent twice.
        if (sending) {
            return;
        }
        // Values are trimmed first, so a name made only of spaces counts as empty.
        String name = placeFields.suggestName.getText().trim();
        String phone = placeFields.phoneField.getText().trim();
        String address = placeFields.locationField.getText().trim();
        boolean owner = ownerCheck.isChecked();
        // When the user is not an owner, the contact sent is empty even if text was typed into the
        // hidden field.
        String ownerContact = owner ? ownerDetails.editText.getText().trim() : "";
        if (!validate(name, address, owner, ownerContact)) {
            return;
        }
        sending = true;
        // is_owner goes as 1 or 0; the phone is sent trimmed and may be empty, since validate does
        // not require it.
        RetrofitProvider.createService(AddPlaceService.class)
                .addPlace(name, phone, address, owner ? 1 : 0, ownerContact, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<AddPlaceService.AddPlaceResponse>() {
                    @Override
                    public void onResponseImpl(Call<AddPlaceService.AddPlaceResponse> call,
                                               Response<AddPlaceService.AddPlaceResponse> response) {
                        sending = false;
                        AddPlaceService.AddPlaceResponse body = response.body();
                        // Only a body whose status is exactly "success" closes the screen; a null
                        // body from a non-2xx answer, or any other status, falls through to the
                        // failure toast and keeps the form.
                        if (body != null && body.isSuccess()) {
                            Toast.makeText(AddPlaceActivity.this, body.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            showFailure();
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<AddPlaceService.AddPlaceResponse> call, Throwable throwable) {
                        sending = false;
                        showFailure();
                    }
                });
    }

    private void showFailure() {
        Toast.makeText(this, ResourceUtils.getString(R.string.add_place_failed), Toast.LENGTH_LONG).show();
    }

    /** Typing into the owner's contact clears its error. */
    private class ClearErrorWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text clears the error; if the field is empty by then, validate sets
            // the error again on the next submit.
            if (s.length() > 0) {
                ownerDetails.editText.setError(null);
            }
        }
    }
}
