package com.application.zomato.tabbed.home

import android.arch.lifecycle.Observer
import android.database.DatabaseUtils
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.databinding.DrawerBinding
import com.application.zomato.user.DraftStore
import com.application.zomato.user.account.DrawerMenuHandler
import com.application.zomato.user.account.ProfileData
import com.application.zomato.user.account.ProfileViewModel2
import com.application.zomato.user.account.SubscriptionAdapter

/**
 * Home's left drawer: the account rows of the signed-in user (or a guest's), from the profile data
 * Home holds, and the count of review drafts kept; a tap on a row goes to the drawer's menu handler.
 */
class DrawerFragment : Fragment() {

    private var binding: DrawerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DrawerBinding.inflate(inflater, container, false)
        bind(null)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? HomeViewContract)?.getUserLiveData()?.observe(this, Observer { bind(it) })
    }

    private fun bind(profileData: ProfileData?) {
        val activity = activity ?: return
        binding?.setViewModel(ProfileViewModel2(profileData).apply {
            itemCount = DatabaseUtils.queryNumEntries(DraftStore.instance.readableDatabase, "DRAFTS").toInt()
        })
        val handler = DrawerMenuHandler(profileData, activity)
        binding?.setPresenter(handler)
        // the Treats rows: a tap goes to the handler's onSubscriptionClicked
        binding?.treatsContainer?.let { SubscriptionAdapter().apply { listener = handler }.bind(it, profileData?.treats) }
    }
}
