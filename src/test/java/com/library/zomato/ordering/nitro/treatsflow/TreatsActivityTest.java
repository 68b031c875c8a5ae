package com.library.zomato.ordering.nitro.treatsflow;

import static com.library.zomato.ordering.JobTestSupport.shownText;
import static com.library.zomato.ordering.JobTestSupport.shownTexts;
import static com.library.zomato.ordering.JobTestSupport.tap;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.activities.MigratorActivity;
import com.application.zomato.activities.Splash;
import com.application.zomato.activities.SplashTest;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.nitro.treatsflow.treatscart.BuyTreatsCartActivity;
import com.zomato.commons.resources.AppPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 33, the Treats membership, from its link: the Treats screen shows the plan from the
 * stand-in server, its partner restaurants and, for a user who has not bought it, the button that
 * buys it, which opens the purchase's cart with the plan's bill.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatsActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void theLinkOpenedBeforeTheAppHasAPlaceWaitsForTheStartToFindOne() throws Exception {
        StubServer.reset();
        SplashTest.setUpDevice();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        DeepLinkJobSupport.open("zomato://treatsintro", MigratorActivity.class);
        DeepLinkJobSupport.started(Splash.class, "the kept link");
        Intent home = SplashTest.nextScreen(20);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        DeepLinkJobSupport.started(DeepLinkRouter.class, "Home, with the kept link");
        TreatsActivity activity = DeepLinkJobSupport.started(TreatsActivity.class, "the kept link");
        final View root = activity.getWindow().getDecorView();
        assertTrue(waitUntil(() -> shownTexts(root).contains("How it works")));
    }

    @Test
    public void showsThePlanAndOffersToBuyIt() throws Exception {
        StubServer.reset();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        DeepLinkJobSupport.standAt(101);
        TreatsActivity activity = DeepLinkJobSupport.open("zomato://treatsintro", TreatsActivity.class);
        final View root = activity.getWindow().getDecorView();
        waitUntil(() -> shownTexts(root).contains("How it works"));
        List<String> texts = shownTexts(root);
        assertTrue(texts.toString(), texts.contains("Buy the membership"));
        // A partner restaurant of the plan, and the purchase offered to a user without it.
        assertTrue(texts.toString(), texts.contains("Saffron Court"));
        assertTrue(texts.toString(), texts.contains("Buy Treats $9"));

        tap(root, "Buy Treats $9");
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyTreatsCartActivity.class.getName(), buy.getComponent().getClassName());
        BuyTreatsCartActivity cart = Robolectric.buildActivity(BuyTreatsCartActivity.class, buy).setup().get();
        DialogFragment sheet = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("treats_cart");
        View sheetRoot = sheet.getDialog().getWindow().getDecorView();
        waitUntil(() -> shownText(sheetRoot).contains("Order summary"));
        String shown = shownText(sheetRoot);
        assertTrue(shown, shown.contains("Treats membership"));
        assertTrue(shown, shown.contains("$9.00"));
    }
}
