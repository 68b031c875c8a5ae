/*
 * Carries why a login attempt failed, with an optional exception and error strings.
 */
package com.zomato.loginkit.data

data class FailureData(val failureReason: FailureReason,
                       val exception: Exception?,
                       val errorDescription: String?,
                       val error: String?)
