package com.application.zomato.app;

import static org.junit.Assert.assertEquals;

import com.zomato.library.mediakit.model.MediaItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The review drafts (job 17) the write-review screen keeps through the app's media kit service: the app's drafts
 * table, in the app's own database folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewDraftsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** A saved draft comes back for its restaurant until it is removed. */
    @Test
    public void aSavedDraftComesBackUntilRemoved() {
        MediaKitServiceImpl service = new MediaKitServiceImpl();
        service.setMediaItem(5001, new MediaItem("Saffron Court", 5001, 1700000000L, 4f, "Lovely biryani", 0));
        assertEquals("Lovely biryani", service.getMediaItem(5001).getTitle());

        service.removeAt(5001);
        assertEquals(0, service.getMediaItem(5001).getPhotoId());
    }
}
