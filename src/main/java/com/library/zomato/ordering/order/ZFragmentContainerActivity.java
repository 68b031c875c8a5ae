package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;

/**
 * Hosts an ordering screen picked by a boolean extra: "BlockerFragment" (the user may not order;
 * blocker_message and support_email go to the fragment) or "ReferralFragment" (the free meals
 * referral, shown by ReferralActivity).
 */
public class ZFragmentContainerActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        if (extras.getBoolean("ReferralFragment", false)) {
            OrderSDK.getInstance().referral(this);
            finish();
        } else if (extras.getBoolean("BlockerFragment", false)) {
            if (savedInstanceState == null) {
                BlockerFragment fragment = new BlockerFragment();
                fragment.setArguments(extras);
                getFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
            }
        } else {
            finish();
        }
    }

    /**
     * Closes this screen and tells the one that opened it to close too.
     */
    public void finishAndKillParent() {
        Intent data = new Intent();
        data.putExtra("killParent", true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
