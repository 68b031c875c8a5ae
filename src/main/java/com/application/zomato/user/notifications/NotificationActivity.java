/*
 * Builds a vertical RecyclerView in code inside the host layout, fills it through
 * NotificationsAdapter from one network request, and acts as that adapter's listener. onCreate
 * calls load once, and the failure overlay's retry handler calls it again. Its callback either
 * gives the list to the adapter or puts the adapter into an overlay state. The adapter field is
 * shared by both paths, so it has to be set before load first runs.
 */
package com.application.zomato.user.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.settings.activities.SettingsActivity;
import com.application.zomato.user.profile.network.UserNetworkService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The in-app notifications inbox (from the home tab's bell and a deep link): the signed-in user's
 * notifications in NotificationsAdapter; a tap opens the notification's target, the header opens
 * the settings, an empty or failed load shows its state.
 */
public class NotificationActivity extends ZToolBarActivity implements NotificationsAdapter.NotificationListener {

    /**
     * Set in onCreate before load; the network callbacks and the retry handler all reach the list
     * through this field.
     */
    private NotificationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fragment_host);
        // The toolbar's back action goes to onBackPressed, so it acts like the system back button.
        setUpNewActionBar(ResourceUtils.getString(R.string.notifications_header), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The list is created in code and added to the host layout's container view, not inflated.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationsAdapter(this);
        list.setAdapter(adapter);
        ((android.view.ViewGroup) findViewById(R.id.user_fragment_host)).addView(list);
        // Runs only after the adapter is attached, because its callback writes into adapter.
        load();
    }

    private void load() {
        // A service is created for each call, and the locale params from NetworkUtils go as the
        // query map.
        RetrofitProvider.createService(UserNetworkService.class)
                .getNotifications(NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<NotificationsResponse>() {
                    @Override
                    public void onResponseImpl(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                        // A missing body is treated as an empty list, so it ends in the empty
                        // state, not the failure state.
                        NotificationsResponse body = response.body();
                        ArrayList<com.zomato.zdatakit.notifications.Notification2> notifications =
                                body == null ? new ArrayList<com.zomato.zdatakit.notifications.Notification2>() : body.getNotifications();
                        // getNotifications returns a non-null list even when the payload had no
                        // array, so isEmpty can be called directly.
                        if (notifications.isEmpty()) {
                            // Any state but 0 and 1 is the empty state.
                            adapter.showOverlay(2, null);
                        } else {
                            adapter.addNotifications(notifications, false);
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<NotificationsResponse> call, Throwable t) {
                        // State 1 carries a retry handler; the empty state passes none.
                        adapter.showOverlay(1, new com.zomato.zdatakit.interfaces.ClickHandler() {
                            @Override
                            public void onClick(View v) {
                                // The adapter's setupList runs before the request is sent again,
                                // and each retry tap sends one new request.
                                adapter.setupList();
                                load();
                            }
                        });
                    }
                });
    }

    @Override
    public void onPreferencesClicked() {
        // The header's preferences tap opens SettingsActivity with no extras.
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onNotificationClicked(String target, String groupId, int position) {
        // A notification with a null or empty target does nothing on tap; groupId and position are
        // not used here.
        if (!TextUtils.isEmpty(target)) {
            AppUtils.openUrl(this, target);
        }
    }

    @Override
    public void onFollowToggled(int position) {
    }
}
