package com.application.zomato.activities.brandpage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 13, the brand page: a brand's link lists the outlets of that chain in the user's city from
 * the stand-in server, each with its locality and address; outlets in other cities stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandPageJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void standAtMarketSquare() throws Exception {
        DeepLinkJobSupport.standAt(101);
    }

    @Test
    public void brandLinkListsTheChainsOutlets() throws Exception {
        BrandPageActivity page = DeepLinkJobSupport.open("zomato://brand/9001?brand_name=Slice%20Republic", BrandPageActivity.class);
        String shown = JobTestSupport.waitForText(page, "Old Town");

        assertTrue(shown, shown.contains("Slice Republic"));
        assertTrue(shown, shown.contains("22 Clock Tower Square, Old Town, Springfield"));
        assertFalse(shown, shown.contains("Harbour Point"));
    }
}
