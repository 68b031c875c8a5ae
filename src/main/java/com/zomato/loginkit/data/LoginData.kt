/*
 * Holds the email and password pair for an email login.
 */
package com.zomato.loginkit.data

data class LoginData(
        val email: String,
        val password: String)
