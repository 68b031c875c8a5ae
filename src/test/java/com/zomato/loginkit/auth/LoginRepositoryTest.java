package com.zomato.loginkit.auth;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;


import com.zomato.ui.android.StandInHostApp;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.loginkit.data.LoginData;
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
 * Login through the app's network stack (NetworkBootstrap, RetrofitProvider, LoggingCallback)
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class LoginRepositoryTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    private static void await(AtomicReference<?> result) throws Exception {
        waitUntil(() -> result.get() != null);
    }

    private static class Outcome implements LoginRepository.LoginCallback {
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override public void onStart() { }

        @Override public void onSuccess(LoginResponse data) { result.set(data); }

        @Override public void onError(String displayMessage, String errorMessage) {
            result.set("error: " + displayMessage);
        }
    }

    @Test
    public void emailLoginGivesTheUserOrTheServersReason() throws Exception {
        Outcome ok = new Outcome();
        new LoginRepository().emailLogin(new LoginData("asha@example.com", "secret1"), ok);
        await(ok.result);
        LoginResponse user = (LoginResponse) ok.result.get();
        assertEquals(1001, user.getUserId());
        assertEquals("token-1001", user.getAccessToken());

        Outcome wrong = new Outcome();
        new LoginRepository().emailLogin(new LoginData("asha@example.com", "nope"), wrong);
        await(wrong.result);
        assertEquals("error: Incorrect email or password", wrong.result.get());
    }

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
