/*
 * Full screen that blocks ordering and shows a message with a tappable support email address.
 * onActivityCreated reads the message and address from the arguments, hides the up button and
 * renders the text. The first occurrence of the address in the message gets a clickable span, and
 * both values fall back to defaults when empty. Tapping the address disables the text and opens a
 * feedback email through OrderSDK with request code EMAIL_FEEDBACK. onActivityResult enables the
 * text again when that request returns.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.AnimationUtil;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.ordering.views.ZAnimationInterface;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.util.font.FontLoader;

public class BlockerFragment extends ZomatoFragment implements ZAnimationInterface {

    /**
     * Request code for the feedback email; onActivityResult matches it to enable the text again.
     */
    private final int EMAIL_FEEDBACK = 1500;
    private ZTextView blockerTextView;
    private OrderSDK orderSDK;
    int browserId;
    private String mBlockerMessage;
    private String mSupportEmail;
    private Activity mActivity;
    private AnimationUtil animLib;
    /**
     * Screen width in pixels, used for padding: with a width of 1080 each padded side gets 54 px.
     */
    private int width;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ZUtil.ZLog("onCreateView", toString());
        return inflater.inflate(R.layout.ordering_blocker_fragment_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        orderSDK = OrderSDK.getInstance();
        mActivity = getActivity();
        browserId = AppPreferences.getInt("uid", 0);

        animLib = new AnimationUtil(this);
        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // Extraction must come before setUpView, because the spannable text is built from the
        // fields it fills.
        extractDataFromBundle();
        setupActionBar();
        setUpView();
    }

    private void extractDataFromBundle() {
        Bundle extras = getArguments();
        if(extras!=null){
            // Missing keys yield "", and with no arguments both fields stay null; the
            // TextUtils.isEmpty checks later cover both cases.
            mBlockerMessage = extras.getString("blocker_message", "");
            mSupportEmail = extras.getString("support_email", "");
        }
    }

    private void setupActionBar()
    {
        // Catches a null support action bar or a host that is not an AppCompatActivity, logging
        // the exception instead of crashing.
        try{
            ((AppCompatActivity)mActivity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }catch (Exception e){
            CrashlyticsLogger.logException(e);
        }
    }

    public void setUpView()
    {
        // Looked up through the activity's view hierarchy rather than the fragment's own root
        // view.
        blockerTextView = (ZTextView) mActivity.findViewById(R.id.blocker_text);
        blockerTextView.setTextViewType(ZTextView.TextViewType.BODY);
        blockerTextView.setText(getBlockerSpannableString(), TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes touches on the text to the ClickableSpan; without it
        // the address would not respond to taps.
        blockerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        blockerTextView.setPadding(width / 20, width / 20, width / 20, 0);
    }

    @Override
    public void onDestroy() {
        animLib = null;
        super.onDestroy();
    }

    private SpannableString getBlockerSpannableString(){
        SpannableString spannableString = null;

        String message = mBlockerMessage;
        String email = mSupportEmail;

        if(TextUtils.isEmpty(message)){
            //Build the default string
            message = ResourceUtils.getString(R.string.blocker_text);
        }

        if(TextUtils.isEmpty(email)){
            //Fall back to the default support address
            email = "order@support.example";
        }

        // Built from the fallback-adjusted message, so the span search below works against the
        // text that is actually shown.
        spannableString = new SpannableString(message);

        final String finalEmail = email;

        //Once all is done build the clickable style
        ClickableSpan clickableEmailSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The view is disabled until onActivityResult sees EMAIL_FEEDBACK.
                blockerTextView.setEnabled(false);
                sendFeedbackEmail(finalEmail);
            }
            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Draws the address without an underline, in the regular font, subtext size and
                // feedback red instead of the default link look.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setTypeface(FontLoader.getTypeface(mActivity, FontLoader.FontType.Regular));
                textPaint.setTextSize(ResourceUtils.getDimension(R.dimen.textview_subtext));
                textPaint.setColor(ResourceUtils.getColor(R.color.z_red_feedback));
            }
        };

        // Only the first occurrence gets the span, and a message that does not contain the address
        // shows no link. If the address starts at index 10 and is 20 characters long, the span
        // covers 10 up to 30, exclusive at both ends.
        if(message.indexOf(email) > -1) {
            spannableString.setSpan(clickableEmailSpan, message.indexOf(email), message.indexOf(email) + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void sendFeedbackEmail(String supportEmailId){
        OrderSDK.sendFeedbackEmail(mActivity, new String[]{supportEmailId}, ResourceUtils.getString(R.string.blocker_email_subject),
                ResourceUtils.getString(R.string.send_mail), EMAIL_FEEDBACK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The text is enabled again whatever the result code, so it becomes tappable after either
        // sending or backing out of the email.
        if (requestCode == EMAIL_FEEDBACK) {
            blockerTextView.setEnabled(true);
        }
    }

    /**
     * ZAnimation Interface functions
     **/

    @Override
    public void afterAnimation(View view, int animationType) {

    }

    @Override
    public void beforeAnimation(View view, int animationType) {

    }

    @Override
    public void duringAnimation(View view, int animationType) {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }
}
