/*
 * Sends the phone-verification request on a worker thread and unpacks the server's answer into
 * flat arguments for the subclass's onFinish. The four constructor values are fixed for the life
 * of the task and are reused on failure. When no body arrives, onFinish still gets the original
 * phone and country id, with zero ids and flags, so implementations need no null check on the
 * response.
 */
package com.library.zomato.ordering.personaldetails;

import android.os.AsyncTask;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;

/**
 * Sends a phone number to verify (order/number_verification.json/send_verification_code):
 * onStart before, onFinish after on the main thread with what the server answered ("failed" with
 * no message when the request itself failed).
 */
public abstract class PersonalDetailsVerifyPhoneAsync extends AsyncTask<Void, Void, PersonalDetailsService.VerifyPhoneResponse> {

    private final int userId;
    private final String phone;
    private final int countryId;
    private final String packageName;

    public PersonalDetailsVerifyPhoneAsync(int userId, String phone, int countryId, String packageName) {
        this.userId = userId;
        this.phone = phone;
        this.countryId = countryId;
        this.packageName = packageName;
    }

    protected abstract void onStart();

    protected abstract void inProgress();

    /**
     * The arguments mirror VerifyPhoneResponse field by field; verified and alreadyUsed are passed
     * as the server's integer flags, not as booleans.
     */
    protected abstract void onFinish(String status, String message, String verificationPhone, int verificationCountryId,
                                     int verificationRequestId, String verificationCode, int verified, int alreadyUsed);

    @Override
    protected void onPreExecute() {
        onStart();
    }

    @Override
    protected PersonalDetailsService.VerifyPhoneResponse doInBackground(Void... voids) {
        try {
            return RetrofitProvider.createService(PersonalDetailsService.class)
                    .verifyPhone(userId, phone, countryId, packageName).execute().body();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(PersonalDetailsService.VerifyPhoneResponse response) {
        // A null response means the call threw or Retrofit gave no body for a non-2xx reply. The
        // caller then sees status "failed" and an empty message, with the phone and country echoed
        // from this task's own fields rather than from the server.
        if (response == null) {
            onFinish("failed", "", phone, countryId, 0, "", 0, 0);
            return;
        }
        onFinish(response.status, response.message, response.verificationPhone, response.verificationCountryId,
                response.verificationRequestId, response.verificationCode, response.verified, response.alreadyUsed);
    }
}
