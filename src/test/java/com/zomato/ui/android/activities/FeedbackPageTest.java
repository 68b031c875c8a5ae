/*
 * Runs the feedback page end to end against StubServer. The server starts once for the class and
 * is reset before each test, and each test opens the page with DeepLinkJobSupport.open and a
 * feedback link. The first test types a message to enable submit, touches it, waits for the page
 * to finish, and checks the toast and the single stored feedback row. The second test checks that
 * blank text keeps submit disabled, and that with no active network the page stays open and
 * nothing is stored.
 */
package com.zomato.ui.android.activities;

import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Sending feedback: the feedback link, routed by DeepLinkRouter, opens the feedback page,
 * which posts the message to the stand-in server with the app's device details, thanks the user and
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPageTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; each test then relies on the reset below for an empty
        // feedback table, which the offline test asserts.
        StubServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        StubServer.reset();
        DeepLinkJobSupport.standAt(101);
    }

    @Test
    public void sentFeedbackReachesTheServerAndThePageCloses() throws Exception {
        final FeedbackPage page = DeepLinkJobSupport.open("zomato://feedback", FeedbackPage.class);
        View submit = page.findViewById(R.id.submit_button);
        ZEditTextFinal message = page.findViewById(R.id.feedback_edit_text);

        // Submit starts disabled while the message is empty.
        assertFalse(submit.isEnabled());
        message.setText("The menu photos take long to load");
        assertTrue(submit.isEnabled());

        touch(submit);
        // Waits until the page finishes rather than asserting right after the touch.
        waitUntil(page::isFinishing);

        assertTrue(page.isFinishing());
        assertEquals(ResourceUtils.getString(R.string.ui_kit_thank_you_for_feedback), ShadowToast.getTextOfLatestToast());
        // Reads what the server stored under support/feedback.json; exactly one row shows that a
        // single post was made.
        JsonArray sent = Data.table("support/feedback.json", "feedback");
        assertEquals(1, sent.size());
        JsonObject feedback = sent.get(0).getAsJsonObject();
        assertEquals("The menu photos take long to load", feedback.get("message").getAsString());
        // Only checks that the attachment contains "Android ", not its full device details.
        assertTrue(feedback.get("attachment").getAsString().contains("Android "));
    }

    @Test
    public void blankFeedbackCannotBeSentAndOfflineFeedbackStaysOnThePage() throws Exception {
        final FeedbackPage page = DeepLinkJobSupport.open("zomato://feedback", FeedbackPage.class);
        View submit = page.findViewById(R.id.submit_button);
        ZEditTextFinal message = page.findViewById(R.id.feedback_edit_text);

        // Whitespace-only text counts as blank, so submit stays disabled.
        message.setText("   ");
        assertFalse(submit.isEnabled());

        message.setText("Late delivery");
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the tap.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        touch(submit);
        // Runs queued main-thread work, so any toast or finish call has happened before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertFalse(page.isFinishing());
        assertEquals(ResourceUtils.getString(R.string.app_no_internet_message), ShadowToast.getTextOfLatestToast());
        // Zero rows shows that nothing reached the server.
        assertEquals(0, Data.table("support/feedback.json", "feedback").size());
    }
}
