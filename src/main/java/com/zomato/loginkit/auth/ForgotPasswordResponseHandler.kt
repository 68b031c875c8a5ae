/*
 * Turns the forgot-password call's outcome into ForgotPasswordCallback events: a transport failure
 * or an unusable HTTP reply reports error text, and a parsed body reports success only when its
 * status equals "success" exactly, case included.
 */
package com.zomato.loginkit.auth

import com.zomato.commons.network2.LoggingCallback
import com.zomato.loginkit.data.LoginErrorResponse
import retrofit2.Call
import retrofit2.Response

class ForgotPasswordResponseHandler(private val callback: LoginRepository.ForgotPasswordCallback?) : LoggingCallback<LoginErrorResponse>()  {
    override fun onFailureImpl(call: Call<LoginErrorResponse>?, t: Throwable?) {
        callback?.onError(null, t?.message)
    }

    override fun onResponseImpl(call: Call<LoginErrorResponse>?, response: Response<LoginErrorResponse>?) {
        // A non-2xx code or an empty body ends here with the HTTP code as error text; if the
        // response itself is null, code() is skipped and the text is the string "null".
        if (response == null || !response.isSuccessful || response.body() == null) {
            callback?.onError(null, response?.code().toString())
        } else {
            val loginErrorResponse: LoginErrorResponse? = response.body()
            if (loginErrorResponse?.response != null && loginErrorResponse.response?.status == "success") {
                callback?.onSuccess(loginErrorResponse.response?.message)
            } else {
                callback?.onError(loginErrorResponse?.response?.message, null)
            }
        }
    }
}
