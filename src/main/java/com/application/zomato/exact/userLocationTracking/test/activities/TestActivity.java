/*
 * Each button gets its own static nested listener that holds the activity explicitly. Log reads go
 * to the database thread through BackgroundHandler.postToDb, and their text comes back to the main
 * thread through runOnUiThread. Tracker inputs go to the tracking worker thread through
 * BackgroundHandler.post, each wrapped in its own Runnable that calls the GeofenceTracker
 * singleton. No tracker call runs on the main thread, so the tracker sees these test inputs on the
 * same thread as its real ones.
 */
package com.application.zomato.exact.userLocationTracking.test.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;
import com.application.zomato.exact.userLocationTracking.tracking.approximation.GeofenceTracker;


/**
 * The location tracking's debug screen: its log (the newest entries of the in-app log store), and
 * buttons that refresh or clear it, feed the approximation tracker a settle, an unsettle, an entry
 * into or an exit from the monitored fences, and open the full log (LogActivity).
 */
public class TestActivity extends Activity {

    /**
     * The count handed to LogActivity.format along with the whole log list; LogActivity itself is
     * opened for the full log.
     */
    private static final int SHOWN_LOGS = 20;

    private TextView logsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exact_test);
        // Must be set before refreshLogs runs below, because the posted read ends by writing into
        // this view.
        logsView = findViewById(R.id.exact_test_logs);
        findViewById(R.id.exact_test_refresh).setOnClickListener(new RefreshLogsClick(this));
        findViewById(R.id.exact_test_clear).setOnClickListener(new ClearLogsClick(this));
        findViewById(R.id.exact_test_settled).setOnClickListener(new SettledClick(this));
        findViewById(R.id.exact_test_unsettled).setOnClickListener(new UnsettledClick(this));
        findViewById(R.id.exact_test_all_logs).setOnClickListener(new AllLogsClick(this));
        findViewById(R.id.exact_test_fences_active).setOnClickListener(new FencesActiveClick(this));
        findViewById(R.id.exact_test_fences_inactive).setOnClickListener(new FencesInactiveClick(this));
        // The first read fills the view as soon as the screen opens, so it never starts blank
        // while the store holds entries.
        refreshLogs();
    }

    /** Reads the log store on the database thread and shows its newest entries, newest first. */
    void refreshLogs() {
        BackgroundHandler.postToDb(new Runnable() {
            @Override
            public void run() {
                // The store read and the formatting both happen here on the database thread, so
                // only the finished string crosses to the main thread.
                final String text = LogActivity.format(LocationDatabase.AppLogStore.getLogs(), SHOWN_LOGS);
                // Views may only be changed on the main thread, so setText is posted back rather
                // than called from the database thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logsView.setText(text);
                    }
                });
            }
        });
    }

    /**
     * Static, so the listener holds the activity only through this field, not through an implicit
     * outer reference.
     */
    private static class RefreshLogsClick implements View.OnClickListener {

        final TestActivity activity;

        RefreshLogsClick(TestActivity testActivity) {
            this.activity = testActivity;
        }

        @Override
        public void onClick(View view) {
            this.activity.refreshLogs();
        }
    }

    private static class ClearLogsClick implements View.OnClickListener {

        final TestActivity activity;

        ClearLogsClick(TestActivity testActivity) {
            this.activity = testActivity;
        }

        @Override
        public void onClick(View view) {
            // The refresh follows the clear so the view drops the removed entries instead of
            // keeping the old text.
            LocationDatabase.AppLogStore.clearLogs();
            this.activity.refreshLogs();
        }
    }

    private static class SettledClick implements View.OnClickListener {

        final TestActivity activity;

        SettledClick(TestActivity testActivity) {
            this.activity = testActivity;
        }

        @Override
        public void onClick(View view) {
            // Posted to the tracking worker thread instead of calling the tracker from the click's
            // main thread.
            BackgroundHandler.post(new SettledCall(this));
        }
    }

    private static class SettledCall implements Runnable {

        final SettledClick click;

        SettledCall(SettledClick listener) {
            this.click = listener;
        }

        /**
         * Runs on the worker thread and calls GeofenceTracker's onStill.
         */
        @Override
        public void run() {
            // A settle as if activity recognition had reported the user still.
            GeofenceTracker.getInstance().onStill();
        }
    }

    private static class UnsettledClick implements View.OnClickListener {

        final TestActivity activity;

        UnsettledClick(TestActivity testActivity) {
            this.activity = testActivity;
        }

        @Override
        public void onClick(View view) {
            BackgroundHandler.post(new UnsettledCall(this));
        }
    }

    private static class UnsettledCall implements Runnable {

        final UnsettledClick click;

        UnsettledCall(UnsettledClick listener) {
            this.click = listener;
        }

        /**
         * Runs on the worker thread and calls GeofenceTracker's onNonStill.
         */
        @Override
        public void run() {
            // The opposite input to onStill, so the two buttons can switch the tracker back and
            // forth.
            GeofenceTracker.getInstance().onNonStill();
        }
    }

    private static class AllLogsClick implements View.OnClickListener {

        final TestActivity activity;

        AllLogsClick(TestActivity testActivity) {
            this.activity = testActivity;
        }

        @Override
        public void onClick(View view) {
            // Only the newest entries fit on this screen, so this opens the full log list in
            // LogActivity.
            Intent intent = new Intent(this.activity, LogActivity.class);
            this.activity.startActivity(intent);
        }
    }

    private static class FencesActiveClick implements View.OnClickListener {

        final TestActivity activity;

        FencesActiveClick(TestActivity testActivity) {
            this.activity = testActivity;
        }

        @Override
        public void onClick(View view) {
            // Posted to the worker thread like the settle and unsettle buttons, so fence input is
            // ordered with them.
            BackgroundHandler.post(new FencesActiveCall(this));
        }
    }

    private static class FencesActiveCall implements Runnable {

        final FencesActiveClick click;

        FencesActiveCall(FencesActiveClick listener) {
            this.click = listener;
        }

        @Override
        public void run() {
            // Feeds the tracker an entry into its monitored fences.
            GeofenceTracker.getInstance().onFencesActive();
        }
    }

    private static class FencesInactiveClick implements View.OnClickListener {

        final TestActivity activity;

        FencesInactiveClick(TestActivity testActivity) {
            this.activity = testActivity;
        }

        @Override
        public void onClick(View view) {
            BackgroundHandler.post(new FencesInactiveCall(this));
        }
    }

    private static class FencesInactiveCall implements Runnable {

        final FencesInactiveClick click;

        FencesInactiveCall(FencesInactiveClick listener) {
            this.click = listener;
        }

        @Override
        public void run() {
            // Feeds the tracker an exit from its monitored fences, the counterpart of
            // onFencesActive.
            GeofenceTracker.getInstance().onFencesInactive();
        }
    }
}
