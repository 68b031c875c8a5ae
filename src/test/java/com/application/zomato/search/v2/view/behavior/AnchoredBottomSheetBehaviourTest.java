package com.application.zomato.search.v2.view.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The search tab's suggestions sheet: where each state puts the sheet, which states the
 * sheet's listener hears of, and that a sheet not laid out yet starts in the state it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchoredBottomSheetBehaviourTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 1000);
    }

    @Test
    public void eachStatePutsTheSheetInItsPlaceAndIsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        FrameLayout sheet = new FrameLayout(activity);
        AnchoredBottomSheetBehaviour<View> behaviour = new AnchoredBottomSheetBehaviour<>();
        behaviour.setPeekHeight(100);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(600, 1000);
        params.setBehavior(behaviour);
        parent.addView(sheet, params);
        final List<Integer> states = new ArrayList<>();
        behaviour.setCallback(new AnchoredBottomSheetBehaviour.AnchoredCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                states.add(newState);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // Not laid out yet: the state is kept for the first layout, and no one is told.
        behaviour.setState(AnchoredBottomSheetBehaviour.STATE_COLLAPSED);
        layout(parent);
        assertSame(behaviour, AnchoredBottomSheetBehaviour.from(sheet));
        assertEquals(900, sheet.getTop());
        assertEquals(0, states.size());

        // The anchor point: right under the views above the sheet (none here, the sheet is the parent's height).
        behaviour.setState(AnchoredBottomSheetBehaviour.STATE_ANCHOR_POINT);
        assertEquals(0, sheet.getTop());
        behaviour.setState(AnchoredBottomSheetBehaviour.STATE_EXPANDED);
        assertEquals(0, sheet.getTop());
        behaviour.setState(AnchoredBottomSheetBehaviour.STATE_HIDDEN);
        assertEquals(1000, sheet.getTop());
        // The same state again moves nothing and tells no one.
        behaviour.setState(AnchoredBottomSheetBehaviour.STATE_HIDDEN);
        assertEquals(3, states.size());
        assertEquals(AnchoredBottomSheetBehaviour.STATE_ANCHOR_POINT, (int) states.get(0));
        assertEquals(AnchoredBottomSheetBehaviour.STATE_EXPANDED, (int) states.get(1));
        assertEquals(AnchoredBottomSheetBehaviour.STATE_HIDDEN, (int) states.get(2));

        // A new layout keeps the sheet where its state puts it.
        layout(parent);
        assertEquals(1000, sheet.getTop());
    }
}
