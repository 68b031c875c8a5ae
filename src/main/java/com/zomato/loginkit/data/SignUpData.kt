/*
 * Holds sign-up fields, with consent passed as an Int.
 */
package com.zomato.loginkit.data

data class SignUpData (
        val email: String,
        val name: String,
        val password: String,
        val consent: Int
        )
