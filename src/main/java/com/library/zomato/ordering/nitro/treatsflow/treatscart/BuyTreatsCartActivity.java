package com.library.zomato.ordering.nitro.treatsflow.treatscart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;

/**
 * Buys a Treats plan: hosts the purchase cart (TreatsCartBottomSheet) for the plan and duration in
 * its extras, hands it the results of the screens it starts, and finishes when it closes (with
 * RESULT_OK once the purchase is paid).
 */
public class BuyTreatsCartActivity extends BaseAppCompactActivity {

    public static final String PLAN_ID = "plan_id";
    public static final String DURATION_ID = "duration_id";
    private static final String TAG_CART = "treats_cart";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            TreatsCartBottomSheet cart = new TreatsCartBottomSheet();
            cart.setArguments(getIntent().getExtras());
            cart.show(getSupportFragmentManager(), TAG_CART);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment cart = getSupportFragmentManager().findFragmentByTag(TAG_CART);
        if (cart != null) {
            cart.onActivityResult(requestCode, resultCode, data);
        }
    }
}
