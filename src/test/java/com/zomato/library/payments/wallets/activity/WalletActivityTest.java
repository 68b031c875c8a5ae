/*
 * Opens the credits wallet by its deep link and reads what the screen shows as text lines. One
 * further test reaches a wallet's recharge page from the account page's saved methods. open()
 * waits for the history list's adapter and checks that the progress view is gone. texts() splits
 * the shown text into lines, and count() tallies lines by prefix. showing() walks the view tree to
 * find a visible text view. Every test signs in before it runs, and the paging test then switches
 * to user 1002.
 */
package com.zomato.library.payments.wallets.activity;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupMenu;

import com.application.zomato.DeepLinkJobSupport;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.order.accounts.fragment.NewMyAccountPageFragment;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.payments.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import stubserver.Data;
import stubserver.StubServer;

/**
 * The credits wallet, from its link (zomato://credits): the screen shows the user's credits
 * balance and its history from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    private static WalletActivity open() throws Exception {
        // The adapter is set only after the history arrives, so the visibility checks below run
        // against loaded data.
        WalletActivity activity = DeepLinkJobSupport.open("zomato://credits", WalletActivity.class);
        RecyclerView list = activity.findViewById(R.id.wallet_history_recyclerview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wallet_progressview).getVisibility());
        return activity;
    }

    /** What the screen shows, its history scrolled through as a finger would. */
    private static List<String> texts(WalletActivity activity) {
        // shownText yields newline-separated text. Splitting it gives one list entry per line, so
        // contains() on the list matches whole lines only, not parts of lines.
        return Arrays.asList(JobTestSupport.shownText(activity).split("\n"));
    }

    /**
     * Counts the lines that start with the prefix. For user 1002 this is 10 on the first page and
     * 12 after the next page loads.
     */
    private static int count(List<String> texts, String prefix) {
        int n = 0;
        for (String text : texts) if (text.startsWith(prefix)) n++;
        return n;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLinkedWalletIsRechargedFromTheAccountPage() throws Exception {
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "Account",
                NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        waitUntil(() -> list.getAdapter() != null);
        // The "View 1 more" row may lie below the visible part of the list, so it is scrolled into
        // view before the tap.
        JobTestSupport.scrollTo(list, "View 1 more");
        JobTestSupport.touch(list, "View 1 more");
        SelectSavedPaymentMethodsActivity saved = DeepLinkJobSupport.started(SelectSavedPaymentMethodsActivity.class, "View 1 more");
        JobTestSupport.waitForText(saved, "Paytm");
        RecyclerView methods = JobTestSupport.find(saved.getWindow().getDecorView(), RecyclerView.class);
        // the wallet's row (its name with its balance) takes taps on its option icon, which opens its menu
        View row = showing(methods, "Paytm");
        // Climbs from the matched text view to its enclosing ZListItem row, so the icon found next
        // belongs to the same row. The climb needs showing to have found the text first.
        while (!(row instanceof ZListItem)) {
            row = (View) row.getParent();
        }
        JobTestSupport.touch(JobTestSupport.find(row, IconFont.class));
        // getLatestPopupMenu returns the menu the icon tap just showed. Invoking the recharge item
        // by its id skips tapping inside the popup.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.action_recharge_wallet, 0);
        PaymentsFragmentContainerActivity recharge = DeepLinkJobSupport.started(PaymentsFragmentContainerActivity.class, "Recharge");
        JobTestSupport.waitForText(recharge, "Add money to Paytm");
        View root = recharge.getWindow().getDecorView();
        // A fresh layout pass, run by idling the looper, gives the amount buttons real widths
        // before their line counts are read.
        root.requestLayout();
        ShadowLooper.idleMainLooper();
        // the four quick amounts share the row, each amount on one line
        for (String amount : new String[]{"+ $100", "+ $500", "+ $1000", "+ $2000"}) {
            assertEquals(amount, 1, ((TextView) JobTestSupport.find(root, amount)).getLineCount());
        }
        // only they have narrow sides: Proceed keeps the 16dp sides of the app's buttons
        assertEquals(Math.round(16 * recharge.getResources().getDisplayMetrics().density),
                recharge.findViewById(R.id.wallet_recharge_pay).getPaddingLeft());
        JobTestSupport.touch(root, "+ $100");
        JobTestSupport.touch(root, "Proceed");
        // the stand-in keeps the recharge of $100 and the app opens its payment page; it stays unpaid
        PaymentWebviewActivity pay = DeepLinkJobSupport.started(PaymentWebviewActivity.class, "Proceed");
        // The payment page's checkout_url carries a track_id query parameter, and that same value
        // finds the recharge row the server stored.
        String track = Uri.parse(pay.getIntent().getStringExtra("checkout_url")).getQueryParameter("track_id");
        JsonObject kept = Data.find(Data.table("payment/methods.json", "recharges"), "track_id", track);
        // A delta of 0 demands exactly 100, the amount of the "+ $100" button tapped.
        assertEquals(track, 100, kept.get("amount").getAsDouble(), 0);
        // No payment is made, so the stored recharge is still unpaid.
        assertFalse(Data.isPaid("wallet", track));
    }

    /** The shown text view under the view whose text holds the part, or null. */
    private static View showing(View view, String part) {
        // Hidden views and everything under them are skipped. The search goes depth first and
        // returns the first match in child order, or null when none is found.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTheCreditsBalanceAndHistory() throws Exception {
        List<String> texts = texts(open());
        // Each check matches a whole shown line, so a longer line that contains "$120.00" would
        // not pass.
        assertTrue(texts.toString(), texts.contains("$120.00"));
        assertTrue(texts.toString(), texts.contains("Referral bonus"));
        assertTrue(texts.toString(), texts.contains("Refund for order 3012"));
        // a use of credits shows what it took
        assertTrue(texts.toString(), texts.contains("- $15.00"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfHistoryOnce() throws Exception {
        // Both uid and token are replaced before opening, so the screen loads this second user's
        // longer history.
        AppPreferences.putInt("uid", 1002);
        AppPreferences.putString("access_token", "token-1002");
        WalletActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.wallet_history_recyclerview);
        // The item count of the first page, kept so the wait below can tell when the next page's
        // rows have arrived.
        final int firstPage = list.getAdapter().getItemCount();
        assertEquals(10, count(texts(activity), "Cashback on order"));

        // Scrolling far past the end brings on the next page. The wait needs more than one item
        // added beyond the first page.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() > firstPage + 1);
        // Reaching the end a second time, then idling around a short sleep, gives any further load
        // time to land. The count below must still be exactly 12.
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        List<String> all = texts(activity);
        assertEquals(all.toString(), 12, count(all, "Cashback on order"));
        assertTrue(all.contains("Cashback on order 4001"));
    }
}
