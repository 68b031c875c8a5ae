package com.zomato.ui.android.activities;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 41, sending feedback: the feedback page posts the message to the stand-in server, thanks the
 * user and closes. Launched directly until the start part joins it, in StandInHostApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class FeedbackPageTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void sentFeedbackReachesTheServerAndThePageCloses() throws Exception {
        ActivityController<FeedbackPage> controller = Robolectric.buildActivity(FeedbackPage.class,
                FeedbackPage.createIntent(RuntimeEnvironment.application, 2)).setup();
        final FeedbackPage page = controller.get();
        View submit = page.findViewById(R.id.submit_button);
        ZEditTextFinal message = page.findViewById(R.id.feedback_edit_text);

        assertFalse(submit.isEnabled());
        message.setText("The menu photos take long to load");
        assertTrue(submit.isEnabled());

        submit.performClick();
        waitUntil(page::isFinishing);

        assertTrue(page.isFinishing());
        assertEquals(ResourceUtils.getString(R.string.ui_kit_thank_you_for_feedback), ShadowToast.getTextOfLatestToast());
        JsonArray sent = Data.table("support/feedback.json", "feedback");
        assertEquals(1, sent.size());
        JsonObject feedback = sent.get(0).getAsJsonObject();
        assertEquals("The menu photos take long to load", feedback.get("message").getAsString());
        assertEquals("device: robolectric", feedback.get("attachment").getAsString());
    }

    @Test
    public void blankFeedbackCannotBeSentAndOfflineFeedbackStaysOnThePage() throws Exception {
        final FeedbackPage page = Robolectric.buildActivity(FeedbackPage.class,
                FeedbackPage.createIntent(RuntimeEnvironment.application, 1)).setup().get();
        View submit = page.findViewById(R.id.submit_button);
        ZEditTextFinal message = page.findViewById(R.id.feedback_edit_text);

        message.setText("   ");
        assertFalse(submit.isEnabled());

        message.setText("Late delivery");
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        submit.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(page.isFinishing());
        assertEquals(ResourceUtils.getString(R.string.app_no_internet_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Data.table("support/feedback.json", "feedback").size());
    }
}
