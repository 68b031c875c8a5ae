package com.zomato.commons.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListUtilsTest {
    @Test
    public void joinsForDisplayAndWithCommas() {
        assertEquals("a, b, c", ListUtils.joinForDisplay(Arrays.asList("a", "b", "c")));
        assertEquals("", ListUtils.joinForDisplay(Collections.<String>emptyList()));
        assertEquals("a,b", ListUtils.joinWithCommas(Arrays.asList("a", "b")));
    }

    @Test
    public void comparesElementWiseWithOrWithoutMatcher() {
        assertTrue(ListUtils.areEqual(null, null));
        assertFalse(ListUtils.areEqual(Arrays.asList("a"), null));
        assertFalse(ListUtils.areEqual(Arrays.asList("a"), Arrays.asList("a", "b")));
        assertTrue(ListUtils.areEqual(Arrays.asList("A"), Arrays.asList("a"),
                (first, second) -> ((String) first).equalsIgnoreCase((String) second)));
    }
}
