/*
 * Sends a request through RetrofitProvider to a path the server does not serve, and checks that
 * LoggingCallback routes the 404 to onFailureImpl with the message "API Failure with code 404".
 * Retrofit's enqueue answers asynchronously, so either callback stores its outcome in an
 * AtomicReference. The test polls that reference with waitUntil before asserting.
 */
package com.zomato.loginkit.auth;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.zomato.ui.android.StandInHostApp;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.loginkit.data.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * The login kit's calls go through the app's network stack (NetworkBootstrap, RetrofitProvider,
 * LoggingCallback): an error answer of the stand-in server reaches the failure path. (Logging in
 * itself is shown through the login screen, ZomatoActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class LoginRepositoryTest {

    @Before
    public void setUp() {
        // Runs before each test so each request meets the server in its reset state.
        StubServer.reset();
    }

    /**
     * Both callback paths set the reference, so whichever one runs ends the wait.
     */
    private static void await(AtomicReference<?> result) throws Exception {
        waitUntil(() -> result.get() != null);
    }

    /**
     * A Retrofit interface whose only path has no counterpart on the server, so every call made
     * through it gets a 404.
     */
    interface Missing {
        @GET("no_such_endpoint.json")
        Call<LoginResponse.LoginResult> fetch();
    }

    @Test
    public void anErrorAnswerReachesTheFailurePath() throws Exception {
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        RetrofitProvider.createService(Missing.class).fetch().enqueue(new LoggingCallback<LoginResponse.LoginResult>() {
            @Override
            public void onResponseImpl(Call<LoginResponse.LoginResult> call, Response<LoginResponse.LoginResult> response) {
                // Storing an error here still ends the wait, and the message assertion then fails
                // with this text instead of hanging.
                failure.set(new AssertionError("a 404 is not a response"));
            }

            @Override
            public void onFailureImpl(Call<LoginResponse.LoginResult> call, Throwable throwable) {
                failure.set(throwable);
            }
        });
        await(failure);
        assertEquals("API Failure with code 404", failure.get().getMessage());
    }
}
