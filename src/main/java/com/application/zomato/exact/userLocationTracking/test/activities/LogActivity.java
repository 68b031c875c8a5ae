/*
 * Shows the app log store's text. onCreate reads the store on the database thread, formats it with
 * format, and sets the text on the UI thread. format walks the list from its end, so the last
 * stored entry comes first; TestActivity reuses it with a smaller limit.
 */
package com.application.zomato.exact.userLocationTracking.test.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.application.zomato.exact.userLocationTracking.logging.TimestampedValue;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;

import java.util.ArrayList;

/**
 * The location tracking's whole in-app log, newest first (from the debug screen, TestActivity).
 */
public class LogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exact_logs);
        final TextView logsView = findViewById(R.id.exact_logs);
        BackgroundHandler.postToDb(new Runnable() {
            @Override
            public void run() {
                // Integer.MAX_VALUE as the limit shows every entry.
                final String text = format(LocationDatabase.AppLogStore.getLogs(), Integer.MAX_VALUE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The text is set here because views may only be touched on the UI thread.
                        logsView.setText(text);
                    }
                });
            }
        });
    }

    /** One line per entry, "time  text", newest first, at most max lines. */
    static String format(ArrayList<TimestampedValue> logs, int max) {
        // A null list yields empty text.
        if (logs == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Example: with five entries and max 2, i takes 4 then 3, so only the two last-stored
        // entries print.
        for (int i = logs.size() - 1, shown = 0; i >= 0 && shown < max; i--, shown++) {
            TimestampedValue log = logs.get(i);
            text.append(DateFormat.format("HH:mm:ss", log.getTimestamp())).append("  ")
                    .append(log.getValue()).append('\n');
        }
        return text.toString();
    }
}
