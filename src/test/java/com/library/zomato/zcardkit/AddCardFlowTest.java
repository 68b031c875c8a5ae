/*
 * Drives the add-card screens under Robolectric at a fixed 360 by 640 dp size, against the server
 * that StubServer starts once for the class. Before each test the server's data is reset and an
 * access token is stored in AppPreferences. After each test SplashTest.releaseDevice runs. The
 * first test walks from the Account page through the payment screens with DeepLinkJobSupport and
 * JobTestSupport. The other two start the screen directly through openAddCard under StandInHostApp
 * and read field errors through errorOf.
 */
package com.library.zomato.zcardkit;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.order.accounts.fragment.NewMyAccountPageFragment;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.library.zomato.zcardkit.model.Card2;
import com.library.zomato.zcardkit.model.CardAddModel;
import com.library.zomato.zcardkit.model.CardError;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import stubserver.Data;
import stubserver.StubServer;

/**
 * Adding a card: from Home's Order tab, Account page, "View 1 more" opens the saved methods,
 * whose "Add a payment method" opens all of them, whose card row opens the card kit's add-card
 * screen; the card is saved for the user and opened on the payment page to be verified. The card
 * rules the server gives are checked on the screen opened through CardFlowManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddCardFlowTest {

    /**
     * The last card passed to onCardSaved or onCardAdded; it stays null if neither fires.
     */
    private Card2 added;
    /**
     * The card id from onCardAdded; it stays 0 until that callback fires.
     */
    private int addedId;
    /**
     * The last text from onCardError or onCardMessage; both write here, so either kind of message
     * is caught.
     */
    private String error;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    /**
     * The reset comes first so that a card saved by one test is not found by the next one. The
     * token is then stored under "access_token".
     */
    @Before
    public void signIn() {
        StubServer.reset();
        AppPreferences.putString("access_token", "token-1001");
    }

    /**
     * Starts the flow from a bare Activity through CardFlowManager for "DELIVERY". It then takes
     * the Intent the host recorded and builds that screen itself, because Robolectric records
     * started activities instead of launching them. The listener only copies results into the
     * fields.
     */
    private ZomatoAddCardActivity openAddCard() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardFlowManager.getInstance("DELIVERY").startAddCard(host, new CardAddModel("zvault", 0), new Bundle(),
                new CardCallbacks.CardActionListener() {
                    @Override public void onCardSaved(Card2 card) { added = card; }
                    @Override public void onVerificationRequired(CardError e) { }
                    @Override public void onCardError(String message) { error = message; }
                    @Override public void onCardMessage(String message) { error = message; }
                    @Override public void onCardAdded(int cardId, Card2 card) { addedId = cardId; added = card; }
                });
        // Takes the next activity the host was asked to start; if startAddCard started none, this
        // is null.
        Intent intent = shadowOf(host).getNextStartedActivity();
        final ZomatoAddCardActivity screen = Robolectric.buildActivity(ZomatoAddCardActivity.class, intent).setup().get();
        // the card rules come from the server before a number can be checked
        waitUntil(() -> screen.findViewById(R.id.check_label_save_card).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * The cast is unchecked, so an id whose view is not a ZEditTextFinal throws
     * ClassCastException.
     */
    private static ZEditTextFinal field(Activity screen, int id) {
        return (ZEditTextFinal) screen.findViewById(id);
    }

    /**
     * Treats the field's last child as its subtext line and returns the text only while that line
     * is visible. A null result therefore means no error is shown; this relies on the subtext
     * being the last child.
     */
    private static String errorOf(Activity screen, int id) {
        ZEditTextFinal f = field(screen, id);
        TextView subtext = (TextView) f.getChildAt(f.getChildCount() - 1);
        return subtext.getVisibility() == View.VISIBLE ? subtext.getText().toString() : null;
    }

    @Test
    public void aValidCardIsSavedForTheUserAndHandedBack() throws Exception {
        // uid 1001 is stored so that the server's card row can be matched against user_id 1001 at
        // the end.
        AppPreferences.putInt("uid", 1001);
        DeepLinkJobSupport.standAt(101);
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "Account",
                NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        // The list has no adapter until the page's data arrives, and scrolling before then would
        // find nothing.
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        // The row is scrolled to before it is touched, because a RecyclerView lays out only the
        // rows on screen.
        JobTestSupport.scrollTo(list, "View 1 more");
        JobTestSupport.touch(list, "View 1 more");
        // Each started call gets the screen that the previous tap opened, so these steps must run
        // in this order.
        SelectSavedPaymentMethodsActivity saved = DeepLinkJobSupport.started(SelectSavedPaymentMethodsActivity.class, "View 1 more");
        View savedRoot = saved.getWindow().getDecorView();
        // Waiting for the saved card's label means the saved-methods list has loaded before it is
        // searched for the add link.
        JobTestSupport.waitForText(saved, "Visa XXXX 4242");
        JobTestSupport.scrollTo(JobTestSupport.find(savedRoot, RecyclerView.class), "Add a payment method");
        JobTestSupport.touch(savedRoot, "Add a payment method");
        SelectAllPaymentActivity all = DeepLinkJobSupport.started(SelectAllPaymentActivity.class, "Add a payment method");
        JobTestSupport.waitForText(all, "Add a credit or debit card");
        JobTestSupport.touch(all.getWindow().getDecorView(), "Add a credit or debit card");
        final ZomatoAddCardActivity screen = DeepLinkJobSupport.started(ZomatoAddCardActivity.class, "Add a credit or debit card");
        // This is the same wait as in openAddCard, because here the app itself opened the screen.
        waitUntil(() -> screen.findViewById(R.id.check_label_save_card).getVisibility() == View.VISIBLE);
        View pay = screen.findViewById(R.id.button_pay);
        assertFalse("Pay waits for the form", pay.isEnabled());

        field(screen, R.id.edit_text_name_on_card).setText("Asha Rao");
        // a 16-digit Visa number is checked when the finger moves on to the next field
        field(screen, R.id.edit_text_card_number).requestInputFocus();
        field(screen, R.id.edit_text_card_number).setText("4111111111111111");
        // Sixteen digits are shown as four groups of four, separated by spaces.
        assertEquals("4111 1111 1111 1111", field(screen, R.id.edit_text_card_number).getText());
        field(screen, R.id.edit_text_expiry_date).requestInputFocus();
        field(screen, R.id.edit_text_expiry_date).setText("12/30");
        field(screen, R.id.edit_text_cvv).setText("123");
        // Choosing PERSONAL is the last input; the server row later holds card_name "Personal",
        // and only now must Pay be enabled.
        JobTestSupport.touch(screen.getWindow().getDecorView(), "PERSONAL");
        assertTrue(pay.isEnabled());

        // from the account page a new card is verified on the payment page before it can pay
        JobTestSupport.touch(screen.getWindow().getDecorView(), "Pay");
        DeepLinkJobSupport.started(PaymentWebviewActivity.class, "the card's verification");
        // Looks the card up in the server's cards table by its last four digits, 1111 from the
        // number entered.
        JsonObject kept = Data.find(Data.table("payment/methods.json", "cards"), "last_four_digits", "1111");
        assertNotNull("the card is kept for the user on the server", kept);
        assertEquals(1001, kept.get("user_id").getAsInt());
        assertEquals("Personal", kept.get("card_name").getAsString());
        // valid_for_payment is 0 while the card waits for the verification page opened above.
        assertEquals(0, kept.get("valid_for_payment").getAsInt());
    }

    @Test
    @Config(application = StandInHostApp.class)
    public void shorteningAnAcceptedNumberTurnsPayOff() throws Exception {
        // Opens the screen through openAddCard instead of the Account path, so only the form's own
        // checks are exercised.
        ZomatoAddCardActivity screen = openAddCard();
        View pay = screen.findViewById(R.id.button_pay);
        field(screen, R.id.edit_text_name_on_card).setText("Asha Rao");
        field(screen, R.id.edit_text_card_number).requestInputFocus();
        field(screen, R.id.edit_text_card_number).setText("4111111111111111");
        field(screen, R.id.edit_text_expiry_date).requestInputFocus();
        field(screen, R.id.edit_text_expiry_date).setText("12/30");
        field(screen, R.id.edit_text_cvv).setText("123");
        // The toggle is touched by its id here rather than by its label.
        JobTestSupport.touch(screen.findViewById(R.id.toggle_button_personal));
        assertTrue(pay.isEnabled());
        // the number loses its last digits after it was accepted
        field(screen, R.id.edit_text_card_number).setText("4111 1111 1111");
        assertFalse(pay.isEnabled());
    }

    @Test
    @Config(application = StandInHostApp.class)
    public void aNumberThatFailsTheCardRulesCannotBePaidWith() throws Exception {
        ZomatoAddCardActivity screen = openAddCard();
        field(screen, R.id.edit_text_name_on_card).setText("Asha Rao");
        // right length for the brand, wrong check digit (Luhn)
        field(screen, R.id.edit_text_card_number).setText("5555555555554443");
        assertEquals("Invalid card number", errorOf(screen, R.id.edit_text_card_number));
        // a Visa number of the right length, checked when the finger leaves the field
        field(screen, R.id.edit_text_card_number).requestInputFocus();
        field(screen, R.id.edit_text_card_number).setText("4111111111111112");
        // Moving focus to the name field is what triggers the check on this number.
        field(screen, R.id.edit_text_name_on_card).requestInputFocus();
        assertEquals("Invalid card number", errorOf(screen, R.id.edit_text_card_number));
        // a brand the server does not accept
        field(screen, R.id.edit_text_card_number).setText("6011000990139424");
        assertEquals("This card is not supported", errorOf(screen, R.id.edit_text_card_number));
        // an expiry already past
        field(screen, R.id.edit_text_expiry_date).setText("01/20");
        assertEquals("Invalid expiry date", errorOf(screen, R.id.edit_text_expiry_date));
        field(screen, R.id.edit_text_cvv).setText("123");
        JobTestSupport.touch(screen.findViewById(R.id.toggle_button_personal));
        // Every field is filled and a toggle is chosen, but Pay stays off because the number and
        // the expiry carry errors.
        assertFalse(screen.findViewById(R.id.button_pay).isEnabled());
    }
}
