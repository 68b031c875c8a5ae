/*
 * Common serializable state for verification models; unverified with an empty landing page unless
 * the caller says otherwise.
 */
package com.zomato.library.payments.verification.flow

import java.io.Serializable

open class BaseVerificationModel(
    val trackId: String,
    val verificationMessage: String,
    val isVerified: Boolean = false,
    val landingPageUrl: String = ""
) : Serializable
