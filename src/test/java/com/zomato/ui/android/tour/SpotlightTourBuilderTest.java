/*
 * Builds a two-step SpotlightTourBuilder tour inside a Robolectric activity, over two plain views
 * laid out side by side as bottom tabs, and walks through it by tapping the overlay's Button. The
 * next and finish listeners append to one shared event list, so the list's order shows that each
 * tap reports the current step position with TourStepAction.BUTTON and that the last tap is
 * followed by finish. The overlay is found by searching the window's decor view with
 * JobTestSupport.find, which gives null once it has been removed. A second test expects start to
 * refuse a step whose view was never added to the window.
 */
package com.zomato.ui.android.tour;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.tour.model.SpotlightConfig;
import com.zomato.ui.android.tour.model.TourStepAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's guided tour: steps over the bottom tabs, each button tap moving on, the last one
 * finishing and removing the overlay; a tour over a view that is not laid out does not start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class SpotlightTourBuilderTest {

    /**
     * Adds an 80 by 60 view at the given left margin and a top margin of 400, so the calls with 20
     * and 140 give tabs spanning 20 to 100 and 140 to 220 that do not overlap.
     */
    private static View addTab(FrameLayout root, int left) {
        View tab = new View(root.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(80, 60);
        params.leftMargin = left;
        params.topMargin = 400;
        root.addView(tab, params);
        return tab;
    }

    @Test
    public void stepsMoveOnWithTheButtonAndTheLastFinishesTheTour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View first = addTab(root, 20);
        View second = addTab(root, 140);
        // Runs the main looper's pending work, including layout, so both tabs have positions
        // before the tour reads them.
        shadowOf(Looper.getMainLooper()).idle();

        final List<String> events = new ArrayList<>();
        SpotlightTourBuilder tour = new SpotlightTourBuilder()
                .configure(activity, new SpotlightConfig(false, 0, 0, 320L))
                .addStep(first, "Go out", "Places near you")
                .addStep(second, "Order", "Food delivered");
        // The listeners return null only because their type must return a value; the assertions
        // use just the events they record.
        tour.setNextListener((position, action) -> {
            events.add("next " + position + " " + action);
            return null;
        });
        tour.setFinishListener(() -> {
            events.add("finish");
            return null;
        });

        // start gives true here because both step views are attached and laid out.
        assertTrue(tour.start());
        SpotlightView overlay = find(activity.getWindow().getDecorView(), SpotlightView.class);
        // Both taps use the Button that find returns from inside the overlay; the second tap on
        // the last step should finish the tour instead of moving on.
        touch(find(overlay, Button.class));
        touch(find(overlay, Button.class));

        // Two taps give three events: "next 0" on the first tap, then "next 1" and "finish" on the
        // second, in that order.
        assertEquals(3, events.size());
        assertEquals("next 0 " + TourStepAction.BUTTON, events.get(0));
        assertEquals("next 1 " + TourStepAction.BUTTON, events.get(1));
        assertEquals("finish", events.get(2));
        assertNull(find(activity.getWindow().getDecorView(), SpotlightView.class));
    }

    @Test
    public void aTourOverAViewNotYetPlacedDoesNotStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This view is never added to the activity's window, so it is never laid out, and start
        // must return false without attaching an overlay.
        View detached = new View(activity);
        SpotlightTourBuilder tour = new SpotlightTourBuilder()
                .configure(activity, new SpotlightConfig(false, 0, 0, 320L))
                .addStep(detached, "Go out", "Places near you");
        assertFalse(tour.start());
        assertNull(find(activity.getWindow().getDecorView(), SpotlightView.class));
    }
}
