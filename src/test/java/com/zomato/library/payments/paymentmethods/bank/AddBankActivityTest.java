/*
 * Drives the add-bank-account screen under Robolectric against the stub server. The server is
 * started once for the class and reset before each test, which also stores a signed-in access
 * token. The first test reaches the screen by taps from the home screen's Order tab, checks the
 * field hints and the button label, submits through submit, and then reads the saved row back from
 * the server's data table. The second test builds the screen directly with open() and checks that
 * a rejected number leaves it open with a toast. The public hint helper is also used by a
 * wallet-linking test in another class.
 */
package com.zomato.library.payments.paymentmethods.bank;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.library.zomato.ordering.order.accounts.fragment.NewMyAccountPageFragment;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.bank.data.BankDetails;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

/**
 * The bank account refunds are paid to: a valid account is saved for the user and the
 * screen ends with RESULT_OK; an account number the server rejects keeps the screen open with the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddBankActivityTest {

    /**
     * StubServer.start runs once for the whole class, and reset is left to signIn before each
     * test, so tests in this class share one running server.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() {
        StubServer.reset();
        // Every request in both tests carries this token. The first test also stores uid 1001,
        // which the saved row's user_id is checked against.
        AppPreferences.putString("access_token", "token-1001");
    }

    @After
    public void leave() throws Exception {
        // JUnit runs @After methods even when the test fails, so the device is released after
        // every test.
        SplashTest.releaseDevice();
    }

    /**
     * Builds the screen straight from an intent, skipping the path through the account page.
     * setup() drives create, start and resume, so the form's views exist before submit fills them.
     */
    private static AddBankActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBankActivity.class)
                .putExtra("bank_details", new BankDetails(1));
        return Robolectric.buildActivity(AddBankActivity.class, intent).setup().get();
    }

    /** The hint a form field shows while empty. */
    public static String hint(android.app.Activity screen, int field) {
        // Reads the hint from the EditText inside the ZEditTextFinal wrapper. String.valueOf turns
        // a null hint into the text "null" rather than throwing, so a missing hint fails the
        // assertEquals with that word.
        return String.valueOf(((ZEditTextFinal) screen.findViewById(field)).getEditText().getHint());
    }

    /**
     * Fills all three fields, taps submit, then waits for whichever outcome comes first: the
     * screen finishing on success, or a toast on rejection. The result of waitUntil is not checked
     * here, so callers must assert which outcome happened.
     */
    private static void submit(AddBankActivity screen, String name, String number, String ifsc) throws Exception {
        ((ZEditTextFinal) screen.findViewById(R.id.edit_text_account_name)).setText(name);
        ((ZEditTextFinal) screen.findViewById(R.id.edit_text_account_number)).setText(number);
        ((ZEditTextFinal) screen.findViewById(R.id.edit_text_ifsc)).setText(ifsc);
        JobTestSupport.touch(screen.findViewById(R.id.button_submit));
        waitUntil(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void aValidAccountIsSavedForTheUser() throws Exception {
        // Home, the Order tab's Account page, its saved methods, "Add bank account"
        AppPreferences.putInt("uid", 1001);
        DeepLinkJobSupport.standAt(101);
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "Account",
                NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        // The account page sets its list's adapter asynchronously; tapping before that would find
        // no "View 1 more" row.
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        JobTestSupport.touch(list, "View 1 more");
        SelectSavedPaymentMethodsActivity methods = DeepLinkJobSupport.started(SelectSavedPaymentMethodsActivity.class, "View 1 more");
        JobTestSupport.touch(methods.getWindow().getDecorView(), "Add bank account");
        AddBankActivity screen = DeepLinkJobSupport.started(AddBankActivity.class, "Add bank account");
        // each field says what it takes, and the button its word
        assertEquals("Account name", hint(screen, R.id.edit_text_account_name));
        assertEquals("Account number", hint(screen, R.id.edit_text_account_number));
        assertEquals("IFSC code", hint(screen, R.id.edit_text_ifsc));
        assertNotNull(JobTestSupport.find(screen.findViewById(R.id.button_submit), "Save"));
        // The saved row is looked up afterwards by this same account number, so the two strings
        // must stay equal.
        submit(screen, "Asha Rao", "123456789012", "HDFC0001234");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Finds the row in the bank_accounts table of the server's payment/methods.json data by
        // account number. Its user_id must match the uid 1001 stored at the start of this test.
        JsonObject saved = Data.find(Data.table("payment/methods.json", "bank_accounts"), "account_number", "123456789012");
        assertNotNull(saved);
        assertEquals(1001, saved.get("user_id").getAsInt());
        assertEquals("HDFC0001234", saved.get("ifsc").getAsString());
    }

    @Test
    public void anAccountTheServerRejectsKeepsTheScreenOpen() throws Exception {
        AddBankActivity screen = open();
        // An account number with letters is rejected by the server. The toast text checked below
        // must match the wording the server returns.
        submit(screen, "Asha Rao", "12ab", "HDFC0001234");
        assertFalse(screen.isFinishing());
        assertEquals("Enter a valid account number", ShadowToast.getTextOfLatestToast());
    }
}
