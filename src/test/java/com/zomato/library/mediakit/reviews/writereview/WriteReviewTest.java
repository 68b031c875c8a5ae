package com.zomato.library.mediakit.reviews.writereview;

import static com.library.zomato.ordering.JobTestSupport.find;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zomato.library.mediakit.MediaKitTestHost;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.rating.DeliveryRating;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 17, write a review: the draft kept while writing is restored when the screen is left and
 * opened again (PostReviewTest posts one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class WriteReviewTest {

    private MediaKitTestHost host;

    @Before
    public void setUp() {
        host = MediaKitTestHost.register();
    }

    @After
    public void tearDown() {
        MediaKitTestHost.unregister();
    }

    static Intent forSaffronCourt() {
        return new Intent(RuntimeEnvironment.getApplication(), WriteReviewActivity.class)
                .putExtra("res_id", 5001)
                .putExtra("res_name", "Saffron Court")
                .putExtra("res_location", "Market Square, Springfield");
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
