package com.library.zomato.zcardkit;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.library.zomato.zcardkit.model.CardEditModel;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Job 23, renaming a saved card: the card kit's rename screen, opened through CardFlowManager as
 * the account page opens it, shows the card's name, saves the new one for the user on the server
 * and tells the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class RenameCardFlowTest {

    private String edited;
    private String failed;

    @Before
    public void signIn() {
        StubServer.start();
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    @Test
    public void theNewNameIsSavedForTheCard() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardFlowManager.getInstance("DELIVERY").startEditCard(host, new CardEditModel(601, "4242", "Personal"),
                new CardCallbacks.CardEditCallback() {
                    @Override public void onCardEdited(String s) { edited = s; }
                    @Override public void onCardEditFailed(String s) { failed = s; }
                });
        Intent intent = shadowOf(host).getNextStartedActivity();
        ZomatoRenameCardActivity screen = Robolectric.buildActivity(ZomatoRenameCardActivity.class, intent).setup().get();
        ZEditTextFinal name = (ZEditTextFinal) screen.findViewById(R.id.edit_text_nickname);
        assertEquals("Personal", name.getText());

        name.setText("Travel");
        screen.findViewById(R.id.button_submit).performClick();
        waitUntil(() -> edited != null || failed != null);

        assertNull(failed);
        assertTrue(edited != null);
        assertEquals("Travel", Data.find(Data.table("payment/methods.json", "cards"), "card_id", "601")
                .get("card_name").getAsString());
        assertTrue(screen.isFinishing());
    }
}
