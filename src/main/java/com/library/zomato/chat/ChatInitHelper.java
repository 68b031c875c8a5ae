package com.library.zomato.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.zomato.chat.ui.ChatViewHolder2;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * Opens support chat of a type ("type" extra: order, takeaway, gold, ...) from a source ("source"
 * extra). It starts the chat host if needed, makes sure the user has a chat token, and then hands
 * its extras to the chat screen and closes. While the token is fetched it shows progress; a failure
 * shows the error view, whose retry fetches again.
 */
public class ChatInitHelper extends ZToolBarActivity {

    private ChatViewHolder2 viewHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_no_content_and_progress_view);
        setUpNewActionBar("", true, 0);

        viewHolder = new ChatViewHolder2(findViewById(R.id.container));
        viewHolder.setViewVisible(true);
        viewHolder.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                start();
            }
        });

        try {
            ChatSdk.init(getApplication());
        } catch (Throwable e) {
            ChatHelper.logError(e);
        }
        start();
    }

    private void start() {
        if (ChatPreferences.hasAccessToken()) {
            openChat();
            return;
        }
        viewHolder.setProgressVisible(true);
        ChatHelper.fetchChatToken(new ChatTokenCallback() {
            @Override
            public void onTokenReceived(String token) {
                openChat();
            }

            @Override
            public void onTokenFailed(String message) {
                viewHolder.setProgressVisible(false);
                viewHolder.setNoContentVisible(true);
            }
        });
    }

    private void openChat() {
        Intent intent = getIntent();
        Bundle extras = intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle();
        ChatSdk.launchChat(this, extras);
        finish();
        overridePendingTransition(0, 0);
    }
}
