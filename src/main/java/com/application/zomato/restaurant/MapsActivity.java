/*
 * Hosts a single RestaurantMapFragment, built from this activity's intent extras, under the tag
 * map_fragment, below a toolbar with an empty title. The same tag is used to reuse the fragment
 * when adding it and to find it when forwarding permission and activity results, so it must match
 * in all three places.
 */
package com.application.zomato.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.application.zomato.R;
import com.application.zomato.restaurant.map.RestaurantMapFragment;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.util.FragmentUtils;

public class MapsActivity extends ZToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_reviews);
        setUpNewActionBar("", true, 0);
        addMapFragment();
    }

    private void addMapFragment() {
        // A fragment already registered under the tag, such as one restored after recreation, is
        // reused instead of building a second one from the extras.
        Fragment f = getSupportFragmentManager().findFragmentByTag("map_fragment");

        FragmentUtils.replaceFragment(
                f == null
                ? createMapFragment()
                : f
                , R.id.fragment_container, getSupportFragmentManager(), "map_fragment");
    }

    private Fragment createMapFragment() {
        // Passes the intent's extras bundle through unchanged; getExtras returns null when the
        // launching intent carried none.
        return RestaurantMapFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After the activity's own handling, forwards the result explicitly to the map fragment
        // when one is attached.
        Fragment f = findMapFragment();

        if(f != null) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment f = findMapFragment();

        if(f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    private Fragment findMapFragment() {
        return getSupportFragmentManager().findFragmentByTag("map_fragment");
    }
}
