package com.library.zomato.ordering.loginless;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks waiting for a login. When a login completes (onUserLoggedIn, called by the login
 * flow), every callback registered for the action the login was started with is told, and so are
 * the objects registered with UserLoggedInCallbacks.
 */
public class UserLoggedInCallBackListener {

    private static final List<UserLoggedInCallBack> callBacks = new ArrayList<>();
    private static UserLoggedInAction pendingAction = UserLoggedInAction.REFRESH;

    private UserLoggedInCallBackListener() {
    }

    public static synchronized void addUserLoggedInCallBack(UserLoggedInCallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public static synchronized void removeCallBack(UserLoggedInCallBack callBack) {
        callBacks.remove(callBack);
    }

    /**
     * The action the next login is for (set when a screen sends the user to log in).
     */
    public static synchronized void setPendingAction(UserLoggedInAction action) {
        pendingAction = action == null ? UserLoggedInAction.REFRESH : action;
    }

    public static void onUserLoggedIn() {
        UserLoggedInAction action;
        List<UserLoggedInCallBack> toNotify = new ArrayList<>();
        synchronized (UserLoggedInCallBackListener.class) {
            action = pendingAction;
            pendingAction = UserLoggedInAction.REFRESH;
            for (UserLoggedInCallBack callBack : callBacks) {
                if (callBack.getUserLoggedInAction() == action) {
                    toNotify.add(callBack);
                }
            }
        }
        for (UserLoggedInCallBack callBack : toNotify) {
            callBack.userHasLoggedIn();
        }
        UserLoggedInCallbacks.notifyLoggedIn(action);
    }
}
