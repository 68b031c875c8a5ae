/*
 * Names the profile tabs that the fragment factory switches on. Each tab stores its own name as a
 * private string id, and INVALID marks a tab that is not recognised.
 */
package com.application.zomato.user.profile.tabs

enum class UserProfileTab(private val id: String) {
    USER_PROFILE_TAB_FEED("USER_PROFILE_TAB_FEED"), USER_PROFILE_TAB_BLOG("USER_PROFILE_TAB_BLOG"), USER_PROFILE_TAB_MEDIA(
        "USER_PROFILE_TAB_MEDIA"
    ),
    USER_PROFILE_TAB_REVIEWS("USER_PROFILE_TAB_REVIEWS"), USER_PROFILE_TAB_DINELINE("USER_PROFILE_TAB_DINELINE"), USER_PROFILE_TAB_BEENTHERE(
        "USER_PROFILE_TAB_BEENTHERE"
    ),
    INVALID("INVALID");
}
