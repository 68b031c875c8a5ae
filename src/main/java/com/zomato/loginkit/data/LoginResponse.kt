package com.zomato.loginkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as auth.json and signup.json answer it. status 0 means the login failed, with
 * message and errorMessage saying why; the Google flow sets accessToken again only when its
 * sign-in gave one.
 */
class LoginResponse {

    @SerializedName("status")
    @Expose
    var status: Int? = null
        private set

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    @SerializedName("error_message")
    @Expose
    var errorMessage: String? = null
        private set

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: Int = 0
        private set

    @SerializedName("email")
    @Expose
    var email: String? = null
        private set

    @SerializedName("name")
    @Expose
    var userName: String? = null
        private set

    @SerializedName("thumb")
    @Expose
    var thumbUrl: String? = null
        private set

    @SerializedName("no_of_reviews")
    @Expose
    var numReviews: Int = 0
        private set

    @SerializedName("no_of_blog_posts")
    @Expose
    var numBlogs: Int = 0
        private set

    @SerializedName("no_of_followers")
    @Expose
    var numFollowers: Int = 0
        private set

    @SerializedName("foodie_level")
    @Expose
    var foodieLevel: String? = null
        private set

    @SerializedName("foodie_color")
    @Expose
    var foodieColor: String? = null
        private set

    @SerializedName("is_verified")
    @Expose
    var verifiedUser: Int = 0
        private set

    @SerializedName("chat_token")
    @Expose
    var chatToken: String? = null
        private set

    /** The answer's wrapper: {"response": LoginResponse}. */
    class LoginResult {
        @SerializedName("response")
        @Expose
        var loginResponse: LoginResponse? = null
            private set
    }
}
