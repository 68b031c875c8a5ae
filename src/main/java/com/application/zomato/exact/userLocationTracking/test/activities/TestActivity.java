package com.application.zomato.exact.userLocationTracking.test.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;


/**
 * The location tracking's debug screen: its log (the newest entries of the in-app log store), and
 * buttons that refresh or clear it, feed the approximation tracker a settle, an unsettle, an entry
 * into or an exit from the monitored fences, and open the full log (LogActivity).
 */
public class TestActivity extends Activity {

    private static final int SHOWN_LOGS = 20;

    private TextView logsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exact_test);
        logsView = findViewById(R.id.exact_test_logs);
        findViewById(R.id.exact_test_refresh).setOnClickListener(new TestActivity$1(this));
        findViewById(R.id.exact_test_clear).setOnClickListener(new TestActivity$3(this));
        findViewById(R.id.exact_test_settled).setOnClickListener(new TestActivity$4(this));
        findViewById(R.id.exact_test_unsettled).setOnClickListener(new TestActivity$5(this));
        findViewById(R.id.exact_test_all_logs).setOnClickListener(new TestActivity$6(this));
        findViewById(R.id.exact_test_fences_active).setOnClickListener(new TestActivity$7(this));
        findViewById(R.id.exact_test_fences_inactive).setOnClickListener(new TestActivity$8(this));
        refreshLogs();
    }

    /** Reads the log store on the database thread and shows its newest entries, newest first. */
    void refreshLogs() {
        BackgroundHandler.postToDb(new Runnable() {
            @Override
            public void run() {
                final String text = LogActivity.format(LocationDatabase.AppLogStore.getLogs(), SHOWN_LOGS);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logsView.setText(text);
                    }
                });
            }
        });
    }
}
