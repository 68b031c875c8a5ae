package com.application.zomato.settings.account.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.ApiClient;
import com.application.zomato.main.SessionManager;
import com.application.zomato.settings.account.AccountSettingsItems;
import com.application.zomato.settings.account.accountDeletion.AccountDeletionPages;
import com.application.zomato.settings.account.fragments.AccountSettingsBaseFragment;
import com.application.zomato.settings.account.fragments.AccountSettingsFragment;
import com.application.zomato.settings.fragments.NotificationSettingsFragment;
import com.application.zomato.settings.fragments.PrivacySettingsFragment;
import com.application.zomato.settings.generic.callbacks.ClickListener;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.application.zomato.settings.listeners.EmailActionListener;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.loginkit.auth.LoginRepository;
import com.zomato.ui.android.activities.FeedbackPage;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Account settings (from the settings screen): change email, change (or set) password and delete
 * account. Each row's page replaces the list, and back returns to it.
 */
public class AccountSettingsActivity extends ZToolBarActivity implements EmailActionListener, ClickListener {

    /** The way the user signs in (UserProfile.getLoginType): a social login sets, not changes, a password. */
    public static final String LOGIN_TYPE = "login_type";
    /** The user's email address, where a password reset link is sent. */
    public static final String EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_layout);
        setUpNewActionBar(ResourceUtils.getString(R.string.account_settings_title), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (savedInstanceState == null) {
            String loginType = getIntent().getStringExtra(LOGIN_TYPE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, AccountSettingsFragment.newInstance(
                            arguments(AccountSettingsItems.getAccountItems(loginType))))
                    .commit();
        }
    }

    private static Bundle arguments(List<TypedItem> items) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("UI_DATA", new ArrayList<>(items));
        return args;
    }

    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, page)
                .addToBackStack(null)
                .commit();
    }

    /** The email address can't be changed here: the page says whom to write to. */
    public void openChangeEmail() {
        showPage(AccountSettingsBaseFragment.newInstance(
                arguments(AccountSettingsItems.getAccountItems(null, this))));
    }

    /**
     * The password is changed (or set, after a social login) through the reset link that the
     * sign-in kit's forgot-password request mails to the user's address.
     */
    public void openChangePassword() {
        String email = getIntent().getStringExtra(EMAIL);
        if (email == null) {
            return;
        }
        new LoginRepository().forgotPassword(email, new LoginRepository.ForgotPasswordCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String message) {
                Toast.makeText(AccountSettingsActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String displayMessage, String errorMessage) {
                Toast.makeText(AccountSettingsActivity.this, displayMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The first page of the account deletion flow: why the user wants to leave. */
    public void openDeleteAccount() {
        showPage(AccountSettingsBaseFragment.newInstance(arguments(AccountDeletionPages.getReasonItems())));
    }

    /**
     * The deletion pages' rows: a reason opens its page (a page asking only for comments shows the
     * final page below them), its alternatives open the privacy or notification settings or the
     * feedback page (support), continuing with the deletion opens the final page, its delete-now
     * row deletes the account, and back to settings ends the flow.
     */
    @Override
    public void onItemClick(CheckableItem item) {
        List<TypedItem> page = new ArrayList<>();
        switch (item.getPriority()) {
            case 1:
                page.addAll(AccountDeletionPages.getDontWantToUseItems());
                page.addAll(AccountDeletionPages.getFinalDeleteItems());
                break;
            case 2:
            case 6:
                page.addAll(AccountDeletionPages.getAnythingElseItems());
                page.addAll(AccountDeletionPages.getFinalDeleteItems());
                break;
            case 3:
                page.addAll(AccountDeletionPages.getPrivacyItems());
                break;
            case 4:
                page.addAll(AccountDeletionPages.getNotificationItems());
                break;
            case 5:
                page.addAll(AccountDeletionPages.getIssuesItems());
                break;
            case 7:
                showPage(new PrivacySettingsFragment());
                return;
            case 9:
                showPage(new NotificationSettingsFragment());
                return;
            case 8:
            case 10:
                startActivity(FeedbackPage.createIntent(this, 2));
                return;
            case 15:
                page.addAll(AccountDeletionPages.getFinalDeleteItems());
                break;
            case 12:
                deleteAccount();
                return;
            case 13:
                finish();
                return;
            default:
                return;
        }
        showPage(AccountSettingsBaseFragment.newInstance(arguments(page)));
    }

    /**
     * The server deletes the signed-in account (the request's access token names it); then the user
     * is signed out to the login screen as Log out does. A refusal shows the server's message.
     */
    private void deleteAccount() {
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... voids) {
                return ApiClient.dispatchAction(ApiHttpClient.getBaseUrl() + "delete_account.json?" + NetworkUtils.getCommonParams(),
                        new FormBody.Builder().build(), "delete account");
            }

            @Override
            protected void onPostExecute(Object[] result) {
                if ("success".equals(result[0])) {
                    SessionManager.logout(AccountSettingsActivity.this, null);
                } else {
                    Toast.makeText(AccountSettingsActivity.this, String.valueOf(result[1]), Toast.LENGTH_LONG).show();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onEmailClicked() {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + ResourceUtils.getString(R.string.help_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(R.string.change_email_subject));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
