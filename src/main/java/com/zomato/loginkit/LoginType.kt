/*
 * Tags each login route so a callback can report which one ran.
 */
package com.zomato.loginkit

enum class LoginType {
    GOOGLE,
    FACEBOOK,
    EMAIL_LOGIN,
    EMAIL_SIGN_UP,
}
