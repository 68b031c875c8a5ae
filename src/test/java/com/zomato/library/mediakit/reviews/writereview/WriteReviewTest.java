package com.zomato.library.mediakit.reviews.writereview;

import static com.library.zomato.ordering.JobTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zomato.library.mediakit.MediaKitTestHost;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.writereview.preview.PreviewReviewActivity;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.rating.DeliveryRating;
import com.zomato.zdatakit.restaurantModals.Review;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 17, write a review: the user rates the restaurant, writes the review, previews it and posts
 * it; the review goes to the host's uploader and the draft kept while writing is restored when the
 * screen is left and opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class WriteReviewTest {

    private static final String TEXT = "The butter chicken was rich and smoky, the naan came hot and "
            + "blistered, and the dal makhani had simmered for hours. Service was quick and friendly, "
            + "though the room gets loud on weekends.";

    private MediaKitTestHost host;

    @Before
    public void setUp() {
        host = MediaKitTestHost.register();
    }

    private static Intent forSaffronCourt() {
        return new Intent(RuntimeEnvironment.getApplication(), WriteReviewActivity.class)
                .putExtra("res_id", 5001)
                .putExtra("res_name", "Saffron Court")
                .putExtra("res_location", "Market Square, Springfield");
    }

    private static void submit(WriteReviewActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.write_review_submit, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ratesWritesPreviewsAndPostsTheReview() {
        ActivityController<WriteReviewActivity> controller =
                Robolectric.buildActivity(WriteReviewActivity.class, forSaffronCourt()).setup().visible();
        WriteReviewActivity write = controller.get();
        View root = write.getWindow().getDecorView();
        NitroTagEditText text = find(root, NitroTagEditText.class);

        // too short first: the screen asks for more
        text.setText("Good food.");
        ShadowLooper.idleMainLooper();
        submit(write);
        assertEquals(write.getString(R.string.review_not_long_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(write).getNextStartedActivity());

        // long enough but not rated yet
        text.setText(TEXT);
        ShadowLooper.idleMainLooper();
        submit(write);
        assertEquals(write.getString(R.string.review_provide_rating), ShadowToast.getTextOfLatestToast());

        find(root, DeliveryRating.class).findViewById(R.id.block4).performClick();
        submit(write);
        Intent preview = shadowOf(write).getNextStartedActivity();
        assertNotNull("the preview opens", preview);
        assertEquals(PreviewReviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("the review is kept as a draft while it is written", TEXT, host.drafts.get(5001).getTitle());

        PreviewReviewActivity shown = Robolectric.buildActivity(PreviewReviewActivity.class, preview).setup().visible().get();
        find(shown.getWindow().getDecorView(), ZUKButton.class).performClick();
        assertEquals(1, host.submittedReviews.size());
        Bundle posted = host.submittedReviews.get(0);
        Review review = (Review) posted.getSerializable("user_review");
        assertEquals(TEXT, review.getReviewText());
        assertEquals(4.0, review.getRating(), 0.0);
        assertEquals(5001, posted.getInt("res_id"));
        assertEquals(0, posted.getInt("twitter_share"));
        assertTrue(shown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());

        // the preview's result closes the writing screen
        shadowOf(write).receiveResult(preview, Activity.RESULT_OK, null);
        assertTrue(write.isFinishing());
    }

    @Test
    public void leavingKeepsTheDraftAndOpeningAgainRestoresIt() {
        WriteReviewActivity first = Robolectric.buildActivity(WriteReviewActivity.class, forSaffronCourt()).setup().visible().get();
        find(first.getWindow().getDecorView(), DeliveryRating.class).findViewById(R.id.block5).performClick();
        find(first.getWindow().getDecorView(), NitroTagEditText.class).setText("Half written: the biryani");
        first.onBackPressed();
        assertEquals("Half written: the biryani", host.drafts.get(5001).getTitle());
        assertEquals(5f, host.drafts.get(5001).getRating(), 0f);

        WriteReviewActivity again = Robolectric.buildActivity(WriteReviewActivity.class, forSaffronCourt()).setup().visible().get();
        assertEquals("Half written: the biryani",
                find(again.getWindow().getDecorView(), NitroTagEditText.class).getText().toString());
    }
}
