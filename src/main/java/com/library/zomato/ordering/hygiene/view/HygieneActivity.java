/*
 * Hosts HygieneFragment in a plain container under a toolbar, building its InitModel from the
 * res_id extra with the page header turned on.
 */
package com.library.zomato.ordering.hygiene.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.hygiene.model.InitModel;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * The hygiene rating of a restaurant as a screen of its own (deep links and web links), with the
 * restaurant's name and locality above the rating.
 */
public class HygieneActivity extends ZToolBarActivity {

    private static final String RES_ID = "res_id";

    /**
     * Callers use this to start the screen, and onCreate reads the same key back.
     */
    public static Intent getIntent(Context context, int resId) {
        Intent intent = new Intent(context, HygieneActivity.class);
        intent.putExtra(RES_ID, resId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        setUpNewActionBar("", true, 0);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            InitModel initModel = new InitModel();
            // This is Activity's own getIntent(), not the static builder above. A missing extra
            // gives restaurant id 0.
            initModel.setResId(getIntent().getIntExtra(RES_ID, 0));
            initModel.setShowPageHeader(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, HygieneFragment.Companion.getInstance(initModel), HygieneFragment.TAG)
                    .commit();
        }
    }
}
