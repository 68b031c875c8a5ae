/*
 * Shows a loyalty stamp card as a full-width dialog that slides in from the bottom. newInstance
 * packs a Loyalty into the arguments, and onCreateDialog reads it back, fills the texts and builds
 * one marker and one stamp for each slot up to the maximum count. Both the root view and the
 * dismiss button route through dismissDialog, which plays a slide-out animation and only then
 * closes the dialog. The isExitAnimationRunning flag is shared between those taps and the
 * animation listener. Padding and margins are scaled from a twentieth of the screen width.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Loyalty;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.ordering.views.ZAnimationInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;

public class LoyaltyStampDialogFragment extends DialogFragment implements ZAnimationInterface {

    /**
     * Set to true when the exit animation starts and back to false after the dialog is dismissed,
     * so that dismissDialog ignores taps made while the slide-out is playing.
     */
    private boolean isExitAnimationRunning = false;

    /**
     * The Loyalty is stored under the key "loyalty", the same key onCreateDialog reads. Because
     * arguments survive fragment recreation, the card can be rebuilt from them after a
     * configuration change.
     */
    public static LoyaltyStampDialogFragment newInstance(Loyalty loyalty) {
        LoyaltyStampDialogFragment dialogFragment = new LoyaltyStampDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("loyalty", loyalty);

        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }
    LayoutInflater mInflater;
    View stampLayout;
    int width;
    int height;
    Activity mActivity;

    @Override
    public void onStart() {
        // Reports activityStarted before super.onStart. onStop reports activityStopped after
        // super.onStop, so the two calls stay paired.
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mActivity = getActivity();
        // The raw display width drives every inset in this dialog. For example, a 1080 px wide
        // screen gives width/20 = 54 px of padding.
        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        height = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        Bundle bundle = this.getArguments();
        // Needs the arguments set by newInstance. A fragment built any other way has no bundle to
        // read here.
        Loyalty loyalty = (Loyalty)bundle.getSerializable("loyalty");
        stampLayout = getActivity().getLayoutInflater().inflate(R.layout.ordering_layout_stamps, null);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(stampLayout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Stretches the window to the full screen width, lets its height wrap the content, and
        // replaces the default frame with a translucent colour.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_black_trans_ten)));

        stampLayout.findViewById(R.id.stamp_layout_container).setPadding(width/20, width/20, width/20, 0);
        // setAnimation attaches the slide-in so that it plays when the container is first drawn,
        // with no explicit start call.
        stampLayout.findViewById(R.id.stamp_layout_container).setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom_overshoot));
        stampLayout.findViewById(R.id.noOfStampsLayout).setPadding(0, width/20, 0, 0);
        stampLayout.findViewById(R.id.loyalty_subtext).setPadding(0, width/20, 0, 0);
        // Tapping anywhere on the card closes it through the same animated path as the dismiss
        // button.
        stampLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });

        // The loyalty text view is shown only when the text is non-null and not just whitespace.
        if (loyalty.getLoyaltyText() != null && loyalty.getLoyaltyText().trim().length() > 0) {
            stampLayout.findViewById(R.id.loyalty_text).setPadding(0, width/20, 0, width/20);
            stampLayout.findViewById(R.id.loyalty_text).setVisibility(View.VISIBLE);

            SpannableStringBuilder yapReview = new SpannableStringBuilder(loyalty.getLoyaltyText());

            //highlight the discount text
            if (loyalty.getLoyaltyDiscountText().trim().length() > 0 &&
                    loyalty.getLoyaltyText().contains(loyalty.getLoyaltyDiscountText())) {
                // Only the first occurrence of the discount text is styled, in bold and white. For
                // example, the text "Get 20% off" with the discount "20% off" gives start 4 and
                // end 11.
                int length = loyalty.getLoyaltyDiscountText().length();
                int start = loyalty.getLoyaltyText().indexOf(loyalty.getLoyaltyDiscountText());
                int end = start + length;
                StyleSpan bss = new StyleSpan(Typeface.BOLD);
                yapReview.setSpan(bss, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                yapReview.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) stampLayout.findViewById(R.id.loyalty_text)).setText(yapReview);
        } else {
            // GONE rather than INVISIBLE, so a blank text leaves no empty gap in the card.
            stampLayout.findViewById(R.id.loyalty_text).setVisibility(View.GONE);

        }

        ((TextView)stampLayout.findViewById(R.id.no_of_stamps)).setText(loyalty.getLoyaltyHeader());
        ((TextView)stampLayout.findViewById(R.id.loyalty_subtext)).setText(loyalty.getLoyalty_subtext());

        final LinearLayout stampsLayout = (LinearLayout)stampLayout.findViewById(R.id.loyaltyLinearLayout);
        LinearLayout markerLayout = (LinearLayout)stampLayout.findViewById(R.id.markerLayout);

        ((LinearLayout.LayoutParams)stampsLayout.getLayoutParams()).setMargins(0, width / 20, 0, 0);
        ((LinearLayout.LayoutParams)stampLayout.findViewById(R.id.dismiss_fragment).getLayoutParams()).setMargins(0, width/20, 0, width/20);
        ((RelativeLayout.LayoutParams)stampLayout.findViewById(R.id.stampDivider).getLayoutParams()).width = width/5;

        // The weight sum equals the maximum count and every child gets weight 1, so each slot
        // takes an equal share; with a maximum of 10, each slot gets a tenth. Markers use width 0
        // so their slots are exactly equal, which keeps them lined up under the stamps.
        markerLayout.setWeightSum(loyalty.getMaxLoyaltyCount());
        stampsLayout.setWeightSum(loyalty.getMaxLoyaltyCount());
        //inflate stamps container and markers
        stampsLayout.removeAllViews();
        // Clears any existing children so the generated markers and stamps are the only ones in
        // the rows.
        markerLayout.removeAllViews();

        // One arrow per slot, visible only at slot count+1, the next stamp to earn. For example, 3
        // of 10 points to slot 4. The others are INVISIBLE, not GONE, so they still take space and
        // alignment holds. When the count reaches the maximum, no arrow is visible.
        for(int i=1; i<=loyalty.getMaxLoyaltyCount(); i++) {
            ZTextView marker = new ZTextView(mActivity);
            marker.setTextViewType(ZTextView.TextViewType.TINY);
            // The arrow turns yellow when exactly one stamp is left. For example, 9 of 10 puts a
            // yellow arrow under slot 10, matching the yellow final stamp.
            if(loyalty.getLoyaltyCount() == loyalty.getMaxLoyaltyCount()-1)
                marker.setCustomColor(getResources().getColor(R.color.color_yellow_dark));
            else
                marker.setCustomColor(getResources().getColor(R.color.color_text_grey));
            marker.setText("▲");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            marker.setLayoutParams(params);
            marker.setGravity(Gravity.CENTER);

            if(i==((loyalty.getLoyaltyCount()+1))) {
                marker.setVisibility(View.VISIBLE);
            } else {
                marker.setVisibility(View.INVISIBLE);
            }

            markerLayout.addView(marker);
        }

        // Every stamp uses the same empty glyph, and only its colour shows progress. Earned slots
        // are green, the last slot is yellow while unearned, and the rest are grey. For example, 3
        // of 5 gives green for slots 1 to 3, grey for slot 4 and yellow for slot 5; a full card is
        // all green.
        for(int i=1; i<=loyalty.getMaxLoyaltyCount(); i++) {
            IconFont stamp = new IconFont(mActivity);
            // Applies the pixel dimension directly as px.
            // For example, a 72 px dimension gives a size of 72 px.
            stamp.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.iconfont_size));
            stamp.setText(mActivity.getString(R.string.zicon_loyalty_empty));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            stamp.setGravity(Gravity.CENTER);
            stamp.setLayoutParams(params);

            if(i<=loyalty.getLoyaltyCount()) {
                // fill with green stamps
                stamp.setTextColor(mActivity.getResources().getColor(R.color.color_green));
            } else if(i==loyalty.getMaxLoyaltyCount()) {
                stamp.setTextColor(mActivity.getResources().getColor(R.color.color_yellow_dark));
            } else {
                stamp.setTextColor(mActivity.getResources().getColor(R.color.color_text_grey));
            }

            stampsLayout.addView(stamp);
        }

        // The button takes the same path as a tap on the card, so both share the running-animation
        // guard.
        stampLayout.findViewById(R.id.dismiss_fragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });

        return dialog;
    }

    /**
     * Runs the slide-out on the container and dismisses in onAnimationEnd. Nothing happens if the
     * layout was never inflated or an exit animation is already running.
     */
    private void dismissDialog(final Dialog dialog) {

        if(stampLayout != null && !isExitAnimationRunning) {

            Animation exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isExitAnimationRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dismissing only after the animation ends lets the slide-out be seen.
                    // Clearing the flag afterwards allows a later dismissal to animate again.
                    dialog.dismiss();
                    isExitAnimationRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            stampLayout.findViewById(R.id.stamp_layout_container).startAnimation(exitAnimation);
        }
    }

    /**
     * The three ZAnimationInterface callbacks have empty bodies, so animations report nothing back
     * to this fragment.
     */
    @Override
    public void beforeAnimation(View animatedView, int tag) {


    }

    @Override
    public void duringAnimation(View animatedView, int tag) {

    }

    @Override
    public void afterAnimation(View animatedView, int tag) {

    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
