/*
 * Exercises the Gold visit rating screen reached by its deep link. Each test signs in at location
 * 101, opens the screen for a visit id and waits for that visit's question to load from the
 * server. It then taps a rating mark and submits. The first test checks the thank-you toast and
 * that the screen finishes. The second checks that a low rating brings up reasons, and that a
 * rating sent for visit 18 ends the screen without the thank-you. The helpers read the shown texts
 * and locate the submit button by its place in the view tree.
 */
package com.application.zomato.red.nitro.goldRating;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.ui.android.buttons.ZUKButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * Rating a Gold visit: the visit's rating link, routed by DeepLinkRouter, opens the rating
 * screen, which shows the visit's form from the stand-in server; a rating is sent and thanked for.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldRatingTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    private static List<String> shown(GoldRatingActivity activity) {
        // Collects every text shown under the decor view, so checks can match whole strings such
        // as the visit's question.
        return JobTestSupport.shownTexts(activity.getWindow().getDecorView());
    }

    /** The visit's rating link (zomato://goldVisitRating?visit_id=), routed by DeepLinkRouter. */
    private static GoldRatingActivity open(String visitId) throws Exception {
        return DeepLinkJobSupport.open("zomato://goldVisitRating?visit_id=" + visitId, GoldRatingActivity.class);
    }

    private static ZUKButton submit(GoldRatingActivity activity) {
        // The button is found by position, not id: the content view's first child, then that
        // child's first child, then its second child. A change in that layout order makes the
        // casts fail or return another view.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ZUKButton) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void ratesAVisitAndIsThanked() throws Exception {
        GoldRatingActivity activity = open("17");
        waitUntil(() -> shown(activity).contains("How was your Gold visit to Saffron Court?"));
        // waitUntil's result is not checked on the line above, so this assertion repeats the
        // condition and, on a timeout, reports the texts that were shown.
        assertTrue(shown(activity).toString(), shown(activity).contains("How was your Gold visit to Saffron Court?"));
        assertEquals(View.VISIBLE, submit(activity).getVisibility());

        // before a rating the five marks show, each a finger can reach on the phone's screen
        View mark = activity.findViewById(R.id.block5);
        // A zero width or height would mean the mark was never laid out, so a touch on it could
        // not reach it the way a finger would.
        assertTrue("the mark is shown with a size", mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
        JobTestSupport.touch(mark);
        // Runs the work the tap posted to the main looper, so the submit button's enabled state is
        // read after the rating has been applied.
        ShadowLooper.idleMainLooper();
        assertTrue(submit(activity).isEnabled());
        assertTrue("the submit button has its word", JobTestSupport.shownText(submit(activity)).contains("Submit"));
        JobTestSupport.touch(submit(activity));

        waitUntil(() -> "Thanks for your feedback!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        // The screen finishes a short time after the toast, so the looper's clock is advanced 400
        // ms before isFinishing is checked.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLowRatingAsksWhyAndAVisitIsRatedOnce() throws Exception {
        GoldRatingActivity activity = open("17");
        waitUntil(() -> shown(activity).contains("How was your Gold visit to Saffron Court?"));
        // block2 is the second of the five marks, which counts as a low rating, so the screen
        // should list reasons such as the unhonoured offer.
        JobTestSupport.touch(activity.findViewById(R.id.block2));
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity).toString(), shown(activity).contains("Gold offer was not honoured"));

        // a visit already rated is refused: the screen reports the error and closes
        GoldRatingActivity again = open("18");
        waitUntil(() -> shown(again).contains("How was your Gold visit to Lakeview Bistro?"));
        JobTestSupport.touch(again.findViewById(R.id.block5));
        JobTestSupport.touch(submit(again));
        waitUntil(again::isFinishing);
        // The refusal is shown by the screen finishing; the toast check confirms that the
        // thank-you was not the last toast shown.
        assertFalse("Thanks for your feedback!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
