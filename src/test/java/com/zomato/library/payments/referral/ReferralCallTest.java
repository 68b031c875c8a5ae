/*
 * Checks the order of callbacks a ReferralCall makes when the stored access token is empty. Each
 * callback's name is recorded into a list, and the whole sequence is compared.
 */
package com.zomato.library.payments.referral;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The referral call the referral screen (ordering) makes: a guest's request fails and the call
 * reports an error. (A signed-in user's code is shown through the screen, ReferralJobTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ReferralCallTest {

    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        StubServer.start();
        StubServer.reset();
    }

    private void fetch() throws Exception {
        // An anonymous subclass records which of the three hooks run. The arguments "whatsapp" and
        // 1 are passed as given.
        new ReferralCall("whatsapp", 1) {
            @Override
            protected void onStart() {
                events.add("start");
            }

            @Override
            protected void onFinish(ReferralInfo data) {
                events.add("finish");
            }

            @Override
            protected void onError() {
                events.add("error");
            }
        }.getReferralCode();
        // The callbacks can arrive after getReferralCode returns, so the test waits for two
        // events: start, plus either finish or error.
        waitUntil(() -> events.size() >= 2);
    }

    @Test
    public void aGuestsRequestFails() throws Exception {
        // Stores an empty access token, the state this test treats as a guest.
        AppPreferences.putString("access_token", "");
        fetch();
        // Comparing the list's text checks both the order of the callbacks and that finish never
        // fired.
        assertEquals("[start, error]", events.toString());
    }
}
