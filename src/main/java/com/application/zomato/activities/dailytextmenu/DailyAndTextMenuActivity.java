/*
 * Hosts the daily menu and text menu screens as a tabbed pager. The static factories put a
 * serialized menu list, a restaurant id, and either a time window or a text-menu flag into the
 * intent. DailyMenuDataSource reads those extras back through the key constants declared here. The
 * activity hands the extras and a callback to DailyMenuViewModel; when the view model reports its
 * data is ready, the callback attaches the pager adapter to the view pager and tab layout, or
 * marks an error when no adapter exists.
 */
package com.application.zomato.activities.dailytextmenu;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.application.zomato.R;
import com.application.zomato.databinding.TabbedPageBinding;
import com.zomato.restaurantkit.newRestaurant.model.DailyMenu;
import com.zomato.restaurantkit.newRestaurant.model.TextMenu;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.AeroBarViewModelActivity;

import java.util.ArrayList;
import java.util.List;

public class DailyAndTextMenuActivity extends AeroBarViewModelActivity
{

    /**
     * These keys are package-visible because DailyMenuDataSource reads the same extras through
     * them.
     */
    static final String RESTAURANT_ID_EXTRA = "RESTAURANT_ID_EXTRA";
    static final String MENU_LIST_EXTRA = "MENU_LIST_EXTRA";
    static final String IS_TEXT_MENU_EXTRA = "IS_TEXT_MENU_EXTRA";

    static final String START_TIME = "START_TIME";
    static final String END_TIME = "END_TIME";


    private TabbedPageBinding binding;
    private DailyMenuViewModel viewModel;

    @Override
    @NonNull
    protected BaseViewModel createViewModel(Bundle savedInstanceState)
    {
        // An empty bundle stands in for missing extras, because the data source's newInstance
        // reads from the bundle without a null check.
        Bundle extras = new Bundle();
        if(getIntent() !=null && getIntent().getExtras()!=null)
        {
            extras = getIntent().getExtras();
        }
        // The callback lets the view model bind tabs and reach the support fragment manager
        // without holding the activity itself.
        viewModel = new DailyMenuViewModel(extras, createCallback());
        return viewModel;
    }

    @Override
    @NonNull
    protected ViewDataBinding createBindingClass() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_n_text_menu);
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    private void setupActionBar()
    {
        setUpNewActionBar("");
    }

    @Override
    @NonNull
    protected void setViewModelToBinding()
    {
        binding.setViewModel(viewModel);
    }

    /**
     * Runs on every onDataReady, both after a network fetch and when the menus came from the
     * intent.
     */
    private void bindTabs()
    {
        if(viewModel.getPagerAdapter() !=null)
        {
            binding.viewPager.setAdapter(viewModel.getPagerAdapter());
            binding.viewPager.setSwipeable(true);
            binding.tabs.setupWithViewPager(binding.viewPager);
        }else
        {
            // A null adapter means no menus were built, so the error state is shown instead of
            // empty tabs.
            viewModel.setError(true);

        }


    }
    private DailyMenuViewModel.Callback createCallback()
    {
        return new DailyMenuViewModel.Callback() {
            @Override
            public void onDataReady() {
                bindTabs();

            }

            @Override
            public FragmentManager getFragmentManager() {
                return getSupportFragmentManager();
            }
        };
    }


    /**
     * The list is copied into an ArrayList, which is Serializable, so it can be put as a
     * serializable extra and read back with getSerializable.
     */
    public static Intent createIntent(Context context, List<DailyMenu> dailyMenuList, int resID, String startTime, String endTime) {
        Intent intent = new Intent(context, DailyAndTextMenuActivity.class);
        intent.putExtra(MENU_LIST_EXTRA, new ArrayList<>(dailyMenuList));
        intent.putExtra(RESTAURANT_ID_EXTRA, resID);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(END_TIME, endTime);
        return intent;
    }

    /**
     * No start or end time is stored here, so the data source falls back to "" for both, and the
     * text-menu flag makes it build menu sections instead of daily items.
     */
    public static Intent createTextMenuIntent(Context context, List<TextMenu> textMenuList, int resID) {
        Intent intent = new Intent(context, DailyAndTextMenuActivity.class);
        intent.putExtra(MENU_LIST_EXTRA, new ArrayList<>(textMenuList));
        intent.putExtra(RESTAURANT_ID_EXTRA, resID);
        intent.putExtra(IS_TEXT_MENU_EXTRA, true);
        return intent;
    }

}
