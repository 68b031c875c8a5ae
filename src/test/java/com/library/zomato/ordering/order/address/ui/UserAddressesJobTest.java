package com.library.zomato.ordering.order.address.ui;

import static org.junit.Assert.assertTrue;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 27, delivery addresses: the address book link, routed by DeepLinkRouter, opens the addresses
 * screen, which lists the signed-in user's saved addresses from
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddressesJobTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void listsTheUsersSavedAddresses() throws Exception {
        UserAddressesActivity page = DeepLinkJobSupport.open("zomato://addressbook", UserAddressesActivity.class);
        String shown = JobTestSupport.waitForText(page, "Rose Avenue");

        assertTrue(shown, shown.contains("Flat 4B, 18 Rose Avenue, Market Square, Springfield"));
    }
}
