/*
 * Adds a ZToolBar to the list layout, setting its title from the subclass and making its left icon
 * trigger the activity's back handling. The toolbar is set up during onCreateView, right after the
 * base class inflates the layout and reads the arguments, so subclasses can build the title from
 * those arguments. findToolbar throws when the toolbar id is missing.
 */
package com.application.zomato.settings.generic.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.settings.generic.callbacks.ItemListener;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.toolbar.ZToolBar;

public abstract class BaseToolbarListFragment extends BaseListFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This must come after super.onCreateView, because findToolbar searches rootView, which is
        // still null before inflation.
        setupToolbar();
        return view;
    }

    public void setupToolbar(){
        ZToolBar toolBar = findToolbar();
        if (toolBar == null) {
            return;
        }
        toolBar.setTitleString(getToolbarTitle());

        toolBar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    // The click can come after the fragment is detached, and getActivity then
                    // returns null, hence the check.
                    getActivity().onBackPressed();
                }
            }
        });
        ZToolBarActivity.setUpNewActionBarProperties(toolBar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toolbar_list;
    }

    protected ZToolBar findToolbar() {
        ZToolBar toolBar = (ZToolBar) rootView.findViewById(getToolbarId());

        if (toolBar == null) {
            throw new RuntimeException("Toolbar not found of given id");
        }
        return toolBar;
    }

    protected int getToolbarId() {
        return R.id.ztoolbar;
    }

    protected abstract String getToolbarTitle();

    @Override
    protected abstract ItemListener createDataProvider();
}
