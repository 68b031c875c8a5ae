package com.zomato.library.payments.paymentmethods.view;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 22, choosing how to pay for an order: the saved-methods screen the cart opens lists the
 * user's saved methods from the stand-in server, and choosing the saved card hands it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class SelectSavedPaymentMethodsActivityTest {

    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    @Test
    public void listsTheSavedMethodsAndHandsBackTheChosenCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSavedPaymentMethodsActivity.class)
                .putExtra("res_id", 5001)
                .putExtra("source", "order_cart_page")
                .putExtra("sub_total_amount", 42.5);
        SelectSavedPaymentMethodsActivity activity =
                Robolectric.buildActivity(SelectSavedPaymentMethodsActivity.class, intent).setup().get();
        RecyclerView list = JobTestSupport.find(activity.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);

        JobTestSupport.layOut(list, 20000);
        List<String> shown = JobTestSupport.shownTexts(list);
        assertTrue(shown.toString(), shown.contains("Personal"));
        assertTrue(shown.toString(), shown.contains("Zomato Credits ($120.00)"));
        assertTrue(shown.toString(), shown.contains("asha@upi"));
        assertTrue(shown.toString(), shown.contains("Cash on delivery"));

        // the card's row: the list item the name is shown in
        View row = JobTestSupport.find(list, "Personal");
        while (!(row instanceof ZListItem)) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SavedCard chosen = (SavedCard) shadowOf(activity).getResultIntent().getSerializableExtra("saved_card");
        assertEquals(601, chosen.getCardId());
    }
}
