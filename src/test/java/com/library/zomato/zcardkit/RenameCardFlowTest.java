package com.library.zomato.zcardkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;
import com.library.zomato.ordering.order.accounts.fragment.NewMyAccountPageFragment;
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubserver.Data;
import stubserver.StubServer;

/**
 * Renaming a saved card: on Home's Order tab, Account page, the card row's menu opens the
 * card kit's rename screen, which shows the card's name and saves the new one for the user on the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RenameCardFlowTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @Test
    public void theNewNameIsSavedForTheCard() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        NewMyAccountPageFragment page = DeepLinkJobSupport.subtab(DeepLinkJobSupport.home(), "Order", "Account",
                NewMyAccountPageFragment.class);
        RecyclerView list = JobTestSupport.find(page.getView(), RecyclerView.class);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null);
        JobTestSupport.scrollTo(list, "Visa XXXX 4242");
        // a card row takes taps on its option icon, which opens the card's menu
        View row = JobTestSupport.find(list, "Visa XXXX 4242");
        while (!(row instanceof ZListItem)) {
            row = (View) row.getParent();
        }
        JobTestSupport.touch(JobTestSupport.find(row, IconFont.class));
        // the popup menu's window, the last one shown
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        JobTestSupport.touch(windows.get(windows.size() - 1), "Rename card");
        // the menu takes the pick once its row has shown pressed, a moment after the finger lifts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ZomatoRenameCardActivity screen = DeepLinkJobSupport.started(ZomatoRenameCardActivity.class, "Rename");
        ZEditTextFinal name = (ZEditTextFinal) screen.findViewById(R.id.edit_text_nickname);
        assertEquals("Personal", name.getText());

        name.setText("Travel");
        JobTestSupport.touch(screen.getWindow().getDecorView(), "Save");
        assertTrue(JobTestSupport.waitUntil(screen::isFinishing));
        assertEquals("Travel", Data.find(Data.table("payment/methods.json", "cards"), "card_id", "601")
                .get("card_name").getAsString());
    }
}
