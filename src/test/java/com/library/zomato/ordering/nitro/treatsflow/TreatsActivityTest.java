package com.library.zomato.ordering.nitro.treatsflow;

import static com.library.zomato.ordering.JobTestSupport.shownTexts;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.library.zomato.ordering.OrderingTestApp;
import com.zomato.commons.resources.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Job 33, the Treats membership: the Treats screen shows the plan from the stand-in server, its
 * partner restaurants and, for a user who has not bought it, the button that buys it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderingTestApp.class, qualifiers = "w360dp-h2000dp")
public class TreatsActivityTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        ((OrderingTestApp) RuntimeEnvironment.getApplication()).standAt(101);
    }

    @Test
    public void showsThePlanAndOffersToBuyIt() throws Exception {
        TreatsActivity activity = Robolectric.buildActivity(TreatsActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownTexts(root).contains("How it works");
            }
        });
        List<String> texts = shownTexts(root);
        assertTrue(texts.toString(), texts.contains("Buy the membership"));
        // A partner restaurant of the plan, and the purchase offered to a user without it.
        assertTrue(texts.toString(), texts.contains("Saffron Court"));
        assertTrue(texts.toString(), texts.contains("Buy Treats $9"));
    }
}
