package com.application.zomato.settings.account.fragments;

import android.os.Bundle;

import com.application.zomato.settings.generic.base.BaseListFragment;
import com.application.zomato.settings.generic.callbacks.ItemListener;

/**
 * List fragment with no item listener of its own: its rows' taps go to the host, when it takes them.
 */
public class AccountSettingsBaseFragment extends BaseListFragment {

    public static AccountSettingsBaseFragment newInstance(Bundle fragmentArguments) {
        AccountSettingsBaseFragment f = new AccountSettingsBaseFragment();
        f.setArguments(fragmentArguments);
        return f;
    }

    @Override
    protected ItemListener createDataProvider() {
        return context instanceof ItemListener ? (ItemListener) context : null;
    }
}
