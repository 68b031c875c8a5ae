/*
 * Hosts one personal-details fragment in a toolbar screen and reads the launch extras for a
 * request code and a res_id value. Subclasses pick the fragment in instantiateFragment, which must
 * assign personalDetailsFragment before onCreate adds it. They also receive the final name and
 * phone through the two verification callbacks. Back presses go to the fragment first.
 */
package com.zomato.ui.android.activities.personaldetails;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.zomato.ui.android.R;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.library.payments.common.ZomatoFragment;

public abstract class BasePersonalDetailsActivity extends ZToolBarActivity {

    public static final String PERSONAL_DETAILS = "PersonalDetails";
    public static final String REQUEST_CODE = "requestcode";
    public static final String ARG_SOURCE = "source";

    /**
     * Stays 0 when the extras carry no REQUEST_CODE entry.
     */
    protected int requestCode;
    protected Bundle bundle;
    protected BasePersonalDetailsFragment personalDetailsFragment;
    protected int resId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);

        Intent intent = getIntent();

        if (intent != null) {
            // getExtras can return null; bundle then stays null, no fragment is added, and only
            // the toolbar is set up.
            bundle = intent.getExtras();
        }

        if (bundle != null) {

            if (this.bundle.containsKey(REQUEST_CODE)) {
                requestCode = bundle.getInt(REQUEST_CODE);
            }

            if (this.bundle.containsKey("res_id")) {
                this.resId = bundle.getInt("res_id");
            }

            // On recreation the fragment manager restores the fragment under the PERSONAL_DETAILS
            // tag by itself, so adding it again here would stack a second copy.
            if (savedInstanceState == null) {
                instantiateFragment();

                // The fragment gets the whole launch bundle as its arguments, which its presenter
                // later parses into the model.
                personalDetailsFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().add(R.id.fragment, personalDetailsFragment, PERSONAL_DETAILS).commit();
            }

        }
        setUpNewActionBar("", true, 0);

    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        ZomatoFragment currentFragment = (ZomatoFragment) fm.findFragmentById(R.id.fragment);
        // The activity's own back handling runs when there is no fragment or when the fragment
        // reports it did not consume the press.
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    protected abstract void instantiateFragment();

    public abstract void verificationComplete(String nameText, String phoneText);

    public abstract void verificationCompleteAfterNameChanged(String name, String phone);


}
