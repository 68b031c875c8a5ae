package com.application.zomato.user.profile.tabs

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.application.zomato.user.profile.feed.ProfileSection
import com.zomato.ui.android.Tabs.customtablayout.TabItem

class UserProfileTabAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager),
    TabItem.TabItemProvider {

    private var userProfile: ProfileSection? = null
    fun setProfile(it: ProfileSection?) {
        userProfile = it
    }

    /**
     * A missing profile or entry gives a null type, which the factory maps to a DINELINE feed
     * fragment. A null totalCount (the user id) falls back to AppPreferences.getUid().
     */
    override fun getItem(position: Int): Fragment? {
        val type = userProfile?.entries?.get(position)?.getType()
        return UserProfileFragmentFactory.createFragment(type, userProfile?.totalCount)
    }

    /**
     * Returns zero until setProfile gets entries. setProfile does not notify the pager, so callers
     * must call notifyDataSetChanged.
     */
    override fun getCount(): Int {
        return userProfile?.entries?.size ?: 0
    }

    override fun getTabItem(position: Int): TabItem {
        // A missing entry gets an empty title instead of throwing.
        val title = userProfile?.entries?.get(position)?.title ?: ""
        return TabItem(position, title)
    }
}
