/*
 * Lists login failure causes, grouped by the comments into Facebook and Google cases; FailureData
 * holds one of them as its reason.
 */
package com.zomato.loginkit.data

enum class FailureReason {
    //facebook
    EMAIL_PERMISSION_DENIED, FACEBOOK_EXCEPTION,
    NULL_GRAPH_REQUEST_RESPONSE, NULL_GRAPH_REQUEST_JSON, NULL_ACCESS_TOKEN, NULL_RESULT_ON_LOGIN,
    //google
    GOOGLE_API_AVAILABILITY_ERROR, FAILURE_API_EXCEPTION, FAILURE_ID_TOKEN_NULL,
    FAILURE_LOGOUT_LAST_ACCOUNT, NETWORK_CALL_FAILURE
}
