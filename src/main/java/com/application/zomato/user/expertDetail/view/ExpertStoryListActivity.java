package com.application.zomato.user.expertDetail.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.user.expertDetail.data.ExpertDetailFeed;
import com.application.zomato.user.expertDetail.viewmodel.ExpertDetailListViewModel;
import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel;
import com.application.zomato.user.profile.views.ProfileFeedFragment;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * A user's expertise in one subzone (opened from the profile's expertise row or a feed's expert
 * card, with the extras ProfileFragment.openExpertStories puts): the expert's card, then their
 * photos and reviews there (ExpertDetailFeed).
 */
public class ExpertStoryListActivity extends ZToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fragment_host);
        String subzone = getIntent().getStringExtra("expertise_subzone_name");
        if (subzone != null) {
            setTitle(subzone);
        }
        if (savedInstanceState == null) {
            StoriesFragment fragment = new StoriesFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_fragment_host, fragment)
                    .commit();
        }
    }

    /**
     * The story list: the profile feed's navigation over ExpertDetailListViewModel.
     */
    public static class StoriesFragment extends ProfileFeedFragment {
        @NonNull
        @Override
        protected ProfileFeedViewModel createViewModel(@NonNull Bundle args) {
            return new ExpertDetailListViewModel(this, null, new ExpertDetailFeed(args));
        }
    }
}
