/*
 * Gson model of a login error body: a nullable nested response holding status and message, which
 * callers outside the classes cannot assign.
 */
package com.zomato.loginkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginErrorResponse {

    @SerializedName("response")
    @Expose
    var response: ErrorDetails?=null
        private set


    class ErrorDetails{
        @SerializedName("status")
        @Expose
        var status: String? = null
            private set

        @SerializedName("message")
        @Expose
        var message: String? = null
            private set
    }
}
