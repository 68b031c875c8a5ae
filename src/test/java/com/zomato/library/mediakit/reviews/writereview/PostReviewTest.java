package com.zomato.library.mediakit.reviews.writereview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.model.PostDetails;
import com.application.zomato.upload.UploadManager3;
import com.application.zomato.upload.UploadService;
import com.google.gson.JsonArray;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.display.view.ReviewDetails;
import com.zomato.library.mediakit.reviews.writereview.preview.PreviewReviewActivity;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.rating.DeliveryRating;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Write a review: the write-review link, routed by DeepLinkRouter, opens the restaurant
 * chooser; the user finds the restaurant on the server, rates it (the rating goes to the server),
 * writes the review, previews it and posts it; the app sends it in its upload service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PostReviewTest {

    private static final String TEXT = "The butter chicken was rich and smoky, the naan came hot and "
            + "blistered, and the dal makhani had simmered for hours. Service was quick and friendly, "
            + "though the room gets loud on weekends.";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
    }

    @After
    public void signOut() throws Exception {
        AppPreferences.putString("access_token", "");
        AppPreferences.putInt("uid", 0);
        SplashTest.releaseDevice();
    }

    private static void submit(WriteReviewActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        JobTestSupport.touch(toolbar.findViewById(R.id.write_review_submit));
    }

    @Test
    public void ratesWritesPreviewsAndPostsTheReview() throws Exception {
        // Asha opened the app at Home, which fetched who she is
        DeepLinkJobSupport.standAt(101);
        DeepLinkJobSupport.home();
        assertTrue(waitUntil(() -> AppPreferences.getInt("numFollowers", 0) == 2));
        // the write-review link opens the restaurant chooser; the user finds the restaurant and picks it
        ChooseRestaurantActivity choose = DeepLinkJobSupport.open("zomato://writereview", ChooseRestaurantActivity.class);
        find(choose.getWindow().getDecorView(), SecondarySearchEditText.class).setText("Saffron");
        JobTestSupport.touch(choose.getWindow().getDecorView(), "Saffron Court");
        WriteReviewActivity write = DeepLinkJobSupport.started(WriteReviewActivity.class, "the chooser");
        // the back stack the link built below the chooser (Home) is not followed
        while (shadowOf(write).getNextStartedActivity() != null) {
        }
        View root = write.getWindow().getDecorView();
        NitroTagEditText text = find(root, NitroTagEditText.class);

        // too short first: the screen asks for more
        text.setText("Good food.");
        ShadowLooper.idleMainLooper();
        submit(write);
        assertEquals(write.getString(R.string.review_not_long_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(write).getNextStartedActivity());

        // long enough but not rated yet; a friend is tagged by typing @ and picking them
        text.setText(TEXT);
        text.getEditText().setSelection(text.getEditText().length());
        for (char c : " @Ben".toCharArray()) {
            text.getEditText().getText().insert(text.getEditText().getSelectionEnd(), String.valueOf(c));
            ShadowLooper.idleMainLooper();
        }
        JobTestSupport.waitForText(write, "Ben Okafor");
        JobTestSupport.touch(root, "Ben Okafor");
        ShadowLooper.idleMainLooper();
        submit(write);
        assertEquals(write.getString(R.string.review_provide_rating), ShadowToast.getTextOfLatestToast());

        View mark = find(root, DeliveryRating.class).findViewById(R.id.block4);
        assertTrue("the mark is shown with a size", mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
        JobTestSupport.touch(mark);
        // the rating (4 of 5) is the user's rating of the restaurant on the server, out of 10
        JsonArray ratings = Data.table("restaurant/user_state.json", "ratings");
        assertTrue(waitUntil(() -> Data.find(Data.where(ratings, "user_id", "1001"), "res_id", "5001") != null));
        assertEquals(8, Data.find(Data.where(ratings, "user_id", "1001"), "res_id", "5001").get("rating").getAsInt());
        submit(write);
        Intent preview = shadowOf(write).getNextStartedActivity();
        assertNotNull("the preview opens", preview);
        assertEquals(PreviewReviewActivity.class.getName(), preview.getComponent().getClassName());

        PreviewReviewActivity shown = Robolectric.buildActivity(PreviewReviewActivity.class, preview).setup().visible().get();
        // the review's header is the writer's, as the server counts her
        String header = JobTestSupport.waitForText(shown, "3 Reviews, 2 Followers");
        assertTrue(header, header.contains("Asha Rao\n3 Reviews, 2 Followers"));
        assertEquals("previewing kept a draft", 5001, ServiceHolder.getInstance().getMediaItem(5001).getPhotoId());
        JobTestSupport.touch(shown.getWindow().getDecorView(), "Submit Review");
        assertEquals("the posted review is no longer a draft", 0, ServiceHolder.getInstance().getMediaItem(5001).getPhotoId());
        Intent upload = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getIntExtra(UploadManager3.EXTRA_UPLOAD_TYPE, 0) == UploadManager3.TYPE_REVIEW) {
                upload = started;
            }
        }
        assertNotNull("the review goes to the upload service", upload);
        PostDetails posted = (PostDetails) upload.getSerializableExtra(UploadManager3.EXTRA_UPLOAD_OBJECT);
        assertTrue(posted.title, posted.title.startsWith(TEXT));
        assertEquals(1, posted.labelsByKey.size());
        assertEquals(4.0, posted.ratio, 0.0);
        assertEquals(5001, posted.position);
        assertTrue(shown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());

        // the preview's result closes the writing screen
        shadowOf(write).receiveResult(preview, Activity.RESULT_OK, null);
        assertTrue(write.isFinishing());

        // the upload service posts it, with the tagged friend, and the server keeps it
        JsonArray reviews = Data.table("review/reviews.json", "reviews");
        int before = reviews.size();
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        assertTrue("the review reaches the server", waitUntil(() -> reviews.size() > before));
        assertTrue(Data.field(reviews.get(reviews.size() - 1), "review_text").getAsString().startsWith(TEXT));

        // the posted review, opened by its link, names the tagged friend
        ReviewDetails review = DeepLinkJobSupport.open("zomato://review/" + Data.field(reviews.get(reviews.size() - 1), "id").getAsString(), ReviewDetails.class);
        String read = JobTestSupport.waitForText(review, TEXT.substring(0, 20));
        assertTrue(read, read.contains("Ben Okafor") && !read.contains("Tag"));
        // its writer's bar: the delete icon (a glyph, not a word broken in its slot) asks first
        JobTestSupport.touch(review.getWindow().getDecorView(), "\u232B");
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null && JobTestSupport.shownText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("delete this review")));
        // Delete removes it: the server no longer has it and its page closes
        JobTestSupport.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        assertTrue("the review is gone", waitUntil(() -> review.isFinishing() && reviews.size() == before));
    }

    /** The chooser's search box emptied while a search is on its way shows no results of that search. */
    @Test
    public void emptiedSearchShowsNoLateResults() throws Exception {
        DeepLinkJobSupport.standAt(101);
        ChooseRestaurantActivity choose = DeepLinkJobSupport.open("zomato://writereview", ChooseRestaurantActivity.class);
        SecondarySearchEditText box = find(choose.getWindow().getDecorView(), SecondarySearchEditText.class);
        box.setText("Saffron");
        JobTestSupport.waitForText(choose, "Saffron Court");
        // one letter removed starts a new search; the box is emptied before it answers
        box.setText("Saffro");
        box.setText("");
        // the search's answer, had it been let through, would have come in this time
        waitUntil(() -> false, 2000);
        String shown = JobTestSupport.shownText(choose);
        assertFalse(shown, shown.contains("Saffron Court"));
    }
}
