package com.library.zomato.ordering.order.accounts.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.library.payments.wallets.activity.WalletActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The ordering account page: Home's Order tab has it as its Account page, which for a
 * signed-in user shows the saved addresses and payment methods the stand-in server holds; the
 * Zomato Credits row opens the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPageJobTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void homesOrderTabShowsTheUsersAddressesAndPayments() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "Account",
                NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        for (String row : new String[]{"Visa XXXX 4242", "Flat 4B, 18 Rose Avenue, Market Square, Springfield"}) {
            JobTestSupport.scrollTo(list, row);
            assertTrue(JobTestSupport.shownText(list), JobTestSupport.shownTexts(list).contains(row));
        }

        JobTestSupport.scrollTo(list, "Zomato Credits");
        JobTestSupport.touch(list, "Zomato Credits");
        WalletActivity wallet = DeepLinkJobSupport.started(WalletActivity.class, "Zomato Credits");
        assertTrue(JobTestSupport.waitForText(wallet, "$120.00").contains("$120.00"));
    }

    /** The page's action rows read in their colours: Log out in red, and a finger on it asks to confirm. */
    @Test
    public void logOutReadsInRedAndAsksToConfirm() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "Account",
                NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        JobTestSupport.scrollTo(list, "Log out");
        TextView logOut = (TextView) JobTestSupport.find(list, "Log out");
        assertEquals(0xff, Color.alpha(logOut.getCurrentTextColor()));
        assertTrue(Color.red(logOut.getCurrentTextColor()) > Color.green(logOut.getCurrentTextColor()));

        JobTestSupport.touch(logOut);
        assertTrue("no confirmation", JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && JobTestSupport.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Are you sure you want to log out?")));
    }
}
