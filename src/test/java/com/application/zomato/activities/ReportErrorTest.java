/*
 * Runs the report-an-error flow under Robolectric against the local stub server: a restaurant page
 * is opened by its link, its report row leads into ReportError, a send with no reason ticked is
 * refused, and a send with the phone reason ticked is checked in the server's error_reports table.
 * The server is started once per class. Before each test it is reset and a signed-in user's token
 * and uid are stored in AppPreferences. After each test the location kit is released.
 */
package com.application.zomato.activities;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 42 (report an error): the restaurant page's report-an-error row opens ReportError, where a
 * signed-in user reports wrong information on the restaurant; a report that names nothing wrong is
 * not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReportErrorTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Before
    public void signIn() throws Exception {
        StubServer.reset();
        // The token and uid 1001 stored here are what the saved report's user_id is later checked
        // against.
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    /**
     * Reads the reports array of the server's user/error_reports.json table, where sent reports
     * are expected to land.
     */
    private static JsonArray reports() {
        return Data.table("user/error_reports.json", "reports");
    }

    @Test
    public void reportNamingWhatIsWrongIsSentAndTheRestaurantPageGetsOk() throws Exception {
        // the restaurant page (opened by its link): its report-an-error row opens the report
        DeepLinkJobSupport.standAt(101);
        // Opening the page by its link fixes the restaurant as 5001, which the saved report's
        // res_id must match.
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        // The page fills in after its data arrives, so the test waits for the name before
        // scrolling to the row.
        JobTestSupport.waitForText(page, "Saffron Court");
        JobTestSupport.reach(page.getWindow().getDecorView(), "Report an error");
        // errorIcon sits inside the row, so its parent is the row whose shown text is checked and
        // which is touched.
        View row = page.findViewById(R.id.errorIcon);
        assertEquals("Report an error", JobTestSupport.shownText((View) row.getParent()).trim());
        JobTestSupport.touch((View) row.getParent());
        ReportError activity = DeepLinkJobSupport.started(ReportError.class, "the report-an-error row");
        assertEquals("Saffron Court", ((TextView) activity.findViewById(R.id.report_error_restaurant)).getText().toString());

        // A send with no reason ticked must be refused.
        JobTestSupport.touch(activity.findViewById(R.id.report_error_send));
        // The sleep lets any request answer on the network threads, and idling runs whatever that
        // posts back, so a send that wrongly went out would show in the count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, reports().size());

        // Ticking the phone box names one thing as wrong, which makes the report sendable.
        JobTestSupport.touch(activity.findViewById(R.id.report_error_phone));
        assertTrue(((CheckBox) activity.findViewById(R.id.report_error_phone)).isChecked());
        ((EditText) activity.findViewById(R.id.report_error_comment)).setText("It is +1 555 0142");
        JobTestSupport.touch(activity.findViewById(R.id.report_error_send));
        // waitUntil keeps checking until the screen finishes, or gives up and fails with "timed
        // out".
        assertTrue("timed out", waitUntil(() -> activity.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Saffron Court"));
        JsonObject report = reports().get(0).getAsJsonObject();
        assertEquals(5001, report.get("res_id").getAsInt());
        // With only the phone box ticked, the reasons field holds the single value "phone".
        assertEquals("phone", report.get("reasons").getAsString());
        assertEquals("It is +1 555 0142", report.get("comment").getAsString());
        assertEquals(1001, report.get("user_id").getAsInt());
    }
}
