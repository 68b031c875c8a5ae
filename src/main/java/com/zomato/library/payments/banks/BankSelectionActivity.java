/*
 * Shows the bank-picking fragment in a plain container under a toolbar whose up button acts like
 * back.
 */
package com.zomato.library.payments.banks;

import android.os.Bundle;

import com.zomato.library.payments.R;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * The bank picker for net banking and bank transfer; BankSelectionFragment returns the pick.
 */
public class BankSelectionActivity extends ZToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_layout);
        setUpNewActionBar("", true, 0, v -> onBackPressed());
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding it again would stack a second copy. The fragment's arguments are
        // this intent's extras.
        if (savedInstanceState == null) {
            BankSelectionFragment fragment = new BankSelectionFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(R.id.fragment, fragment, "BankSelectionFragment").commit();
        }
    }
}
