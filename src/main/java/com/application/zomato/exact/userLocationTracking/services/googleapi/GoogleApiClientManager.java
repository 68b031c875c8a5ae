/*
 * Wraps one GoogleApiClient for a single API that needs no options and relays its connected,
 * suspended and failed callbacks to optional ResultCallback2 listeners. connect builds a fresh
 * client whenever none is connected. The anonymous callbacks read the listener fields at the
 * moment they fire, so listeners may be set before or after connect. A listener left null is
 * skipped.
 */
package com.application.zomato.exact.userLocationTracking.services.googleapi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.structure.ResultCallback2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiClientManager {
    private Context context;
    private Api<? extends Api.ApiOptions.NotRequiredOptions> api;
    private GoogleApiClient client;
    private GoogleApiClient.Builder builder;
    private ResultCallback2<Bundle> connectedListener;
    private ResultCallback2<ConnectionResult> failedListener;
    private ResultCallback2<Integer> suspendedListener;


    public GoogleApiClientManager(Context context, Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
        this.context = context;
        this.api = api;
    }

    public void connect() {
        // Does nothing while connected; a client that exists but is not connected is disconnected
        // and replaced by a new one.
        if (isConnected()) return;
        if (client != null) client.disconnect();

        builder = new GoogleApiClient.Builder(context)
                .addApi(api);

        client = builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(@Nullable Bundle bundle) {
                if (connectedListener != null)
                    connectedListener.onComplete(bundle);
            }

            @Override
            public void onConnectionSuspended(int i) {
                if (suspendedListener != null)
                    suspendedListener.onComplete(i);
            }
        }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                if (failedListener != null)
                    failedListener.onComplete(connectionResult);
            }
        }).build();

        // Connecting is asynchronous, so isConnected stays false until the connected callback
        // fires.
        client.connect();
    }

    public boolean isConnected() {
        // False before the first connect and whenever the current client is not connected.
        return !(client == null) && client.isConnected();
    }

    public void setConnectedListener(ResultCallback2<Bundle> connectedListener) {
        this.connectedListener = connectedListener;
    }

    public void setFailedListener(ResultCallback2<ConnectionResult> failedListener) {
        this.failedListener = failedListener;
    }

    public void setSuspendedListener(ResultCallback2<Integer> suspendedListener) {
        this.suspendedListener = suspendedListener;
    }

    /**
     * Null before the first connect, and replaced each time connect rebuilds the client.
     */
    public GoogleApiClient getClient() {
        return client;
    }
}
