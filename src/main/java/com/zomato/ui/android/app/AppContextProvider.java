package com.zomato.ui.android.app;

import android.content.Context;

/**
 * The application context, for code that has no context of its own. The app hands it in once at
 * start (init); getContext is null before that.
 */
public class AppContextProvider {

    private static Context context;

    public static void init(Context context) {
        AppContextProvider.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
