/*
 * Shows one menu tab's list. The pager creates it with a menu index stored in its arguments. It
 * builds a DailyMenuListViewModel for that index, which reads its items from the shared
 * DailyMenuDataSource, and binds that view model to the inflated layout.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.databinding.FragmentDailyNTextMenuBinding;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment;

public class DailyMenuFragment extends BaseViewModelFragment
{
    public static final String MENU_INDEX_BUNDLE_KEY = "MENU_INDEX_BUNDLE_KEY";
    private FragmentDailyNTextMenuBinding binding;
    private DailyMenuListViewModel viewModel;

    /**
     * The index goes into the arguments so createViewModel can read it back; a fragment created
     * without this factory has no index to read.
     */
    public static DailyMenuFragment newInstance(int index) {
        DailyMenuFragment fragment = new DailyMenuFragment();
        Bundle args = new Bundle();
        args.putInt(MENU_INDEX_BUNDLE_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.SavedState savedState)
    {
         // Assumes arguments exist; only newInstance sets them.
         viewModel =  new DailyMenuListViewModel(getArguments().getInt(MENU_INDEX_BUNDLE_KEY));
         return viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentDailyNTextMenuBinding.inflate(inflater, container, false);
        // The view model loads its menu group on start; the list takes its adapter when bound.
        viewModel.onStart();
        binding.setItem(viewModel);
        return binding.getRoot();
    }
}
