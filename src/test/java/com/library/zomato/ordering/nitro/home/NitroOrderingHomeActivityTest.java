package com.library.zomato.ordering.nitro.home;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

    private static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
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

    private static EditText findField(View view) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        findField(root).setText("dosa");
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
