/*
 * Operations a host app must supply. ZomatoCommons.attachContext casts its context to this type,
 * then forwards request dispatch, events, the session token, activity attachment and periodic task
 * lookup to it.
 */
package com.zomato.commons.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zomato.commons.periodicTasks.PeriodicTask;

import java.util.List;

public interface HostCallbacks {

    public List<PeriodicTask> getPeriodicTasks();

    public void restoreState(Context context, Bundle state);

    void sendEvent(Context context, String key, String entityId);

    void dispatchRequest(RequestConfig config);

    void setEnabled(boolean status);

    void attachActivity(Activity activity);

    void openZomatoActivity(Activity activity, boolean isPro);

    public void reset();

    public String getSessionToken();

    public double getLatitude();

    public double getLongitude();
}
