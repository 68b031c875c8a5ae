package com.zomato.library.payments.wallets.activity;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.DeepLinkJobSupport;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.payments.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 23, the credits wallet, from its link (zomato://credits): the screen shows the user's credits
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
        StubServer.reset();
        AppPreferences.putInt("uid", 1001);
        AppPreferences.putString("access_token", "token-1001");
        DeepLinkJobSupport.standAt(101);
    }

    private static RecyclerView open() throws Exception {
        WalletActivity activity = DeepLinkJobSupport.open("zomato://credits", WalletActivity.class);
        RecyclerView list = activity.findViewById(R.id.wallet_history_recyclerview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wallet_progressview).getVisibility());
        return list;
    }

    private static List<String> texts(RecyclerView list, int height) {
        JobTestSupport.layOut(list, height);
        return JobTestSupport.shownTexts(list);
    }

    private static int count(List<String> texts, String prefix) {
        int n = 0;
        for (String text : texts) if (text.startsWith(prefix)) n++;
        return n;
    }

    @Test
    public void showsTheCreditsBalanceAndHistory() throws Exception {
        List<String> texts = texts(open(), 5000);
        assertTrue(texts.toString(), texts.contains("$120.00"));
        assertTrue(texts.toString(), texts.contains("Referral bonus"));
        assertTrue(texts.toString(), texts.contains("Refund for order 3012"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfHistoryOnce() throws Exception {
        AppPreferences.putInt("uid", 1002);
        AppPreferences.putString("access_token", "token-1002");
        RecyclerView list = open();
        final int firstPage = list.getAdapter().getItemCount();
        assertEquals(10, count(texts(list, 20000), "Cashback on order"));

        texts(list, 600);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() > firstPage + 1);
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        List<String> all = texts(list, 20000);
        assertEquals(all.toString(), 12, count(all, "Cashback on order"));
        assertTrue(all.contains("Cashback on order 4001"));
    }
}
