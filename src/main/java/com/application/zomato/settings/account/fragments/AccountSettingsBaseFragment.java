package com.application.zomato.settings.account.fragments;

import android.os.Bundle;

import com.application.zomato.settings.generic.base.BaseListFragment;
import com.application.zomato.settings.generic.callbacks.ItemListener;

/**
 * List fragment with no item listener of its own: createDataProvider always returns null.
 */
public class AccountSettingsBaseFragment extends BaseListFragment {

    public static AccountSettingsBaseFragment newInstance(Bundle fragmentArguments) {
        AccountSettingsBaseFragment f = new AccountSettingsBaseFragment();
        f.setArguments(fragmentArguments);
        return f;
    }

    @Override
    protected ItemListener createDataProvider() {
        return null;
    }
}
