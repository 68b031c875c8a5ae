/*
 * Uses BottomSheetHouse.bindSheetView to bind a TextView as the sheet in a ZBottomSheetHouse that
 * is an activity's content view, then checks isShowing and the sheet's parent. The house is
 * measured and laid out at 1000 by 1000 px by hand, so a tap at a chosen point has fixed
 * coordinates. tapAt sends a down and an up at that point and drains the main looper.
 */
package com.zomato.ui.android.internal.bottomsheet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.StandInHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The binding of the payment options sheet: a visible sheet shows over the page and stays while
 * bound again, a tap on the page around it dismisses it, and an invisible one is dismissed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class BottomSheetHouseTest {

    /**
     * Both events share one timestamp and have meta state 0; idling the main looper lets any
     * posted dismissal run before the caller asserts.
     */
    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSheetShowsWhileVisibleAndATapAroundItDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZBottomSheetHouse house = new ZBottomSheetHouse(activity);
        // A plain child view serves as the page under the sheet.
        house.addView(new View(activity));
        activity.setContentView(house);
        TextView sheet = new TextView(activity);
        sheet.setText("Delete card");

        BottomSheetHouse.bindSheetView(house, sheet, true);
        // An exact 1000 px measure and layout fix the geometry that the tap coordinates below rely
        // on.
        house.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        house.layout(0, 0, 1000, 1000);
        assertTrue(house.isShowing());
        assertSame(house, sheet.getParent());

        BottomSheetHouse.bindSheetView(house, sheet, true);
        assertSame("binding the shown sheet again keeps it", sheet, house.getSheetView());

        // The point x 500, y 100 is near the top of the 1000 px house, which the test treats as
        // the page around the sheet.
        tapAt(house, 500, 100);
        assertFalse("a tap on the page around the sheet dismisses it", house.isShowing());

        // The sheet is shown again and then bound with false, so an invisible bind must dismiss a
        // sheet that is showing.
        BottomSheetHouse.bindSheetView(house, sheet, true);
        BottomSheetHouse.bindSheetView(house, sheet, false);
        assertFalse(house.isShowing());
    }
}
