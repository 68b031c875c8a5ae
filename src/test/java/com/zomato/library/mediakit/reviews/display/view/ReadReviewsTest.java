package com.zomato.library.mediakit.reviews.display.view;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.zomato.commons.resources.AppPreferences;
import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarContentLayout;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.video.toro.widget.Container;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.display.comments.ReviewSectionsTest;
import com.zomato.library.mediakit.reviews.views.ReviewSnippetForList;
import com.zomato.ui.android.CollectionViews.ZPhotoRow;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;


import stubserver.StubServer;

/**
 * Read reviews: the restaurant page's "read all" opens the restaurant's reviews in tabs
 * (all, positive, critical, the user's own) from the stand-in server; a review's comment button opens the review on its own screen with
 * its comments and the photos its writer posted, which open full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadReviewsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        StubServer.reset();
        // no presenter or observer kept for the process by a reviews screen an earlier test left open (Android would have destroyed it)
        ReviewSectionsTest.forgetReviewsScreens();
        DeepLinkJobSupport.standAt(101);
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @After
    public void signOut() {
        AppPreferences.putString("access_token", "");
        AppPreferences.putInt("uid", 0);
    }

    /** Brings the view onto the screen and, where the floating bar lies over it, drags the page up until it shows above the bar. */
    private static void aboveFloatingBar(View root, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        int[] bar = new int[2];
        view.getLocationInWindow(at);
        find(root, ZFloatingBarContentLayout.class).getLocationInWindow(bar);
        int over = at[1] + view.getHeight() - bar[1];
        if (over > 0) {
            View list = find(root, Container.class);
            float x = list.getWidth() / 2f;
            float from = bar[1] - 10;
            // a finger's scroll starts once it has moved past the touch slop
            JobTestSupport.drag(list, x, from, x, from - over - 2 * ViewConfiguration.get(root.getContext()).getScaledTouchSlop());
        }
    }

    @Test
    public void reviewsInTabsThenOneReviewWithItsComments() throws Exception {
        // the restaurant page (opened by its link): its reviews section's "read all" opens the reviews
        TabbedRestaurantActivity page = DeepLinkJobSupport.open("zomato://r/5001", TabbedRestaurantActivity.class);
        JobTestSupport.waitForText(page, "Read all 6 reviews");
        // the section is below a phone screen's fold: a finger scrolls it up above the page's floating bar, then taps it
        View readAll = JobTestSupport.reach(page.getWindow().getDecorView(), "Read all 6 reviews");
        aboveFloatingBar(page.getWindow().getDecorView(), readAll);
        JobTestSupport.touch(readAll);
        ReviewsActivity reviews = DeepLinkJobSupport.started(ReviewsActivity.class, "Read all 6 reviews");
        final View root = reviews.getWindow().getDecorView();
        final ViewPager pager = find(root, ViewPager.class);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("All Reviews", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Positive", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("Critical", pager.getAdapter().getPageTitle(2).toString());
        assertEquals("My Reviews", pager.getAdapter().getPageTitle(3).toString());

        // the first tab lists the six reviews, newest first
        JobTestSupport.waitForText(reviews, "Lovely ambience and a menu with something for everyone.");
        View newest = JobTestSupport.reach(root, "Lovely ambience and a menu with something for everyone.");
        assertNotNull(newest);
        while (!(newest instanceof ReviewSnippetForList)) {
            newest = (View) newest.getParent();
        }
        JobTestSupport.touch(newest.findViewById(R.id.social_comment_layout));
        Intent details = shadowOf(reviews).getNextStartedActivity();
        assertNotNull("the review opens", details);
        assertEquals(ReviewDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(9001, details.getIntExtra("review_id", 0));

        ReviewDetails review = Robolectric.buildActivity(ReviewDetails.class, details).setup().visible().get();
        final View detailsRoot = review.getWindow().getDecorView();
        String shown = JobTestSupport.waitForText(review, "Agree, the service is quick!");
        assertTrue("the comment", shown.contains("Agree, the service is quick!"));
        assertTrue("the review", shown.contains("Lovely ambience and a menu with something for everyone."));
        assertTrue("who wrote it", shown.contains("Asha Rao"));

        // the photos Asha posted of the place, a strip of their pictures; a finger on the second opens them full screen there
        ZPhotoRow strip = find(detailsRoot, ZPhotoRow.class);
        waitUntil(() -> strip.getChildCount() == 3 && JobTestSupport.picture(find(strip.getChildAt(1), ImageView.class)) != null);
        assertEquals("the review's three photos", 3, strip.getChildCount());
        View second = strip.getChildAt(1);
        int finger = (int) (48 * review.getResources().getDisplayMetrics().density);
        assertTrue("the photo shows with a finger's size: " + second.getWidth() + "x" + second.getHeight(),
                second.isShown() && second.getWidth() >= finger && second.getHeight() >= finger);
        assertNotNull("the photo shows its picture", JobTestSupport.picture(find(second, ImageView.class)));
        JobTestSupport.touch(second);
        Intent media = shadowOf(review).getNextStartedActivity();
        assertNotNull("the photo opens the gallery", media);
        assertEquals(ZGallery.class.getName(), media.getComponent().getClassName());
        ZGallery gallery = Robolectric.buildActivity(ZGallery.class, media).setup().visible().get();
        ViewPager photos = gallery.findViewById(android.R.id.list);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals("at the photo tapped", 1, photos.getCurrentItem());
        assertTrue("the photo shows full screen", waitUntil(() -> JobTestSupport.picture(find(photos, ImageView.class)) != null));
    }

    /** A review's photos show as square thumbnails also when there are fewer than a row holds (Asha's review has three). */
    @Test
    public void aReviewsPhotosShowSquare() throws Exception {
        ReviewDetails review = DeepLinkJobSupport.open("zomato://review/9001", ReviewDetails.class);
        JobTestSupport.waitForText(review, "Lovely ambience and a menu with something for everyone.");
        ZPhotoRow strip = find(review.getWindow().getDecorView(), ZPhotoRow.class);
        waitUntil(() -> strip.getChildCount() == 3 && strip.getChildAt(2).getWidth() > 0);
        for (int i = 0; i < 3; i++) {
            View photo = strip.getChildAt(i);
            assertEquals("photo " + i + " is square", photo.getWidth(), photo.getHeight());
        }
    }

    @Test
    public void theReviewsLinkCarriesOnlyTheRestaurantId() throws Exception {
        ReviewsActivity reviews = DeepLinkJobSupport.open("zomato://r/5001/reviews?res_name=Saffron%20Court", ReviewsActivity.class);
        final View root = reviews.getWindow().getDecorView();
        final ViewPager pager = find(root, ViewPager.class);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals(4, pager.getAdapter().getCount());
        String shown = JobTestSupport.waitForText(reviews, "Waited forty minutes for a table even with a booking.");
        assertTrue(shown, shown.contains("Waited forty minutes for a table even with a booking."));
    }

    @Test
    public void aReviewLinkFetchesTheReviewFromTheServer() throws Exception {
        // only the review's id, fetched over the network
        ReviewDetails review = DeepLinkJobSupport.open("zomato://review/9004", ReviewDetails.class);
        final View root = review.getWindow().getDecorView();
        String shown = JobTestSupport.waitForText(review, "Superb food and quick service.");
        assertTrue("the review", shown.contains("Superb food and quick service."));
        assertTrue(shown, shown.contains("Asha Rao"));
    }

    @Test
    public void aFirstCommentShowsOnceUnderItsHeader() throws Exception {
        ReviewDetails review = DeepLinkJobSupport.open("zomato://review/9004", ReviewDetails.class);
        JobTestSupport.waitForText(review, "Superb food and quick service.");
        ZEditTextFinal input = review.findViewById(R.id.commentEditText);
        JobTestSupport.touch(input.getEditText());
        input.getEditText().setText("Agreed about the naan.");
        JobTestSupport.touch(review.findViewById(R.id.postCommentTextView));
        JobTestSupport.waitForText(review, "Agreed about the naan.");
        waitUntil(() -> false, 1000);

        List<String> texts = JobTestSupport.shownTexts(review.getWindow().getDecorView());
        assertEquals("the comment shows once: " + texts, 1, Collections.frequency(texts, "Agreed about the naan."));
        assertEquals("under its header: " + texts, "Comment", texts.get(texts.indexOf("Agreed about the naan.") - 1));
        assertTrue("and counts once: " + texts, texts.contains("4 likes · 1 comment"));
    }
}
