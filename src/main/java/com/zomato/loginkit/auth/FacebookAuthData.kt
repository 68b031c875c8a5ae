/*
 * Holds a Facebook user id, profile JSON, token and permissions; the short constructor leaves id
 * and JSON empty.
 */
package com.zomato.loginkit.auth

class FacebookAuthData(val fbId: String
                        , val fbData: String
                        , val fbToken: String
                        , val fbPermissions: String) {

    constructor(fbToken: String, fbPermissions: String): this("", "", fbToken, fbPermissions)
}
