package com.application.zomato.user.profile.views;

import static com.library.zomato.ordering.JobTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.user.EditProfile;
import com.application.zomato.user.session.UserManager;
import com.google.gson.JsonObject;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import com.application.zomato.user.UserFollowActivity;
import com.application.zomato.user.UserStatsPage;
import com.library.zomato.ordering.JobTestSupport;

import com.application.zomato.activities.SplashTest;
import com.application.zomato.DeepLinkJobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.Data;
import stubserver.StubServer;
import stubserver.Users;

/**
 * A user link, routed by DeepLinkRouter, opens the user's profile (ProfileFragment in
 * UserProfileActivity), which shows who they are: name, bio and city, and in its first tab their
 * reviews; its Follow is kept by the server and counted in the header. One's own profile saves its
 * edit, and its followers count opens the stats, whose followers open the list, whose rows open a
 * follower's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserProfileActivityTest {

    /** The next test class starts with no location kit (its application sets up its own). */
    @After
    public void leave() throws Exception {
        SplashTest.releaseDevice();
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        DeepLinkJobSupport.signedInAt(101);
    }

    @Test
    public void showsAnotherUsersProfile() throws Exception {
        Activity activity = DeepLinkJobSupport.open("zomato://u/1002", UserProfileActivity.class);
        assertTrue(waitForText(activity, "Ben Okafor").contains("Ben Okafor"));
        assertTrue(waitForText(activity, "Weekend brunch hunter.").contains("Weekend brunch hunter."));
        assertTrue(waitForText(activity, "Waited forty minutes").contains("Waited forty minutes for a table"));

        // Follow: the server keeps it, and the header counts the new follower
        assertTrue(waitForText(activity, "0\nfollowers").contains("0\nfollowers"));
        JobTestSupport.touch(activity.getWindow().getDecorView(), "Follow");
        String shown = waitForText(activity, "1\nfollowers");
        assertTrue(shown, shown.contains("1\nfollowers"));
        assertTrue(shown, shown.toLowerCase().contains("following"));
        assertTrue(JobTestSupport.waitUntil(() -> Data.find(Data.where(Data.table("user/follows.json", "follows"),
                "follower_id", "1001"), "followed_id", "1002") != null));
    }

    /** One's own profile's Been There tab lists the places one marked been there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ownBeenThereTabListsThePlacesMarked() throws Exception {
        Activity activity = DeepLinkJobSupport.open("zomato://u/1001", UserProfileActivity.class);
        waitForText(activity, "Been There");
        JobTestSupport.touch(activity.getWindow().getDecorView(), "Been There");
        String shown = waitForText(activity, "Old Town Bakery");

        assertTrue(shown, shown.contains("Dosa Corner"));
        assertTrue(shown, shown.contains("Noodle Bar"));
        assertTrue(shown, shown.contains("Old Town Bakery"));
    }

    @Test
    public void onesOwnProfileSavesItsEditAndLeadsToAFollowersProfile() throws Exception {
        Activity profile = DeepLinkJobSupport.open("zomato://u/1001", UserProfileActivity.class);
        waitForText(profile, "Asha Rao");
        // the profile's Edit profile: the form's save control shows and the server gets each field as typed
        JobTestSupport.touch(profile.getWindow().getDecorView(), "Edit profile");
        EditProfile edit = DeepLinkJobSupport.started(EditProfile.class, "Edit profile");
        View form = edit.getWindow().getDecorView();
        List<ZEditTextFinal> fields = new ArrayList<>();
        collectShown(form, fields);
        assertEquals(3, fields.size());
        assertEquals("Asha Rao", fields.get(0).getText());
        fields.get(0).setText("Asha R Menon");
        fields.get(2).setText("Coffee and dosa hunter");
        ZUKButton submit = JobTestSupport.find(form, ZUKButton.class);
        assertNotNull(JobTestSupport.find(submit, "Save"));
        JobTestSupport.touch(form, "Save");
        assertTrue(JobTestSupport.waitUntil(edit::isFinishing));
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(waitForText(profile, "Coffee and dosa hunter").contains("Asha R Menon"));
        JsonObject asha = Users.byId("1001");
        assertEquals("Asha R Menon", asha.get("name").getAsString());
        assertEquals("Coffee and dosa hunter", asha.get("bio").getAsString());
        assertEquals("+1 555 0101", asha.get("phone").getAsString());
        assertEquals("Springfield", asha.get("city_name").getAsString());

        // the followers count opens the stats, whose followers open the list, whose rows open a profile
        JobTestSupport.touch(profile.getWindow().getDecorView(), "2");
        Activity stats = DeepLinkJobSupport.started(UserStatsPage.class, "the followers count");
        JobTestSupport.touch(stats.getWindow().getDecorView(), "2 followers");
        Activity follows = DeepLinkJobSupport.started(UserFollowActivity.class, "2 followers");
        JobTestSupport.touch(follows.getWindow().getDecorView(), "Ben Okafor");
        Activity ben = DeepLinkJobSupport.started(UserProfileActivity.class, "a follower's row");
        assertTrue(waitForText(ben, "Weekend brunch hunter.").contains("Weekend brunch hunter."));
    }

    /** The signed-in user, asked for while an earlier ask still reads it from the cache, reaches it too. */
    @Test
    public void theUserReachesAnAskerWhileItIsStillRead() throws Exception {
        UserManager.INSTANCE.clearUser();
        UserManager.INSTANCE.getUser();
        AtomicBoolean reached = new AtomicBoolean();
        UserManager.INSTANCE.fetchUserIfAbsent(user -> { reached.set(true); return null; });
        assertTrue(JobTestSupport.waitUntil(reached::get));
    }

    /** The form's fields that show, top to bottom. */
    private static void collectShown(View view, List<ZEditTextFinal> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ZEditTextFinal) {
            out.add((ZEditTextFinal) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
