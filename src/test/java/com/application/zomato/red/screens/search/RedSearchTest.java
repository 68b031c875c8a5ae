package com.application.zomato.red.screens.search;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment;
import com.zomato.ui.android.nitro.editText.SearchEditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Gold partner search: the "red_search" deep link opens the Gold partner search, which
 * lists the Gold partners from the stand-in server (and no other restaurant); a partner opens its
 * restaurant page; the search screen finds partners as one types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RedSearchTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    private static RecyclerView list(RedSearchActivity activity) {
        return activity.findViewById(R.id.red_search_rv);
    }

    private static View rowStartingWith(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowStartingWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheGoldPartnersAndOpensOne() throws Exception {
        RedSearchActivity activity = DeepLinkJobSupport.open("zomato://red_search", RedSearchActivity.class);
        String shown = JobTestSupport.waitForText(activity, "Saffron Court");

        RecyclerView rv = list(activity);
        assertTrue(shown, shown.contains("Saffron Court"));
        assertTrue(shown, shown.contains("Lakeview Bistro"));
        assertFalse("not a Gold partner", shown.contains("Dosa Corner"));
        // a partners' tab shows its whole word, not a sliver of it
        TextView tab = (TextView) find(rv, "All partners");
        assertTrue(tab.getHeight() - tab.getPaddingTop() - tab.getPaddingBottom() >= tab.getLineHeight());

        touch(rowStartingWith(rv, "Saffron Court"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TabbedRestaurantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5001, next.getBundleExtra("Init").getInt("res_id"));
        assertTrue(activity.findViewById(R.id.red_search_overlay).getVisibility() == View.GONE);
    }

    @Test
    public void findsPartnersAsOneTypes() throws Exception {
        GoldAutoSuggestActivity activity = Robolectric.buildActivity(GoldAutoSuggestActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.et_search) != null);
        ((SearchEditText) activity.findViewById(R.id.et_search)).setText("bistro");
        String shown = JobTestSupport.waitForText(activity, "Lakeview Bistro");

        assertTrue(shown, shown.contains("Lakeview Bistro"));
        assertFalse(shown, shown.contains("Saffron Court"));
        assertEquals(View.GONE, activity.findViewById(R.id.overlay_text).getVisibility());

        // no partner matches: the message names the query
        ((SearchEditText) activity.findViewById(R.id.et_search)).setText("zzqx");
        TextView overlay = activity.findViewById(R.id.overlay_text);
        waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("No results for \"zzqx\"", overlay.getText().toString());
    }

    /** Text cleared before its answer comes: the late answer, partners or none, leaves the prompt shown. */
    @Test
    public void aLateAnswerForClearedTextIsNotShown() throws Exception {
        GoldAutoSuggestActivity activity = Robolectric.buildActivity(GoldAutoSuggestActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.et_search) != null);
        SearchEditText search = activity.findViewById(R.id.et_search);
        ProgressBar loader = find(search, ProgressBar.class);
        TextView overlay = activity.findViewById(R.id.overlay_text);
        for (String typed : new String[] {"bistro", "zzqx"}) {
            search.setText(typed);
            search.setText("");
            // the loader goes off when the answer for the typed text comes
            assertTrue(waitUntil(() -> loader.getVisibility() != View.VISIBLE));
            String shown = JobTestSupport.shownText(activity);
            assertFalse(shown, shown.contains("Lakeview Bistro"));
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertEquals("Start typing", overlay.getText().toString());
        }
    }

    /**
     * The filter button's sheet lists the server's filters; a cuisine picked there is sent, and the
     * list holds its partners only; where no partner of the city serves the cuisine, the list says so.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPickedCuisineFiltersThePartners() throws Exception {
        RedSearchActivity activity = DeepLinkJobSupport.open("zomato://red_search", RedSearchActivity.class);
        JobTestSupport.waitForText(activity, "Saffron Court");
        pick(activity, "Seafood");
        // the list is cleared for the reload before the filtered answer comes
        String shown = JobTestSupport.waitForText(activity, "Harbour Catch");
        assertTrue(shown, shown.contains("Harbour Catch"));
        assertFalse(shown, shown.contains("Saffron Court"));
        assertFalse(shown, shown.contains("Lakeview Bistro"));

        // the partners of Asha's city (its link names the city): none serves seafood
        DeepLinkJobSupport.signedInAt(101);
        RedSearchActivity inCity = DeepLinkJobSupport.open("zomato://red_search?city_id=1", RedSearchActivity.class);
        JobTestSupport.waitForText(inCity, "Saffron Court");
        pick(inCity, "Seafood");
        shown = JobTestSupport.waitForText(inCity, "Nothing here yet");
        assertTrue(shown, shown.contains("Nothing here yet"));
        TextView empty = (TextView) find(list(inCity), "Nothing here yet");
        assertTrue("the message reads whole", empty.getHeight() >= empty.getLineHeight());
        assertFalse(shown, shown.contains("Saffron Court"));
    }

    /** Lays the sheet out at the phone's size, as its window does. */
    private static void atScreenSize(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** Opens the filter button's sheet, picks the cuisine and applies it. */
    private static void pick(RedSearchActivity activity, String cuisine) throws Exception {
        // the screen drawn, as a device draws it before a finger comes: the list's drawing hides
        // the pinned tab strip over its first row (it shows once the tabs' row scrolls under it)
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(list(activity).findViewById(R.id.filter));
        // the button passes its click on a moment later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FilterListDialogFragment[] sheet = new FilterListDialogFragment[1];
        waitUntil(() -> (sheet[0] = (FilterListDialogFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(FilterListDialogFragment.class.getName())) != null
                && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
        View root = sheet[0].getDialog().getWindow().getDecorView();
        atScreenSize(root);
        touch(root, cuisine);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        atScreenSize(root);
        touch(root, "Apply");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
