package com.application.zomato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.review.drafts.view.ReviewDraftsActivity;
import com.library.zomato.ordering.JobTestSupport;

import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The review drafts the write-review screen keeps through the app's media kit service: the app's drafts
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

    /** A saved draft comes back for its restaurant, listed from Home's drawer by its name, and opens or goes by its buttons. */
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
        assertTrue(shown, shown.contains("Saffron Court"));

        // its Edit reopens it for writing; its Delete, confirmed, drops it
        JobTestSupport.touch(drafts.getWindow().getDecorView(), "Edit");
        DeepLinkJobSupport.started(WriteReviewActivity.class, "the draft's Edit");
        JobTestSupport.touch(drafts.getWindow().getDecorView(), "Delete");
        JobTestSupport.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertEquals(0, service.getMediaItem(5001).getPhotoId());
    }
}
