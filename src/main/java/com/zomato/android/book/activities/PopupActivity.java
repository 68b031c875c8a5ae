/*
 * Hosts a single bottom-sliding fragment chosen by the integer "flow" extra. Flow 0 shows the
 * cancellation-reasons fragment and flow 1 shows the rating fragment; any other value, or missing
 * required data, finishes the activity at once. readIntentExtras must run before showFlowFragment,
 * because both the switch and the fragment arguments come from the fields it fills. Slide
 * animations are applied in onStart and onPause, and back removes the container's fragment before
 * finishing.
 */
package com.zomato.android.book.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zomato.android.book.R;
import com.zomato.android.book.fragments.CancelReasonFragment;
import com.zomato.android.book.fragments.RatingFragment;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.models.UserSeated;
import com.zomato.android.book.verification.BaseVerificationFragment;
import com.zomato.commons.logging.CrashlyticsLogger;

public class PopupActivity extends ZBaseBackActivity {

    /**
     * Stays -1 when the extra is absent, which falls to the default case and finishes.
     */
    private int flow = -1;
    private String orderId;
    private boolean isMedioSupport;
    private CancelReasons cancelReasons;
    private UserSeated userSeated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_activity_popup);
        readIntentExtras();
        showFlowFragment();

    }

    private void showFlowFragment() {
        switch (flow) {
            // cancellation reasons
            case 0:
                // Needs both the reasons and a non-empty order id; otherwise there is nothing to
                // show, so the activity closes.
                if (cancelReasons != null && !TextUtils.isEmpty(orderId))
                    addFragment(CancelReasonFragment.newInstance(orderId, isMedioSupport, cancelReasons), CancelReasonFragment.class.getSimpleName());
                else
                    finish();
                break;

            // user seated prompt
            case 1:
                // Besides the seated data and order id, at least one of the seated prompt or the
                // reason popup must be present.
                if (userSeated != null && !TextUtils.isEmpty(orderId) && (userSeated.getSeatedPrompt() != null || userSeated.getReasonPopUp() != null))
                    addFragment(RatingFragment.newInstance(orderId, isMedioSupport, userSeated), RatingFragment.class.getSimpleName());
                else
                    finish();
                break;

            default:
                finish();
                break;
        }
    }

    private void addFragment(BaseVerificationFragment fragment, String tag) {
        // Skipped when a fragment with this tag already exists, such as one restored by the
        // fragment manager, so the same flow is never added twice. The fragment goes on the back
        // stack under its tag.
        if (fragment != null && getSupportFragmentManager().findFragmentByTag(tag) == null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(com.zomato.ui.android.R.anim.slide_in_bottom, com.zomato.ui.android.R.anim.slide_out_bottom).add(R.id.container, fragment, tag)
                    .addToBackStack(tag).commit();
        }
    }

    /**
     * Each field is set only when its key is present; otherwise the defaults remain: flow -1,
     * isMedioSupport false, and the rest null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey("flow"))
                flow = bundle.getInt("flow");

            if (bundle.containsKey("cancel_reasons"))
                cancelReasons = (CancelReasons) bundle.getSerializable("cancel_reasons");

            if (bundle.containsKey("is_medio_support"))
                isMedioSupport = bundle.getBoolean("is_medio_support", true);

            if (bundle.containsKey("order_id"))
                orderId = bundle.getString("order_id", "");

            if (bundle.containsKey("user_seated"))
                userSeated = (UserSeated) bundle.getSerializable("user_seated");

        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Removes the container's current fragment with a slide-out before the default back
            // handling. An IllegalStateException from the commit, which can happen once state has
            // been saved, is logged and back handling continues.
            if (getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom).remove(fragment).commit();
            }
        } catch (IllegalStateException exception) {
            CrashlyticsLogger.logException(exception);
        }
        super.onBackPressed();
        // Called after super so the activity closes even when super only popped the back stack.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exit animation is set on pause and the entry animation on start, so the popup slides
        // in and out like a dialog.
        overridePendingTransition(0, R.anim.slide_out_dialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_up_dialog, 0);
    }
}
