/*
 * Maps a profile tab to the fragment that shows it. The feed tab gets a plain FeedFragment, and
 * the been-there tab gets a BeenThereFragment for the user. Every other tab, and a null tab, gets
 * a ProfileFeedFragment whose bundle carries the user id and a feed type code.
 */
package com.application.zomato.user.profile.tabs

import android.os.Bundle
import android.support.v4.app.Fragment
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.user.profile.beenthere.BeenThereFragment
import com.application.zomato.user.profile.feed2.ProfileFeed
import com.application.zomato.user.profile.views.FeedFragment
import com.application.zomato.user.profile.views.ProfileFeedFragment

class UserProfileFragmentFactory {

    companion object {
        fun createFragment(tab: UserProfileTab?, userId: Int?): Fragment {
            // A null userId falls back to the signed-in uid from AppPreferences, so the other
            // profile tabs show the current user.
            val uID = userId ?: AppPreferences.getUid()

            // INVALID, DINELINE and null all reach the else branch, as do REVIEWS, MEDIA and BLOG.
            return when (tab) {
                UserProfileTab.USER_PROFILE_TAB_FEED -> {
                    FeedFragment()
                }

                UserProfileTab.USER_PROFILE_TAB_BEENTHERE -> {
                    BeenThereFragment.newInstance(uID)
                }

                else -> {
                    val bundle: Bundle
                    bundle = Bundle()
                    bundle.putInt("USERID", uID)
                    // The tab can still be null here. For example, MEDIA maps to the PHOTOS code,
                    // while DINELINE, INVALID or null map to the DINELINE code.
                    val feedType: Int = when (tab) {
                        UserProfileTab.USER_PROFILE_TAB_REVIEWS -> {
                            ProfileFeed.FeedType.REVIEWS.code
                        }

                        UserProfileTab.USER_PROFILE_TAB_MEDIA -> {
                            ProfileFeed.FeedType.PHOTOS.code
                        }

                        UserProfileTab.USER_PROFILE_TAB_BLOG -> {
                            ProfileFeed.FeedType.BLOGS.code
                        }

                        else -> {
                            ProfileFeed.FeedType.DINELINE.code
                        }
                    }
                    bundle.putInt("type", feedType)
                    val fragment = ProfileFeedFragment.newInstance(bundle)
                    fragment
                }
            }

        }
    }
}
