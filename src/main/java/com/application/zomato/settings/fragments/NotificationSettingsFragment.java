/*
 * Fetches the notification settings from one endpoint on a background thread and rebuilds the
 * whole list from each response. A tap posts a single change to the same URL and then fetches
 * again, so the rows show what the server holds after the change rather than a local guess. Email
 * flags take priorities 0-6 and push flags 7-12. One priority therefore encodes both the channel
 * (below KEYS.length or not) and the key index (priority % KEYS.length).
 */
package com.application.zomato.settings.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.ApiClient;
import com.application.zomato.app.RequestWrapper;
import com.application.zomato.model.NotificationSettingsResponse;
import com.application.zomato.settings.generic.base.BaseLoaderListFragment;
import com.application.zomato.settings.generic.callbacks.ClickListener;
import com.application.zomato.settings.generic.callbacks.ItemListener;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Notification settings (Settings' second row): the user's email and push flags
 * (NotificationSettingsResponse), one row each showing On or Off. A tap sends the flag turned over
 * to the server, then shows the settings as the server keeps them.
 */
public class NotificationSettingsFragment extends BaseLoaderListFragment implements ClickListener {

    /** The flags' keys, in the order of their rows (the push settings have no weekly newsletter). */
    private static final String[] KEYS = {"REVIEW_ACTIVITY", "PHOTO_ACTIVITY", "USER_FOLLOW", "FRIEND_JOINED",
            "ZOMATO_UPDATES", "ACTIVITY_ACTIVITY", "WEEKLY_NEWSLETTER"};
    /**
     * Parallel to KEYS: the same index gives a flag's server key and its label.
     */
    private static final int[] LABELS = {R.string.notification_review_activity, R.string.notification_photo_activity,
            R.string.notification_user_follow, R.string.notification_friend_joined, R.string.notification_updates,
            R.string.notification_activity, R.string.notification_weekly_newsletter};

    @Override
    protected void readArguments() {
        super.readArguments();
        // The list starts empty; rows appear only when show() runs after the first fetch.
        items = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null change means fetch only, with nothing posted first.
        load(null);
    }

    /** Sends the change (channel, key, value) when there is one, then loads and shows the settings. */
    private void load(@Nullable final FormBody change) {
        // The loader stays up until onPostExecute calls showContent.
        showLoader();
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                String url = ApiHttpClient.getBaseUrl() + "notification_settings.json?" + NetworkUtils.getCommonParams();
                if (change != null) {
                    // The result of dispatchAction is ignored. The refetch below shows what the
                    // server now holds, so a change that did not take shows the flag unchanged.
                    ApiClient.dispatchAction(url, change, "notification_settings");
                }
                // fetchDirect returns Object; anything other than a NotificationSettingsResponse
                // is treated as a failed load below.
                return RequestWrapper.fetchDirect(url, "NOTIFICATIONSETTINGS", 0);
            }

            @Override
            protected void onPostExecute(Object result) {
                // With no adapter nothing is updated, not even the loader.
                if (adapter != null) {
                    if (result instanceof NotificationSettingsResponse) {
                        show((NotificationSettingsResponse) result);
                    } else if (context != null) {
                        // A toast needs a context, so the error message is skipped when there is
                        // none.
                        Toast.makeText(context, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                    }
                    // Runs on failure as well, leaving the previous rows in place, or an empty
                    // list on the first load.
                    showContent();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void show(NotificationSettingsResponse s) {
        // The order must match KEYS and LABELS, because the array index becomes the row's
        // priority.
        int[] email = {s.getEmailReviewActivity(), s.getEmailPhotoActivity(), s.getEmailUserFollow(),
                s.getEmailFriendJoined(), s.getEmailZomatoUpdates(), s.getEmailActivityActivity(), s.getEmailWeeklyNewsletter()};
        // There are only six push flags, with no weekly newsletter, so their rows take priorities
        // 7 to 12.
        int[] device = {s.getDeviceReviewActivity(), s.getDevicePhotoActivity(), s.getDeviceUserFollow(),
                s.getDeviceFriendJoined(), s.getDeviceZomatoUpdates(), s.getDeviceActivityActivity()};
        List<TypedItem> rows = new ArrayList<>();
        rows.add(new NitroPageHeaderItem(ResourceUtils.getString(R.string.notification_settings_title),
                ResourceUtils.getString(R.string.notification_settings_subtitle)));
        rows.add(new SectionHeaderData(ResourceUtils.getString(R.string.notification_email)));
        for (int i = 0; i < email.length; i++) {
            rows.add(row(i, email[i]));
        }
        rows.add(new SectionHeaderData(ResourceUtils.getString(R.string.notification_push)));
        for (int i = 0; i < device.length; i++) {
            // Example: push index 2 gets priority 7 + 2 = 9, and 9 % 7 = 2 maps back to
            // USER_FOLLOW and its label.
            rows.add(row(KEYS.length + i, device[i]));
        }
        // The headers are rebuilt too, because the adapter's previous rows are all replaced.
        adapter.setData(rows);
    }

    /** A flag's row: priority 0-6 the email flags, 7-12 the push ones; selected when on. */
    private static CheckableItem row(int priority, int flag) {
        // Only a flag of exactly 1 counts as on; any other value shows Off. Example: priority 10
        // takes label index 10 % 7 = 3, friend joined.
        CheckableItem item = new CheckableItem(ResourceUtils.getString(LABELS[priority % KEYS.length]),
                ResourceUtils.getString(flag == 1 ? R.string.notification_on : R.string.notification_off), priority);
        item.setSelected(flag == 1);
        return item;
    }

    @Override
    public void onItemClick(CheckableItem item) {
        // The value sent is the inverse of the current state. Example: a selected row with
        // priority 9 posts channel Device, key USER_FOLLOW, value 0.
        load(new FormBody.Builder()
                .add("channel", item.getPriority() < KEYS.length ? "Email" : "Device")
                .add("key", KEYS[item.getPriority() % KEYS.length])
                .add("value", item.isSelected() ? "0" : "1")
                .build());
    }

    @Override
    protected ItemListener createDataProvider() {
        // Returning this makes the adapter send row taps to onItemClick, because it checks for
        // ClickListener.
        return this;
    }
}
