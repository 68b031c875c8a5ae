/*
 * Builds two preference rows from values cached in AppPreferences, since nothing is fetched; a key
 * never saved reads as 1, which shows as On. A tap posts a one-key JSON body to the privacy
 * service through Retrofit. The cache and the row change only on a "success" status, and the
 * server's message is shown whether the change succeeded or not.
 */
package com.application.zomato.settings.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.settings.generic.base.BaseListFragment;
import com.application.zomato.settings.generic.callbacks.ClickListener;
import com.application.zomato.settings.generic.callbacks.ItemListener;
import com.application.zomato.settings.generic.items.CheckableItem;
import com.application.zomato.settings.privacy.network.PrivacyPreferencesInterface;
import com.application.zomato.settings.privacy.network.PrivacyPreferencesResponse;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Privacy (Settings' fourth row): what others can see about the user, one row a preference showing
 * On or Off. A tap sends the preference turned over (PrivacyPreferencesInterface); the server's
 * answer is shown, and a saved value is kept on the device, as the service only takes changes.
 */
public class PrivacySettingsFragment extends BaseListFragment implements ClickListener {

    /**
     * A row's priority indexes this array. The entry serves as the JSON key and, with a "privacy_"
     * prefix, as the AppPreferences key.
     */
    private static final String[] KEYS = {"show_bookmarks", "show_been_there"};
    private static final int[] LABELS = {R.string.privacy_show_bookmarks, R.string.privacy_show_been_there};

    @Override
    protected void readArguments() {
        super.readArguments();
        items = new ArrayList<>();
        items.add(new NitroPageHeaderItem(ResourceUtils.getString(R.string.privacy_title),
                ResourceUtils.getString(R.string.privacy_subtitle)));
        for (int i = 0; i < KEYS.length; i++) {
            // Defaults to 1 (on) when nothing has been saved yet.
            boolean on = AppPreferences.getInt("privacy_" + KEYS[i], 1) == 1;
            // The priority i is the index onItemClick uses into KEYS. The header row is not a
            // CheckableItem, so it takes no taps.
            CheckableItem item = new CheckableItem(ResourceUtils.getString(LABELS[i]),
                    ResourceUtils.getString(on ? R.string.notification_on : R.string.notification_off), i);
            item.setSelected(on);
            items.add(item);
        }
    }

    @Override
    public void onItemClick(final CheckableItem item) {
        // The value sent is the inverse of the row's current state.
        final int value = item.isSelected() ? 0 : 1;
        // Example: tapping show_bookmarks while it is on sends {"show_bookmarks":0}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"" + KEYS[item.getPriority()] + "\":" + value + "}");
        RetrofitProvider.createService(PrivacyPreferencesInterface.class)
                .updatePrivacyPreferences(body, NetworkUtils.getVersionMap())
                .enqueue(new Callback<PrivacyPreferencesResponse>() {
                    @Override
                    public void onResponse(Call<PrivacyPreferencesResponse> call, Response<PrivacyPreferencesResponse> response) {
                        // Retrofit gives a null body for an unsuccessful HTTP response, and in
                        // that case nothing is shown at all.
                        PrivacyPreferencesResponse answer = response.body();
                        // With no context the fragment cannot toast, so the answer is dropped and
                        // the row stays as it was.
                        if (answer == null || context == null) {
                            return;
                        }
                        // Any other status leaves both the cache and the row untouched, so the row
                        // still shows the old value.
                        if ("success".equals(answer.getStatus())) {
                            AppPreferences.putInt("privacy_" + KEYS[item.getPriority()], value);
                            // The row object is changed in place, and notifyDataSetChanged redraws
                            // it with the new state and hint.
                            item.setSelected(value == 1);
                            item.setHint(ResourceUtils.getString(value == 1 ? R.string.notification_on : R.string.notification_off));
                            adapter.notifyDataSetChanged();
                        }
                        // Shown for refusals as well as successes, so the user sees the server's
                        // reason.
                        Toast.makeText(context, answer.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<PrivacyPreferencesResponse> call, Throwable t) {
                        // With no context no toast can be shown, and the row keeps its old value.
                        if (context == null) {
                            return;
                        }
                        Toast.makeText(context, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected ItemListener createDataProvider() {
        return this;
    }
}
