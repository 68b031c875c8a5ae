package com.application.zomato.activities.brandpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.activities.brandpage.model.data.BrandPageResponse;
import com.application.zomato.activities.brandpage.model.header.BrandHeaderItem;
import com.application.zomato.tabbed.goout.foryou.ForYouFragment;
import com.google.gson.GsonBuilder;
import com.library.zomato.ordering.JobTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The brand page: a brand's link lists the outlets of that chain in the user's city from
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

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void brandLinkListsTheChainsOutlets() throws Exception {
        BrandPageActivity page = DeepLinkJobSupport.open("zomato://brand/9001?brand_name=Slice%20Republic", BrandPageActivity.class);
        String shown = JobTestSupport.waitForText(page, "Old Town");

        assertTrue(shown, shown.contains("Slice Republic"));
        // its price range, two of four rupee signs
        assertTrue(shown, shown.contains("\u20b9\u20b9\n"));
        assertTrue(shown, shown.contains("22 Clock Tower Square, Old Town, Springfield"));
        assertFalse(shown, shown.contains("Harbour Point"));
    }

    /** A brand in the United Kingdom (country 215) with no numeric cost for two shows its range in pounds. */
    @Test
    public void aBrandInTheUnitedKingdomShowsItsPriceRangeInPounds() {
        BrandPageResponse answer = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
                "{\"brand_page_restaurant\": {\"price_range\": 2, \"location\": {\"country_id\": 215}}}", BrandPageResponse.class);

        assertEquals("\u00a3\u00a3", new BrandHeaderItem(answer, "").getPriceText());
    }

    /** Home's For You page: the Popular brands tile of a chain opens its brand page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void popularBrandsTileOpensTheBrandPage() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        ForYouFragment forYou = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Go Out", "For You", ForYouFragment.class);
        RecyclerView list = JobTestSupport.find(forYou.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        JobTestSupport.scrollTo(list, "2 outlets");
        // the tile's text is drawn in its colour type's colour, opaque
        TextView outlets = (TextView) JobTestSupport.find(list, "2 outlets");
        assertEquals(0xFF, Color.alpha(outlets.getCurrentTextColor()));
        // the tile shows the brand's logo, a picture the server serves
        ImageView logo = JobTestSupport.find((View) JobTestSupport.find(list, "2 outlets").getParent(), ImageView.class);
        assertTrue("the tile shows no logo", JobTestSupport.waitUntil(() -> logo.getDrawable() instanceof BitmapDrawable));
        JobTestSupport.touch(list, "2 outlets");
        // a debounced tap is passed on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the tile's link, opened as the app opens any link
        BrandPageActivity page = DeepLinkJobSupport.openStartedLink("brand", "the tile opened no brand link", BrandPageActivity.class);
        String shown = JobTestSupport.waitForText(page, "Old Town");

        assertTrue(shown, shown.contains("22 Clock Tower Square, Old Town, Springfield"));
    }
}
