// Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not rebuilt here.
// The Graph API can't be reached from here: each request completes, on the main thread, with an
// error response and no data.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final String graphPath;
    private final Runnable onError;
    private Bundle parameters = new Bundle();

    private GraphRequest(String graphPath, Runnable onError) {
        this.graphPath = graphPath;
        this.onError = onError;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(org.json.JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(org.json.JSONArray objects, GraphResponse response);
    }

    private static GraphResponse unreachable(String graphPath) {
        return new GraphResponse(new FacebookRequestError("The Graph API can't be reached for " + graphPath));
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest("me", new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(null, unreachable("me"));
            }
        });
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
        return new GraphRequest("me/friends", new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(null, unreachable("me/friends"));
            }
        });
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public String getGraphPath() {
        return graphPath;
    }

    /**
     * The SDK sends the request over the network and returns a GraphRequestAsyncTask. This stub
     * sends nothing, ignores the token and parameters, and only posts the error callback to the
     * main thread.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(onError);
    }
}
