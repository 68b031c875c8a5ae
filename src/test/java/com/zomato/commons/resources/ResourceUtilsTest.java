/*
 * Checks name-to-colour lookups in ResourceUtils, with its context set before each test.
 */
package com.zomato.commons.resources;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {
    @Before
    public void setUp() {
        // Set before each test, since lookups resolve colours through this context.
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void colorNamesResolveThroughTheNumberedThemeTable() {
        // A padded, capitalised name still resolves to the green value.
        assertEquals(Color.parseColor("#43A047"), ResourceUtils.getColorByName(" Green "));
        assertEquals(ResourceUtils.getColorByName("dark-grey"), ResourceUtils.getColorByName("light-grey"));
        // unknown names fall back to the text colour
        assertEquals(ResourceUtils.getColorByName("dark-blue"), ResourceUtils.getColorByName("mauve"));
        // An empty name gives 0, not the fallback colour that unknown names get.
        assertEquals(0, ResourceUtils.getColorByName(""));
    }
}
