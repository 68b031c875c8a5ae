/*
 * Builds a two-tab pager of follow lists for one user: followers at position 0 and following at
 * position 1. Each tab is a FollowListFragment that gets its own copy of the launch extras plus a
 * list type (1 followers, 0 following). Tab titles carry counts read from the extras. The activity
 * also serves as each fragment's listener: it opens the find-friends or leaderboard screen, and
 * when the follower count changes it rewrites tab 0's title, which needs the tabs field that
 * onCreate sets.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.activities.ShowLeaderboard;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Tabs.customtablayout.TabItem;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * A user's followers and the people they follow, one tab each (from the profile's counts). The
 * extras (USERID, user_name, mType, followers_count, following_count) go on to both lists;
 * mType 1 opens on the followers tab.
 */
public class UserFollowActivity extends ZToolBarActivity implements FollowListFragment.FollowListListener {

    private TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_follow);
        // With no extras at all, an empty bundle still lets the reads below fall back to defaults:
        // counts of 0 and mType 1, which opens on followers.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        setUpNewActionBar(extras.getString("user_name", ""), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FollowPagerAdapter adapter = new FollowPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes the positions: followers is page 0 and
        // following is page 1. setCurrentItem and onFollowerCountChanged both rely on these
        // positions.
        adapter.addFragment(FollowListFragment.newInstance(listBundle(extras, 1), this),
                new TabItem(0, followersTitle(extras.getInt("followers_count")), ""));
        adapter.addFragment(FollowListFragment.newInstance(listBundle(extras, 0), this),
                new TabItem(1, ResourceUtils.getString(R.string.user_follow_following_tab,
                        extras.getInt("following_count")), ""));
        ViewPager pager = findViewById(R.id.user_follow_pager);
        pager.setAdapter(adapter);
        tabs = findViewById(R.id.user_follow_tabs);
        tabs.setupWithViewPager(pager);
        // After setupWithViewPager creates one tab per page, each tab i takes its title from the
        // adapter's TabItem at i, so the counted titles are the ones shown.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.getTabAt(i).setText(adapter.getTabData(i).getTitle());
        }
        // mType 1 selects page 0 (followers); any other value, for example 0, selects page 1
        // (following).
        pager.setCurrentItem(extras.getInt("mType", 1) == 1 ? 0 : 1);
    }

    private static Bundle listBundle(Bundle extras, int listType) {
        // Each fragment gets a copy of the extras, so setting the list type for one list doesn't
        // overwrite the other's.
        Bundle bundle = new Bundle(extras);
        bundle.putInt("USER_LIST_TYPE_BUNDLE_KEY", listType);
        return bundle;
    }

    private static String followersTitle(int count) {
        return ResourceUtils.getString(R.string.user_follow_followers_tab, count);
    }

    @Override
    public void onAddFollowerClick() {
        startActivity(new Intent(this, NitroFindFriendsActivity.class));
    }

    @Override
    public void onFindFoodiesClick() {
        startActivity(new Intent(this, ShowLeaderboard.class));
    }

    @Override
    public void onFollowerCountChanged(int followers) {
        // Index 0 is the followers tab, as added first in onCreate.
        tabs.getTabAt(0).setText(followersTitle(followers));
    }
}
