/*
 * Each tick from ServerTimeProvider, received by the observer only while the view is attached,
 * carries a time. showTimeLeft turns that time into whole seconds remaining and into text. setData
 * draws straight away from the current server time, so the view shows a value before its first
 * tick.
 */
package com.application.zomato.nitro.home.timer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.application.zomato.newRestaurant.ServerTimeProvider;
import com.application.zomato.nitro.home.card.timer.TimerConfig;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * Shows the time left until a timer's end (its TimerConfig's endTime, in server time) as h:mm:ss,
 * ticking with ServerTimeProvider while the view is attached. When the time is up it shows 0:00:00
 * and tells its listener once.
 */
public class CountDownTimerView extends NitroTextView {

    /** Told when the countdown it listens to reaches zero. */
    public interface TimerListener {
        /**
         * The default does nothing, so an implementer need not override it.
         */
        default void onTimerFinished() {
        }
    }

    /** The countdown a view shows. */
    public static class TimerState {
        @Nullable
        private final TimerConfig config;

        public TimerState(@Nullable TimerConfig config) {
            this.config = config;
        }

        @Nullable
        public TimerConfig getConfig() {
            return config;
        }
    }

    @Nullable
    private TimerState state;
    @Nullable
    private TimerListener listener;
    private boolean finished;
    /**
     * Ignores any notification whose data is not a TimeEvent.
     */
    private final Observer ticker = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            if (data instanceof ServerTimeProvider.TimeEvent) {
                showTimeLeft(((ServerTimeProvider.TimeEvent) data).getTimeMillis());
            }
        }
    };

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(@Nullable TimerState state) {
        this.state = state;
        // Re-arms the finish callback, so a new state can report its own end.
        finished = false;
        showTimeLeft(ServerTimeProvider.Companion.getInstance().getServerTime());
    }

    public void setCountDownCallback(@Nullable TimerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ServerTimeProvider.Companion.getInstance().addObserver(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        ServerTimeProvider.Companion.getInstance().deleteObserver(ticker);
        super.onDetachedFromWindow();
    }

    private void showTimeLeft(long serverTime) {
        TimerConfig config = state != null ? state.getConfig() : null;
        if (config == null) {
            // A null state or config clears the text and never fires the callback.
            setText(null);
            return;
        }
        // Negative differences clamp to 0, and division truncates. For example, an endTime of
        // 10,000,000 ms against a server time of 6,334,500 ms leaves 3665 s and shows "1:01:05".
        // With only 999 ms left, the result is already 0. Hours are not capped: 100 hours shows
        // "100:00:00".
        long secondsLeft = Math.max(0L, (config.getEndTime() - serverTime) / 1000L);
        setText(String.format(Locale.US, "%d:%02d:%02d", secondsLeft / 3600, (secondsLeft / 60) % 60, secondsLeft % 60));
        // Later ticks keep giving 0; the flag keeps the listener from hearing about it more than
        // once per setData.
        if (secondsLeft == 0 && !finished) {
            finished = true;
            if (listener != null) {
                listener.onTimerFinished();
            }
        }
    }
}
