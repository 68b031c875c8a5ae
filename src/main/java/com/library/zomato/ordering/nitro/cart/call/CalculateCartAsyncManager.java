package com.library.zomato.ordering.nitro.cart.call;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import okhttp3.FormBody;

/** Manages handler execution/flow to schedule calculate cart call */

public class CalculateCartAsyncManager {

    private static Handler handler;
    private static Runnable runnable;
    private static String latestJsonOrderString;
    /**
     * Milliseconds. Calls arriving closer together than this collapse into one.
     */
    private static final int CALCULATE_CART_CALL_DELAY = 300;
    private static CalculateCartAsyncManagerListener listener;


    /**
     * Schedules a calculate cart call; a call scheduled before the delay has passed replaces the pending one.
     *
     * @param jsonOrder  order json to send; nothing is scheduled when empty.
     * @param builder  form body passed on to the listener.
     * @param managerListener  receives the scheduled call.
     */
    public static void scheduleCall(final String jsonOrder, FormBody.Builder builder, CalculateCartAsyncManagerListener managerListener) {
        if (!TextUtils.isEmpty(jsonOrder)) {
            listener = managerListener;
            // The handler is bound to the looper of the thread making the first call, and every
            // later run is posted there.
            if (handler == null) {
                handler = new Handler();
            } else {
                // Dropping the pending run means only the last json in a burst reaches the
                // listener.
                handler.removeCallbacks(runnable);
            }

            // This is set when the call is scheduled, so an earlier json stops being the latest
            // even before this one fires.
            latestJsonOrderString = jsonOrder;
            runnable = getRunnable(jsonOrder, builder);
            handler.postDelayed(runnable, CALCULATE_CART_CALL_DELAY);
        }
    }

    @NonNull
    private static Runnable getRunnable(final String jsonOrder, final FormBody.Builder builder) {
        return new Runnable() {

            @Override
            public void run() {

                CalculateCartAsyncManagerListener current = listener;
                listener = null;
                if(current != null)
                {
                    current.fireAsync(jsonOrder, builder);
                }
            }
        };
    }

    /**
     * @param orderJson order json to compare
     * @return was called last?
     */
    public static boolean isLatestCall(String orderJson) {
        // This throws on a null argument. It returns false until something has been scheduled.
        return orderJson.equals(latestJsonOrderString);
    }

    public interface CalculateCartAsyncManagerListener{
        void fireAsync(String jsonOrder,FormBody.Builder builder);
    }
}
