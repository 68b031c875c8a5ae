package com.application.zomato.settings.activities;

import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.DeepLinkJobSupport;
import com.application.zomato.R;
import com.application.zomato.activities.ZomatoActivity;
import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.application.zomato.activities.SplashTest;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.activities.FeedbackPage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.Users;

/**
 * The drawer's settings (SettingsActivity) list what the user can change: the profile,
 * notifications, connected accounts, privacy and the account; the notification and privacy pages
 * show the user's settings and save a change on the server; the account's deletion runs from a reason
 * to its final page, past the alternatives a reason's page offers, where Delete my account now has the
 * server delete the account and signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsActivityTest {

    /** The next test class starts with no location kit (its application sets up its own) and the stand-in's own users. */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
        StubServer.reset();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void theDrawersSettingsListTheSettingsRows() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        SettingsActivity activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Settings", SettingsActivity.class);
        assertTrue(waitForText(activity, "Edit profile").contains("Edit profile"));
        assertTrue(waitForText(activity, "Account settings").contains("Account settings"));

        // Notification settings: each flag shows On; a tap turns it off, as the server keeps it
        View screen = activity.getWindow().getDecorView();
        JobTestSupport.touch(screen, "Notification settings");
        waitForText(activity, "New followers");
        RecyclerView rows = JobTestSupport.find(screen, RecyclerView.class);
        JobTestSupport.scrollTo(rows, "New followers");
        assertEquals("On", hintOf(rows, "New followers"));
        JobTestSupport.touch(rows, "New followers");
        JobTestSupport.waitUntil(() -> "Off".equals(hintOf(rows, "New followers")));
        assertEquals("Off", hintOf(rows, "New followers"));
        assertEquals(0, Users.byId("1001").getAsJsonObject("notification_settings")
                .getAsJsonObject("Email").get("USER_FOLLOW").getAsInt());

        // Privacy: a preference turned off goes to the server
        activity.onBackPressed();
        JobTestSupport.touch(screen, "Privacy");
        RecyclerView privacy = JobTestSupport.find(screen, RecyclerView.class);
        JobTestSupport.waitUntil(() -> JobTestSupport.find(privacy, "Others can see your bookmarks") != null);
        JobTestSupport.touch(privacy, "Others can see your bookmarks");
        JobTestSupport.waitUntil(() -> "Off".equals(hintOf(privacy, "Others can see your bookmarks")));
        assertEquals(0, Users.byId("1001").getAsJsonObject("privacy_settings").get("show_bookmarks").getAsInt());
    }

    @Test
    public void deletingTheAccountRunsFromAReasonToTheFinalPage() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        SettingsActivity activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Settings", SettingsActivity.class);
        JobTestSupport.touch(activity.getWindow().getDecorView(), "Account settings");
        AccountSettingsActivity account = DeepLinkJobSupport.started(AccountSettingsActivity.class, "the account row");
        View screen = account.getWindow().getDecorView();
        JobTestSupport.touch(screen, "Delete account");
        // a reason's alternatives open the settings they name, or the feedback page
        JobTestSupport.touch(screen, "You are sending me too many emails and notifications");
        JobTestSupport.touch(screen, "Edit notification settings");
        assertTrue(waitForText(account, "New followers").contains("New followers"));
        account.onBackPressed();
        account.onBackPressed();
        JobTestSupport.touch(screen, "I'm worried about my privacy");
        JobTestSupport.touch(screen, "Edit privacy settings");
        assertTrue(waitForText(account, "Others can see your bookmarks").contains("Others can see your bookmarks"));
        // the title bar's back arrow
        JobTestSupport.touch(screen, "←");
        JobTestSupport.touch(screen, "Contact support");
        DeepLinkJobSupport.started(FeedbackPage.class, "Contact support");
        JobTestSupport.touch(account.getWindow().getDecorView(), "Continue with deletion");
        assertTrue(waitForText(account, "Delete my account now").contains("You are about to delete your account"));
        JobTestSupport.touch(account.getWindow().getDecorView(), "Back to settings");
        assertTrue(account.isFinishing());
    }

    @Test
    public void deleteMyAccountNowDeletesTheAccountAndSignsOut() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
        SettingsActivity activity = DeepLinkJobSupport.fromDrawer(DeepLinkJobSupport.home(), "Settings", SettingsActivity.class);
        JobTestSupport.touch(activity.getWindow().getDecorView(), "Account settings");
        AccountSettingsActivity account = DeepLinkJobSupport.started(AccountSettingsActivity.class, "the account row");
        View screen = account.getWindow().getDecorView();
        JobTestSupport.touch(screen, "Delete account");
        JobTestSupport.touch(screen, "I'm using a different account");
        JobTestSupport.touch(screen, "Delete my account now");
        ZomatoActivity login = DeepLinkJobSupport.started(ZomatoActivity.class, "Delete my account now");
        assertEquals(0, AppPreferences.getInt("uid", 0));
        assertNull(Users.byId("1001"));

        // signing in again as Asha is refused
        JobTestSupport.touch(login.getWindow().getDecorView(), "Log in with email");
        View details = login.findViewById(R.id.main_login_container).findViewById(R.id.login_details);
        ((ZEditTextFinal) details.findViewById(R.id.login_email)).setText("asha@example.com");
        ((ZEditTextFinal) details.findViewById(R.id.login_password)).setText("secret1");
        JobTestSupport.touch(details, "Log in");
        assertTrue(JobTestSupport.waitUntil(() -> "Incorrect email or password".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, AppPreferences.getInt("uid", 0));
    }

    /** The hint (On or Off) shown under a settings row's title. */
    private static String hintOf(View rows, String title) {
        View row = JobTestSupport.find(rows, title);
        if (row == null) return null;
        TextView hint = ((View) row.getParent()).findViewById(R.id.settings_row_subtitle);
        return hint.getText().toString();
    }
}
