package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.R;
import com.application.zomato.tabbed.home.HomeActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Logging in: the login screen the start (Splash, no one signed in) opens signs a user in by
 * email against the stand-in server and goes on to Home; a wrong password keeps the user on the
 * login screen, signed out, from where Forgot password opens its panel and its arrow goes back.
 * Google signs a user in with the server's Google token and keeps the server's access token.
 */
@RunWith(RobolectricTestRunner.class)
public class ZomatoActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() throws Exception {
        StubServer.reset();
        AppPreferences.putInt("uid", 0);
        AppPreferences.putString("access_token", "");
        SplashTest.setUpDevice();
    }

    @After
    public void tearDown() throws Exception {
        SplashTest.releaseDevice();
    }

    /** The start with no one signed in opens the login screen. */
    private static ZomatoActivity loginScreen() throws Exception {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        Intent fromSplash = SplashTest.nextScreen(20);
        assertEquals(ZomatoActivity.class.getName(), fromSplash.getComponent().getClassName());
        // finished, it goes as Android destroys it: it no longer hears the location (a later home
        // answer, as a Home an earlier test left refreshing, would open the next screen again)
        splash.pause().stop().destroy();
        return Robolectric.buildActivity(ZomatoActivity.class, fromSplash).setup().get();
    }

    /** The login screen's email log-in is filled in and sent. */
    private static ZomatoActivity loginWith(String email, String password) throws Exception {
        ZomatoActivity activity = loginScreen();
        JobTestSupport.touch(activity.getWindow().getDecorView(), "Log in with email");
        View details = activity.findViewById(R.id.main_login_container).findViewById(R.id.login_details);
        ((ZEditTextFinal) details.findViewById(R.id.login_email)).setText(email);
        ((ZEditTextFinal) details.findViewById(R.id.login_password)).setText(password);
        assertEquals("Password", String.valueOf(JobTestSupport.find(details.findViewById(R.id.login_password), EditText.class).getHint()));
        JobTestSupport.touch(details, "Log in");
        return activity;
    }

    @Test
    public void emailLoginSignsInAndOpensHome() throws Exception {
        ZomatoActivity activity = loginWith("asha@example.com", "secret1");
        Intent next = SplashTest.nextScreen(20);
        assertNotNull("login opened no screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, AppPreferences.getInt("uid", 0));
        assertEquals("token-1001", AppPreferences.getString("access_token", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordStaysOnLoginSignedOut() throws Exception {
        ZomatoActivity activity = loginWith("asha@example.com", "wrong");
        assertNull(SplashTest.nextScreen(5));
        assertEquals(0, AppPreferences.getInt("uid", 0));
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // Forgot password opens its panel, whose back arrow closes it again
        View screen = activity.getWindow().getDecorView();
        JobTestSupport.touch(screen, "Forgot password");
        JobTestSupport.touch(screen, "←");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, activity.findViewById(R.id.forgot_password_container).getVisibility());
    }

    @Test
    public void googleSignInOpensHomeWithTheServersToken() throws Exception {
        ZomatoActivity activity = loginScreen();
        JobTestSupport.touch(activity.getWindow().getDecorView(), "Continue with Google");
        Intent signIn = SplashTest.nextScreen(5);
        assertNotNull("Google opened no sign-in", signIn);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // the account Asha picks: Google hands back its id token (the server's Google token for her)
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "social-asha")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "asha@example.com"));
        Intent next = SplashTest.nextScreen(20);
        assertNotNull("Google sign-in opened no screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, AppPreferences.getInt("uid", 0));
        assertEquals("token-1001", AppPreferences.getString("access_token", ""));
        assertTrue(activity.isFinishing());
    }
}
