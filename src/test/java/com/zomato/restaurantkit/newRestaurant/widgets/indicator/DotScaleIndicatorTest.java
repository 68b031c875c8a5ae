/*
 * Drives DotScaleIndicator without any Android views and reads its state byte for each dot after
 * every move. With three dots, every dot is shown, only the current marker moves, and it stops at
 * the last dot. With nine dots, only a window of dots is shown: trailing dots shrink to small and
 * minimum sizes, the rest are gone, and the offset listener reports the scroll as the current dot
 * moves along.
 */
package com.zomato.restaurantkit.newRestaurant.widgets.indicator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DotScaleIndicatorTest {

    /**
     * Aliases for the indicator's state bytes, so each expected array reads as a row of dot
     * states.
     */
    private static final byte GONE = DotScaleIndicator.ANIMATOR_GONE;
    private static final byte MIN = DotScaleIndicator.ANIMATOR_MINIMUM_SIZE;
    private static final byte SMALL = DotScaleIndicator.ANIMATOR_SMALL_SIZE;
    private static final byte NORMAL = DotScaleIndicator.ANIMATOR_NORMAL_SIZE;
    private static final byte CURRENT = DotScaleIndicator.ANIMATOR_LEFT_TO_RIGHT;

    @Test
    public void aFewPhotosShowEveryDotAndMoveOnlyTheHighlight() {
        // Three dots start with the first one current and the other two at normal size.
        DotScaleIndicator indicator = new DotScaleIndicator(3, 10, 5, 100, new HashMap<Byte, Integer>(), null);
        assertArrayEquals(new byte[]{CURRENT, NORMAL, NORMAL}, indicator.getStates());
        indicator.moveNext();
        indicator.moveNext();
        indicator.moveNext(); // past the last photo: stays
        // Three moveNext calls from index 0 reach only index 2; the third call has no effect.
        assertEquals(2, indicator.getPosition());
        assertArrayEquals(new byte[]{NORMAL, NORMAL, CURRENT}, indicator.getStates());
        // One step back from index 2 puts the current marker on the middle dot.
        indicator.movePrevious();
        assertArrayEquals(new byte[]{NORMAL, CURRENT, NORMAL}, indicator.getStates());
    }

    @Test
    public void manyPhotosShowAWindowThatScrollsWithTheHighlight() {
        // Collects every offset the listener reports; only the last one is asserted.
        final List<Integer> offsets = new ArrayList<>();
        DotScaleIndicator indicator = new DotScaleIndicator(9, 10, 5, 80, new HashMap<Byte, Integer>(),
                new DotScaleIndicator.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(int offset) {
                        offsets.add(offset);
                    }
                });
        // At the start, the first four dots are current or normal, then one small and one minimum
        // dot taper toward the edge, and the last three are gone.
        assertArrayEquals(new byte[]{CURRENT, NORMAL, NORMAL, NORMAL, SMALL, MIN, GONE, GONE, GONE}, indicator.getStates());

        // Five steps from index 0 land on index 5.
        for (int i = 0; i < 5; i++) {
            indicator.moveNext();
        }
        assertEquals(5, indicator.getPosition());
        byte[] states = indicator.getStates();
        assertEquals(CURRENT, states[5]);
        // Dots behind the current one shrink, with index 1 small and index 0 minimum, mirroring
        // the taper that the start state shows at the other end.
        assertEquals(SMALL, states[1]);
        assertEquals(MIN, states[0]);
        // the dots ahead grow back in as the window moves
        assertEquals(DotScaleIndicator.ANIMATOR_CHANGE_TO_MINIMUM_SIZE, states[6]);
        // the window scrolled once the current dot passed the visible width: 5 * 15 + 10 - 80
        assertEquals(Integer.valueOf(5), offsets.get(offsets.size() - 1));
    }
}
