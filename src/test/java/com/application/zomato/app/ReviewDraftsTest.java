package com.application.zomato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.review.drafts.view.ReviewDraftsActivity;
import com.library.zomato.ordering.JobTestSupport;

import com.zomato.library.mediakit.model.MediaItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The review drafts (job 17) the write-review screen keeps through the app's media kit service: the app's drafts
 * table, in the app's own database folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReviewDraftsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    /** A saved draft comes back for its restaurant, listed from Home's drawer, until it is removed. */
    @Test
    public void aSavedDraftComesBackUntilRemoved() throws Exception {
        MediaKitServiceImpl service = new MediaKitServiceImpl();
        service.setMediaItem(5001, new MediaItem("Saffron Court", 5001, 1700000000L, 4f, "Lovely biryani", 0));
        assertEquals("Lovely biryani", service.getMediaItem(5001).getTitle());

        // Home's drawer shows its drafts row (with the count of drafts kept), which lists the draft
        DeepLinkJobSupport.signedInAt(101);
        ReviewDraftsActivity drafts = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Review drafts", ReviewDraftsActivity.class);
        String shown = JobTestSupport.waitForText(drafts, "Lovely biryani");
        assertTrue(shown, shown.contains("Lovely biryani"));

        service.removeAt(5001);
        assertEquals(0, service.getMediaItem(5001).getPhotoId());
    }
}
