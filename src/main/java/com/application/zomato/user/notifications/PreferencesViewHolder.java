/*
 * Holds the preferences row and forwards a tap on it to the callback's onPreferencesClicked, doing
 * nothing when the callback is null.
 */
package com.application.zomato.user.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.actionviews.ZActionView;

public class PreferencesViewHolder extends RecyclerView.ViewHolder {
    public PreferencesViewHolder(View view, final NotificationsAdapter.NotificationCallback callback) {
        super(view);
        // The view is found and wired once here, so binding this row needs no further work.
        ZActionView preferencesView = (ZActionView) view.findViewById(R.id.notification_preferences_view);
        preferencesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onPreferencesClicked();
                }
            }
        });
    }
}
