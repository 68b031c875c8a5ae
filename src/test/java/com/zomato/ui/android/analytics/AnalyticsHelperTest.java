/*
 * Sends one plan event through AnalyticsHelper.trackEventWithPlan and checks both outputs. One is
 * the last RequestConfig the host app recorded; the other is the line JumboManager hands its
 * listener, polled from a queue for up to ten seconds. City 4 is stored in AppPreferences first so
 * the jumbo line can carry it, and tearDown resets both static settings.
 */
package com.zomato.ui.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.common.ResultListener;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A plan event goes to the host's analytics with its trackers and to Jumbo with its city and plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class AnalyticsHelperTest {

    @After
    public void tearDown() {
        // Both settings are static, so leaving them set would carry into later tests in the same
        // process.
        DebugLogger.enabled = false;
        JumboManager.setListener(null);
    }

    @Test
    public void planEventCarriesCityAndPlanToBothSinks() throws InterruptedException {
        StandInHostApp app = (StandInHostApp) RuntimeEnvironment.getApplication();
        AppPreferences.putInt("city_id", 4);
        // The listener's result comes through a thread-safe queue, so the test can wait on poll.
        final BlockingQueue<String> logged = new LinkedBlockingQueue<>();
        DebugLogger.enabled = true;
        JumboManager.setListener(new ResultListener() {
            @Override
            public void onResult(String result) {
                logged.add(result);
            }
        });

        AnalyticsHelper.trackEventWithPlan("gold_plan_viewed", "7");

        RequestConfig config = app.requests.get(app.requests.size() - 1);
        assertEquals("gold_plan_viewed", config.eventName);
        assertEquals("7", config.attributes.get("plan_id"));
        // Both tracker flags must be set on the same config.
        assertTrue(config.isPrimaryTracking && config.isSecondaryTracking);

        String jumbo = logged.poll(10, TimeUnit.SECONDS);
        // The line is checked as key=value text for the event name, city 4 from preferences, and
        // plan 7.
        assertTrue(jumbo, jumbo.contains("ename=gold_plan_viewed") && jumbo.contains("city_id=4")
                && jumbo.contains("plan_id=7"));
    }
}
