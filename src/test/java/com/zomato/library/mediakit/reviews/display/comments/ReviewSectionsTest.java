package com.zomato.library.mediakit.reviews.display.comments;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zomato.library.mediakit.MediaKitTestHost;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.mvvm.adapter.ReviewAdapterItem;
import com.zomato.ui.android.snippets.network.events.ReviewObservable;
import com.zomato.zdatakit.restaurantModals.Review;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;


/**
 * The reviews the review tabs show: a restaurant's sections from the stand-in server (all,
 * positive, critical, the user's own) with their counts and reviews, newest first; a restaurant
 * the server doesn't know reports a failed fetch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class ReviewSectionsTest {

    static class Recorder implements ReviewsPresenter.PagingListener {
        boolean started, fetched, failed;
        @Override public void onDataFetchStarted() { started = true; }
        @Override public void onDataFetchedFromNetwork() { fetched = true; }
        @Override public void onDataFetchedFromCache() { }
        @Override public void onDataFetchFailed() { failed = true; }
        @Override public void onPageRequested() { }
    }

    /**
     * Clears what a destroyed reviews screen clears: the presenters kept for the process and the review
     * observers (Robolectric destroys no screen an earlier test left open, as Android would).
     */
    public static void forgetReviewsScreens() throws Exception {
        Field instances = ReviewsPresenter.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        ReviewObservable.getInstance().deleteObservers();
    }

    @Before
    public void setUp() throws Exception {
        // the stand-in's reviews as they ship (a review test before this one may have posted one)
        StubServer.reset();
        // and no presenter or observer kept for the process by a reviews screen an earlier test left open
        forgetReviewsScreens();
        MediaKitTestHost.register();
    }

    @After
    public void tearDown() {
        MediaKitTestHost.unregister();
    }

    @Test
    public void aRestaurantsReviewsComeInTheirSections() throws Exception {
        final Recorder recorder = new Recorder();
        ReviewsPresenter presenter = ReviewsPresenter.obtain(5001, "", recorder, new Bundle());
        presenter.provideData();
        waitUntil(() -> recorder.fetched || recorder.failed);

        assertTrue(recorder.started);
        assertTrue(recorder.fetched);
        assertEquals(4, presenter.getKeyCount());
        assertEquals("All Reviews", presenter.getKeyAt(0));
        assertEquals("Positive", presenter.getKeyAt(1));
        assertEquals("Critical", presenter.getKeyAt(2));
        assertEquals("My Reviews", presenter.getKeyAt(3));
        assertEquals(6, presenter.getCountForKey("All Reviews"));
        // 4.5, 4, 5 and 4 are positive; 2.5 is critical
        assertEquals(4, presenter.getCountForKey("Positive"));
        assertEquals(1, presenter.getCountForKey("Critical"));
        assertEquals("not signed in: no reviews of one's own", 0, presenter.getCountForKey("My Reviews"));
        assertEquals(6, presenter.getReviewsForKey("All Reviews").size());
        assertEquals("Saffron Court", presenter.getRestaurant().getName());

        Review critical = ((ReviewAdapterItem) presenter.getReviewsForKey("Critical").get(0)).getReview();
        assertEquals(9002, critical.getReviewIdNumber());
        assertEquals(2.5, critical.getRating(), 0.0);
    }

    @Test
    public void anUnknownRestaurantsReviewsFail() throws Exception {
        final Recorder recorder = new Recorder();
        ReviewsPresenter presenter = ReviewsPresenter.obtain(4040, "", recorder, new Bundle());
        presenter.provideData();
        waitUntil(() -> recorder.fetched || recorder.failed);

        assertTrue(recorder.failed);
        assertEquals(0, presenter.getKeyCount());
    }
}
