/*
 * Runs a login screen where a user can sign in or sign up by email, sign in through Facebook or
 * Google, reset a password, or skip login; the auth calls and result callbacks come from the
 * LoginActivity parent. The screen moves between an idle landing view and two panels that slide up
 * from the bottom, login and sign-up, and records which one is open in currentState. onBackPressed
 * reads that state, the forgot-password flag and the root view's position to decide what to close.
 * Text watchers store field lengths in fields that both panels share, and enable each panel's
 * submit button from them. The parent reports back through onLoginStart, onLoginSuccess,
 * onLoginFailure and onLoginCancel, which manage one shared progress dialog and log events; on
 * success the session is saved and the screen leaves through showWelcomeAndFinish.
 */
package com.application.zomato.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.analytics.StartupTracker;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.settings2.BookingLauncher;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.chat.ChatPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.EventPayload;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.lifecycle.ActivityLifecycleDispatcher;
import com.zomato.commons.lifecycle.ActivityLifecycleListener;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.loginkit.LoginActivity;
import com.zomato.loginkit.LoginType;
import com.zomato.loginkit.data.FailureData;
import com.zomato.loginkit.data.LoginData;
import com.zomato.loginkit.data.LoginResponse;
import com.zomato.loginkit.data.SignUpData;
import com.zomato.loginkit.auth.LoginRepository;
import com.zomato.notifications.DeviceTokenRegistrar;
import com.zomato.ui.android.CheckBoxNew.ZCheckBox;
import com.zomato.ui.android.aerobar.AeroBarController;
import com.zomato.ui.android.buttons.ZStateButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.interfaces.LoginListeners;

/**
 * Implements the deferred deep link listener so that a link arriving while this screen is open can
 * be forwarded and the screen closed, through onDeeplinkReceived at the end of the class.
 */
public class ZomatoActivity extends LoginActivity implements DeferredDeeplinkBroadcastReceiver.DeeplinkListener {

    public static final String logTag = "ZomatoActivity";
    /**
     * The three state values are distinct markers compared only against currentState:
     * setSignUpVisible sets the login or sign-up state, and onBackPressed or the slide-out sets it
     * back to idle.
     */
    private final int stateIdle = 87;
    private final int stateLogin = 88;
    private final int stateSignUp = 89;
    /**
     * When non-blank, showWelcomeAndFinish shows this text in a dialog that must be confirmed
     * before navigation. It starts empty, so by default navigation happens at once.
     */
    String dialogMessage = "";
    /**
     * Copied from the launch extras in onCreate and passed on to HomeActivity by
     * navigateAfterLogin on the splash path; it stays empty when the extra is absent.
     */
    String triggerIdentifier = "";
    /**
     * Pixel height of the status bar, measured in setupStatusBar; it stays 0 if that measurement
     * fails.
     */
    int statusBarHeight = 0;
    private int screenWidth, screenHeight;
    private View statusBarDummyView;
    /**
     * fromSplash picks the post-login route and the skip behaviour, resultRequested decides
     * whether RESULT_OK is set before finishing, and termsChecked mirrors the sign-up terms
     * checkbox and gates the sign-up submit button.
     */
    private boolean fromSplash, resultRequested, termsChecked;
    private boolean facebookLoginStarted = false;
    /**
     * Set when openLoginPage shows the login panel and cleared once animateOutLogin's slide-out
     * ends.
     */
    private boolean loginPageOpen = false;
    /**
     * Field lengths shared by both panels. The watchers write trimmed lengths, while
     * prepareLoginFields and prepareSignUpFields reseed them from the untrimmed text each time a
     * panel opens, so a value never leaks over from the other panel's fields.
     */
    private int usernameLength = 0, emailLength = 0, passwordLength = 0;
    /**
     * Checked first by onBackPressed, so back closes the forgot-password page before any panel
     * logic runs.
     */
    private boolean forgotPasswordShown = false;
    /**
     * True while the root view is animating back to translationY 0, so a repeated back press
     * during that animation does not start a second one.
     */
    private boolean viewShifted = false;
    /**
     * One dialog instance shared by all flows; showProgress replaces it only when none is showing,
     * and dismissProgress closes whichever one is current.
     */
    private ProgressDialog progressDialog;
    private RelativeLayout loginContainer, signUpContainer;
    private FrameLayout signUpPageContainer;
    /**
     * Starts idle. Only the idle state lets onBackPressed reach the root-position checks.
     */
    private int currentState = stateIdle;

    /**
     * Reads the deep link saved under DEEPLINK_URL_KEY and, if it is not blank, starts
     * DeepLinkRouter with it marked as coming from inside the app. A blank or missing value does
     * nothing.
     */
    private void clearPresenters() {
        String savedDeepLink = AppPreferences.getString("DEEPLINK_URL_KEY", "");
        if (!StringUtils.isBlank(savedDeepLink)) {
            Intent deepLinkIntent = new Intent(this, DeepLinkRouter.class);
            deepLinkIntent.putExtra("isSourceInApp", true);
            deepLinkIntent.putExtra("uri", savedDeepLink);
            startActivity(deepLinkIntent);
            // The key is cleared through the commons AppPreferences class, while it was read
            // through the settings2 one. It is first overwritten with an empty string and then
            // removed, so a later read finds nothing to route.
            com.zomato.commons.resources.AppPreferences.putString("DEEPLINK_URL_KEY", "");
            com.zomato.commons.resources.AppPreferences.remove("DEEPLINK_URL_KEY");
        }
    }

    /**
     * Sets up the landing view. The order matters: the containers are looked up before
     * setupTermsText, because the fallback in setupTermsLinks reaches into loginContainer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        StartupTracker.INSTANCE.logZomatoOnCreateStart();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        setupStatusBar();
        // Cached once and used as slide distances for every panel animation and as the base for
        // the logo width.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        Intent in = getIntent();
        fromSplash = in.getBooleanExtra("fromSplash", false);
        // resultRequested is read only for non-splash launches, since the splash route opens the
        // home screen instead of returning a result to a caller.
        if (!fromSplash) {
            resultRequested = in.getBooleanExtra("checkZomatoActivity", false);
        }
        Bundle bundle = in.getExtras();
        // Both the bundle and the extra are null-checked, so triggerIdentifier keeps its empty
        // default when the launch has no extras.
        if (bundle != null && bundle.getString("trigger_identifier") != null) {
            triggerIdentifier = in.getExtras().getString("trigger_identifier");
        }

        loginContainer = findViewById(R.id.main_login_container);
        signUpContainer = findViewById(R.id.main_signup_container);
        signUpPageContainer = findViewById(R.id.login_sign_up_page_container);

        setupTermsText();
        loadBackground();

        setLogoImage(R.drawable.ic_tabbed_zomato);

        // This activity is passed as each argument and implements the receiver's DeeplinkListener,
        // whose callback is onDeeplinkReceived below.
        new DeferredDeeplinkBroadcastReceiver(this, this, this);

        trackEvent("LoginScreenPresented");
        StartupTracker.INSTANCE.logZomatoOnCreateEnd();
    }

    /**
     * Turns on the full-screen layout with a transparent status bar, then sizes a placeholder view
     * to the bar so content under it is not drawn beneath the bar. Any exception is printed and
     * the screen carries on without the placeholder sized.
     */
    private void setupStatusBar() {
        try {
            statusBarDummyView = findViewById(R.id.status_bar_dummy_view_forgot_password);
            // Reset before measuring, so if any earlier step throws, statusBarHeight stays 0
            // rather than holding a stale value.
            statusBarHeight = 0;
            ViewUtils.setFullScreenLayout(getWindow());
            ViewUtils.setStatusBarColor(this, android.R.color.transparent);

            statusBarHeight = ViewUtils.getStatusBarHeightPixels(this);
            // The placeholder takes the bar's exact height. forgotPassword later colours this
            // placeholder to act as a solid status bar behind its page.
            statusBarDummyView.getLayoutParams().height = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the landing terms text clickable, with white links drawn over the background image.
     */
    private void setupTermsText() {

        TextView termsText = findViewById(R.id.text_main_terms_container);

        setupTermsLinks(termsText, ResourceUtils.getColor(R.color.color_white));
    }

    /**
     * Logs a tracking event that carries only an action name, with no label, value or category.
     */
    private void trackEvent(String eventName) {
        JumboEvent event =
                JumboEvent.builder()
                        .setAction(eventName)
                        .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Builds the terms sentence with three clickable ranges, for privacy, content policy and terms
     * of use, each found by searching the sentence for its own link title. Each range opens an
     * in-app web page titled with that link text.
     */
    private void setupTermsLinks(TextView terms, final int linkColor) {

        final String termsTextString = ResourceUtils.getString(R.string.login_terms);
        final String termsLink = ResourceUtils.getString(R.string.about_us_terms_of_use);
        final String privacyLink = ResourceUtils.getString(R.string.about_us_privacypolicy);
        final String contentPolicyLink = ResourceUtils.getString(R.string.content_policies);

        SpannableStringBuilder legalStringSpan = new SpannableStringBuilder(termsTextString);

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            public void onClick(View p1) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/privacy_mobile.html",
                        getResources().getString(R.string.about_us_privacypolicy)));
            }

            // Draws the range underlined in the regular font and in linkColor, so the link keeps
            // the caller's colour instead of the theme's default link colour.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));
                ds.setColor(linkColor);
            }
        };

        ClickableSpan policyClickableSpan = new ClickableSpan() {
            public void onClick(View p1) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/policy_mobile.html",
                        getResources().getString(R.string.content_policies)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));

                ds.setColor(linkColor);

            }
        };

        ClickableSpan termsClickableSpan = new ClickableSpan() {
            public void onClick(View p1) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/terms_mobile.html",
                        getResources().getString(R.string.about_us_terms_of_use)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));

                ds.setColor(linkColor);

            }
        };

        try {
            // indexOf returns -1 when a title is not in the sentence. In that case the login
            // panel's terms view gets a plain click listener that opens the terms page, so the
            // user still has a way to reach the terms.
            if (termsTextString.indexOf(privacyLink) == -1 || termsTextString.indexOf(contentPolicyLink) == -1) {
                loginContainer.findViewById(R.id.about_us_terms_conditions).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/terms_mobile.html",
                                getResources().getString(R.string.about_us_terms_of_use)));
                    }
                });
            }

            // setSpan throws for a negative start. For example, if the privacy title is missing,
            // the start is -1 and the call throws before any span is set. If only the
            // content-policy title is missing, the privacy span is already set and stays. Either
            // way the catch logs the error and the text is still shown.
            legalStringSpan.setSpan(privacyClickableSpan, termsTextString.indexOf(privacyLink),
                    termsTextString.indexOf(privacyLink) + privacyLink.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            legalStringSpan.setSpan(policyClickableSpan, termsTextString.indexOf(contentPolicyLink),
                    termsTextString.indexOf(contentPolicyLink) + contentPolicyLink.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // The terms-of-use range is set last, so any failure in the two earlier ranges leaves
            // it unlinked.
            legalStringSpan.setSpan(termsClickableSpan, termsTextString.indexOf(termsLink),
                    termsTextString.indexOf(termsLink) + termsLink.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        // The text is set after the try block, so it appears whether or not the spans succeeded.
        // LinkMovementMethod is what routes taps to the ClickableSpan onClick methods.
        terms.setText(legalStringSpan, TextView.BufferType.SPANNABLE);
        terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hides the keyboard, then submits the login panel's login_details view no matter which view
     * was tapped, so login always reads the login panel's fields.
     */
    protected void onLoginSubmit(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);

        login(loginContainer.findViewById(R.id.login_details));

    }

    /**
     * Same as onLoginSubmit, but for the sign-up panel's fields, which zomatoSignUp validates with
     * the username included.
     */
    protected void onSignUpSubmit(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);

        zomatoSignUp(signUpContainer.findViewById(R.id.login_details));


    }

    /**
     * Records the resume point for startup timing before the parent's onResume runs, then logs a
     * message.
     */
    @Override
    public void onResume() {
        StartupTracker.INSTANCE.logZomatoOnResumeReached();
        super.onResume();
        AppUtils.logInfo(logTag, "in onResume ZomatoActivity.");
    }

    /**
     * Decodes the background image at screen size off the view tree and shows it once ready.
     */
    private void loadBackground() {
        ImageLoader.preload(this, R.drawable.login_bg, ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight(), new ImageLoader.ImageLoadingListener() {

            // Only completion changes the UI: the bitmap is set and the view made visible. The
            // start and failure callbacks do nothing, so on failure the image view keeps whatever
            // state the layout gave it.
            @Override
            public void onLoadingComplete(@Nullable View view, Bitmap bitmap) {
                ((ImageView) findViewById(R.id.zomato_background_image)).setImageBitmap(bitmap);
                findViewById(R.id.zomato_background_image).setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingStarted(@Nullable View view) {
            }

            @Override
            public void onLoadingFailed(@Nullable View view) {
            }
        });


    }

    /**
     * Sets the Facebook flag, logs a LoginStart event labelled Facebook, starts the parent's
     * Facebook flow, and then logs the tap. onLoginStart logs no Facebook start event of its own,
     * so this is the only start event for that flow.
     */
    public void facebookAction(View view) {
        facebookLoginStarted = true;

        JumboEvent event =
                JumboEvent.builder()
                        .setAction("LoginStart")
                        .setLabel("Facebook")
                        .build();

        JumboManager.trackJumboEvent(event);
        initFacebookLogin();

        trackEvent("tapped_facebook");

    }

    /**
     * Logs the tap, then starts the parent's Google flow; the start event for Google is logged
     * later in onLoginStart.
     */
    public void googleAction(View view) {
        trackEvent("tapped_google");
        initGoogleLogin();
    }

    /**
     * Dismisses any open progress dialog, so none stays attached to this activity's window once it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    /**
     * Click handler for a back button in the layout; it runs the same logic as the system back
     * key.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checks cases in a fixed order: forgot-password page, then sign-up panel, then login panel,
     * then the root view at rest, then the root view shifted. Only the first match runs. Any
     * exception from a view lookup or animation is logged and the press is dropped.
     */
    @Override
    public void onBackPressed() {

        try {

            if (forgotPasswordShown) {

                // Slides the forgot-password page out to the right and the landing view back in.
                backToSignin(findViewById(R.id.forgot_password_container));
            } else if (currentState == stateSignUp) {
                // The state goes back to idle before the animation starts, so the next back press
                // skips this branch even while the panel is still sliding.
                currentState = stateIdle;
                // Moves the sign-up panel down by the full screen height over 300 ms; it is hidden
                // only in onAnimationEnd, once it is off screen.
                Animation slideOutAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
                slideOutAnimation.setDuration(300);
                slideOutAnimation.setInterpolator(new FastOutSlowInInterpolator());
                slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {


                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Darkens the status bar while the sign-up panel leaves.
                        ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.z_text_color);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (signUpContainer != null) {

                            signUpContainer.setVisibility(View.GONE);
                        }


                        // Hides the keyboard after the panel is gone, in case one of its fields
                        // still had focus.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);

                    }
                });
                signUpContainer.startAnimation(slideOutAnimation);
            } else if (currentState == stateLogin) {
                // Same reset of state to idle as the sign-up branch, then the shared login
                // slide-out.
                currentState = stateIdle;
                animateOutLogin();
            } else if ((int) findViewById(R.id.main_root).getY() == 0) {
                // The cancel event is logged only for screens not opened from splash, where back
                // leaves login without signing in.
                if (!fromSplash) {
                    JumboEventTracker.trackLoggedEvent(this, "SignupLogin", "CancelLogin", "");
                }
                // If the login panel is still showing, it is slid out instead of leaving the
                // screen; otherwise the default back handling finishes the activity.
                if (loginContainer.getVisibility() == View.VISIBLE) {
                    animateOutLogin();
                } else {
                    super.onBackPressed();
                }
            } else if (!viewShifted) {
                View mainRoot = findViewById(R.id.main_root);
                View v = mainRoot.findFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                } else {
                    imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
                }
                // Keeps the keyboard hidden, so it does not reopen and shift the root again while
                // the animation runs.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                mainRoot.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        viewShifted = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        viewShifted = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewShifted = false;
                    }
                });
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }

    }

    /**
     * Undoes forgotPassword. With a screen width of 1080, the root is placed at x -1080 and moved
     * by +1080 to 0, while the page moves from 0 to 1080 and is then hidden.
     */
    public void backToSignin(final View container) {
        forgotPasswordShown = false;
        View mainRoot = findViewById(R.id.main_root);
        mainRoot.setX(-screenWidth);
        mainRoot.setVisibility(View.VISIBLE);
        // The null listener clears the one left by forgotPassword, because a view's animator keeps
        // its listener for later animations; without this, the end of this slide would hide the
        // root again.
        mainRoot.animate().translationXBy(screenWidth).setDuration(300).setListener(null);
        container.animate().translationXBy(screenWidth).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.setVisibility(View.GONE);
            }
        });

        // The keyboard opened for the email field is closed on the way back.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
    }

    /**
     * Slides the login panel down by the screen height over 300 ms, hides it once it is off
     * screen, and marks the login page closed.
     */
    private void animateOutLogin() {

        Animation slideOutAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        slideOutAnimation.setDuration(300);
        slideOutAnimation.setInterpolator(new FastOutSlowInInterpolator());
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {
                // The status bar and page background are cleared when the slide starts, so the
                // landing view shows behind the panel as it leaves; createSlideInListener set them
                // to opaque colours.
                ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.color_transparent);
                signUpPageContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                loginContainer.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);

                loginPageOpen = false;
            }
        });
        loginContainer.startAnimation(slideOutAnimation);

    }

    /**
     * Opens the forgot-password page by sliding it in from the right while the landing root slides
     * out to the left, each over 300 ms. It also resets the page's fields and wires its header
     * back button, watcher and reset button state.
     */
    public void forgotPassword(View v) {
        JumboEventTracker.trackLoggedEvent(this, "SignupLogin", "EmailForgotPassword", "");

        forgotPasswordShown = true;
        final View container = findViewById(R.id.forgot_password_container);
        View header = findViewById(R.id.header_forgot_password);
        // The header is forced to a fixed height with its title hidden, and its left button shows
        // a back icon taken from a string resource.
        header.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height48);
        ((TextView) header.findViewById(R.id.header_text)).setVisibility(View.GONE);
        header.setBackgroundColor(getResources().getColor(R.color.color_white));
        ((TextView) header.findViewById(R.id.header_button_left)).setText(getResources().getString(R.string.zicon_android_back_icon));
        ((TextView) header.findViewById(R.id.header_button_left)).setTextColor(ResourceUtils.getColor(R.color.color_iconfont_red));
        // The reset button is shown and the result text hidden again, since a previous successful
        // reset hid the button and the email field.
        findViewById(R.id.reset_container).setVisibility(View.VISIBLE);
        findViewById(R.id.reset_result).setVisibility(View.GONE);

        NitroPageHeaderItem headerConfig = new NitroPageHeaderItem(ResourceUtils.getString(R.string.forgot_password_header));
        new PageHeaderViewHolder(container.findViewById(R.id.forgot_password_page_header)).bindData(headerConfig);


        final ZEditTextFinal emailField = findViewById(R.id.forgot_password_email);
        emailField.setVisibility(View.VISIBLE);
        emailField.setFocusable(true);
        emailField.setFocusableInTouchMode(true);

        // Sets the initial reset button state from any text left in the field by an earlier visit.
        setResetEnabled(emailField.getText().toString().trim());

        // The page starts one screen width to the right, then moves by minus that width to x 0.
        container.setX(screenWidth);
        // The status bar placeholder becomes an opaque dark bar, so the page's white header does
        // not run under a transparent status bar.
        statusBarDummyView.setBackgroundColor(ResourceUtils.getColor(R.color.z_text_color));
        statusBarDummyView.setAlpha(1);
        container.setVisibility(View.VISIBLE);
        container.animate().translationXBy(-screenWidth).setDuration(300).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Focus is requested once the page has arrived, and the keyboard is shown 100 ms
                // later on the field's own queue, after the focus change has been handled.
                emailField.requestFocus();
                emailField.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(emailField, 0);
                    }
                }, 100);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        // The landing root slides off to the left and is hidden at the end; backToSignin makes it
        // visible again.
        findViewById(R.id.main_root).animate().translationXBy(-screenWidth).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                findViewById(R.id.main_root).setVisibility(View.GONE);
            }
        });

        ((ZEditTextFinal) findViewById(R.id.forgot_password_email)).setTextWatcher(new TextWatcher() {

            // The reset button follows the trimmed text on every keystroke, so input made only of
            // spaces leaves it disabled.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setResetEnabled(s.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The header's back button does the same as the back key on this page.
        header.findViewById(R.id.header_button_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                backToSignin(container);

            }
        });

    }

    /**
     * Enables the reset button only for non-empty text; callers pass trimmed text, so for example
     * "  " becomes "" and disables it.
     */
    private void setResetEnabled(String currentText) {
        ZUKButton resetButton = findViewById(R.id.reset_container);
        boolean shouldErrorStatePresent = TextUtils.isEmpty(currentText);
        resetButton.setEnabled(!shouldErrorStatePresent);
    }

    /**
     * Reads the raw email text, hides the keyboard, and shows a toast for an empty value instead
     * of calling the server. Text made only of spaces is not empty here and is sent as typed.
     */
    public void resetPassword(View v) {
        String email = ((ZEditTextFinal) findViewById(R.id.forgot_password_email)).getText().toString();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);

        if (email.equals("")) {
            Toast.makeText(getApplicationContext(), R.string.email_blank_error, Toast.LENGTH_LONG).show();
        } else {
            // The parent's reset call reports through this callback: onStart shows the inline
            // progress view, and onSuccess or onError hides it again.
            forgotPassword(email, new LoginRepository.ForgotPasswordCallback() {
                @Override
                public void onSuccess(String message) {
                    // On success the input and button are hidden and the server's message is shown
                    // in their place; forgotPassword shows them again on the next visit.
                    findViewById(R.id.progress_container).setVisibility(View.GONE);
                    findViewById(R.id.reset_result).setVisibility(View.VISIBLE);
                    findViewById(R.id.reset_container).setVisibility(View.GONE);
                    findViewById(R.id.forgot_password_email).setVisibility(View.GONE);
                    ((NitroTextView) findViewById(R.id.reset_result)).setText(message);
                }

                @Override
                public void onStart() {
                    findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String error, String errorMessage) {
                    findViewById(R.id.progress_container).setVisibility(View.GONE);
                    // A server error text is shown when present, otherwise a generic message from
                    // resources.
                    String errorMsg = TextUtils.isEmpty(error) ? getString(R.string.error_message) : error;
                    Toast.makeText(ZomatoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the login panel and hides the terms checkbox row there, since only sign-up asks the
     * user to accept terms.
     */
    public void openLoginPage(View v) {
        setSignUpVisible(false);
        loginPageOpen = true;
        setupTermsCheckbox(false, findViewById(R.id.main_login_container));
    }

    /**
     * Shows the sign-up panel with its terms checkbox, then pushes an analytics event for the
     * sign-up tap.
     */
    public void openSignUp(View v) {
        setSignUpVisible(true);
        setupTermsCheckbox(true, findViewById(R.id.main_signup_container));

        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("New_to_Zomato_Signup_Button_Tapped"));
    }

    /**
     * Returns a listener that, once a panel has fully slid in, sets a dark status bar and a white
     * page background behind the panel. animateOutLogin clears both again when the login panel
     * leaves.
     */
    private Animation.AnimationListener createSlideInListener(final View views) {
        return new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.z_text_color);
                signUpPageContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
            }
        };
    }

    /**
     * Builds and shows one panel. With true it shows sign-up: username, email and password fields,
     * with submit enabled only when all three have text and the terms are checked. With false it
     * shows login: email and password fields, with submit enabled when both have text. Listeners
     * are attached again on every call.
     */
    private void setSignUpVisible(boolean visible) {

        if (visible) {


            // The state is set before the animation, so a back press during the slide-in already
            // closes this panel.
            currentState = stateSignUp;
            signUpContainer.setVisibility(View.VISIBLE);
            // Starts the panel one screen height below its place and moves it up to 0 over 300 ms.
            Animation slideInAnimation = new TranslateAnimation(0, 0, screenHeight, 0);
            slideInAnimation.setDuration(300);
            slideInAnimation.setInterpolator(new FastOutSlowInInterpolator());
            slideInAnimation.setAnimationListener(createSlideInListener(signUpContainer));
            signUpContainer.startAnimation(slideInAnimation);
            // Seeds the shared lengths from this panel's current text before the watchers are
            // attached, so the first keystroke is checked against correct values for the other
            // fields.
            prepareSignUpFields(signUpContainer);
            signUpContainer.findViewById(R.id.forgot_pass_text).setVisibility(View.GONE);
            signUpContainer.findViewById(R.id.sign_up_text).setVisibility(View.GONE);

            NitroPageHeaderItem headerConfig = new NitroPageHeaderItem(ResourceUtils.getString(R.string.signup_using_email));
            new PageHeaderViewHolder(signUpContainer.findViewById(R.id.login_page_header)).bindData(headerConfig);


            // Older LG devices get plain terms text with one container click that opens the terms
            // page, instead of clickable spans.
            if (!AppUtils.isLgOldDevice()) {
                setupSignUpTermsLinks((TextView) signUpContainer.findViewById(R.id.about_us_terms_conditions),
                        ResourceUtils.getColor(R.color.color_text_grey));
            } else {
                ((TextView) signUpContainer.findViewById(R.id.about_us_terms_conditions)).setText(getResources().getString(R.string.signup_terms));
                signUpContainer.findViewById(R.id.about_us_terms_conditions_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/terms_mobile.html",
                                getResources().getString(R.string.about_us_terms_of_use)));
                    }
                });

            }


            ((TextView) signUpContainer.findViewById(R.id.page_header_text)).setText(getResources().getString(R.string.email_signup));

            // The submit button gets the same label as the page header text.
            getSignUpSubmitButton().setButtonPrimaryText(getResources().getString(R.string.email_signup));

            signUpContainer.findViewById(R.id.forgot_pass_text).setVisibility(View.GONE);
            signUpContainer.findViewById(R.id.sign_up_text).setVisibility(View.GONE);

            // Builds the spans that switch to the login panel.
            setupAlreadyMemberText();
            signUpContainer.findViewById(R.id.login_blank_view).setVisibility(View.VISIBLE);

            ZEditTextFinal zUsernameEditText = signUpContainer.findViewById(R.id.login_username);
            ZEditTextFinal zEmailEditText = signUpContainer.findViewById(R.id.login_email);
            ZEditTextFinal zPassEditText = signUpContainer.findViewById(R.id.login_password);

            zUsernameEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The username length goes into the shared product. For example, username 3,
                    // email 5 and password 8 give 120, which enables submit only if terms are also
                    // checked.
                    usernameLength = s.toString().trim().length();
                    int checkSum = getFilledFieldCount();
                    setSubmitEnabled(signUpContainer, checkSum > 0 && termsChecked);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            zEmailEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emailLength = s.toString().trim().length();
                    // Any empty field makes the product 0; for example, email 5, password 0 and
                    // username 3 give 0, so submit is disabled.
                    int checksum = emailLength * passwordLength * usernameLength;
                    setSubmitEnabled(signUpContainer, checksum > 0 && termsChecked);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            zPassEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passwordLength = s.toString().trim().length();
                    int checksum = emailLength * passwordLength * usernameLength;
                    setSubmitEnabled(signUpContainer, checksum > 0 && termsChecked);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            ((ZEditTextFinal) findViewById(R.id.forgot_password_email)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                // The Done key on the forgot-password email field runs the reset just like the
                // button, and consumes the action.
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        resetPassword(v);
                        return true;
                    }
                    return false;
                }
            });
            // The submit button routes through onSignUpSubmit, which hides the keyboard and reads
            // the sign-up panel's fields.
            getSignUpSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSignUpSubmit(v);
                }
            });

            // The Done key on the password field hides the keyboard, clears focus, and submits
            // only if the button is enabled, so it follows the same field and terms rules as a
            // tap. It always consumes Done and lets other actions pass.
            zPassEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (v != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        } else {
                            imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);

                        }
                        if (getSignUpSubmitButton().isButtonEnabled()) {
                            onSignUpSubmit(findViewById(R.id.login_details));
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // show password constraint hint, if available
            String hint = com.zomato.commons.resources.AppPreferences.getString("PASSWORD_CONSTRAINT_HINT", null);
            // The hint row is shown only when a hint has been stored under
            // PASSWORD_CONSTRAINT_HINT and is not empty; otherwise the row keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(hint)) {
                NitroTextView textView = signUpContainer.findViewById(R.id.password_constraint_hint);
                textView.setText(hint);
                textView.setVisibility(View.VISIBLE);
            }

        } else {

            // The login state is set first, for the same back-press reason as in the sign-up
            // branch.
            currentState = stateLogin;
            loginContainer.setVisibility(View.VISIBLE);
            Animation slideInAnimation = new TranslateAnimation(0, 0, screenHeight, 0);
            slideInAnimation.setDuration(300);
            slideInAnimation.setInterpolator(new FastOutSlowInInterpolator());
            slideInAnimation.setAnimationListener(createSlideInListener(loginContainer));
            loginContainer.startAnimation(slideInAnimation);

            loginContainer.findViewById(R.id.forgot_pass_text).setVisibility(View.VISIBLE);
            loginContainer.findViewById(R.id.sign_up_text).setVisibility(View.VISIBLE);

            NitroPageHeaderItem headerConfig = new NitroPageHeaderItem(ResourceUtils.getString(R.string.login_using_email));
            new PageHeaderViewHolder(loginContainer.findViewById(R.id.login_page_header)).bindData(headerConfig);

            // Same LG device split as sign-up, but with the login terms text and a grey link
            // colour.
            if (!AppUtils.isLgOldDevice()) {
                setupTermsLinks((TextView) loginContainer.findViewById(R.id.about_us_terms_conditions),
                        ResourceUtils.getColor(R.color.z_color_grey));
            } else {
                ((TextView) loginContainer.findViewById(R.id.about_us_terms_conditions)).setText(getResources().getString(R.string.login_terms));
                loginContainer.findViewById(R.id.about_us_terms_conditions_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/terms_mobile.html",
                                getResources().getString(R.string.about_us_terms_of_use)));
                    }
                });
            }

            ZEditTextFinal zUsernameEditText = loginContainer.findViewById(R.id.login_username);
            ZEditTextFinal zEmailEditText = loginContainer.findViewById(R.id.login_email);
            ZEditTextFinal zPassEditText = loginContainer.findViewById(R.id.login_password);

            // Both panels share the submit_button id, so this label is set on the login panel's
            // own copy.
            ZUKButton loginButton = loginContainer.findViewById(R.id.submit_button);
            loginButton.setButtonPrimaryText(getResources().getString(R.string.log_in));

            loginContainer.findViewById(R.id.login_blank_view).setVisibility(View.VISIBLE);

            zUsernameEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    usernameLength = s.toString().trim().length();
                    int checkSum = getFilledFieldCount();
                    setSubmitEnabled(loginContainer, checkSum > 0);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Login needs only email and password; for example, email 5 and password 0 give 0, so
            // submit is disabled.
            zEmailEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emailLength = s.toString().trim().length();
                    int checksum = emailLength * passwordLength;
                    setSubmitEnabled(loginContainer, checksum > 0);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            zPassEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passwordLength = s.toString().trim().length();
                    int checksum = emailLength * passwordLength;
                    setSubmitEnabled(loginContainer, checksum > 0);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            ((ZEditTextFinal) this.findViewById(R.id.forgot_password_email)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                // Same Done handling on the forgot-password email field as in the sign-up branch;
                // whichever panel opened last sets this listener.
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        resetPassword(v);
                        return true;
                    }
                    return false;
                }
            });

            // Runs after the watchers are attached. It hides the username field and reseeds the
            // email and password lengths from the current text.
            prepareLoginFields(loginContainer);

            // Each panel has its own submit button and submit path; this one leads to login.
            loginContainer.findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLoginSubmit(v);
                }
            });


            // Done on the login password submits without checking the button state; login then
            // validates the fields itself.
            zPassEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (v != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        } else {
                            imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
                        }
                        onLoginSubmit(findViewById(R.id.login_details));
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // Logs the login tap when the panel opens; login logs the same event again on each
            // submit.
            trackEvent("tapped_login");
        }


    }

    /**
     * Both panels contain a view with id submit_button, so the lookup is scoped to the sign-up
     * panel.
     */
    private ZUKButton getSignUpSubmitButton() {
        return signUpContainer.findViewById(R.id.submit_button);
    }

    /**
     * Same span construction as setupTermsLinks, but over the sign-up terms sentence. If a title
     * is missing, the fallback is an empty click listener on the text itself, not a link to the
     * terms page.
     */
    private void setupSignUpTermsLinks(TextView terms, final int linkColor) {

        final String termsTextString = ResourceUtils.getString(R.string.signup_terms);
        final String termsLink = ResourceUtils.getString(R.string.about_us_terms_of_use);
        final String privacyLink = ResourceUtils.getString(R.string.about_us_privacypolicy);
        final String contentPolicyLink = ResourceUtils.getString(R.string.content_policies);

        SpannableStringBuilder legalStringSpan = new SpannableStringBuilder(termsTextString);

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            public void onClick(View p1) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/privacy_mobile.html",
                        getResources().getString(R.string.about_us_privacypolicy)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));
                ds.setColor(linkColor);
            }
        };

        ClickableSpan policyClickableSpan = new ClickableSpan() {
            public void onClick(View p1) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/policy_mobile.html",
                        getResources().getString(R.string.content_policies)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));

                ds.setColor(linkColor);

            }
        };

        ClickableSpan termsClickableSpan = new ClickableSpan() {
            public void onClick(View p1) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this, "https://www.dining.example/terms_mobile.html",
                        getResources().getString(R.string.about_us_terms_of_use)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));

                ds.setColor(linkColor);

            }
        };

        try {
            // The same -1 check as in the login version: a missing privacy or content-policy title
            // selects the fallback, and the setSpan calls below then throw into the catch.
            if (termsTextString.indexOf(privacyLink) == -1 || termsTextString.indexOf(contentPolicyLink) == -1) {
                terms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            // A missing title makes the start -1 and setSpan throws; spans set before the throw
            // stay, and the text is still set after the catch.
            legalStringSpan.setSpan(privacyClickableSpan, termsTextString.indexOf(privacyLink),
                    termsTextString.indexOf(privacyLink) + privacyLink.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            legalStringSpan.setSpan(policyClickableSpan, termsTextString.indexOf(contentPolicyLink),
                    termsTextString.indexOf(contentPolicyLink) + contentPolicyLink.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            legalStringSpan.setSpan(termsClickableSpan, termsTextString.indexOf(termsLink),
                    termsTextString.indexOf(termsLink) + termsLink.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        // As in setupTermsLinks, the spannable buffer and link movement method are what make the
        // ranges respond to taps.
        terms.setText(legalStringSpan, TextView.BufferType.SPANNABLE);
        terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds two grey, non-underlined clickable ranges, the already-a-member sentence and a
     * following log-in word, each of which switches to the login panel. Older LG devices skip
     * this.
     */
    private void setupAlreadyMemberText() {
        String alreadyMemberString = ResourceUtils.getString(R.string.already_a_member);
        String loginString = " " + ResourceUtils.getString(R.string.log_in);
        if (!AppUtils.isLgOldDevice()) {
            SpannableStringBuilder alreadyMember = new SpannableStringBuilder();
            SpannableString alreadyAMemberSpannableString = new SpannableString(alreadyMemberString);
            alreadyAMemberSpannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Sets the login state and reopens the panels in login mode;
                    // setSignUpVisible(false) sets the same state again.
                    currentState = stateLogin;
                    setSignUpVisible(false);
                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drawn as plain grey subtext, not as an underlined link.
                    ds.setUnderlineText(false);
                    ds.setTextSize(getResources().getDimension(R.dimen.textview_subtext));
                    ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));
                    ds.setColor(getResources().getColor(R.color.color_text_grey));


                }
            }, 0, alreadyMemberString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableString loginSpannableString = new SpannableString(loginString);
            loginSpannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    currentState = stateLogin;
                    setSignUpVisible(false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setTextSize(getResources().getDimension(R.dimen.textview_subtext));
                    ds.setTypeface(FontLoader.getTypeface(getApplicationContext(), FontLoader.FontType.Regular));
                    ds.setColor(getResources().getColor(R.color.color_text_grey));

                }
            }, 0, loginString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            alreadyMember.append(alreadyAMemberSpannableString);
            alreadyMember.append(loginSpannableString);
        }
    }

    /**
     * Configures a panel for login: username hidden, email labelled as email or username, password
     * shown. It seeds the email and password lengths from the untrimmed text, for example 0 and 4
     * give 0 and disable submit, and leaves usernameLength as it was.
     */
    private void prepareLoginFields(View view) {

        view.findViewById(R.id.login_username).setVisibility(View.GONE);
        view.findViewById(R.id.login_email).setVisibility(View.VISIBLE);
        view.findViewById(R.id.login_password).setVisibility(View.VISIBLE);
        view.findViewById(R.id.forgot_pass_text).setVisibility(View.VISIBLE);
        view.findViewById(R.id.sign_up_text).setVisibility(View.VISIBLE);
        ((ZEditTextFinal) view.findViewById(R.id.login_email)).setHint(getResources().getString(R.string.email_or_username));
        passwordLength = ((ZEditTextFinal) view.findViewById(R.id.login_password)).getText().toString().length();
        emailLength = ((ZEditTextFinal) view.findViewById(R.id.login_email)).getText().toString().length();
        int checkSum = passwordLength * emailLength;
        setSubmitEnabled(view, checkSum > 0);

    }

    /**
     * Configures a panel for sign-up with all three fields and their hints, and seeds all three
     * lengths from untrimmed text. Submit is enabled only if every field has text and termsChecked
     * is already true.
     */
    private void prepareSignUpFields(View view) {

        view.findViewById(R.id.forgot_pass_text).setVisibility(View.GONE);
        view.findViewById(R.id.sign_up_text).setVisibility(View.GONE);
        view.findViewById(R.id.login_email).setVisibility(View.VISIBLE);
        view.findViewById(R.id.login_password).setVisibility(View.VISIBLE);
        ZEditTextFinal usernameField = view.findViewById(R.id.login_username);
        usernameField.setVisibility(View.VISIBLE);
        ((ZEditTextFinal) view.findViewById(R.id.login_username)).setHint(getResources().getString(R.string.edit_name_hint));
        ((ZEditTextFinal) view.findViewById(R.id.login_email)).setHint(getResources().getString(R.string.email));

        usernameLength = usernameField.getText().toString().length();
        passwordLength = ((ZEditTextFinal) view.findViewById(R.id.login_password)).getText().toString().length();
        emailLength = ((ZEditTextFinal) view.findViewById(R.id.login_email)).getText().toString().length();
        int checkSum = getFilledFieldCount();
        setSubmitEnabled(view, checkSum > 0 && termsChecked);
    }

    // non-zero only when username, password and email all have text
    private int getFilledFieldCount() {
        return usernameLength * passwordLength * emailLength;
    }

    /**
     * With show true, swaps the plain terms row for the checkbox row, rebuilds its links, seeds
     * termsChecked from the box and attaches the shared listener. With show false, detaches the
     * listener and restores the plain row.
     */
    private void setupTermsCheckbox(final boolean show, View parent) {
        final ZCheckBox termsCheckbox = parent.findViewById(R.id.checkbox);
        final View container = parent.findViewById(R.id.container_checkbox);
        if (show) {
            parent.findViewById(R.id.container_terms_with_checkbox).setVisibility(View.VISIBLE);
            parent.findViewById(R.id.about_us_terms_conditions_container).setVisibility(View.GONE);
            setupSignUpTermsLinks((TextView) parent.findViewById(R.id.text_terms_with_checkbox),
                    ResourceUtils.getColor(R.color.z_color_grey));
            // Seeded here because the box can keep its checked state from an earlier visit, and
            // the listener only reports later changes.
            termsChecked = termsCheckbox.isChecked();
            termsCheckbox.setOnCheckedChangeListener(getCheckChangedListener());
            // The box itself ignores taps; the box container and the whole row toggle it, and each
            // toggle reaches the shared listener, which updates termsChecked and the sign-up
            // button.
            termsCheckbox.setClickable(false);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    termsCheckbox.setChecked(!termsCheckbox.isChecked());
                }
            });
            parent.findViewById(R.id.container_terms_with_checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    termsCheckbox.setChecked(!termsCheckbox.isChecked());
                }
            });
        } else {
            // Detached so that toggling this panel's box cannot change termsChecked or the sign-up
            // button while the login panel is in use.
            termsCheckbox.setOnCheckedChangeListener(null);
            parent.findViewById(R.id.container_terms_with_checkbox).setVisibility(View.GONE);
            parent.findViewById(R.id.about_us_terms_conditions_container).setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns the single shared listener instance rather than creating a new one per call.
     */
    @NonNull
    private ZStateButton.CheckChangedListener getCheckChangedListener() {
        return checkChangedListener;
    }

    /**
     * Keeps termsChecked in step with the box and rechecks the sign-up button: all three field
     * lengths must be non-zero and the box checked.
     */
    private ZStateButton.CheckChangedListener checkChangedListener = new ZStateButton.CheckChangedListener() {
        @Override
        public void onCheckChanged(ZStateButton checkbox, boolean checked) {
            termsChecked = checked;
            setSubmitEnabled(signUpContainer, getFilledFieldCount() > 0 && termsChecked);
        }
    };

    /**
     * Disables the login button first, so a second tap cannot submit twice. A watcher or
     * onLoginFailure turns it back on. With no empty fields, the email and password are sent to
     * the parent's emailLogin.
     */
    public void login(View v) {
        setSubmitEnabled(loginContainer, false);
        ZEditTextFinal username = v.findViewById(R.id.login_email);
        ZEditTextFinal password = v.findViewById(R.id.login_password);
        String usernameText = username.getText();
        String passwordText = password.getText();
        // The Boolean result is true when a field is empty, so the login call runs only when it is
        // false.
        Boolean validationError = validateLoginFields(v, false);
        if (!validationError) {
            emailLogin(new LoginData(usernameText, passwordText));
        }
        // The tap event is logged whether or not validation passed.
        trackEvent("tapped_login");
    }

    /**
     * Returns true when there is an error: an empty email or password, or, when validateUsername
     * is set, an empty username. The checks use untrimmed text, so a field holding only spaces
     * passes.
     */
    public boolean validateLoginFields(View v, boolean validateUsername) {
        Boolean hasError = false;
        ZEditTextFinal username = v.findViewById(R.id.login_email);
        ZEditTextFinal password = v.findViewById(R.id.login_password);
        if (password.getText().toString().equals("")) {
            hasError = true;
        }
        if (username.getText().toString().equals("")) {
            hasError = true;
        }
        if (validateUsername) {
            if (((ZEditTextFinal) v.findViewById(R.id.login_username)).getText().toString().equals("")) {
                hasError = true;
            }
        }
        // Closes any progress dialog as a side effect, before the caller decides whether to start
        // a request.
        dismissProgress();
        return hasError;
    }

    /**
     * Sizes the logo to 65 percent of the screen width; for example, a 1080-pixel-wide screen
     * gives (int)(1080 × 0.65) = 702 pixels.
     */
    private void setLogoImage(int imageId) {
        ImageView logoImage = findViewById(R.id.zomato_name);
        int widthToSet = (int) (screenWidth * 0.65f);
        ViewGroup.LayoutParams params = logoImage.getLayoutParams();
        params.width = widthToSet;
        logoImage.setLayoutParams(params);
        logoImage.setImageResource(imageId);
    }


    /**
     * Reads all three sign-up fields and, if none is empty, sends them to the parent's emailSignUp
     * with the terms flag as 1 when checked and 0 otherwise. Both events are logged even when
     * validation fails.
     */
    public void zomatoSignUp(View v) {
        ZEditTextFinal usernameEditText = v.findViewById(R.id.login_username);
        ZEditTextFinal emailEditText = v.findViewById(R.id.login_email);
        ZEditTextFinal passwordEditText = v.findViewById(R.id.login_password);
        String usernameString = usernameEditText.getText();
        String emailIdString = emailEditText.getText();
        String passwordString = passwordEditText.getText();
        Boolean validationError = validateLoginFields(v, true);
        if (!validationError) {
            emailSignUp(new SignUpData(emailIdString, usernameString,
                    passwordString, ((termsChecked) ? 1 : 0)));
        }
        trackEvent("tapped_signup");
        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Signup_Button_Tapped"));
    }

    /**
     * From splash, the user either gets a guest token first or goes straight to the post-login
     * steps, depending on ZUtil.isGuestLoginRequired. Otherwise the screen just finishes with a
     * cancel event. The skip events below are logged on both paths.
     */
    public void skipOrCancelLogin(View v) {

        if (fromSplash) {
            if (ZUtil.isGuestLoginRequired()) {
                loginAsGuest();
            } else {
                showWelcomeAndFinish();
            }
            JumboEventTracker.trackLoggedEvent(this, "SignupLogin", "SkipLogin", "");
        } else {
            JumboEventTracker.trackLoggedEvent(this, "SignupLogin", "CancelLogin", "");
            finish();
        }

        JumboManager.trackScreenEvent("tapped_skiplogin",
                "login_page", "", "", "skiplogintapped");

        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Skip_Login_Tapped"));
    }

    /**
     * Asks the parent for a guest session. The progress dialog spans the request, and on success
     * the returned token is handed to the ordering SDK and the HTTP client before the post-login
     * steps run.
     */
    private void loginAsGuest() {
        skipLogin(new LoginRepository.SkipLoginCallback() {

            @Override
            public void onSuccess(@NonNull String result) {

                // The token is stored in both places before navigation, so the next screen's
                // requests go out with it.
                OrderSDK.getInstance().setGuestAccessTokenInApplication(result);
                ApiHttpClient.setAccessToken(result);

                dismissProgress();

                showWelcomeAndFinish();

            }

            @Override
            public void onStart() {
                showProgress(ResourceUtils.getString(R.string.please_wait_generic));

            }

            @Override
            public void onError(String error, String errorMessage) {

                dismissProgress();
                // With no error text, the message depends on connectivity; for example, with the
                // network connected the generic message is shown, and with no network the
                // no-internet message.
                String errorMsg = TextUtils.isEmpty(error) ? ResourceUtils.getString(NetworkUtils.isNetworkConnected(ZomatoActivity.this) ?
                        R.string.something_went_wrong_generic : R.string.app_no_internet_message) : error;
                Toast.makeText(ZomatoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the progress dialog for each flow and logs a start event for email login, email
     * sign-up and Google. Facebook logs no start event here because facebookAction already did.
     */
    @Override
    public void onLoginStart(LoginType type) {
        switch (type) {
            case EMAIL_LOGIN:
                showProgress(getResources().getString(R.string.verifying_creds));
                trackEventWithAction("LoginStart", "Email");
                break;
            case EMAIL_SIGN_UP:
                showProgress(getResources().getString(R.string.signing_in));
                trackEventWithAction("SignUpStart", "Email");
                break;
            case GOOGLE:
                showProgress(getResources().getString(R.string.verifying_creds));
                trackEventWithAction("LoginStart", "Google");
                break;
            case FACEBOOK:
                showProgress(getResources().getString(R.string.verifying_creds));
                break;

        }

    }


    /**
     * Does nothing if the activity is finishing or a dialog is already showing, so overlapping
     * starts do not stack dialogs. Otherwise it shows a new indeterminate dialog that the user
     * cannot cancel.
     */
    private void showProgress(String text) {
        if (!isFinishing() && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog =
                    ProgressDialog.show(ZomatoActivity.this, "", text, true, false);
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Logs an event with an action and a label, leaving value and category empty.
     */
    private void trackEventWithAction(String action, String label) {
        trackEventFull(action, label, "", "");
    }

    /**
     * Builds and sends one tracking event with all four fields set.
     */
    private void trackEventFull(String action, String label, String value, String category) {
        JumboEvent event =
                JumboEvent.builder()
                        .setAction(action)
                        .setLabel(label)
                        .setValue(value)
                        .setCategory(category)
                        .build();
        JumboManager.trackJumboEvent(event);
    }


    /**
     * Closes the progress dialog and toasts the error description when present. It then logs a
     * failure event per flow with the failure reason as the value and an error code as the
     * category, and re-enables the matching submit button for the email flows.
     */
    @Override
    public void onLoginFailure(LoginType type, FailureData failureData) {
        String error = failureData.getErrorDescription();
        boolean hasErrorDescription = !TextUtils.isEmpty(error);
        // The tracked reason prefers the error code over the description; for example, a code and
        // a description log the code, and an empty code logs the description.
        String trackFailureReason = error;
        if (!TextUtils.isEmpty(failureData.getError())) {
            trackFailureReason = failureData.getError();
        }
        dismissProgress();
        if (hasErrorDescription) {
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }
        switch (type) {
            case EMAIL_LOGIN:
                // Turns the login button back on, since login disabled it at submit time.
                trackEventFull("LoginFail", "Email", failureData.getFailureReason().toString(), trackFailureReason);
                setSubmitEnabled(loginContainer, true);

                break;
            case EMAIL_SIGN_UP:
                trackEventFull("SignUpFail", "Email", failureData.getFailureReason().toString(), trackFailureReason);
                // The sign-up button comes back only when the terms are still checked.
                setSubmitEnabled(signUpContainer, termsChecked);

                break;
            case GOOGLE:
                trackEventFull("LoginFail", "Google", failureData.getFailureReason().toString(), trackFailureReason);

                break;
            case FACEBOOK:
                trackEventFull("LoginFail", "Facebook", failureData.getFailureReason().toString(), trackFailureReason);

                break;

        }
        // A failure that carries an exception is also sent to the crash logger, in addition to the
        // event.
        if (failureData.getException() != null) {
            CrashlyticsLogger.logException(failureData.getException());
        }

    }


    /**
     * Safe to call with no dialog or a closed one; it dismisses only a dialog that is showing.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Finds the submit_button inside the given container, so the same call serves either panel.
     */
    private void setSubmitEnabled(View container, boolean enabled) {
        ZUKButton button = container.findViewById(R.id.submit_button);
        button.setEnabled(enabled);
    }

    /**
     * Closes the progress dialog, stores the session, logs a success event per flow, updates the
     * analytics profile and clears the lifecycle delegate, then runs the post-login steps.
     */
    @Override
    public void onLoginSuccess(LoginType type, LoginResponse result) {
        dismissProgress();
        // The session is written before any navigation, so the next screen can read the new user
        // and token.
        saveUserSession(result);

        switch (type) {
            case EMAIL_LOGIN:
                trackEventWithAction("LoginSuccess", "Email");
                break;
            case EMAIL_SIGN_UP:
                trackEventWithAction("SignUpSuccess", "Email");
                break;
            case GOOGLE:
                trackEventWithAction("LoginSuccess", "Google");

                break;
            case FACEBOOK:
                trackEventWithAction("LoginSuccess", "Facebook");

                break;

        }

        // Sets the analytics user profile from the login response, then records the success event.
        CleverTapManager.INSTANCE.setProfile(new EventPayload.UserPayload()
                .withIdentity(result.getUserId())
                .withEmail(result.getEmail())
                .withName(result.getUserName()));
        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Login_Success"));

        ActivityLifecycleDispatcher.INSTANCE.setDelegate((ActivityLifecycleListener) null);
        showWelcomeAndFinish();

    }


    /**
     * Writes the user's profile, counts and access token into preferences under fixed keys, stores
     * the chat token separately, and removes any stored access uuid.
     */
    private void saveUserSession(LoginResponse loginData) {

        AppPreferences.putInt("uid", loginData.getUserId());
        AppPreferences.putString("email", loginData.getEmail());
        AppPreferences.putString("username", loginData.getUserName());
        AppPreferences.putInt("numReviews", loginData.getNumReviews());
        AppPreferences.putInt("numBlogs", loginData.getNumBlogs());
        AppPreferences.putInt("numFollowers", loginData.getNumFollowers());
        AppPreferences.putString("thumbUrl", loginData.getThumbUrl());
        AppPreferences.putString("foodieLevel", loginData.getFoodieLevel());
        AppPreferences.putString("foodieColor", loginData.getFoodieColor());
        AppPreferences.putString("access_token", loginData.getAccessToken());
        // verifiedUser is stored as a boolean, true only when the response value is exactly 1.
        AppPreferences.putBoolean("verifiedUser", loginData.getVerifiedUser() == 1);
        AppPreferences.putBoolean("verifiedUser", loginData.getVerifiedUser() == 1);
        ChatPreferences.setAccessToken(loginData.getChatToken());
        clearAccessUuid();
    }

    /**
     * Tells the app that the login flow is complete and schedules device token registration. It
     * then navigates at once, or first shows dialogMessage when that is not blank.
     */
    private void showWelcomeAndFinish() {

        ZomatoApp.getInstance().onLoginFlowComplete();
        DeviceTokenRegistrar.INSTANCE.scheduleRegistration(this.getApplicationContext());

        // The dialog cannot be cancelled. Only the positive button navigates; the negative one
        // closes the dialog and the user stays on this screen.
        if (!StringUtils.isBlank(dialogMessage)) {
            new CustomDialog.Builder(this)
                    .setMessage(dialogMessage)
                    .setPositiveButtonText(R.string.ok)
                    .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked(CustomDialog dialog) {
                            navigateAfterLogin();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show().setCancelable(false);
        } else {
            navigateAfterLogin();
        }
    }

    /**
     * Overwrites access_uuid with an empty string and then removes the key entirely.
     */
    private void clearAccessUuid() {
        AppPreferences.putString("access_uuid", "");
        AppPreferences.remove("access_uuid");
    }



    /**
     * Clears the registered login listeners and pauses the aero bar if it is active, then leaves
     * the screen by one of two routes chosen by fromSplash.
     */
    private void navigateAfterLogin() {

        LoginListeners.clearLoginListeners();

        if (AeroBarController.isAeroBarActive()) {
            AeroBarController.pauseAeroBar();
        }

        // From splash, this screen finishes and opens HomeActivity with the trigger identifier. A
        // failure to start it is logged, not rethrown.
        if (fromSplash) {
            finish();
            try {
                Intent i = new Intent(this, HomeActivity.class);
                i.putExtra("trigger_identifier", triggerIdentifier);
                startActivity(i);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        } else {
            // From anywhere else, the booking launcher runs, RESULT_OK is set only if the caller
            // asked for a result, and the screen finishes.
            BookingLauncher.openBooking(getApplicationContext());

            if (resultRequested) {
                setResult(RESULT_OK);
            }

            finish();
        }

    }

    /**
     * Only the Google and Facebook cancels close the progress dialog, and only Google logs a
     * cancel event. Email cancels change nothing.
     */
    @Override
    public void onLoginCancel(LoginType type) {
        switch (type) {
            case EMAIL_LOGIN:
                break;
            case EMAIL_SIGN_UP:
                break;
            case GOOGLE:
                dismissProgress();
                trackEventWithAction("LoginCancel", "Google");

                break;
            case FACEBOOK:
                dismissProgress();
                break;

        }

    }

    /**
     * Forwards any saved deep link through clearPresenters, then closes this login screen.
     */
    @Override
    public void onDeeplinkReceived() {
        clearPresenters();
        finish();
    }
}
