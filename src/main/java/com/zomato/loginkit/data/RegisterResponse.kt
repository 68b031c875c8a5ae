/*
 * Gson model of a registration reply: a nullable nested response holding status and uuid, which
 * callers outside the classes cannot assign.
 */
package com.zomato.loginkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterResponse {

    @SerializedName("response")
    @Expose
    var response: RegisterResult? = null
        private set

    class RegisterResult{
        @SerializedName("status")
        @Expose
        var status: String? = null
            private set

        @SerializedName("uuid")
        @Expose
        var uuid: String? = null
            private set
    }
}
