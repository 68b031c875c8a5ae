package com.library.zomato.ordering.nitro.home;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.shownTexts;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.library.zomato.ordering.OrderingTestApp;
import com.library.zomato.ordering.nitro.home.searchV2.view.NewSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Job 19, ordering food online: the ordering home names the user's locality and lists the
 * restaurants that deliver there, from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the list is laid out.
@Config(application = OrderingTestApp.class, qualifiers = "w360dp-h4000dp")
public class NitroOrderingHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ((OrderingTestApp) RuntimeEnvironment.getApplication()).standAt(101);
    }

    @Test
    public void listsTheRestaurantsDeliveringToTheLocality() throws Exception {
        final NitroOrderingHomeActivity activity = Robolectric.buildActivity(NitroOrderingHomeActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownTexts(root).contains("Saffron Court");
            }
        });
        List<String> texts = shownTexts(root);
        assertTrue(texts.toString(), texts.contains("Market Square"));
        assertTrue(texts.toString(), texts.contains("Saffron Court"));
        assertTrue(texts.toString(), texts.contains("Dosa Corner"));
        // Lakeview Bistro (Springfield) takes no online orders; Harbour Catch is in another city.
        assertFalse(texts.contains("Lakeview Bistro"));
        assertFalse(texts.contains("Harbour Catch"));
    }

    @Test
    public void searchShowsTheRestaurantsAndDishesMatchingTheQuery() throws Exception {
        // The extras the home's search bar hands the search screen.
        Intent intent = new Intent()
                .putExtra("cuisine_list", new ArrayList<>())
                .putExtra("imageUrl", "")
                .putExtra("order_type", HomeDataManager.OrderType.ORDER);
        NewSearchActivity activity = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        find(root, EditText.class).setText("dosa");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownTexts(root).contains("Masala Dosa");
            }
        });
        List<String> texts = shownTexts(root);
        assertTrue(texts.toString(), texts.contains("Dosa Corner"));
        assertTrue(texts.toString(), texts.contains("Masala Dosa"));
        assertFalse(texts.contains("Saffron Court"));
    }
}
