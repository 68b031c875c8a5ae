/*
 * Shows a loading screen while an order is placed or payment is set up. onActivityCreated sizes
 * the image to a quarter of the screen width, swaps the action bar for a red header, and passes
 * the arguments to setUpLoaderContent. That method picks a looping frame animation and a message
 * from payment flags. Both animation builders write into the shared gifAnimation field, which
 * posted runnables later start. When loading frames runs out of memory, the builder clears the
 * OrderSDK cache and retries, then falls back to a single frame.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.library.payments.common.ZomatoFragment;

public class OrderLoaderScreenFragment extends ZomatoFragment {

    public static final String TAG = "OrderLoaderScreenFragment";
    LayoutInflater mInflater;
    private OrderSDK zapp;

    AnimationDrawable gifAnimation;
    RoundedImageView gifMovieView;
    ZTextView tvMainMessage;
    int width;
    int height;
    Activity mActivity;
    /**
     * Static, so the size is shared by all instances and reset on each onActivityCreated.
     */
    private static int imageInitHeight;
    private static int imageInitWidth;

    public static OrderLoaderScreenFragment newInstance(Bundle bundle) {
        OrderLoaderScreenFragment fragment = new OrderLoaderScreenFragment();
        if(bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ordering_order_loader_screen_fragment, container, false);
        gifMovieView = (RoundedImageView) view.findViewById(R.id.gifView);
        tvMainMessage = (ZTextView) view.findViewById(R.id.tv_main_message);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = getActivity();

        Bundle bd = getArguments();
        // Kept only so clearCache can reach the SDK cache after an OutOfMemoryError.
        zapp = OrderSDK.getInstance();

        setupActionBar();

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills the point with the display size in pixels.
        display.getSize(size);
        width = size.x;
        height = size.y;

        // A square a quarter of the width; for example, 1080 px gives 270 x 270.
        imageInitHeight = width/4;
        imageInitWidth = width/4;

        gifMovieView.getLayoutParams().height = imageInitHeight;
        gifMovieView.getLayoutParams().width = imageInitWidth;

        setUpLoaderContent(bd);
    }

    /**
     * Tries up to three times. The first attempt loads all four frames. After an OutOfMemoryError
     * it clears the cache and retries, and after a second one it clears again and loads only the
     * last frame. A third failure is only logged, and whatever gifAnimation holds is returned, set
     * to loop.
     */
    private AnimationDrawable getSendingOrderDrawable() {
        try {
            // A fresh drawable on each attempt drops any frames added before the failure.
            gifAnimation = new AnimationDrawable();
            setSendingOrderFrames();
        } catch (OutOfMemoryError e) {
            CrashlyticsLogger.logException(e);
            try {
                clearCache();
                gifAnimation = new AnimationDrawable();
                setSendingOrderFrames();
            } catch (OutOfMemoryError err) {
                CrashlyticsLogger.logException(err);
                try {
                    clearCache();
                    gifAnimation = new AnimationDrawable();
                    // getResources needs the fragment to be attached. When it is detached, the
                    // animation stays empty.
                    if (isAdded()) {
                        gifAnimation.addFrame(getResources().getDrawable(R.drawable.sending_order_3), 500);
                    }
                } catch (OutOfMemoryError error) {
                    CrashlyticsLogger.logException(error);
                }
            }
        }
        gifAnimation.setOneShot(false);
        return gifAnimation;
    }

    /**
     * zapp is null before onActivityCreated, in which case nothing is cleared.
     */
    private void clearCache() {
        if (zapp != null && zapp.cache != null) {
            zapp.cache.clear();
        }
    }

    /**
     * Four frames of 500 ms each make a 2 second loop. When the fragment is not added, no frames
     * are loaded.
     */
    private void setSendingOrderFrames() {
        if (isAdded()) {
            gifAnimation.addFrame(getResources().getDrawable(R.drawable.sending_order_0), 500);
            gifAnimation.addFrame(getResources().getDrawable(R.drawable.sending_order_1), 500);
            gifAnimation.addFrame(getResources().getDrawable(R.drawable.sending_order_2), 500);
            gifAnimation.addFrame(getResources().getDrawable(R.drawable.sending_order_3), 500);
        }
    }

    /**
     * Uses the same three-step fallback as the sending-order animation, but loads frames through
     * ResourceUtils rather than the fragment's resources.
     */
    private AnimationDrawable getConnectToPayDrawable() {
        try {
            gifAnimation = new AnimationDrawable();
            setConnectToPayFrames();
        } catch (OutOfMemoryError e) {
            CrashlyticsLogger.logException(e);
            try {
                clearCache();
                gifAnimation = new AnimationDrawable();
                setConnectToPayFrames();
            } catch (OutOfMemoryError err) {
                CrashlyticsLogger.logException(err);
                try {
                    clearCache();
                    gifAnimation = new AnimationDrawable();
                    if (isAdded()) {
                        gifAnimation.addFrame(getAnimationFourthFrame(), 500);
                    }
                } catch (OutOfMemoryError error) {
                    CrashlyticsLogger.logException(error);
                }
            }
        }
        gifAnimation.setOneShot(false);
        return gifAnimation;
    }

    private void setConnectToPayFrames() {
        if (isAdded()) {
            gifAnimation.addFrame(getAnimationFirstFrame(), 500);
            gifAnimation.addFrame(getAnimationSecondFrame(), 500);
            gifAnimation.addFrame(getAnimationThirdFrame(), 500);
            gifAnimation.addFrame(getAnimationFourthFrame(), 500);
        }
    }
    /**
     * The four getters return connect_to_pay_3 down to connect_to_pay_0, as the fourth to first
     * frames.
     */
    public Drawable getAnimationFourthFrame(){
        return ResourceUtils.getDrawable(R.drawable.connect_to_pay_3);
    }
    public Drawable getAnimationThirdFrame(){
        return ResourceUtils.getDrawable(R.drawable.connect_to_pay_2);
    }
    public Drawable getAnimationSecondFrame(){
        return ResourceUtils.getDrawable(R.drawable.connect_to_pay_1);
    }
    public Drawable getAnimationFirstFrame(){
        return ResourceUtils.getDrawable(R.drawable.connect_to_pay_0);
    }

    /**
     * With a null bundle nothing is set, and the image and message stay as the layout left them.
     */
    public void setUpLoaderContent(Bundle b) {
        if(b != null){

            String message;
            // Pre-orders get the placing-order text and others the sending-to-restaurant text. A
            // successful payment adds its own line above either.
            if (b.getBoolean("is_pre_order", false)) {
                message = mActivity.getResources().getString(R.string.ordersdk_placing_your_order);
            } else {
                message = mActivity.getResources().getString(R.string.ordersdk_sending_order_to_restaurant);
            }
            if(b.getBoolean("payment_successful", false))
                message = mActivity.getResources().getString(R.string.your_payment_is_successful) + "\n" + message;

            // The force flag wins over any payment type and always shows the sending-order loader.
            if(b.getBoolean("force_show_sending_order_loader", false)){
                gifMovieView.setBackgroundDrawable(getSendingOrderDrawable());
                // post queues the start on the UI thread so that it runs once the drawable is set
                // on the attached view.
                gifMovieView.post(new Runnable() {
                    @Override
                    public void run() {
                        gifAnimation.start();
                    }
                });
                tvMainMessage.setText(message);
            }
            else if (b.containsKey("payment_method_type") && (b.getString("payment_method_type", "").equalsIgnoreCase("cash")
                    || (b.getString("payment_method_type", "").equalsIgnoreCase("wallet")
                    && b.getString("wallet_type", "").equalsIgnoreCase("self")
                    && b.getInt("recharge", 0) != 1))) {
                // Reached for cash, or for a self wallet whose recharge value is not 1, with case
                // ignored. A self wallet with recharge 1 falls through to the connect-to-pay
                // loader.
                gifMovieView.setBackgroundDrawable(getSendingOrderDrawable());
                gifMovieView.post(new Runnable() {
                    @Override
                    public void run() {
                        gifAnimation.start();
                    }
                });
                tvMainMessage.setText(message);
            } else {
                // This branch replaces the composed message. Wallets with display text show
                // "connecting to" with the wallet name, and everything else shows the payment
                // gateway text.
                gifMovieView.setBackgroundDrawable(getConnectToPayDrawable());
                gifMovieView.post(new Runnable() {
                    @Override
                    public void run() {
                        gifAnimation.start();
                    }
                });
                // show different messages for wallet and others

                if (b.containsKey("payment_method_type") && b.getString("payment_method_type", "").equalsIgnoreCase("wallet") && b.containsKey("wallet_display_text")) {
                    tvMainMessage.setText(mActivity.getResources().getString(R.string.ordersdk_connecting_to,b.getString("wallet_display_text")));
                } else {
                    tvMainMessage.setText(mActivity.getResources().getString(R.string.ordersdk_connecting_to_payment_gateway));
                }
            }
        }
    }

    private void setupActionBar() {
        // Casts the host to AppCompatActivity. Without an action bar the default header is left
        // unchanged.
        ActionBar actionBar = ((AppCompatActivity) mActivity).getSupportActionBar();
        if(actionBar == null)
            return;
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        // A custom red header with the sending-order title replaces the title, and its left button
        // is hidden.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.ordering_popup_header, null);
        actionBar.setCustomView(view);
        view.setBackgroundColor(getResources().getColor(R.color.color_red));

        ZTextView header = (ZTextView) view.findViewById(R.id.header_text);
        header.setText(mActivity.getResources().getString(R.string.ordersdk_sending_order));

        view.findViewById(R.id.header_button_left).setVisibility(View.GONE);
        try {
            // remove toolbar content insets by setting absolute values
            ((Toolbar) view.getParent()).setContentInsetsAbsolute(0,0);
        } catch (Exception e) {
            // If the parent is not a Toolbar, the error is only printed and the header is still
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public boolean onFragmentResult(Bundle b) {
        return false;
    }
}
