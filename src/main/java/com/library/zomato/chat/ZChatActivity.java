/*
 * Borrows the chat host's root view from ChatSdk, shows it inside this screen, and keeps the
 * chat's app properties current. On create it merges the launch extras and the stored token into
 * those properties. On resume and pause it sets the foreground flag. The view is detached from any
 * earlier parent on create, and from this container on destroy.
 */
package com.library.zomato.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.chat.ChatHelper;

/**
 * The support chat screen: the chat host's root view, given the chat's type and source and the
 * user's chat token, and told whether the screen is in the foreground.
 */
public class ZChatActivity extends ZToolBarActivity {

    private ViewGroup container;
    private ReactRootView rootView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zchat);
        setUpNewActionBar(ResourceUtils.getString(R.string.chat_support_title), true, 0);
        container = (ViewGroup) findViewById(R.id.chat_container);

        rootView = ChatSdk.getInstance().getRootView();
        if (rootView != null) {
            // A view can have only one parent, and adding it while another screen still holds it
            // would throw, so it is taken from that parent first.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        Bundle properties = ChatSdk.getInstance().getAppProperties();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Launch extras replace same-named keys already in the properties, such as "type" and
            // "source". The stored token is put last, so it wins over a "chat_access_token" extra.
            properties.putAll(getIntent().getExtras());
        }
        if (!TextUtils.isEmpty(ChatPreferences.getChatAccessToken())) {
            properties.putString("chat_access_token", ChatPreferences.getChatAccessToken());
        }
        ChatSdk.getInstance().setAppProperties(properties);

        ChatHelper.setLastChatType(properties.getString("type"));
        ChatHelper.recordChatTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setForeground(1);
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause runs.
        setForeground(0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view is removed only while it is still in this container. If a newer chat screen has
        // already taken it, it stays there.
        if (rootView != null && rootView.getParent() == container) {
            container.removeView(rootView);
        }
        super.onDestroy();
    }

    private void setForeground(int foreground) {
        Bundle properties = ChatSdk.getInstance().getAppProperties();
        properties.putInt("foreground", foreground);
        ChatSdk.getInstance().setAppProperties(properties);
    }
}
