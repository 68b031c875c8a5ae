/*
 * Mutable holder for the Application and Context that ChatSdk.initWithParams reads; its fields are
 * package-visible and stay null until set.
 */
package com.library.zomato.chat;

import android.app.Application;
import android.content.Context;

public class ChatInitParams {
    Application application;
    Context context;

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
