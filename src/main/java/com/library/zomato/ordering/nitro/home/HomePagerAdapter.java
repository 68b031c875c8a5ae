/*
 * Supplies the three pages of the home screen's pager by position: the home feed, order status and
 * account. The constants fix which position maps to which page, and the constructor's bundle is
 * handed to the first two pages. getCount caps the pager at positions 0 to 2.
 */
package com.library.zomato.ordering.nitro.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragment;
import com.library.zomato.ordering.order.accounts.fragment.NewMyAccountPageFragment;
import com.library.zomato.ordering.order.orderstatus.NewOrderStatusFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    public static final int HOME_FRAG_POSITION = 0;
    public static final int ORDER_STATUS_FRAG_POSITION = 1;
    public static final int ACCOUNT_FRAG_POSITION = 2;

    private Bundle bundle;

    public HomePagerAdapter(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentForHome(position);
    }

    /**
     * Positions outside 0 to 2 fall through the switch and return null; getCount returning 3 keeps
     * the pager from asking for them.
     */
    private Fragment getFragmentForHome(int position) {

        switch (position) {
            case HOME_FRAG_POSITION:
                return NitroHomeFragment.newInstance(bundle);
            case ORDER_STATUS_FRAG_POSITION:
                // The order status page gets the same bundle as its arguments, while the account
                // page gets no arguments.
                Fragment orderStatusFragment = new NewOrderStatusFragment();
                orderStatusFragment.setArguments(bundle);
                return orderStatusFragment;
            case ACCOUNT_FRAG_POSITION:
                return new NewMyAccountPageFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
