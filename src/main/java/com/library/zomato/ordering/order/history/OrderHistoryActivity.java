/*
 * Hosts the order history screen. start and getStarterIntent pack an OrderHistoryType into the
 * intent extras, and onCreate reads them back into a starter config for a new
 * OrderHistoryFragment.
 */
package com.library.zomato.ordering.order.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

public class OrderHistoryActivity extends ZToolBarActivity{

    public static void start(Context context, OrderHistoryType source) {
        context.startActivity(getStarterIntent(context, source));
    }
    public static Intent getStarterIntent(Context context, OrderHistoryType source) {
        Intent intent = new Intent(context, OrderHistoryActivity.class);
        // Every intent built here passes false as the second config argument.
        intent.putExtras(OrderHistoryStarterConfigKt.getBundleFromOrderHistoryStarterConfig(source, false));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        setUpNewActionBar("", true, 0);
        Intent intent = getIntent();

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it, and adding it again would stack a duplicate.
        if(savedInstanceState == null && intent != null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, OrderHistoryFragment.Companion.newInstance(OrderHistoryStarterConfigKt.getOrderHistoryStarterConfigFromBundle(intent.getExtras())))
                    .commit();
        }
    }
}
