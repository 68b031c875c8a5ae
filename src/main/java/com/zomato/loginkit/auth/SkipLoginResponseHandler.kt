/*
 * Converts the skip-login reply into a SkipLoginCallback result: success needs a 2xx reply with a
 * body whose status is exactly "success" and whose uuid is non-empty, and passes that uuid on.
 */
package com.zomato.loginkit.auth

import android.text.TextUtils
import com.zomato.commons.network2.LoggingCallback
import com.zomato.loginkit.data.RegisterResponse
import retrofit2.Call
import retrofit2.Response

class SkipLoginResponseHandler(private val callback: LoginRepository.SkipLoginCallback?) : LoggingCallback<RegisterResponse>() {
    override fun onFailureImpl(call: Call<RegisterResponse>?, t: Throwable?) {
        callback?.onError(null, t?.message)
    }

    override fun onResponseImpl(call: Call<RegisterResponse>?, response: Response<RegisterResponse>?) {
        if (response == null || !response.isSuccessful || response.body() == null) {
            callback?.onError(null, response?.code().toString())
        } else {
            val registerResponse: RegisterResponse? = response.body()
            if (registerResponse?.response != null && registerResponse.response?.status == "success"
                && !TextUtils.isEmpty(registerResponse.response?.uuid)) {
                callback?.onSuccess(registerResponse.response?.uuid!!)
            } else {
                // A parsed body that fails either check reports no text at all, unlike the
                // transport and HTTP paths.
                callback?.onError(null, null)
            }
        }
    }
}
