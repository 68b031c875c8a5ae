package com.zomato.android.book.checkavailability.diningpref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.ui.android.buttons.ZUKButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DiningPrefActivityTest {

    private static final String PREFERENCE = "{\"question_ids\":[1],\"questions\":["
            + "{\"question_id\":1,\"question_description\":\"Where would you like to sit?\",\"options\":["
            + "{\"option_id\":11,\"option_description\":\"Indoors\",\"next_question_id\":2,\"exceptions\":[]},"
            + "{\"option_id\":12,\"option_description\":\"Outdoors\",\"next_question_id\":0,\"exceptions\":[]}]},"
            + "{\"question_id\":2,\"question_description\":\"Smoking or non-smoking?\",\"options\":["
            + "{\"option_id\":21,\"option_description\":\"Non-smoking\",\"next_question_id\":0,\"exceptions\":[11]},"
            + "{\"option_id\":22,\"option_description\":\"Smoking\",\"next_question_id\":0,\"exceptions\":[]}]}],"
            + "\"preselected_option_ids\":[11]}";

    @Test
    public void anAnswerLeadingOnAsksTheNextQuestionAndDoneReturnsTheChoicesWithTheirExceptions() {
        DiningPreference preference = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(PREFERENCE, DiningPreference.class);
        Intent intent = new Intent(RuntimeEnvironment.application, DiningPrefActivity.class);
        intent.putExtra("dining_pref", preference);
        Activity activity = Robolectric.buildActivity(DiningPrefActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ZUKButton done = (ZUKButton) find(root, ZUKButton.class, "Done");
        assertFalse(done.isEnabled());

        click(root, "Indoors");
        RecyclerView list = (RecyclerView) find(root, RecyclerView.class, null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(done.isEnabled());

        click(root, "Non-smoking");
        assertTrue(done.isEnabled());
        done.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> chosen = shadowOf(activity).getResultIntent().getStringArrayListExtra("chosen_dining_option");
        assertEquals(Arrays.asList("11", "21", "12"), chosen);
    }

    private static void click(View root, String text) {
        View label = find(root, TextView.class, text);
        View row = label;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view of the class (with the text, if given) in the tree. */
    private static View find(View view, Class<?> type, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && (text == null || (view instanceof TextView
                ? ((TextView) view).getText().toString().trim().equals(text) : find(view, TextView.class, text) != null))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
