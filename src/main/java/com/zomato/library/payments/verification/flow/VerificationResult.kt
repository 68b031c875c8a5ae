/*
 * Serializable outcome of verification: success flag, last server message, track id and landing
 * page.
 */
package com.zomato.library.payments.verification.flow

import java.io.Serializable

class VerificationResult(
    val isSuccess: Boolean,
    val message: String,
    val trackId: String,
    val landingPage: String
) : Serializable
