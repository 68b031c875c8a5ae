/*
 * Keeps receivers as weak references and, when a login completes, invokes their annotated methods
 * for that login's action through reflection. UserLoggedInCallBackListener.onUserLoggedIn calls
 * notifyLoggedIn after it has told its own callbacks.
 */
package com.library.zomato.ordering.loginless;

import com.zomato.commons.logging.CrashlyticsLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Objects whose @UserLoggedInCallBackType methods run when a login for that action completes.
 * Objects are held weakly and must unregister when discarded.
 */
public class UserLoggedInCallbacks {

    private static final List<WeakReference<Object>> receivers = new ArrayList<>();

    private UserLoggedInCallbacks() {
    }

    public static synchronized void register(Object receiver) {
        // Nothing checks for duplicates, so registering the same object twice makes its methods
        // run twice per login.
        receivers.add(new WeakReference<>(receiver));
    }

    public static synchronized void unRegister(Object receiver) {
        Iterator<WeakReference<Object>> iterator = receivers.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next().get();
            // Every entry for the receiver goes, and so does every entry whose object has already
            // been collected.
            if (o == null || o == receiver) {
                iterator.remove();
            }
        }
    }

    static void notifyLoggedIn(UserLoggedInAction action) {
        List<Object> targets = new ArrayList<>();
        // Live objects are copied out under the lock, and the methods run after the lock is
        // released. A method can therefore register or unregister without changing the list
        // mid-loop.
        synchronized (UserLoggedInCallbacks.class) {
            for (WeakReference<Object> reference : receivers) {
                Object o = reference.get();
                if (o != null) {
                    targets.add(o);
                }
            }
        }
        for (Object target : targets) {
            // getMethods returns public methods only, inherited ones included. An annotated method
            // with parameters is skipped.
            for (Method method : target.getClass().getMethods()) {
                UserLoggedInCallBackType type = method.getAnnotation(UserLoggedInCallBackType.class);
                if (type != null && type.action() == action && method.getParameterTypes().length == 0) {
                    try {
                        method.invoke(target);
                    } catch (Exception e) {
                        // A failing method is logged, and the remaining methods and receivers
                        // still run.
                        CrashlyticsLogger.logException(e);
                    }
                }
            }
        }
    }
}
