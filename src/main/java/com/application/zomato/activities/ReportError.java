/*
 * Collects a report on a restaurant's details. The ticked boxes become a comma-separated reasons
 * field, which is posted through Retrofit with an optional comment, the restaurant id from the
 * intent and the locale parameters. The sending flag stops a second request while one is in
 * flight, and both callbacks clear it. On a "success" status the server's message is toasted,
 * RESULT_OK is set and the screen finishes; any other reply or a failed call shows a failure toast
 * and keeps the form, so the user can try again.
 */
package com.application.zomato.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Report wrong information on a restaurant's page (res_id, res_name): what is wrong and, if the
 * user likes, what is right. The report goes to the server; the page gets RESULT_OK once it is sent.
 */
public class ReportError extends ZToolBarActivity {

    /** Sends a report: the reasons picked (comma separated) and the user's comment. */
    public interface ReportErrorService {
        /**
         * Form-encoded POST: the three fields go in the request body, while the locale map is
         * added to the query string.
         */
        @FormUrlEncoded
        @POST("report_error.json")
        Call<ReportResponse> report(@Field("res_id") int resId, @Field("reasons") String reasons,
                                    @Field("comment") String comment,
                                    @QueryMap Map<String, String> localeParams);
    }

    /** The server's answer: status "success" and a message. */
    public static class ReportResponse {
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("message")
        @Expose
        private String message;
    }

    /**
     * REASONS and REASON_KEYS are parallel arrays: the checkbox at index i adds the key at index
     * i, so both must change together and keep the same length.
     */
    private static final int[] REASONS = {R.id.report_error_closed, R.id.report_error_phone,
            R.id.report_error_address, R.id.report_error_timings, R.id.report_error_other};
    private static final String[] REASON_KEYS = {"closed", "phone", "address", "timings", "other"};

    /**
     * Defaults to 0 when the intent has no res_id extra, and is sent as it is.
     */
    private int resId;
    /**
     * True from the moment a request is enqueued until its callback runs; taps on send in between
     * are ignored.
     */
    private boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_error);
        setUpNewActionBar(ResourceUtils.getString(R.string.report_error_title), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        resId = getIntent().getIntExtra("res_id", 0);
        ((TextView) findViewById(R.id.report_error_restaurant)).setText(getIntent().getStringExtra("res_name"));
        findViewById(R.id.report_error_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /** A report names at least one thing that is wrong. */
    void send() {
        if (sending) {
            return;
        }
        // Worked example: with phone and timings ticked, reasons becomes "phone,timings", because
        // a comma goes in before every key after the first.
        StringBuilder reasons = new StringBuilder();
        for (int i = 0; i < REASONS.length; i++) {
            if (((CheckBox) findViewById(REASONS[i])).isChecked()) {
                if (reasons.length() > 0) {
                    reasons.append(',');
                }
                reasons.append(REASON_KEYS[i]);
            }
        }
        // With nothing ticked the builder stays empty, so a toast asks for a reason and no request
        // is made; a comment alone never sends a report.
        if (TextUtils.isEmpty(reasons)) {
            Toast.makeText(this, ResourceUtils.getString(R.string.report_error_pick_reason), Toast.LENGTH_SHORT).show();
            return;
        }
        // The comment is optional: it is trimmed and may be sent as an empty string.
        String comment = ((EditText) findViewById(R.id.report_error_comment)).getText().toString().trim();
        sending = true;
        RetrofitProvider.createService(ReportErrorService.class)
                .report(resId, reasons.toString(), comment, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<ReportResponse>() {
                    @Override
                    public void onResponseImpl(Call<ReportResponse> call, Response<ReportResponse> response) {
                        sending = false;
                        ReportResponse body = response.body();
                        // A null body, which Retrofit gives for a non-2xx response, or any status
                        // other than "success" counts as a failure.
                        if (body != null && "success".equals(body.status)) {
                            Toast.makeText(ReportError.this, body.message, Toast.LENGTH_LONG).show();
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            showFailure();
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<ReportResponse> call, Throwable throwable) {
                        sending = false;
                        showFailure();
                    }
                });
    }

    private void showFailure() {
        Toast.makeText(this, ResourceUtils.getString(R.string.report_error_failed), Toast.LENGTH_LONG).show();
    }
}
