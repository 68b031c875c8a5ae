package com.application.zomato.activities;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.application.zomato.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 42 (report an error): a signed-in user reports wrong information on a restaurant, opened as
 * the restaurant page's navigator opens ReportError (res_id, res_name); a report that names nothing
 * wrong is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ReportErrorTest {

    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    private static JsonArray reports() {
        return Data.table("user/error_reports.json", "reports");
    }

    @Test
    public void reportNamingWhatIsWrongIsSentAndTheRestaurantPageGetsOk() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportError.class)
                .putExtra("res_id", 5001).putExtra("res_name", "Saffron Court");
        ReportError activity = Robolectric.buildActivity(ReportError.class, intent).setup().get();
        assertEquals("Saffron Court", ((TextView) activity.findViewById(R.id.report_error_restaurant)).getText().toString());

        activity.findViewById(R.id.report_error_send).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, reports().size());

        ((CheckBox) activity.findViewById(R.id.report_error_phone)).setChecked(true);
        ((EditText) activity.findViewById(R.id.report_error_comment)).setText("It is +1 555 0142");
        activity.findViewById(R.id.report_error_send).performClick();
        assertTrue("timed out", waitUntil(() -> activity.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Saffron Court"));
        JsonObject report = reports().get(0).getAsJsonObject();
        assertEquals(5001, report.get("res_id").getAsInt());
        assertEquals("phone", report.get("reasons").getAsString());
        assertEquals("It is +1 555 0142", report.get("comment").getAsString());
        assertEquals(1001, report.get("user_id").getAsInt());
    }
}
