/*
 * Lazily created process-wide holder for the application context and the host that implements
 * HostCallbacks. attachContext must run first, with a context that is also a HostCallbacks. Until
 * then, most methods do nothing or return false or an empty string. reset drops the instance, so
 * the next getInstance returns a fresh one with no context or host.
 */
package com.zomato.commons.common;

import android.app.Activity;
import android.content.Context;

import com.zomato.commons.periodicTasks.PeriodicTask;

import java.util.List;

public class ZomatoCommons {

    static ZomatoCommons instance;

    private Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Singleton constructor
     */
    private ZomatoCommons () {}

    private HostCallbacks callbacks;

    /**
     * Creates the instance on the first call and again after reset.
     */
    public static ZomatoCommons getInstance(){
        if(instance == null)
            instance = new ZomatoCommons();
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public boolean attachContext(Context context){
        this.context = context;
        // Throws ClassCastException if the context does not implement HostCallbacks. Because the
        // cast comes first, CleverTap is not initialized in that case.
        callbacks = ((HostCallbacks)context);
        CleverTapManager.INSTANCE.initialize(getContext());
        return true;
    }

    /**
     * Returns false when no host is attached, so a caller can tell that the request was dropped.
     */
    public boolean dispatchRequest(RequestConfig config){
        if(callbacks != null){
            callbacks.dispatchRequest(config);
            return true;
        }

        return false;
    }

    public String getSessionToken(){
        if(callbacks != null){
            return callbacks.getSessionToken();
        }
        // Without a host, the token is an empty string, not null.
        return "";
    }

    public void sendEvent(Context context, String key, String entityId){
        if(callbacks != null){
            callbacks.sendEvent(context, key, entityId);
        }
    }

    public void launchZomatoActivity(Activity activity, boolean isPro){
        // A null activity is ignored rather than passed to the host.
        if(callbacks != null && activity != null){
           callbacks.openZomatoActivity(activity, isPro);
        }
    }

    public void setActivity(Activity activity){
        if(callbacks != null){
            callbacks.attachActivity(activity);
        }
    }

    public void setEnabled(boolean enabled){
        if(callbacks != null){
            callbacks.setEnabled(enabled);
        }
    }

    public List<PeriodicTask> getPeriodicTasks() {
        return callbacks.getPeriodicTasks();
    }
}
