/*
 * Drives the dining-preference screen through a two-question flow parsed from JSON and checks the
 * result intent it finishes with. StubServer is started once for the class. The test parses
 * PREFERENCE into a DiningPreference and passes it as the "dining_pref" extra. It then taps option
 * labels and the Done button by their text and reads back the returned option ids.
 */
package com.zomato.android.book.checkavailability.diningpref;

import static com.library.zomato.ordering.JobTestSupport.find;
import static com.library.zomato.ordering.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.ui.android.buttons.ZUKButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiningPrefActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Question 1 offers Indoors (option 11, next question 2) and Outdoors (12, next question 0).
     * Question 2 offers Non-smoking (21, whose exceptions list holds 11) and Smoking (22). Option
     * 11 starts preselected.
     */
    private static final String PREFERENCE = "{\"question_ids\":[1],\"questions\":["
            + "{\"question_id\":1,\"question_description\":\"Where would you like to sit?\",\"options\":["
            + "{\"option_id\":11,\"option_description\":\"Indoors\",\"next_question_id\":2,\"exceptions\":[]},"
            + "{\"option_id\":12,\"option_description\":\"Outdoors\",\"next_question_id\":0,\"exceptions\":[]}]},"
            + "{\"question_id\":2,\"question_description\":\"Smoking or non-smoking?\",\"options\":["
            + "{\"option_id\":21,\"option_description\":\"Non-smoking\",\"next_question_id\":0,\"exceptions\":[11]},"
            + "{\"option_id\":22,\"option_description\":\"Smoking\",\"next_question_id\":0,\"exceptions\":[]}]}],"
            + "\"preselected_option_ids\":[11]}";

    @Test
    public void anAnswerLeadingOnAsksTheNextQuestionAndDoneReturnsTheChoicesWithTheirExceptions() throws Exception {
        // Because excludeFieldsWithoutExposeAnnotation is set, only the @Expose fields of
        // DiningPreference and its nested types are filled from the JSON.
        DiningPreference preference = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(PREFERENCE, DiningPreference.class);
        Intent intent = new Intent(RuntimeEnvironment.application, DiningPrefActivity.class);
        intent.putExtra("dining_pref", preference);
        Activity activity = Robolectric.buildActivity(DiningPrefActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // find returns the view carrying the "Done" text, which can be a child inside the button,
        // so the loop climbs parents until it reaches the ZUKButton.
        View label = find(root, "Done");
        while (!(label instanceof ZUKButton)) {
            label = (View) label.getParent();
        }
        ZUKButton done = (ZUKButton) label;
        assertFalse(done.isEnabled());

        touch(root, "Indoors");
        RecyclerView list = find(root, RecyclerView.class);
        // Indoors has next_question_id 2, so picking it adds question 2 to the list, which the
        // test expects to then hold 3 items. Done stays disabled until that question is answered.
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(done.isEnabled());

        touch(root, "Non-smoking");
        assertTrue(done.isEnabled());
        touch(done);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> chosen = shadowOf(activity).getResultIntent().getStringArrayListExtra("chosen_dining_option");
        // The ids come back as strings in exactly this order, 11, 21, 12, so any change in which
        // ids the activity returns or how it orders them fails here.
        assertEquals(Arrays.asList("11", "21", "12"), chosen);
    }
}
